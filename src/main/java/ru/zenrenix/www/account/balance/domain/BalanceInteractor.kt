/*
 * Exposes balance reads to the presentation layer while holding a BalanceState through Interactor.
 * Pay gate settings are split into separate replenish and withdrawal calls, and setCurrentAccount
 * chooses which loaded account is current.
 */
package ru.zenrenix.www.account.balance.domain

import io.reactivex.Observable
import io.reactivex.Single
import ru.zenrenix.www.account.core.domain.Account
import ru.zenrenix.www.account.core.domain.PayGateSettings
import ru.zenrenix.www.core.domain.Interactor

interface BalanceInteractor : Interactor<BalanceState> {
    fun getReplenishPayGateSettings(): Single<PayGateSettings>
    fun getWithdrawalPayGateSettings(): Single<PayGateSettings>
    fun getAccounts(): Observable<List<Account>>
    fun getIsdWithdrawalEnabled(): Single<Boolean>
    fun getIsReplenishEnabled(): Single<Boolean>
    fun getIsLifePayReplenishEnabled(): Single<Boolean>
    fun getIsOperationsEnabled(): Single<Boolean>
    fun getIsTerminalAccountsExist(): Single<Boolean>
    fun getIsVirtualCardEnabled(): Single<Boolean>
    fun setCurrentAccount(id: Long)
}
