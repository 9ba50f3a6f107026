/*
 * Data-layer contract for forwarding a chosen calendar period and for observing whether order
 * statistics are used.
 */
package ru.zenrenix.www.menu.dashboard.data

import io.reactivex.Observable
import java.time.LocalDate

interface DashboardRepository {
    fun onCalendarSelectedPeriod(period: Pair<LocalDate?, LocalDate?>)
    fun observeUseOrderStat(): Observable<Boolean>
}
