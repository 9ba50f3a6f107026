package ru.zenrenix.www.account.lifepayreplenish.domain

import io.reactivex.Observable
import java.util.Optional
import javax.inject.Inject
import ru.zenrenix.www.account.balance.data.observeAccounts
import ru.zenrenix.www.account.core.domain.Account
import ru.zenrenix.www.core.data.network.account.AccountNetwork
import ru.zenrenix.www.core.data.network.locale.LocaleSettingsNetwork
import ru.zenrenix.www.core.data.preferences.AppPreference
import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.Interactor
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.presentation.account.AccountParcelable

/** Who pays, as the LifePay payment's description names him. */
data class DriverInfo(
    val driverCrewCode: String,
    val driverName: String
)

data class LifePayReplenishState(
    val account: Optional<Account> = Optional.empty(),
    val sum: Float = 0f
)

interface LifePayReplenishInteractor : Interactor<LifePayReplenishState> {
    fun observeAccount(): Observable<Account>
    fun setReplenishSum(sum: Float)
    fun getDriverInfo(): DriverInfo
}

/**
 * The account being replenished, followed on the server, and the sum the driver enters. The
 * driver is named by his login: the crew code and name of the driver info packet are not read by
 * the build yet.
 */
class LifePayReplenishModel @Inject constructor(
    schedulers: RxSchedulers,
    private val accountParcelable: AccountParcelable,
    private val accountNetwork: AccountNetwork,
    private val localeSettingsNetwork: LocaleSettingsNetwork,
    private val appPreference: AppPreference
) : BaseModel<LifePayReplenishState>(LifePayReplenishState(), schedulers), LifePayReplenishInteractor {

    override fun observeAccount(): Observable<Account> =
        observeAccounts(accountNetwork, localeSettingsNetwork)
            .concatMapIterable { accounts -> accounts.filter { it.id == accountParcelable.id } }
            .observeOn(schedulers.main())
            .doOnNext { account -> updateState { copy(account = Optional.of(account)) } }

    override fun setReplenishSum(sum: Float) {
        updateState { copy(sum = sum) }
    }

    override fun getDriverInfo(): DriverInfo = DriverInfo(appPreference.login, "")
}
