/*
 * Wires the dashboard view to its interactor once the view first attaches, and passes a chosen
 * date period straight to the interactor. The state stream is narrowed to its order-statistics
 * flag before rendering.
 */
package ru.zenrenix.www.menu.dashboard.presentation

import java.time.LocalDate
import javax.inject.Inject
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.BasePresenter
import ru.zenrenix.www.menu.dashboard.domain.DashboardInteractor
import ru.zenrenix.www.menu.dashboard.domain.DashboardState

/**
 * Shows the dashboard's tabs while the server allows the order statistics and hands a calendar
 * pick on to the calendar page.
 */
class DashboardPresenter @Inject constructor(
    private val dashboardInteractor: DashboardInteractor
) : BasePresenter<DashboardState, DashboardView>(dashboardInteractor) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The values are dropped and the handler only logs errors. Without the handler, an error
        // here would go to RxJava's global error handler.
        addDisposable(dashboardInteractor.observeUseOrderStat().subscribe({}, { LogUtils.error(it) }))
        // distinctUntilChanged renders only when the flag changes, so the values true, true, false
        // render twice.
        addDisposable(
            dashboardInteractor.observeState()
                .map { it.useOrderStat }
                .distinctUntilChanged()
                .subscribe { viewState.renderDashboard(it) }
        )
    }

    fun onCalendarDialogResult(period: Pair<LocalDate, LocalDate>) {
        dashboardInteractor.onCalendarSelectedPeriod(period)
    }
}
