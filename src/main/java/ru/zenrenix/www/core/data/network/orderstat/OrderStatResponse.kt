/*
 * Holds per-day order statistics with an optional start and finish date, both empty by default.
 */
package ru.zenrenix.www.core.data.network.orderstat

import java.time.LocalDate
import java.util.Optional

data class OrderStatResponse(
    val startDate: Optional<LocalDate> = Optional.empty(),
    val finishDate: Optional<LocalDate> = Optional.empty(),
    val list: List<OrdersStat> = emptyList()
)
