/*
 * Supplies one dashboard page's period chips and the server's order statistics. sendGetOrderStat
 * only sends a request, whose answer arrives through observeOrderStat.
 */
package ru.zenrenix.www.menu.orderstat.data

import io.reactivex.Observable
import java.time.LocalDate
import ru.zenrenix.www.core.domain.locale.LocaleSettings
import ru.zenrenix.www.menu.orderstat.domain.OrderStat
import ru.zenrenix.www.menu.orderstat.domain.PeriodItem

/**
 * The periods of one dashboard page and the server's order statistics for them.
 */
interface OrderStatRepository {
    fun getPeriodItemList(): List<PeriodItem>
    fun sendGetOrderStat(startDate: LocalDate, finishDate: LocalDate)
    fun observeCalendarPeriodSelected(): Observable<PeriodItem>
    fun observeLocaleSettings(): Observable<LocaleSettings>
    fun observeOrderStat(): Observable<OrderStat>
    fun observeUseOrderProfit(): Observable<Boolean>
}
