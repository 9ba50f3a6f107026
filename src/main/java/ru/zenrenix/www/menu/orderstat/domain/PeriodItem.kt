package ru.zenrenix.www.menu.orderstat.domain

import java.time.LocalDate

/**
 * A chip of the period row: the period from startDate to finishDate, both included.
 */
data class PeriodItem(
    val id: Int,
    val title: String,
    val checked: Boolean,
    val isClosable: Boolean,
    val startDate: LocalDate,
    val finishDate: LocalDate
)
