/*
 * Holds one order as shown in an order list, as an immutable value with no behaviour of its own.
 * Its fields group the order's status and access flags, distance and time figures, price with one
 * flag per payment method, start and finish addresses, flags for order kinds, route points,
 * attributes and comment. Because it is a data class, two instances are equal only when every
 * field matches, and copy gives a changed instance.
 */
package ru.zenrenix.www.order.orderlist.domain

import java.time.LocalDateTime
import java.util.Optional
import ru.zenrenix.www.core.domain.attributes.Attribute
import ru.zenrenix.www.core.domain.map.RoutePoint
import ru.zenrenix.www.order.core.domain.OrderAccessStatus
import ru.zenrenix.www.order.core.domain.OrderMarket
import ru.zenrenix.www.order.core.domain.OrderStatus

/**
 * Only orderMarket may be null, and only driverSentOrderAcceptRequest (false) and
 * requestAcceptedSeconds (empty) have defaults. Because the required firstRequestAcceptedTime
 * follows the defaulted driverSentOrderAcceptRequest, a caller that omits it must pass the later
 * arguments by name.
 */
data class OrderListOrder(
    val remoteId: Int,
    val status: OrderStatus,
    val orderAccessStatus: OrderAccessStatus,
    val isCurrentOrder: Boolean,
    val isConfirmed: Boolean,
    val isConfirmedInMyQueue: Boolean,
    val isConfirmedInMyPre: Boolean,
    val isCanGetOrder: Boolean,
    val distanceToStartAddress: Float,
    val timeToStartAddress: Int,
    val startAddressDate: LocalDateTime,
    val distanceWay: Float,
    val distanceWayTime: Int,
    val tariff: String,
    val sum: Float,
    val isUsedAccountPay: Boolean,
    val isUsedBonusPay: Boolean,
    val isUsedBankCardPay: Boolean,
    val isUsedCashPay: Boolean,
    val isUsedQrCodePay: Boolean,
    val startAddressFull: String,
    val startAddressShort: String,
    val stopAddressSize: Int,
    val finishAddress: String,
    val isPreOrder: Boolean,
    val isRealPreOrder: Boolean,
    val isAuctionOrder: Boolean,
    val isCombineOrder: Boolean,
    val combineOrdersSize: Int,
    val isSpecialEquipmentOrder: Boolean,
    val marketTariff: String,
    val isMarketOrder: Boolean,
    val orderMarket: OrderMarket?,
    val isCountryOrder: Boolean,
    val isBetweenCityOrder: Boolean,
    val isHourlyOrder: Boolean,
    val isPrizeOrder: Boolean,
    val isMobileAppOrder: Boolean,
    val route: List<RoutePoint>,
    val attributes: List<Attribute>,
    val comment: String,
    val driverSentOrderAcceptRequest: Boolean = false,
    val firstRequestAcceptedTime: LocalDateTime,
    val requestAcceptedSeconds: Optional<Int> = Optional.empty(),
    val isAcceptButtonVisible: Boolean,
)
