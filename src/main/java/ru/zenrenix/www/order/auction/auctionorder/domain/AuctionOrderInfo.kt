package ru.zenrenix.www.order.auction.auctionorder.domain

/**
 * The offered order as its list shows it.
 */
data class AuctionOrderInfo(
    val orderId: Int = 0,
    val startAddress: String = "",
    val finishAddress: String = "",
    val cost: Float = 0f,
    val canGetOrder: Boolean = true
)
