/*
 * Holds an immutable snapshot of the order statistics screen: the period choices and dates, the
 * loaded stats, locale, the order-profit flag and a shimmer signal.
 */
package ru.zenrenix.www.menu.orderstat.domain

import java.time.LocalDate
import java.util.Optional

import ru.zenrenix.www.core.domain.locale.LocaleSettings
import ru.zenrenix.www.menu.dashboard.domain.DatePeriodEnum

data class OrderStatState(
    val periodItemList : List<PeriodItem> = emptyList(),
    val periodType : Optional<DatePeriodEnum>,
    val orderStat: OrderStat = OrderStat(),
    val localeSettings: LocaleSettings = LocaleSettings("", false),
    val startDate: LocalDate = LocalDate.now(),
    val finishDate: LocalDate = LocalDate.now(),
    val useOrderProfit : Optional<Boolean> = Optional.empty(),
    val needStartShimmer : Boolean = false
)
