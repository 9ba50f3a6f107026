/*
 * Implements the view interface by recording each call as a Moxy command, forwarding it to every
 * attached view, and letting the command's strategy decide whether it is kept for replay when a
 * view attaches again. Rendering and setState use AddToEndSingleStrategy, so only the newest
 * command of each kind survives. showLifePayApplication uses OneExecutionStateStrategy, so the
 * payment app opens once instead of again after every recreation.
 */
package ru.zenrenix.www.account.lifepayreplenish.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.account.core.domain.Account
import ru.zenrenix.www.account.lifepayreplenish.domain.DriverInfo
import ru.zenrenix.www.account.lifepayreplenish.domain.LifePayReplenishState

internal open class `LifePayReplenishView$$State` : MvpViewState<LifePayReplenishView>(),
    LifePayReplenishView {

    /**
     * Holds the account so the call can be replayed on a view that attaches later.
     */
    inner class RenderAccountCommand(val account: Account) :
        ViewCommand<LifePayReplenishView>("renderAccount", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LifePayReplenishView) = view.renderAccount(account)
    }

    override fun renderAccount(account: Account) {
        val command = RenderAccountCommand(account)
        // The command is recorded before the view check, so a call made while no view is attached
        // is still replayed on the next attach.
        viewCommands.beforeApply(command)
        // With no attached view the method stops here, and afterApply is skipped.
        if (hasNotView()) return

        views.forEach {
            it.renderAccount(account)
        }
        // Tells the strategy that the command has reached the views. For the one-execution command
        // this removes it from the queue.
        viewCommands.afterApply(command)
    }

    inner class RenderButtonReplenishCommand(val isEnabled: Boolean) :
        ViewCommand<LifePayReplenishView>("renderButtonReplenish", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LifePayReplenishView) = view.renderButtonReplenish(isEnabled)
    }

    override fun renderButtonReplenish(isEnabled: Boolean) {
        val command = RenderButtonReplenishCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.renderButtonReplenish(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A single execution means a queued launch runs once when a view attaches and is then dropped.
     */
    inner class ShowLifePayApplicationCommand(val driverInfo: DriverInfo, val replenishSum: Float) :
        ViewCommand<LifePayReplenishView>("showLifePayApplication", OneExecutionStateStrategy::class.java) {

        override fun apply(view: LifePayReplenishView) = view.showLifePayApplication(driverInfo, replenishSum)
    }

    override fun showLifePayApplication(driverInfo: DriverInfo, replenishSum: Float) {
        val command = ShowLifePayApplicationCommand(driverInfo, replenishSum)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showLifePayApplication(driverInfo, replenishSum)
        }
        viewCommands.afterApply(command)
    }

    inner class SetStateCommand(val state: LifePayReplenishState) :
        ViewCommand<LifePayReplenishView>("setState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LifePayReplenishView) = view.setState(state)
    }

    /**
     * Only the latest state is kept, so a restored view receives the current state and not the
     * full history.
     */
    override fun setState(state: LifePayReplenishState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.setState(state)
        }
        viewCommands.afterApply(command)
    }
}
