/*
 * Records and forwards the replenishment screen's view calls, so a view that attaches later or is
 * recreated still receives what it missed. Each interface method wraps its arguments in a matching
 * inner command and lets the queue's strategy record it through beforeApply. If no view is
 * attached, the method stops there and the command waits in the queue. Otherwise every attached
 * view gets the call, and afterApply runs last. Render calls and setState keep only their latest
 * command; messages, dialogs, the add-card screen, the web confirmation and close are delivered
 * once and then dropped.
 */
package ru.zenrenix.www.account.replenish.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.account.core.domain.Account
import ru.zenrenix.www.account.replenish.domain.ReplenishState
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem

/**
 * Implements the view interface itself, so callers use it exactly like a view while it records and
 * forwards each call.
 */
class `ReplenishView$$State` : MvpViewState<ReplenishView>(), ReplenishView {

    override fun renderAccount(account: Account) {
        val command = RenderAccountCommand(
            account
        )
        // beforeApply runs first so the command is queued even with no view attached; moving it
        // after the check would lose calls made while the screen is away.
        viewCommands.beforeApply(command)

        // With no view attached the call ends here, and the queued command is replayed when a view
        // attaches.
        if (hasNotView()) {
            return
        }

        views.forEach { it.renderAccount(account) }
        // afterApply lets the strategy drop one-shot commands once delivered; render commands stay
        // so a recreated view gets them again.
        viewCommands.afterApply(command)
    }

    /**
     * If this is called three times while detached, only the third list is kept, because
     * AddToEndSingleStrategy removes the earlier command of the same class.
     */
    override fun renderList(items: List<BaseListItem>) {
        val command = RenderListCommand(
            items
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.renderList(items) }
        viewCommands.afterApply(command)
    }

    /**
     * Both flags travel in one command, so a newer call replaces the pair together rather than one
     * flag alone.
     */
    override fun renderButtonReplenish(isEnabled: Boolean, isWebEnabled: Boolean) {
        val command = RenderButtonReplenishCommand(
            isEnabled,
            isWebEnabled
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.renderButtonReplenish(isEnabled, isWebEnabled) }
        viewCommands.afterApply(command)
    }

    /**
     * Two messages sent while detached are both queued and shown in order on attach, each only
     * once.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(
            message
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showMessage(message) }
        viewCommands.afterApply(command)
    }

    override fun showAddBankCard() {
        val command = ShowAddBankCardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showAddBankCard() }
        viewCommands.afterApply(command)
    }

    override fun showRemoveBankCardDialog(cardName: String) {
        val command = ShowRemoveBankCardDialogCommand(
            cardName
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showRemoveBankCardDialog(cardName) }
        viewCommands.afterApply(command)
    }

    /**
     * The url lives only in this command's argument and leaves the queue once a view has shown the
     * confirmation.
     */
    override fun showReplenishWebConfirmation(url: String) {
        val command = ShowReplenishWebConfirmationCommand(
            url
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showReplenishWebConfirmation(url) }
        viewCommands.afterApply(command)
    }

    override fun showReplenishConfirmationDialog() {
        val command = ShowReplenishConfirmationDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showReplenishConfirmationDialog() }
        viewCommands.afterApply(command)
    }

    /**
     * Close is one-shot as well, so a screen rebuilt after it has closed does not receive close
     * again.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.close() }
        viewCommands.afterApply(command)
    }

    /**
     * setState follows the replace-latest rule of the render calls, so a reattached view receives
     * only the most recent state.
     */
    override fun setState(state: ReplenishState) {
        val command = SetStateCommand(
            state
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setState(state) }
        viewCommands.afterApply(command)
    }

    /**
     * Each command is an inner class holding the call's arguments; apply repeats the same call on
     * whichever view it is given, and the string names the command in the queue.
     */
    inner class RenderAccountCommand(
        val account: Account
    ) : ViewCommand<ReplenishView>("renderAccount", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ReplenishView) {
            view.renderAccount(account)
        }
    }

    inner class RenderListCommand(
        val items: List<BaseListItem>
    ) : ViewCommand<ReplenishView>("renderList", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ReplenishView) {
            view.renderList(items)
        }
    }

    inner class RenderButtonReplenishCommand(
        val isEnabled: Boolean, val isWebEnabled: Boolean
    ) : ViewCommand<ReplenishView>("renderButtonReplenish", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ReplenishView) {
            view.renderButtonReplenish(isEnabled, isWebEnabled)
        }
    }

    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<ReplenishView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ReplenishView) {
            view.showMessage(message)
        }
    }

    inner class ShowAddBankCardCommand : ViewCommand<ReplenishView>("showAddBankCard", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ReplenishView) {
            view.showAddBankCard()
        }
    }

    inner class ShowRemoveBankCardDialogCommand(
        val cardName: String
    ) : ViewCommand<ReplenishView>("showRemoveBankCardDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ReplenishView) {
            view.showRemoveBankCardDialog(cardName)
        }
    }

    inner class ShowReplenishWebConfirmationCommand(
        val url: String
    ) : ViewCommand<ReplenishView>("showReplenishWebConfirmation", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ReplenishView) {
            view.showReplenishWebConfirmation(url)
        }
    }

    inner class ShowReplenishConfirmationDialogCommand : ViewCommand<ReplenishView>("showReplenishConfirmationDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ReplenishView) {
            view.showReplenishConfirmationDialog()
        }
    }

    inner class CloseCommand : ViewCommand<ReplenishView>("close", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ReplenishView) {
            view.close()
        }
    }

    inner class SetStateCommand(
        val state: ReplenishState
    ) : ViewCommand<ReplenishView>("setState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ReplenishView) {
            view.setState(state)
        }
    }
}
