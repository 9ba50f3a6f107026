/*
 * Holds everything known about one order as a single immutable value: its identity and statuses,
 * client and contact details, price with payment-method flags, marketplace data, pickup distance
 * and timing, route addresses, order-kind flags and extra attributes. As a data class it gets
 * generated equality, hashing and copy, so a change means copying the value with new fields.
 */
package ru.zenrenix.www.order.core.domain.orderinfo

import java.time.LocalDateTime
import ru.zenrenix.www.core.domain.attributes.Attribute
import ru.zenrenix.www.order.core.domain.OrderAccessStatus
import ru.zenrenix.www.order.core.domain.OrderClientCallStatus
import ru.zenrenix.www.order.core.domain.OrderClientSmsStatus
import ru.zenrenix.www.order.core.domain.OrderMarket
import ru.zenrenix.www.order.core.domain.OrderStatus

/**
 * Only market may be null; every other field must be given a non-null value. The payment flags and
 * the order-kind flags are separate Booleans, so nothing here stops several of them from being
 * true at once. stopAddress keeps the order of its list.
 */
data class OrderInfo(
    val orderId: Int,
    val orderAccessStatus: OrderAccessStatus,
    val orderStatus: OrderStatus,
    val client: OrderInfoClient,
    val customerName: String,
    val passengerName: String,
    val customerPhone: String,
    val smsStatus: OrderClientSmsStatus,
    val callStatus: OrderClientCallStatus,
    val tariff: String,
    val sum: Float,
    val isUsedAccountPay: Boolean,
    val isUsedBonusPay: Boolean,
    val isUsedBankCardPay: Boolean,
    val isUsedCashPay: Boolean,
    val isUsedQrCodePay: Boolean,
    val marketTariff: String,
    val market: OrderMarket?,
    val marketServiceName: String,
    val isMarketOrder: Boolean,
    val distanceToStartAddress: Float,
    val timeToStartAddress: Int,
    val startAddressDate: LocalDateTime,
    val distanceWay: Float,
    val distanceWayTime: Int,
    val startAddressFull: String,
    val startAddressShort: String,
    val stopAddress: List<String>,
    val finishAddress: String,
    val isPreOrder: Boolean,
    val isCountryOrder: Boolean,
    val isBetweenCityOrder: Boolean,
    val isHourlyOrder: Boolean,
    val isPrizeOrder: Boolean,
    val isMobileAppOrder: Boolean,
    val isSpecialEquipmentOrder: Boolean,
    val specialEquipmentType: String,
    val specialEquipmentComment: String,
    val isAuctionOrder: Boolean,
    val attributes: List<Attribute>,
    val comment: String
)
