/*
 * Converts two sources of order data, a network OrderResponse and a stored CurrentOrderEntity,
 * into the same RegularOrder domain model. Both mappers copy most fields one to one and convert
 * the id with toInt(). Both rebuild the status through OrderStatus.valueOf on the source enum's
 * name, so the two enums must share constant names or valueOf throws IllegalArgumentException. The
 * caller supplies the market for each result.
 */
package ru.zenrenix.www.order.regularorder.data

import java.time.LocalDateTime

import ru.zenrenix.www.core.data.database.entity.order.CurrentOrderEntity
import ru.zenrenix.www.core.data.network.order.OrderResponse
import ru.zenrenix.www.order.core.data.toRoutePoint
import ru.zenrenix.www.order.core.domain.OrderAccessStatus
import ru.zenrenix.www.order.core.domain.OrderMarket
import ru.zenrenix.www.order.core.domain.OrderStatus
import ru.zenrenix.www.order.core.domain.toOrderAccessStatus
import ru.zenrenix.www.order.regularorder.domain.RegularOrder

/**
 * Access status here comes only from the isHangingOrder argument, whatever the response status is:
 * true gives HANGING_ORDER and false gives OTHER. The route list is passed through without
 * per-point mapping.
 */
fun OrderResponse.toRegularOrder(isHangingOrder: Boolean, orderMarket: OrderMarket?): RegularOrder = RegularOrder(
    orderId = orderId.toInt(),
    status = OrderStatus.valueOf(status.name),
    statusDate = statusDate,
    orderAccessStatus = if (isHangingOrder) OrderAccessStatus.HANGING_ORDER else OrderAccessStatus.OTHER,
    startWaitDate = startWaitDate,
    isConfirmed = isConfirmed,
    isConfirmedInMyQueue = isConfirmedInMyQueue,
    isConfirmedInMyPre = isConfirmedInMyPre,
    isCanGetOrder = isCanGetOrder,
    timeToStartAddress = timeToStartAddress,
    startAddressDate = startAddressDate,
    driverStartAddressDate = driverStartAddressDate,
    isPreOrder = isPreOrder,
    isSpecialEquipmentOrder = isSpecialEquipmentOrder,
    isMarketOrder = isMarketOrder,
    orderMarket = orderMarket,
    route = route,
    driverSentOrderAcceptRequest = driverSentOrderAcceptRequest,
    firstRequestAcceptedTime = firstRequestAcceptedTime
)

/**
 * Unlike the response mapper, access status is derived from the stored status and each route point
 * is mapped with toRoutePoint. Three fields the entity lacks are fixed: isCanGetOrder is true,
 * driverSentOrderAcceptRequest is false, and firstRequestAcceptedTime is LocalDateTime.MIN.
 */
fun CurrentOrderEntity.toRegularOrder(orderMarket: OrderMarket?): RegularOrder = RegularOrder(
    orderId = remoteId.toInt(),
    status = OrderStatus.valueOf(status.name),
    statusDate = statusDate,
    orderAccessStatus = status.toOrderAccessStatus(),
    startWaitDate = startWaitDate,
    isConfirmed = isConfirmed,
    isConfirmedInMyQueue = isConfirmedInMyQueue,
    isConfirmedInMyPre = isConfirmedInMyPre,
    isCanGetOrder = true,
    timeToStartAddress = timeToStartAddress,
    startAddressDate = startAddressDate,
    driverStartAddressDate = driverStartAddressDate,
    isPreOrder = isPreOrder,
    isSpecialEquipmentOrder = isSpecialEquipmentOrder,
    isMarketOrder = isMarketOrder,
    orderMarket = orderMarket,
    route = route.map { routePointEntity -> routePointEntity.toRoutePoint() },
    driverSentOrderAcceptRequest = false,
    firstRequestAcceptedTime = LocalDateTime.MIN
)
