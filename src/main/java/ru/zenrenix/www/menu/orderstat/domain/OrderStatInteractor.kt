/*
 * Declares the order statistics contract. It offers observable streams of calendar picks, stats,
 * locale settings and the order-profit flag, plus calls that request stats for a period or toggle
 * the period type.
 */
package ru.zenrenix.www.menu.orderstat.domain

import io.reactivex.Observable

import ru.zenrenix.www.core.domain.Interactor
import ru.zenrenix.www.core.domain.locale.LocaleSettings

interface OrderStatInteractor : Interactor<OrderStatState> {
    fun observeCalendarPeriodSelected(): Observable<PeriodItem>
    fun changePeriodType(isResumed: Boolean)
    fun getOrderStatDefaultPeriod()
    fun observeOrderStat(): Observable<OrderStat>
    fun observeLocaleSettings(): Observable<LocaleSettings>
    fun getOrderStat(id: Long, checked: Boolean)
    fun observeUseOrderProfit() : Observable<Boolean>
}
