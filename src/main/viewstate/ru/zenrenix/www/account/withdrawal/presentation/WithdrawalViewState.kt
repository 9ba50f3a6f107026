/*
 * Queues and forwards the withdrawal screen's view calls in the same way: each method builds its
 * command, hands it to the queue's strategy, returns early when no view is attached, and otherwise
 * calls every attached view before letting the strategy finish. The limit banner, account, list,
 * button and state are each kept as their latest value, so a view attaching later is rebuilt from
 * them. Messages, the add-card screen, the remove-card dialog and close stay queued until
 * delivered once and are then dropped.
 */
package ru.zenrenix.www.account.withdrawal.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.account.core.domain.Account
import ru.zenrenix.www.account.withdrawal.domain.WithdrawalState
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem

class `WithdrawalView$$State` : MvpViewState<WithdrawalView>(), WithdrawalView {

    /**
     * isVisible both shows and hides the limit banner, so a later false replaces an earlier true
     * in the queue and a reattached view ends with the banner hidden.
     */
    override fun renderTopMessageReachedLimitSum(isVisible: Boolean) {
        val command = RenderTopMessageReachedLimitSumCommand(
            isVisible
        )
        // Recording happens before the view check, which is what lets calls made while detached
        // survive.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.renderTopMessageReachedLimitSum(isVisible) }
        viewCommands.afterApply(command)
    }

    override fun renderAccount(account: Account) {
        val command = RenderAccountCommand(
            account
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.renderAccount(account) }
        viewCommands.afterApply(command)
    }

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
     * A single flag here; the latest call decides whether the withdrawal button is enabled when
     * the view is rebuilt.
     */
    override fun renderButtonWithdrawal(isEnabled: Boolean) {
        val command = RenderButtonWithdrawalCommand(
            isEnabled
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.renderButtonWithdrawal(isEnabled) }
        viewCommands.afterApply(command)
    }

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

    /**
     * Opening the add-card screen is one-shot: requested while detached, it opens once on attach
     * and never again after that.
     */
    override fun showAddBankCard() {
        val command = ShowAddBankCardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showAddBankCard() }
        viewCommands.afterApply(command)
    }

    /**
     * cardName is stored in the command, so a dialog shown on a later attach still names the same
     * card.
     */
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
     * A new state replaces any queued state command; for example, states A then B sent while
     * detached deliver only B.
     */
    override fun setState(state: WithdrawalState) {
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
     * The replace-latest rule compares command classes, not the tag string, so each render method
     * needs its own class to keep its own latest value.
     */
    inner class RenderTopMessageReachedLimitSumCommand(
        val isVisible: Boolean
    ) : ViewCommand<WithdrawalView>("renderTopMessageReachedLimitSum", AddToEndSingleStrategy::class.java) {

        override fun apply(view: WithdrawalView) {
            view.renderTopMessageReachedLimitSum(isVisible)
        }
    }

    inner class RenderAccountCommand(
        val account: Account
    ) : ViewCommand<WithdrawalView>("renderAccount", AddToEndSingleStrategy::class.java) {

        override fun apply(view: WithdrawalView) {
            view.renderAccount(account)
        }
    }

    inner class RenderListCommand(
        val items: List<BaseListItem>
    ) : ViewCommand<WithdrawalView>("renderList", AddToEndSingleStrategy::class.java) {

        override fun apply(view: WithdrawalView) {
            view.renderList(items)
        }
    }

    inner class RenderButtonWithdrawalCommand(
        val isEnabled: Boolean
    ) : ViewCommand<WithdrawalView>("renderButtonWithdrawal", AddToEndSingleStrategy::class.java) {

        override fun apply(view: WithdrawalView) {
            view.renderButtonWithdrawal(isEnabled)
        }
    }

    /**
     * One-shot commands carry their text or name, so it is shown unchanged however late the view
     * attaches.
     */
    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<WithdrawalView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: WithdrawalView) {
            view.showMessage(message)
        }
    }

    inner class ShowAddBankCardCommand : ViewCommand<WithdrawalView>("showAddBankCard", OneExecutionStateStrategy::class.java) {

        override fun apply(view: WithdrawalView) {
            view.showAddBankCard()
        }
    }

    inner class ShowRemoveBankCardDialogCommand(
        val cardName: String
    ) : ViewCommand<WithdrawalView>("showRemoveBankCardDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: WithdrawalView) {
            view.showRemoveBankCardDialog(cardName)
        }
    }

    /**
     * Close leaves the queue once a view has handled it.
     */
    inner class CloseCommand : ViewCommand<WithdrawalView>("close", OneExecutionStateStrategy::class.java) {

        override fun apply(view: WithdrawalView) {
            view.close()
        }
    }

    inner class SetStateCommand(
        val state: WithdrawalState
    ) : ViewCommand<WithdrawalView>("setState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: WithdrawalView) {
            view.setState(state)
        }
    }
}
