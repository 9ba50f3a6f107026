/*
 * Implements the balance interactor by wrapping each repository call so that its result is written
 * into the shared BalanceState before it reaches the subscriber. Each stream is moved to the main
 * scheduler before updateState runs: ioToMain for pay gate settings, and observeOn for the rest.
 * The state updates run only while a caller is subscribed. getAccounts must have delivered a list
 * before setCurrentAccount is called, since setCurrentAccount looks the id up in the stored
 * accounts.
 */
package ru.zenrenix.www.account.balance.domain

import io.reactivex.Observable
import io.reactivex.Single
import java.util.Optional
import javax.inject.Inject
import ru.zenrenix.www.account.balance.data.BalanceRepository
import ru.zenrenix.www.account.core.domain.Account
import ru.zenrenix.www.account.core.domain.PayGateSettings
import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.domain.extensions.ioToMain
import ru.zenrenix.www.core.presentation.account.BankCardOperationType

class BalanceModel @Inject constructor(
    schedulers: RxSchedulers,
    private val repository: BalanceRepository
) : BaseModel<BalanceState>(
    BalanceState(), schedulers
),
    BalanceInteractor {

    /**
     * On success the settings are stored and the error flag is cleared. On failure only the flag
     * is set, so settings loaded earlier stay in state. The error still reaches the subscriber,
     * because doOnError does not consume it.
     */
    override fun getReplenishPayGateSettings(): Single<PayGateSettings> =
        repository.getPayGateSettings(BankCardOperationType.REPLENISH)
            .ioToMain()
            .doOnSuccess { payGateSettings ->
                updateState {
                    copy(
                        replenishPayGateSettings = Optional.of(payGateSettings),
                        isReplenishError = false
                    )
                }
            }
            .doOnError {
                updateState {
                    copy(isReplenishError = true)
                }
            }

    /**
     * Same pattern as the replenish call, writing the withdrawal fields instead.
     */
    override fun getWithdrawalPayGateSettings(): Single<PayGateSettings> =
        repository.getPayGateSettings(BankCardOperationType.WITHDRAWAL)
            .ioToMain()
            .doOnSuccess { payGateSettings ->
                updateState {
                    copy(
                        withdrawalPayGateSettings = Optional.of(payGateSettings),
                        isWithdrawalError = false
                    )
                }
            }
            .doOnError {
                updateState {
                    copy(isWithdrawalError = true)
                }
            }

    override fun getAccounts(): Observable<List<Account>> =
        repository.getAccounts()
            .observeOn(schedulers.main())
            .doOnNext { repositoryAccounts ->
                updateState {
                    copy(
                        currentAccount = if (this.currentAccount.isPresent) {
                            repositoryAccounts.find {
                                it.id == this.currentAccount.get().id
                            }
                                ?.let {
                                    Optional.of(it)
                                } ?: Optional.ofNullable(repositoryAccounts.firstOrNull())
                        } else {
                            Optional.ofNullable(repositoryAccounts.firstOrNull())
                        },
                        accounts = repositoryAccounts
                    )
                }
            }

    /**
     * Unlike the pay gate calls, the flag readers from here down record nothing on error, so a
     * failed request leaves the previous flag value in state.
     */
    override fun getIsdWithdrawalEnabled(): Single<Boolean> =
        repository.getIsWithdrawalEnabled()
            .observeOn(schedulers.main())
            .doOnSuccess { isWithdrawal ->
                updateState {
                    copy(isWithdrawalEnabled = isWithdrawal)
                }
            }

    override fun getIsReplenishEnabled(): Single<Boolean> =
        repository.getIsReplenishEnabled()
            .observeOn(schedulers.main())
            .doOnSuccess { isReplenish ->
                updateState {
                    copy(isReplenishEnabled = isReplenish)
                }
            }

    override fun getIsLifePayReplenishEnabled(): Single<Boolean> =
        repository.getIsLifePayReplenishEnabled()
            .observeOn(schedulers.main())
            .doOnSuccess { isLifePayReplenishEnabled ->
                updateState {
                    copy(
                        isLifePayReplenishEnabled = isLifePayReplenishEnabled
                    )
                }
            }

    override fun getIsOperationsEnabled(): Single<Boolean> =
        repository.getIsOperationsEnabled()
            .observeOn(schedulers.main())
            .doOnSuccess { isOperationsEnabled ->
                updateState {
                    copy(
                        isOperationsEnabled = isOperationsEnabled
                    )
                }
            }

    override fun getIsTerminalAccountsExist(): Single<Boolean> =
        repository.getIsTerminalAccountsExist()
            .observeOn(schedulers.main())
            .doOnSuccess { isTerminalAccountsExist ->
                updateState {
                    copy(
                        isTerminalAccountsExist = isTerminalAccountsExist
                    )
                }
            }

    override fun getIsVirtualCardEnabled(): Single<Boolean> =
        repository.getIsVirtualCardEnabled()
            .observeOn(schedulers.main())
            .doOnSuccess { isVirtualCardEnabled ->
                updateState {
                    copy(
                        isVirtualCardEnabled = isVirtualCardEnabled
                    )
                }
            }

    override fun setCurrentAccount(id: Long) {
        updateState {
            copy(
                currentAccount = Optional.of(
                    this.accounts.first {
                        it.id == id
                    }
                )
            )
        }
    }
}
