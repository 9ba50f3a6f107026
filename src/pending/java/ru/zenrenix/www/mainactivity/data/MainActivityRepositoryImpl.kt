package ru.zenrenix.www.mainactivity.data

import ru.zenrenix.www.core.data.database.entity.order.CurrentOrderEntity
import ru.zenrenix.www.core.data.network.auction.AuctionOrderInfoResponse
import ru.zenrenix.www.core.data.network.order.OrderResponse
import ru.zenrenix.www.mainactivity.domain.MainActivityAuctionOrder
import ru.zenrenix.www.mainactivity.domain.MainActivityOrder
import ru.zenrenix.www.order.core.domain.OrderStatus

/**
 * Status is mapped by constant name. valueOf throws if the entity status has a name missing from
 * OrderStatus, so both enums must keep matching names.
 */
internal fun CurrentOrderEntity.toMainActivityOrder(): MainActivityOrder = MainActivityOrder(
    orderId = remoteId,
    status = OrderStatus.valueOf(status.name),
    isCombineOrder = isCombineOrder,
    isBorderOrder = isBorderOrder,
    isConfirmed = isConfirmed
)

/**
 * Same mapping by name as for the entity, so the same matching names are needed.
 */
internal fun OrderResponse.toMainActivityOrder(): MainActivityOrder = MainActivityOrder(
    orderId = orderId,
    status = OrderStatus.valueOf(status.name),
    isCombineOrder = isCombineOrder,
    isBorderOrder = isBorderOrder,
    isConfirmed = isConfirmed
)

/**
 * The sum and the accepted flag come from the caller, not from the response.
 */
internal fun AuctionOrderInfoResponse.toMainActivityAuctionOrder(orderSum: Float, orderAccepted: Boolean):
        MainActivityAuctionOrder {
    return MainActivityAuctionOrder(
        orderId = orderId,
        orderSum = orderSum,
        orderAccepted = orderAccepted
    )
}
