/*
 * Whether to start a countdown, for which order, and for how many seconds.
 */
package ru.zenrenix.www.order.orderlist.domain

data class RequestAcceptedTimer(
    val start: Boolean = false,
    val orderId: Int = 0,
    val allSeconds: Int = 0
)
