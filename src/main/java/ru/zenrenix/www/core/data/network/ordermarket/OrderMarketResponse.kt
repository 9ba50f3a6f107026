/*
 * One order market's id, name, type and connect flag, which defaults to false.
 */
package ru.zenrenix.www.core.data.network.ordermarket

data class OrderMarketResponse(
    val id: Int,
    val name: String,
    val type: OrderMarketTypeResponse,
    val isUseMarketConnect: Boolean = false,
)
