/*
 * Moxy view state for DashboardView. Each call is wrapped in a command, recorded in viewCommands,
 * forwarded to every attached view and then marked as applied. Both commands use
 * AddToEndSingleStrategy, so only the newest renderDashboard and the newest setState are kept for
 * replay.
 */
package ru.zenrenix.www.menu.dashboard.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.zenrenix.www.menu.dashboard.domain.DashboardState

open class `DashboardView$$State` : MvpViewState<DashboardView>(), DashboardView {

    override fun renderDashboard(isUsedOrderStat: Boolean) {
        val command = RenderDashboardCommand(isUsedOrderStat)
        viewCommands.beforeApply(command)
        // With no attached view, the command stays recorded for replay on attach, and afterApply
        // is skipped.
        if (hasNotView()) return
        views.forEach { it.renderDashboard(isUsedOrderStat) }
        viewCommands.afterApply(command)
    }

    override fun setState(state: DashboardState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setState(state) }
        viewCommands.afterApply(command)
    }

    inner class RenderDashboardCommand(val isUsedOrderStat: Boolean) :
        ViewCommand<DashboardView>("renderDashboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DashboardView) = view.renderDashboard(isUsedOrderStat)
    }

    inner class SetStateCommand(val state: DashboardState) :
        ViewCommand<DashboardView>("setState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DashboardView) = view.setState(state)
    }
}
