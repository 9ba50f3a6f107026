/*
 * Domain contract that extends Interactor over DashboardState with period selection and the
 * order-statistics flag stream.
 */
package ru.zenrenix.www.menu.dashboard.domain

import io.reactivex.Observable
import java.time.LocalDate
import ru.zenrenix.www.core.domain.Interactor

interface DashboardInteractor : Interactor<DashboardState> {
    fun onCalendarSelectedPeriod(period: Pair<LocalDate?, LocalDate?>)
    fun observeUseOrderStat(): Observable<Boolean>
}
