package ru.zenrenix.www.order.orderlist.data

import java.util.Optional

import ru.zenrenix.www.core.data.network.order.OrderCreationWayResponse
import ru.zenrenix.www.core.data.network.order.OrderPaymentSystemResponse
import ru.zenrenix.www.core.data.network.order.OrderResponse
import ru.zenrenix.www.core.domain.attributes.Attribute
import ru.zenrenix.www.order.core.domain.OrderAccessStatus
import ru.zenrenix.www.order.core.domain.OrderMarket
import ru.zenrenix.www.order.core.domain.OrderStatus
import ru.zenrenix.www.order.orderlist.domain.OrderListOrder

/**
 * The status is mapped by constant name, so valueOf throws IllegalArgumentException if OrderStatus
 * has no constant with that name. The shown amount is costForDriver unless that is exactly 0f: sum
 * 500 and costForDriver 0 give 500, while costForDriver 350 gives 350. The count of stop addresses
 * becomes stopPointsCount. No refusal reason is set at this stage, so notAcceptedReason is always
 * empty.
 */
internal fun OrderResponse.toOrderListOrder(
    isHangingOrder: Boolean,
    isCurrentOrder: Boolean,
    tariff: String?,
    marketTariff: String?,
    orderMarket: OrderMarket?,
    attributes: List<Attribute>?,
    isUseDelayedAccept: Boolean,
    orderNotInAcceptList: Boolean
): OrderListOrder = OrderListOrder(
    orderId = orderId,
    status = OrderStatus.valueOf(status.name),
    accessStatus = if (isHangingOrder) OrderAccessStatus.HANGING_ORDER else OrderAccessStatus.OTHER,
    isCurrentOrder = isCurrentOrder,
    isConfirmed = isConfirmed,
    isConfirmedInMyQueue = isConfirmedInMyQueue,
    isConfirmedInMyPre = isConfirmedInMyPre,
    isCanGetOrder = isCanGetOrder,
    distanceToStartAddress = distanceToStartAddress,
    timeToStartAddress = timeToStartAddress,
    startDateLocal = startAddressDate,
    distanceWay = distanceWay,
    distanceWayTime = distanceWayTime,
    tariff = tariff,
    // the order sum is shown only when there is no separate cost for the driver
    sum = sum.takeIf { costForDriver == 0f } ?: costForDriver,
    isUsedAccountPay = isUsedAccountPay,
    isUsedBonusPay = isUsedBonusPay,
    isUsedBankCardPay = isUsedBankCardPay,
    isUsedCashPay = isUsedCashPay,
    isUseQrPay = (paymentSystem == OrderPaymentSystemResponse.QR_CODE),
    startAddressFull = startAddressFull,
    startAddressShort = startAddressShort,
    stopPointsCount = stopAddress.count(),
    finishAddress = finishAddress,
    isPreOrder = isPreOrder,
    isRealPreOrder = isRealPreOrder,
    isAuctionOrder = isAuctionOrder,
    isCombineOrder = isCombineOrder,
    combineMembersCount = combineOrdersCount,
    isSpecialEquipmentOrder = isSpecialEquipmentOrder,
    marketTariff = marketTariff,
    isMarketOrder = isMarketOrder,
    orderMarket = orderMarket,
    isCountryOrder = isCountryOrder,
    isBetweenCityOrder = isBetweenCityOrder,
    isHourlyOrder = isHourlyOrder,
    isPrizeOrder = isPrizeOrder,
    isDispatchCenterOrder = (creationWay == OrderCreationWayResponse.TAXOPHONE),
    route = route,
    attributes = attributes,
    comment = comment,
    driverSentOrderAcceptRequest = driverSentOrderAcceptRequest,
    firstRequestAcceptedTime = firstRequestAcceptedTime,
    notAcceptedReason = Optional.empty(),
    isDriverAllowedToAccept = when {
        // Without delayed accept, the driver may always accept.
        isUseDelayedAccept ->
            when {
                // A request already sent blocks a new accept, even when the order is not in the
                // accept list.
                driverSentOrderAcceptRequest -> false
                orderNotInAcceptList -> true
                else -> false
            }
        else -> true
    }
)
