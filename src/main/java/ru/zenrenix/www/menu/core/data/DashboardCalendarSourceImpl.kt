/*
 * Relays each selected calendar period to current subscribers through a PublishSubject. Nothing is
 * cached, so a subscriber sees only periods pushed after it subscribes.
 */
package ru.zenrenix.www.menu.core.data

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.time.LocalDate
import javax.inject.Inject

class DashboardCalendarSourceImpl @Inject constructor() : DashboardCalendarSource {

    private val calendarPeriodSubject = PublishSubject.create<Pair<LocalDate?, LocalDate?>>()

    override fun observeCalendarPeriod(): Observable<Pair<LocalDate?, LocalDate?>> {
        return calendarPeriodSubject
    }

    override fun onCalendarSelectedPeriod(period: Pair<LocalDate?, LocalDate?>) {
        calendarPeriodSubject.onNext(period)
    }
}
