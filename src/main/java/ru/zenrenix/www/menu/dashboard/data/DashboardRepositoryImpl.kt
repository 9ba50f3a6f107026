/*
 * Delegates both operations. The selected period goes to the shared DashboardCalendarSource, and
 * the order-statistics flag stream comes straight from OrderStatNetwork, with no caching or
 * transformation here.
 */
package ru.zenrenix.www.menu.dashboard.data

import io.reactivex.Observable
import java.time.LocalDate
import javax.inject.Inject
import ru.zenrenix.www.core.data.network.orderstat.OrderStatNetwork
import ru.zenrenix.www.menu.core.data.DashboardCalendarSource

class DashboardRepositoryImpl @Inject constructor(
    private val dashboardCalendarSource: DashboardCalendarSource,
    private val orderStatNetwork: OrderStatNetwork
) : DashboardRepository {

    override fun onCalendarSelectedPeriod(period: Pair<LocalDate?, LocalDate?>) {
        dashboardCalendarSource.onCalendarSelectedPeriod(period)
    }

    override fun observeUseOrderStat(): Observable<Boolean> {
        return orderStatNetwork.observeUseOrderStat()
    }
}
