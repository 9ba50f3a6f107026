package ru.zenrenix.www.account.balance.data

import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import ru.zenrenix.www.account.core.data.AccountNetworkApi
import ru.zenrenix.www.account.core.domain.Account
import ru.zenrenix.www.account.core.domain.PayGateSettings
import ru.zenrenix.www.core.data.network.account.AccountNetwork
import ru.zenrenix.www.core.data.network.locale.LocaleSettingsNetwork
import ru.zenrenix.www.core.presentation.account.BankCardOperationType

/**
 * The accounts and the account settings come from the dispatch server, the pay gate settings
 * from the pay gate; the driver's crew id at the market is the pay gate's access token.
 */
class BalanceRepositoryImpl @Inject constructor(
    private val accountNetwork: AccountNetwork,
    private val localeSettingsNetwork: LocaleSettingsNetwork,
    private val accountNetworkApi: AccountNetworkApi
) : BalanceRepository {

    override fun getPayGateSettings(operationType: BankCardOperationType): Single<PayGateSettings> =
        accountNetworkApi.getPayGateSettings(accountNetwork.getMarketCrewId(), operationType.name)
            .map { PayGateSettings(it.minSum, it.maxSum, it.isWebConfirmation) }

    override fun getAccounts(): Observable<List<Account>> = observeAccounts(accountNetwork, localeSettingsNetwork)

    override fun getIsWithdrawalEnabled(): Single<Boolean> =
        accountNetwork.observeWithdrawalSettings().map { it.isWithdrawalAllowed }.firstOrError()

    override fun getIsReplenishEnabled(): Single<Boolean> =
        accountNetwork.observeReplenishSettings().map { it.isReplenishAllowed }.firstOrError()

    override fun getIsLifePayReplenishEnabled(): Single<Boolean> =
        accountNetwork.observeReplenishSettings().map { it.isLifePayReplenishEnabled }.firstOrError()

    override fun getIsOperationsEnabled(): Single<Boolean> =
        accountNetwork.observeAccountOperationsSettings().map { it.operationsEnabled }.firstOrError()

    override fun getIsTerminalAccountsExist(): Single<Boolean> =
        accountNetwork.observeTerminalAccounts().map { it.isNotEmpty() }.firstOrError()

    override fun getIsVirtualCardEnabled(): Single<Boolean> =
        accountNetwork.observeVirtualAccountSettings().map { it.isEnabled }.firstOrError()
}

/**
 * The main account (its balance comes apart from the others, which the server lists by name)
 * first, then the other accounts, in the currency of the server's locale settings. Asks the server
 * for them on subscription.
 */
fun observeAccounts(accountNetwork: AccountNetwork, localeSettingsNetwork: LocaleSettingsNetwork): Observable<List<Account>> =
    Observable.combineLatest(
        accountNetwork.observeMainAccountBalance(),
        accountNetwork.observeAccounts(),
        localeSettingsNetwork.observeLocaleSettings().map { it.getOrNull()?.currencyName.orEmpty() }
    ) { mainBalance, accounts, currency ->
        listOf(Account(0, "", mainBalance, currency, true)) +
            accounts.map { Account(it.id.toLong(), it.name, it.sum, currency, it.isMain) }
    }
        .doOnSubscribe {
            accountNetwork.requestMainAccountBalance()
            accountNetwork.requestAccounts()
        }
