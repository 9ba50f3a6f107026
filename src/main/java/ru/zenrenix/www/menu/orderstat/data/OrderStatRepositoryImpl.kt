/*
 * Builds the period chips for the injected period kind, counting back from today, and turns the
 * server's per-day statistics into one OrderStat for the period. Requests go out through
 * OrderStatNetwork, and answers come back through observeOrderStat with the dates the server
 * counted. Calendar picks come from DashboardCalendarSource as a single chip.
 */
package ru.zenrenix.www.menu.orderstat.data

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Optional
import javax.inject.Inject
import ru.zenrenix.www.core.data.network.locale.LocaleSettingsNetwork
import ru.zenrenix.www.core.data.network.orderstat.OrderStatNetwork
import ru.zenrenix.www.core.data.network.orderstat.OrderStatResponse
import ru.zenrenix.www.core.domain.locale.LocaleSettings
import ru.zenrenix.www.menu.core.data.DashboardCalendarSource
import ru.zenrenix.www.menu.dashboard.domain.DatePeriodEnum
import ru.zenrenix.www.menu.mainmenu.data.sec2HhMm
import ru.zenrenix.www.menu.orderstat.domain.OrderStat
import ru.zenrenix.www.menu.orderstat.domain.PeriodItem

/**
 * Four chips: three past periods and the current one.
 */
private const val PERIOD_COUNT = 4L
private val DAY_FORMAT = DateTimeFormatter.ofPattern("dd.MM")
private val DATE_FORMAT = DateTimeFormatter.ofPattern("dd.MM.yyyy")
/**
 * "LLLL" is the standalone month name in the default locale.
 */
private val MONTH_FORMAT = DateTimeFormatter.ofPattern("LLLL yyyy")

class OrderStatRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val periodType: DatePeriodEnum,
    private val orderStatNetwork: OrderStatNetwork,
    private val localeSettingsNetwork: LocaleSettingsNetwork,
    private val dashboardCalendarSource: DashboardCalendarSource
) : OrderStatRepository {

    /**
     * The last periods of the page's kind up to the current one, which comes last and checked.
     * The calendar page has no period until one is picked.
     */
    override fun getPeriodItemList(): List<PeriodItem> {
        // Read once, so all chips of one call count from the same day.
        val today = LocalDate.now()
        // back runs 3, 2, 1, 0, so the oldest period comes first and the current one last.
        return (PERIOD_COUNT - 1 downTo 0).map { back ->
            val (start, finish, title) = when (periodType) {
                DatePeriodEnum.DAY -> today.minusDays(back).let { Triple(it, it, it.format(DAY_FORMAT)) }
                // Steps back the given number of weeks, then to the Monday on or before that day,
                // and ends six days later on Sunday. For example, a Wednesday with back 1 gives
                // the Monday of the previous week.
                DatePeriodEnum.WEEK -> today.minusWeeks(back).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
                    .let { Triple(it, it.plusDays(6), "${it.format(DAY_FORMAT)} - ${it.plusDays(6).format(DAY_FORMAT)}") }
                // Runs from the first to the last day of the month that lies back months ago.
                DatePeriodEnum.MONTH -> today.minusMonths(back).withDayOfMonth(1)
                    .let { Triple(it, it.with(TemporalAdjusters.lastDayOfMonth()), it.format(MONTH_FORMAT)) }
                // Returns from the whole function, not just this element, so the calendar page
                // gets no chips at all.
                DatePeriodEnum.CALENDAR -> return emptyList()
            }
            // The id is the number of periods back, so the current chip has id 0 and is the only
            // checked one; none of these chips is closable.
            PeriodItem(back.toInt(), title, back == 0L, false, start, finish)
        }
    }

    override fun sendGetOrderStat(startDate: LocalDate, finishDate: LocalDate) {
        orderStatNetwork.sendGetOrderStat(startDate, finishDate)
    }

    /**
     * A calendar pick as the only, closable chip; a pick of one day has it as both ends.
     */
    override fun observeCalendarPeriodSelected(): Observable<PeriodItem> {
        // Picks with no start are skipped, and a missing end makes a one-day period.
        return dashboardCalendarSource.observeCalendarPeriod()
            .filter { it.first != null }
            .map { (first, second) ->
                val start = first!!
                val finish = second ?: start
                // Id 0, checked and closable, as the only chip of the calendar page.
                PeriodItem(0, "${start.format(DATE_FORMAT)} - ${finish.format(DATE_FORMAT)}", true, true, start, finish)
            }
    }

    override fun observeLocaleSettings(): Observable<LocaleSettings> {
        return localeSettingsNetwork.observeLocaleSettings()
            .map { holder -> holder.getOrNull().let { LocaleSettings(it?.currencyName.orEmpty(), it?.isUsedMiles ?: false) } }
    }

    override fun observeOrderStat(): Observable<OrderStat> {
        return orderStatNetwork.observeOrderStat().map { it.toOrderStat() }
    }

    override fun observeUseOrderProfit(): Observable<Boolean> {
        return orderStatNetwork.observeUseOrderProfit()
    }

    /**
     * The period's sums over its days.
     */
    private fun OrderStatResponse.toOrderStat(): OrderStat {
        // Kotlin's sumOf has no Float overload, so the sums go through Double and back. The one
        // profit fills ordersProfit, totalProfit and orderProfit alike.
        val profit = list.sumOf { it.orderProfit.toDouble() }.toFloat()
        return OrderStat(
            ordersCount = list.sumOf { it.numOfOrders },
            ordersSum = list.sumOf { it.accumProfit.toDouble() }.toFloat(),
            ordersProfit = profit,
            ordersTotalDistance = list.sumOf { it.accumDistance.toDouble() }.toFloat(),
            totalProfit = profit,
            ordersTotalTime = sec2HhMm(context, list.sumOf { it.orderDuration }, true),
            orderProfit = Optional.of(profit),
            remoteStartDate = startDate,
            remoteFinishDate = finishDate
        )
    }
}
