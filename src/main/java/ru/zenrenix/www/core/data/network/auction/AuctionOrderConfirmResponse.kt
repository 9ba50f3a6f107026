package ru.zenrenix.www.core.data.network.auction

import java.util.Optional

/**
 * The server's answer to the cost the driver offered for an auction order.
 */
data class AuctionOrderConfirmResponse(
    val orderId: Int = 0,
    val result: Optional<AuctionOrderConfirmResult> = Optional.empty()
)
