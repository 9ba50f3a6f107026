/*
 * Moxy view contract in which AddToEndSingle keeps only the latest renderDashboard call, for
 * replay to a reattached view.
 */
package ru.zenrenix.www.menu.dashboard.presentation

import moxy.viewstate.strategy.alias.AddToEndSingle
import ru.zenrenix.www.core.presentation.BaseView
import ru.zenrenix.www.menu.dashboard.domain.DashboardState

interface DashboardView : BaseView<DashboardState> {

    @AddToEndSingle
    fun renderDashboard(isUsedOrderStat: Boolean)
}
