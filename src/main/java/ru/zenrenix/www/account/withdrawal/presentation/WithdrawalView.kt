/*
 * Commands the withdrawal presenter sends to its screen. Render calls are AddToEndSingle, so the
 * last call of each is kept and replayed to a reattached view. Messages, navigation and dialogs
 * are OneExecution and run only once.
 */
package ru.zenrenix.www.account.withdrawal.presentation

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.zenrenix.www.account.core.domain.Account
import ru.zenrenix.www.account.withdrawal.domain.WithdrawalState
import ru.zenrenix.www.core.presentation.BaseView
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem

interface WithdrawalView : BaseView<WithdrawalState> {

    @AddToEndSingle
    fun renderTopMessageReachedLimitSum(isVisible: Boolean)

    @AddToEndSingle
    fun renderAccount(account: Account)

    @AddToEndSingle
    fun renderList(items: List<BaseListItem>)

    @AddToEndSingle
    fun renderButtonWithdrawal(isEnabled: Boolean)

    @OneExecution
    fun showMessage(message: String)

    @OneExecution
    fun showAddBankCard()

    @OneExecution
    fun showRemoveBankCardDialog(cardName: String)

    @OneExecution
    fun close()
}
