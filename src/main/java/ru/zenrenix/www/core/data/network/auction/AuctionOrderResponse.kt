package ru.zenrenix.www.core.data.network.auction

/**
 * An auction order offered to the driver.
 */
data class AuctionOrderResponse(
    val orderId: Int = 0
)
