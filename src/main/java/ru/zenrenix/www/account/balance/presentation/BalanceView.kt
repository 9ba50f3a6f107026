/*
 * Commands from BalancePresenter to the balance screen. The two list renders use AddToEndSingle,
 * so a recreated view gets the latest lists, and the navigation commands use OneExecution, so a
 * screen opens once and is not reopened on recreation.
 */
package ru.zenrenix.www.account.balance.presentation

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.zenrenix.www.account.balance.domain.BalanceState
import ru.zenrenix.www.account.core.domain.Account
import ru.zenrenix.www.account.core.presentation.adapter.AccountItem
import ru.zenrenix.www.core.presentation.BaseView
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem

interface BalanceView : BaseView<BalanceState> {

    @AddToEndSingle
    fun renderAccounts(accounts: List<AccountItem>)

    @AddToEndSingle
    fun renderList(items: List<BaseListItem>)

    @OneExecution
    fun showAccountOperations(account: Account)

    @OneExecution
    fun showReplenishment(account: Account)

    @OneExecution
    fun showLifePayReplenishment(account: Account)

    @OneExecution
    fun showWithdrawal(account: Account)

    @OneExecution
    fun showVirtualCards()

    @OneExecution
    fun showTerminalAccounts()
}
