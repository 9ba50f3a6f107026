package ru.zenrenix.www.mainactivity.domain

/**
 * Аукционный заказ, предложенный водителю.
 */
data class MainActivityAuctionOrder(
    val orderId: Int,
    val orderSum: Float,
    val orderAccepted: Boolean
)
