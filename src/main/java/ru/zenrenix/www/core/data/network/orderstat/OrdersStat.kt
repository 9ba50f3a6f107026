package ru.zenrenix.www.core.data.network.orderstat

import java.time.LocalDate

/**
 * The orders of one day: count, distances and profit, then the optional per-day sums.
 */
data class OrdersStat(
    val id: Int,
    val date: LocalDate,
    val numOfOrders: Int,
    val distanceMin: Float,
    val accumDistance: Float,
    val accumProfit: Float,
    val orderDuration: Int = 0,
    val pickUpDistance: Int = 0,
    val orderProfit: Float = 0f,
    val sumPickupDistance: Float = 0f,
    val sumOrderDuration: Float = 0f
)
