package ru.zenrenix.www.order.auction.auctionorder.domain

/**
 * How far the driver may raise or lower the client's cost, in percent of it.
 */
data class AuctionSettings(
    val maxRaisingPercent: Float = 0f,
    val maxReducingPercent: Float = 0f
) {
    val isChangingCostEnabled: Boolean
        get() = maxRaisingPercent > 0f || maxReducingPercent > 0f

    fun minCost(clientCost: Float): Float = clientCost * (100f - maxReducingPercent) / 100f

    fun maxCost(clientCost: Float): Float = clientCost * (100f + maxRaisingPercent) / 100f
}
