package ru.zenrenix.www.core.data.network.auction

import java.time.LocalDateTime

/**
 * The trading state of the auction order; [orderId] 0 means none.
 */
data class AuctionOrderInfoResponse(
    val orderId: Int = 0,
    val orderCost: Float = 0f,
    val orderTimeRoundStart: LocalDateTime = LocalDateTime.MIN,
    val orderTimeRoundEnd: LocalDateTime = LocalDateTime.MIN,
    val orderTimeTripStart: LocalDateTime = LocalDateTime.MIN,
    val orderTimeTripEnd: LocalDateTime = LocalDateTime.MIN,
    val isWinner: Boolean = false,
    val reverseTime: Int = 0,
    val distance: Float = 0f,
    val status: AuctionOrderStatus = AuctionOrderStatus.UNKNOWN
)
