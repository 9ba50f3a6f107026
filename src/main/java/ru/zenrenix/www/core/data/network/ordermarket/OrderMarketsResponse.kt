/*
 * A versioned market list and an Int-keyed flag map, all defaulting to zero or empty.
 */
package ru.zenrenix.www.core.data.network.ordermarket

data class OrderMarketsResponse(
    val version: Int = 0,
    val orderMarkets: List<OrderMarketResponse> = listOf(),
    val isUseMarketConnect: Map<Int, Boolean> = mapOf(),
)
