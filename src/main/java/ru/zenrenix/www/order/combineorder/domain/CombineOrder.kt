/*
 * Holds one order's state as immutable values: its status and access state, confirmation flags,
 * tariff and sum, payment-method and order-kind flags, start-address timing and distance,
 * addresses, route points, parts and attributes. It has no logic of its own, so any change is made
 * by building a new instance.
 */
package ru.zenrenix.www.order.combineorder.domain

import java.time.LocalDateTime
import ru.zenrenix.www.core.domain.attributes.Attribute
import ru.zenrenix.www.core.domain.map.RoutePoint
import ru.zenrenix.www.order.core.domain.OrderAccessStatus
import ru.zenrenix.www.order.core.domain.OrderStatus

/**
 * As a data class it compares by all fields and offers copy(). Only driverSentOrderAcceptRequest
 * has a default: it is false unless passed, so changing it means copying with the flag set.
 */
data class CombineOrder(
    val remoteId: Int,
    val status: OrderStatus,
    val statusDate: LocalDateTime,
    val orderAccessStatus: OrderAccessStatus,
    val isPreOrder: Boolean,
    val isConfirmed: Boolean,
    val isConfirmedInMyQueue: Boolean,
    val isConfirmedInMyPre: Boolean,
    val isCanGetOrder: Boolean,
    val tariff: String,
    val sum: Float,
    val isUsedAccountPay: Boolean,
    val isUsedBonusPay: Boolean,
    val isUsedBankCardPay: Boolean,
    val isUsedCashPay: Boolean,
    val isUsedQrCodePay: Boolean,
    val isCountryOrder: Boolean,
    val isBetweenCityOrder: Boolean,
    val isHourlyOrder: Boolean,
    val isPrizeOrder: Boolean,
    val isMobileAppOrder: Boolean,
    val isMarketOrder: Boolean,
    val startAddressDate: LocalDateTime,
    val timeToStartAddress: Int,
    val distanceToStartAddress: Float,
    val startAddressShort: String,
    val startAddressFull: String,
    val stopAddress: List<String>,
    val finishAddress: String,
    val route: List<RoutePoint>,
    val parts: List<CombineOrderPart>,
    val attributes: List<Attribute>,
    val comment: String,
    val driverSentOrderAcceptRequest: Boolean = false
)
