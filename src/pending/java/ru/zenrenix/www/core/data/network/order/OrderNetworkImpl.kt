package ru.zenrenix.www.core.data.network.order

import java.util.Optional

private const val ACTION_TIME_OUT = 15L
/**
 * Negative keys tag the four shared order lists, -1 through -4.
 */
private const val FREE_ORDERS = -1
private const val FREE_PRE_ORDERS = -2
private const val MY_PRE_ORDERS = -3
private const val MY_QUEUE_ORDERS = -4
private const val COMBINE_ORDER_AT_PLACE = 0
private const val COMBINE_ORDER_CLIENT_NOT_OUT = 1
private const val COMBINE_ORDER_CLIENT_INSIDE = 2
private const val COMBINE_ORDER_FINISH_SUCCESS = 3

/**
 * Returns an empty Optional when no order matches; with duplicate ids the first match wins.
 */
private fun List<OrderResponse>.toOptionalOrderResponse(orderId: Int): Optional<OrderResponse> {
    return Optional.ofNullable(
        find { orderResponse -> orderResponse.orderId == orderId }
    )
}
