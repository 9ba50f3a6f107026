/*
 * Declares the data source behind the balance screen. Pay gate settings per operation type and
 * each feature flag come as one-shot Single results, while accounts come as an Observable that may
 * emit several lists over time.
 */
package ru.zenrenix.www.account.balance.data

import io.reactivex.Observable
import io.reactivex.Single
import ru.zenrenix.www.account.core.domain.Account
import ru.zenrenix.www.account.core.domain.PayGateSettings
import ru.zenrenix.www.core.presentation.account.BankCardOperationType

interface BalanceRepository {
    fun getPayGateSettings(operationType: BankCardOperationType): Single<PayGateSettings>
    fun getAccounts(): Observable<List<Account>>
    fun getIsWithdrawalEnabled(): Single<Boolean>
    fun getIsReplenishEnabled(): Single<Boolean>
    fun getIsLifePayReplenishEnabled(): Single<Boolean>
    fun getIsOperationsEnabled(): Single<Boolean>
    fun getIsTerminalAccountsExist(): Single<Boolean>
    fun getIsVirtualCardEnabled(): Single<Boolean>
}
