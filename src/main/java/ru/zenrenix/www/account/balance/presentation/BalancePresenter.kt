/*
 * Builds the balance screen from BalanceInteractor's state. On first attach it starts the account
 * load and each flag request, discarding their values and only logging errors. What the view shows
 * comes solely from observeState: on every state change it renders the accounts, with the current
 * one marked, and the actions that are allowed. Clicks either select an account or turn an action
 * type into a navigation command.
 */
package ru.zenrenix.www.account.balance.presentation

import io.reactivex.Single
import javax.inject.Inject
import ru.zenrenix.www.account.balance.domain.BalanceInteractor
import ru.zenrenix.www.account.balance.domain.BalanceState
import ru.zenrenix.www.account.balance.presentation.adapter.BalanceManagementAccountItem
import ru.zenrenix.www.account.balance.presentation.adapter.BalanceManagementAccountItemType
import ru.zenrenix.www.account.core.presentation.adapter.AccountItem
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.BasePresenter

/**
 * Shows the accounts and the actions the server allows on them; the card actions wait for the pay
 * gate's settings, which are asked for once the action is allowed.
 */
class BalancePresenter @Inject constructor(
    private val balanceInteractor: BalanceInteractor
) : BasePresenter<BalanceState, BalanceView>(balanceInteractor) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The emitted value is not used here; the accounts reach the view only through
        // observeState.
        addDisposable(balanceInteractor.getAccounts().subscribe({}, { LogUtils.error(it) }))
        // Each request is subscribed on its own, so one failing does not stop the others; the two
        // card actions ask for their pay gate settings only after their flag comes back true.
        listOf(
            balanceInteractor.getIsOperationsEnabled(),
            balanceInteractor.getIsLifePayReplenishEnabled(),
            balanceInteractor.getIsTerminalAccountsExist(),
            balanceInteractor.getIsReplenishEnabled()
                .flatMap { isEnabled -> payGateSettingsIf(isEnabled, balanceInteractor.getReplenishPayGateSettings()) },
            balanceInteractor.getIsdWithdrawalEnabled()
                .flatMap { isEnabled -> payGateSettingsIf(isEnabled, balanceInteractor.getWithdrawalPayGateSettings()) },
            balanceInteractor.getIsVirtualCardEnabled()
        ).forEach { addDisposable(it.subscribe({}, { error -> LogUtils.error(error) })) }

        addDisposable(
            balanceInteractor.observeState()
                .subscribe { state ->
                    viewState.renderAccounts(state.accounts.map {
                        // An account is marked when its id equals the current account's id; when
                        // there is no current account, none is marked.
                        AccountItem(it, it.id == state.currentAccount.orElse(null)?.id)
                    })
                    viewState.renderList(managementItems(state))
                }
        )
    }

    /**
     * When the action is off, Single.just(Unit) completes at once and the pay gate is not asked;
     * settings.map { it } only widens the type to Any.
     */
    private fun payGateSettingsIf(isEnabled: Boolean, settings: Single<*>): Single<Any> =
        if (isEnabled) settings.map { it } else Single.just(Unit)

    /**
     * Items for disabled actions are null and dropped by listOfNotNull, so the list keeps the
     * enum's order with gaps: with only REPLENISH and WITHDRAWAL on, two items come out, with ids
     * 1 and 3. VIRTUAL_CARD counts its settings as received when the withdrawal settings are
     * present or withdrawal is off, and it shows the withdrawal error.
     */
    private fun managementItems(state: BalanceState): List<BalanceManagementAccountItem> = with(state) {
        listOfNotNull(
            item(BalanceManagementAccountItemType.OPERATIONS, isOperationsEnabled),
            item(BalanceManagementAccountItemType.REPLENISH, isReplenishEnabled,
                replenishPayGateSettings.isPresent, isReplenishError),
            item(BalanceManagementAccountItemType.LIFE_PAY_REPLENISH, isLifePayReplenishEnabled),
            item(BalanceManagementAccountItemType.WITHDRAWAL, isWithdrawalEnabled,
                withdrawalPayGateSettings.isPresent, isWithdrawalError),
            item(BalanceManagementAccountItemType.VIRTUAL_CARD, isVirtualCardEnabled,
                withdrawalPayGateSettings.isPresent || !isWithdrawalEnabled, isWithdrawalError),
            item(BalanceManagementAccountItemType.TERMINAL_ACCOUNTS, isTerminalAccountsExist)
        )
    }

    private fun item(
        type: BalanceManagementAccountItemType,
        isEnabled: Boolean,
        isSettingsReceived: Boolean = true,
        isError: Boolean = false
    ) = if (isEnabled) {
        // The id is the type's ordinal, so each action keeps the same item id from one render to
        // the next.
        BalanceManagementAccountItem(type.ordinal.toLong(), type, isEnabled, isSettingsReceived, isError)
    } else null

    fun onAccountClick(id: Long) {
        balanceInteractor.setCurrentAccount(id)
    }

    fun onItemClick(type: BalanceManagementAccountItemType) {
        // With no current account, the four account actions do nothing, while virtual cards and
        // terminal accounts still open.
        val account = balanceInteractor.state.currentAccount.orElse(null)
        when (type) {
            BalanceManagementAccountItemType.OPERATIONS -> account?.let { viewState.showAccountOperations(it) }
            BalanceManagementAccountItemType.REPLENISH -> account?.let { viewState.showReplenishment(it) }
            BalanceManagementAccountItemType.LIFE_PAY_REPLENISH -> account?.let { viewState.showLifePayReplenishment(it) }
            BalanceManagementAccountItemType.WITHDRAWAL -> account?.let { viewState.showWithdrawal(it) }
            BalanceManagementAccountItemType.VIRTUAL_CARD -> viewState.showVirtualCards()
            BalanceManagementAccountItemType.TERMINAL_ACCOUNTS -> viewState.showTerminalAccounts()
        }
    }
}
