/*
 * Commands ReplenishPresenter sends to its screen. Under Moxy, the three render commands are kept
 * and replayed to a recreated view, only the latest call of each. Messages, navigation, dialogs
 * and close run once and are not replayed, so they are not repeated on recreation.
 */
package ru.zenrenix.www.account.replenish.presentation

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.zenrenix.www.account.core.domain.Account
import ru.zenrenix.www.account.replenish.domain.ReplenishState
import ru.zenrenix.www.core.presentation.BaseView
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem

interface ReplenishView : BaseView<ReplenishState> {

    @AddToEndSingle
    fun renderAccount(account: Account)

    @AddToEndSingle
    fun renderList(items: List<BaseListItem>)

    @AddToEndSingle
    fun renderButtonReplenish(isEnabled: Boolean, isWebEnabled: Boolean)

    @OneExecution
    fun showMessage(message: String)

    @OneExecution
    fun showAddBankCard()

    @OneExecution
    fun showRemoveBankCardDialog(cardName: String)

    @OneExecution
    fun showReplenishWebConfirmation(url: String)

    @OneExecution
    fun showReplenishConfirmationDialog()

    @OneExecution
    fun close()
}
