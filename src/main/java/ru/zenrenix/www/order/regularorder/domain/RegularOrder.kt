/*
 * Holds one order as the domain layer sees it, built by the mappers from either a network response
 * or a stored current order. It is an immutable data class, so any change means a new instance,
 * for example through copy().
 */
package ru.zenrenix.www.order.regularorder.domain

import java.time.LocalDateTime

import ru.zenrenix.www.core.domain.map.RoutePoint
import ru.zenrenix.www.order.core.domain.OrderAccessStatus
import ru.zenrenix.www.order.core.domain.OrderMarket
import ru.zenrenix.www.order.core.domain.OrderStatus

/**
 * driverSentOrderAcceptRequest is the only field with a default (false), so it is the only one a
 * constructor call may omit. orderMarket is the only nullable field, and a null passes straight
 * through from the mappers.
 */
data class RegularOrder(
    val orderId: Int,
    val status: OrderStatus,
    val statusDate: LocalDateTime,
    val orderAccessStatus: OrderAccessStatus,

    val startWaitDate: LocalDateTime,
    val isConfirmed: Boolean,
    val isConfirmedInMyQueue: Boolean,
    val isConfirmedInMyPre: Boolean,
    val isCanGetOrder: Boolean,
    val timeToStartAddress: Int,
    val startAddressDate: LocalDateTime,
    val driverStartAddressDate: LocalDateTime,
    val isPreOrder: Boolean,
    val isSpecialEquipmentOrder: Boolean,
    val isMarketOrder: Boolean,
    val orderMarket: OrderMarket?,

    val route: List<RoutePoint>,
    val firstRequestAcceptedTime: LocalDateTime,
    val driverSentOrderAcceptRequest: Boolean = false
)
