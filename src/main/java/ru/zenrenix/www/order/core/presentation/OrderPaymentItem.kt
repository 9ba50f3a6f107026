/*
 * Describes an order's payment state: tariff texts, order-kind flags, paired method and enabled
 * flags for each payment method, and a sum with its currency.
 */
package ru.zenrenix.www.order.core.presentation

/**
 * Every parameter has a default, so OrderPaymentItem() gives an item with all flags false, empty
 * strings and a zero sum.
 */
data class OrderPaymentItem(
    val isEnabled: Boolean = false,
    val tariff: String = "",
    val marketTariff: String = "",
    val isMarketOrder: Boolean = false,
    val isAuctionOrder: Boolean = false,
    val isAccountPay: Boolean = false,
    val isAccountPayEnabled: Boolean = false,
    val isBonusPay: Boolean = false,
    val isBonusPayEnabled: Boolean = false,
    val isBankCardPay: Boolean = false,
    val isBankCardPayEnabled: Boolean = false,
    val isCashPay: Boolean = false,
    val isQrCodePay: Boolean = false,
    val sum: Float = 0f,
    val currency: String = ""
)
