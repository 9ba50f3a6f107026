package ru.zenrenix.www.menu.orderstat.domain

import java.time.LocalDate
import java.util.Optional

/**
 * The sums of the orders of a period, as the server counted them for remoteStartDate..remoteFinishDate.
 */
data class OrderStat(
    val ordersCount: Int = 0,
    val ordersSum: Float = 0f,
    val ordersProfit: Float = 0f,
    val partnerOrdersTax: Float = 0f,
    val ordersChange: Float = 0f,
    val otherOperationsSum: Float = 0f,
    val tipsSum: Float = 0f,
    val ordersTotalDistance: Float = 0f,
    val totalProfit: Float = 0f,
    val ordersTotalTime: String = "",
    val driverRefusalsCount: Int = 0,
    val orderProfit: Optional<Float> = Optional.empty(),
    val commodityProfit: Optional<Float> = Optional.empty(),
    val remoteStartDate: Optional<LocalDate> = Optional.empty(),
    val remoteFinishDate: Optional<LocalDate> = Optional.empty()
)
