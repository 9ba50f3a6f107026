package ru.zenrenix.www.menu.dashboard.domain

/**
 * The dashboard's pages in tab order; CALENDAR is the hidden last tab.
 */
enum class DatePeriodEnum {
    DAY,
    WEEK,
    MONTH,
    CALENDAR
}

fun Int.toDatePeriodEnum(): DatePeriodEnum = DatePeriodEnum.values()[this]
