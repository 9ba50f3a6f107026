/*
 * Contract for publishing a selected calendar date range and for observing those ranges as a
 * stream.
 */
package ru.zenrenix.www.menu.core.data

import io.reactivex.Observable
import java.time.LocalDate

interface DashboardCalendarSource {
    fun observeCalendarPeriod(): Observable<Pair<LocalDate?, LocalDate?>>
    fun onCalendarSelectedPeriod(period: Pair<LocalDate?, LocalDate?>)
}
