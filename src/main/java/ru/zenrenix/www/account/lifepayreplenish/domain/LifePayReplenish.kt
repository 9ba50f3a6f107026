/*
 * Keeps the state of the LifePay replenish screen: the account being topped up and the sum typed
 * in. observeAccount builds the account lists from accountNetwork and localeSettingsNetwork
 * through observeAccounts. It keeps only the account whose id matches the one the screen was
 * opened for and stores each match in the state on the main scheduler. setReplenishSum writes the
 * sum, and observeDriverInfo maps the server's driver record to the two fields the payment needs.
 */
package ru.zenrenix.www.account.lifepayreplenish.domain

import io.reactivex.Observable
import java.util.Optional
import javax.inject.Inject
import ru.zenrenix.www.account.balance.data.observeAccounts
import ru.zenrenix.www.account.core.domain.Account
import ru.zenrenix.www.core.data.network.account.AccountNetwork
import ru.zenrenix.www.core.data.network.driverinfo.DriverInfoNetwork
import ru.zenrenix.www.core.data.network.locale.LocaleSettingsNetwork
import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.Interactor
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.presentation.account.AccountParcelable

/** Who pays, as the LifePay payment's description names him. */
data class DriverInfo(
    val driverCrewCode: String,
    val driverName: String
)

/**
 * The account stays empty until observeAccount emits a match. sum starts at 0, which the presenter
 * treats as nothing to pay.
 */
data class LifePayReplenishState(
    val account: Optional<Account> = Optional.empty(),
    val sum: Float = 0f
)

interface LifePayReplenishInteractor : Interactor<LifePayReplenishState> {
    fun observeAccount(): Observable<Account>
    fun setReplenishSum(sum: Float)
    fun observeDriverInfo(): Observable<DriverInfo>
}

/**
 * The account being replenished, followed on the server, the sum the driver enters and the driver
 * the server names.
 */
class LifePayReplenishModel @Inject constructor(
    schedulers: RxSchedulers,
    private val accountParcelable: AccountParcelable,
    private val accountNetwork: AccountNetwork,
    private val localeSettingsNetwork: LocaleSettingsNetwork,
    private val driverInfoNetwork: DriverInfoNetwork
) : BaseModel<LifePayReplenishState>(LifePayReplenishState(), schedulers), LifePayReplenishInteractor {

    /**
     * concatMapIterable flattens each list into its matching accounts only. A list without that id
     * emits nothing, and the state keeps the last account found.
     */
    override fun observeAccount(): Observable<Account> =
        observeAccounts(accountNetwork, localeSettingsNetwork)
            .concatMapIterable { accounts -> accounts.filter { it.id == accountParcelable.id } }
            .observeOn(schedulers.main())
            .doOnNext { account -> updateState { copy(account = Optional.of(account)) } }

    override fun setReplenishSum(sum: Float) {
        updateState { copy(sum = sum) }
    }

    /**
     * No scheduler is applied here, so the caller chooses where to observe the result.
     */
    override fun observeDriverInfo(): Observable<DriverInfo> =
        driverInfoNetwork.observeDriverInfo().map { DriverInfo(it.driverCrewCode, it.driverName) }
}
