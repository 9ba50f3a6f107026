/*
 * Domain model that starts from a default DashboardState, passes period selections to the
 * repository and copies each order-statistics flag into its state.
 */
package ru.zenrenix.www.menu.dashboard.domain

import io.reactivex.Observable
import java.time.LocalDate
import javax.inject.Inject
import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.menu.dashboard.data.DashboardRepository

class DashboardModel @Inject constructor(
    schedulers: RxSchedulers,
    private val repository: DashboardRepository
) : BaseModel<DashboardState>(DashboardState(), schedulers), DashboardInteractor {

    override fun onCalendarSelectedPeriod(period: Pair<LocalDate?, LocalDate?>) {
        repository.onCalendarSelectedPeriod(period)
    }

    /**
     * Delivery switches to the main scheduler before doOnNext, so updateState runs there. The
     * state changes only while the returned stream is subscribed, and each emission overwrites
     * useOrderStat.
     */
    override fun observeUseOrderStat(): Observable<Boolean> {
        return repository.observeUseOrderStat()
            .observeOn(schedulers.main())
            .doOnNext { isUsed ->
                updateState(state.copy(useOrderStat = isUsed))
            }
    }
}
