/*
 * Holds the withdrawal screen's state and the model that fills it. WithdrawalModel streams the
 * account and the dispatch server's withdrawal terms, loads the pay gate limits and the cards, and
 * keeps the chosen card and sum. withdraw only sends the request and sets isWithdrawing. The
 * answer comes later through observeWithdrawalResult, which must stay subscribed, since it alone
 * clears that flag.
 */
package ru.zenrenix.www.account.withdrawal.domain

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Optional
import javax.inject.Inject
import ru.zenrenix.www.account.balance.data.observeAccounts
import ru.zenrenix.www.account.core.data.BankCardRepository
import ru.zenrenix.www.account.core.domain.Account
import ru.zenrenix.www.account.core.domain.BankCard
import ru.zenrenix.www.account.core.domain.PayGateSettings
import ru.zenrenix.www.core.data.network.account.AccountNetwork
import ru.zenrenix.www.core.data.network.account.AccountWithdrawalSettingsResponse
import ru.zenrenix.www.core.data.network.locale.LocaleSettingsNetwork
import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.Interactor
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.domain.extensions.ioToMain
import ru.zenrenix.www.core.presentation.account.AccountParcelable
import ru.zenrenix.www.core.presentation.account.BankCardOperationType

/**
 * Example for isWithdrawalEnabled: account 1000, fee 50, server minimum 100, gate minimum 100,
 * gate maximum 0. A sum of 900 is enabled. A sum of 960 is not, since 960 + 50 > 1000. A sum of 80
 * is under both minimums.
 */
data class WithdrawalState(
    val account: Optional<Account> = Optional.empty(),
    val settings: AccountWithdrawalSettingsResponse = AccountWithdrawalSettingsResponse(),
    val payGateSettings: Optional<PayGateSettings> = Optional.empty(),
    val bankCards: List<BankCard> = emptyList(),
    val selectedBankCardId: String? = null,
    val sum: Float = 0f,
    /** A withdrawal was asked for and its answer has not come yet. */
    val isWithdrawing: Boolean = false
) {
    /** The sum with the fee is more than the account holds. */
    val isLimitSumReached: Boolean
        get() = account.isPresent && sum + settings.withdrawalFee > account.get().sum

    /**
     * Both minimums apply, the server's and the gate's; a gate maximum of 0 means no upper limit.
     */
    val isWithdrawalEnabled: Boolean
        get() = !isWithdrawing && bankCards.any { it.id == selectedBankCardId } && payGateSettings.isPresent &&
            sum > 0 && sum >= settings.minWithdrawalSum && sum >= payGateSettings.get().minSum &&
            (payGateSettings.get().maxSum <= 0 || sum <= payGateSettings.get().maxSum) && !isLimitSumReached
}

/**
 * The account, the terms and the withdrawal results come as streams. withdraw returns nothing.
 */
interface WithdrawalInteractor : Interactor<WithdrawalState> {
    fun observeAccount(): Observable<Account>
    fun observeSettings(): Observable<AccountWithdrawalSettingsResponse>
    /** The sum each withdrawal asked for gave (0 when the server refused it). */
    fun observeWithdrawalResult(): Observable<Float>
    fun loadPayGateSettings(): Single<PayGateSettings>
    fun loadBankCards(isAfterAdding: Boolean): Single<List<BankCard>>
    fun selectBankCard(id: String)
    fun setSum(sum: Float)
    fun removeBankCard(id: String): Completable
    fun withdraw()
}

/**
 * A withdrawal from the account to a bank card the pay gate knows; the dispatch server does it
 * and answers the sum withdrawn.
 */
class WithdrawalModel @Inject constructor(
    schedulers: RxSchedulers,
    private val accountParcelable: AccountParcelable,
    private val accountNetwork: AccountNetwork,
    private val localeSettingsNetwork: LocaleSettingsNetwork,
    private val bankCardRepository: BankCardRepository
) : BaseModel<WithdrawalState>(WithdrawalState(), schedulers), WithdrawalInteractor {

    /**
     * Keeps only the account whose id matches the one this screen was opened for.
     */
    override fun observeAccount(): Observable<Account> =
        observeAccounts(accountNetwork, localeSettingsNetwork)
            .concatMapIterable { accounts -> accounts.filter { it.id == accountParcelable.id } }
            .observeOn(schedulers.main())
            .doOnNext { account -> updateState { copy(account = Optional.of(account)) } }

    override fun observeSettings(): Observable<AccountWithdrawalSettingsResponse> =
        accountNetwork.observeWithdrawalSettings()
            .observeOn(schedulers.main())
            .doOnNext { settings -> updateState { copy(settings = settings) } }

    /**
     * The sums stream also carries answers that no pending withdrawal asked for; the filter drops
     * those. The first answer that passes clears isWithdrawing.
     */
    override fun observeWithdrawalResult(): Observable<Float> =
        accountNetwork.observeWithdrawalSum()
            .observeOn(schedulers.main())
            .filter { state.isWithdrawing }
            .map { it.withdrawalSum }
            .doOnNext { updateState { copy(isWithdrawing = false) } }

    /**
     * Limits for the WITHDRAWAL operation; until they arrive, isWithdrawalEnabled stays false.
     */
    override fun loadPayGateSettings(): Single<PayGateSettings> =
        bankCardRepository.getPayGateSettings(BankCardOperationType.WITHDRAWAL)
            .ioToMain()
            .doOnSuccess { settings -> updateState { copy(payGateSettings = Optional.of(settings)) } }

    override fun loadBankCards(isAfterAdding: Boolean): Single<List<BankCard>> =
        bankCardRepository.getBankCards(isAfterAdding)
            .ioToMain()
            .doOnSuccess { cards ->
                updateState {
                    // Keeps the chosen card if it is still listed, else takes the first; an empty
                    // list leaves none chosen.
                    copy(
                        bankCards = cards,
                        selectedBankCardId = (cards.find { it.id == selectedBankCardId } ?: cards.firstOrNull())?.id
                    )
                }
            }

    override fun selectBankCard(id: String) {
        updateState { copy(selectedBankCardId = id) }
    }

    override fun setSum(sum: Float) {
        updateState { copy(sum = sum) }
    }

    /**
     * The reload afterwards replaces a removed chosen card with the first remaining one.
     */
    override fun removeBankCard(id: String): Completable =
        bankCardRepository.removeBankCard(id)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .andThen(loadBankCards(false).ignoreElement())

    /**
     * The flag is set first, since the result stream drops answers that come while it is false; it
     * also disables the button until the answer. checkNotNull throws if no card is chosen.
     */
    override fun withdraw() {
        updateState { copy(isWithdrawing = true) }
        accountNetwork.requestWithdrawalSum(checkNotNull(state.selectedBankCardId), state.sum)
    }
}
