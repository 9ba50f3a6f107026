package ru.zenrenix.www.order.combineorder.data

import ru.zenrenix.www.core.data.database.entity.order.CurrentCombineOrderPartEntity
import ru.zenrenix.www.core.data.database.entity.order.CurrentOrderEntity
import ru.zenrenix.www.core.data.network.order.OrderResponse
import ru.zenrenix.www.core.domain.attributes.Attribute
import ru.zenrenix.www.order.combineorder.domain.CombineOrder
import ru.zenrenix.www.order.combineorder.domain.CombineOrderPart
import ru.zenrenix.www.order.core.data.toRoutePoint
import ru.zenrenix.www.order.core.domain.OrderAccessStatus
import ru.zenrenix.www.order.core.domain.OrderStatus
import ru.zenrenix.www.order.core.domain.toOrderAccessStatus

/**
 * Status is mapped by enum name. OrderStatus.valueOf throws IllegalArgumentException when the
 * response status name has no OrderStatus constant.
 */
private fun OrderResponse.toCombineOrderPart() =
    CombineOrderPart(
        remoteId = orderId,
        status = OrderStatus.valueOf(status.name),
        clientName = clientName,
        customerName = customerName,
        startAddress = startAddressFull,
        stopAddress = stopAddress,
        finishAddress = finishAddress,
        routePoints = route,
    )

/**
 * Builds an order from a network response. Tariff and attributes come from the caller, not from
 * the response. Parts are mapped one to one from combineOrderParts, keeping their order.
 */
private fun OrderResponse.toCombineOrder(
    isHangingOrder: Boolean,
    tariff: String,
    attributes: List<Attribute>,
) = CombineOrder(
    remoteId = orderId,
    status = OrderStatus.valueOf(status.name),
    statusDate = statusDate,
    accessStatus = when {
        // A response order only gets HANGING_ORDER or OTHER. The finer access statuses come only
        // from stored entities.
        isHangingOrder -> OrderAccessStatus.HANGING_ORDER
        else -> OrderAccessStatus.OTHER
    },
    isPreOrder = isPreOrder,
    isConfirmed = isConfirmed,
    isConfirmedInMyQueue = isConfirmedInMyQueue,
    isConfirmedInMyPre = isConfirmedInMyPre,
    isCanGetOrder = isCanGetOrder,
    tariff = tariff,
    sum = sum,
    isUsedAccountPay = isUsedAccountPay,
    isUsedBonusPay = isUsedBonusPay,
    isUsedBankCardPay = isUsedBankCardPay,
    isUsedCashPay = isUsedCashPay,
    isUsedQrCodePay = isUsedQrCodePay,
    isCountryOrder = isCountryOrder,
    isBetweenCityOrder = isBetweenCityOrder,
    isHourlyOrder = isHourlyOrder,
    isPrizeOrder = isPrizeOrder,
    isMobileAppOrder = isMobileAppOrder,
    isMarketOrder = isMarketOrder,
    startAddressDate = startAddressDate,
    timeToStartAddress = timeToStartAddress,
    distanceToStartAddress = distanceToStartAddress,
    startAddressShort = startAddressShort,
    startAddressFull = startAddressFull,
    stopAddress = stopAddress,
    finishAddress = finishAddress,
    route = route,
    parts = combineOrderParts.map { it.toCombineOrderPart() },
    attributes = attributes,
    allInfo = comment,
    driverSentOrderAcceptRequest = driverSentOrderAcceptRequest,
)

/**
 * Stored route entities are converted point by point. The network mapping passes its route through
 * unchanged.
 */
private fun CurrentCombineOrderPartEntity.toCombineOrderPart() = CombineOrderPart(
    remoteId = remoteId,
    status = OrderStatus.valueOf(status.name),
    clientName = clientName,
    customerName = customerName,
    startAddress = startAddress,
    stopAddress = stopAddress,
    finishAddress = finishAddress,
    routePoints = route.map { it.toRoutePoint() },
)

/**
 * Builds the current order from the database. isCanGetOrder is always true here, and the parts are
 * supplied by the caller instead of being read from the entity. driverSentOrderAcceptRequest is
 * not passed, unlike the network mapping.
 */
private fun CurrentOrderEntity.toCombineOrder(
    tariff: String,
    attributes: List<Attribute>,
    parts: List<CombineOrderPart>,
) = CombineOrder(
    remoteId = remoteId,
    status = OrderStatus.valueOf(status.name),
    statusDate = statusDate,
    accessStatus = status.toOrderAccessStatus(),
    isPreOrder = isPreOrder,
    isConfirmed = isConfirmed,
    isConfirmedInMyQueue = isConfirmedInMyQueue,
    isConfirmedInMyPre = isConfirmedInMyPre,
    isCanGetOrder = true,
    tariff = tariff,
    sum = sum,
    isUsedAccountPay = isUsedAccountPay,
    isUsedBonusPay = isUsedBonusPay,
    isUsedBankCardPay = isUsedBankCardPay,
    isUsedCashPay = isUsedCashPay,
    isUsedQrCodePay = isUsedQrCodePay,
    isCountryOrder = isCountryOrder,
    isBetweenCityOrder = isBetweenCityOrder,
    isHourlyOrder = isHourlyOrder,
    isPrizeOrder = isPrizeOrder,
    isMobileAppOrder = isMobileAppOrder,
    isMarketOrder = isMarketOrder,
    startAddressDate = startAddressDate,
    timeToStartAddress = timeToStartAddress,
    distanceToStartAddress = distanceToStartAddress,
    startAddressShort = startAddressShort,
    startAddressFull = startAddressFull,
    stopAddress = stopAddress,
    finishAddress = finishAddress,
    route = route.map { it.toRoutePoint() },
    parts = parts,
    attributes = attributes,
    allInfo = comment,
)
