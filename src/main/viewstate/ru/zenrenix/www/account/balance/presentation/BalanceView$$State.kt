/*
 * Records and forwards every BalanceView call through Moxy's view state, so attached views get it
 * now and views attached later can have it replayed. Each override wraps its arguments in a
 * matching inner command, passes it to viewCommands.beforeApply, calls every attached view, then
 * calls viewCommands.afterApply. Render and setState commands use AddToEndSingleStrategy, which
 * keeps only the newest command per tag; the show commands use OneExecutionStateStrategy, which
 * delivers each command once.
 */
package ru.zenrenix.www.account.balance.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.account.balance.domain.BalanceState
import ru.zenrenix.www.account.core.domain.Account
import ru.zenrenix.www.account.core.presentation.adapter.AccountItem
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem

class `BalanceView$$State` : MvpViewState<BalanceView>(), BalanceView {

    override fun renderAccounts(accounts: List<AccountItem>) {
        val command = RenderAccountsCommand(accounts)
        // The command is queued before the view check, so a call made while no view is attached is
        // still kept for replay on attach.
        viewCommands.beforeApply(command)
        
        // Returning here also skips afterApply, so with no view a one-execution command stays
        // queued until a view attaches and then runs once.
        if (hasNotView()) return
        views.forEach { view -> view.renderAccounts(accounts) }
        
        // afterApply lets the strategy clean up after delivery, which for one-execution commands
        // removes them from the queue.
        viewCommands.afterApply(command)
    }

    override fun renderList(items: List<BaseListItem>) {
        // A new list replaces any queued renderList command, so a reattached view sees only the
        // latest list.
        val command = RenderListCommand(items)
        viewCommands.beforeApply(command)
        
        if (hasNotView()) return
        views.forEach { view -> view.renderList(items) }
        
        viewCommands.afterApply(command)
    }

    override fun showAccountOperations(account: Account) {
        // Held only until it is delivered once, so a view recreated later does not receive this
        // call again.
        val command = ShowAccountOperationsCommand(account)
        viewCommands.beforeApply(command)
        
        if (hasNotView()) return
        views.forEach { view -> view.showAccountOperations(account) }
        
        viewCommands.afterApply(command)
    }

    override fun showReplenishment(account: Account) {
        val command = ShowReplenishmentCommand(account)
        viewCommands.beforeApply(command)
        
        if (hasNotView()) return
        views.forEach { view -> view.showReplenishment(account) }
        
        viewCommands.afterApply(command)
    }

    override fun showLifePayReplenishment(account: Account) {
        val command = ShowLifePayReplenishmentCommand(account)
        viewCommands.beforeApply(command)
        
        if (hasNotView()) return
        views.forEach { view -> view.showLifePayReplenishment(account) }
        
        viewCommands.afterApply(command)
    }

    override fun showWithdrawal(account: Account) {
        val command = ShowWithdrawalCommand(account)
        viewCommands.beforeApply(command)
        
        if (hasNotView()) return
        views.forEach { view -> view.showWithdrawal(account) }
        
        viewCommands.afterApply(command)
    }

    override fun showVirtualCards() {
        val command = ShowVirtualCardsCommand()
        viewCommands.beforeApply(command)
        
        if (hasNotView()) return
        views.forEach { view -> view.showVirtualCards() }
        
        viewCommands.afterApply(command)
    }

    override fun showTerminalAccounts() {
        val command = ShowTerminalAccountsCommand()
        viewCommands.beforeApply(command)
        
        if (hasNotView()) return
        views.forEach { view -> view.showTerminalAccounts() }
        
        viewCommands.afterApply(command)
    }

    override fun setState(state: BalanceState) {
        // Older setState commands are dropped, so a restored view gets only the newest
        // BalanceState rather than every intermediate one.
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)
        
        if (hasNotView()) return
        views.forEach { view -> view.setState(state) }
        
        viewCommands.afterApply(command)
    }

    /**
     * The tag string identifies the command to its strategy; under AddToEndSingleStrategy,
     * commands with the same tag replace each other.
     */
    inner class RenderAccountsCommand(val accounts: List<AccountItem>) : ViewCommand<BalanceView>("renderAccounts", AddToEndSingleStrategy::class.java) {
        /**
         * Moxy calls apply when it replays a stored command to a newly attached view.
         */
        override fun apply(view: BalanceView) {
            view.renderAccounts(accounts)
        }
    }

    inner class RenderListCommand(val items: List<BaseListItem>) : ViewCommand<BalanceView>("renderList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BalanceView) {
            view.renderList(items)
        }
    }

    /**
     * Under OneExecutionStateStrategy the command is applied once and then discarded, never
     * restored on reattach.
     */
    inner class ShowAccountOperationsCommand(val account: Account) : ViewCommand<BalanceView>("showAccountOperations", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BalanceView) {
            view.showAccountOperations(account)
        }
    }

    inner class ShowReplenishmentCommand(val account: Account) : ViewCommand<BalanceView>("showReplenishment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BalanceView) {
            view.showReplenishment(account)
        }
    }

    inner class ShowLifePayReplenishmentCommand(val account: Account) : ViewCommand<BalanceView>("showLifePayReplenishment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BalanceView) {
            view.showLifePayReplenishment(account)
        }
    }

    inner class ShowWithdrawalCommand(val account: Account) : ViewCommand<BalanceView>("showWithdrawal", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BalanceView) {
            view.showWithdrawal(account)
        }
    }

    inner class ShowVirtualCardsCommand() : ViewCommand<BalanceView>("showVirtualCards", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BalanceView) {
            view.showVirtualCards()
        }
    }

    inner class ShowTerminalAccountsCommand() : ViewCommand<BalanceView>("showTerminalAccounts", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BalanceView) {
            view.showTerminalAccounts()
        }
    }

    /**
     * It uses the same strategy as the render commands, so only the last state set is kept for
     * replay.
     */
    inner class SetStateCommand(val state: BalanceState) : ViewCommand<BalanceView>("setState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BalanceView) {
            view.setState(state)
        }
    }
}
