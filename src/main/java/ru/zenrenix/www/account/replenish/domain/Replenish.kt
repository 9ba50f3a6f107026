/*
 * Holds the replenishment screen's state and the model that fills it. ReplenishModel streams the
 * account and the dispatch server's terms into ReplenishState, loads the pay gate's limits and the
 * bank cards, and keeps the chosen card and sum. replenish stores the payment id that
 * confirmReplenish, getReplenishResult and cancelReplenish read. Those three must therefore follow
 * a successful replenish.
 */
package ru.zenrenix.www.account.replenish.domain

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Optional
import javax.inject.Inject
import ru.zenrenix.www.account.balance.data.observeAccounts
import ru.zenrenix.www.account.core.data.BankCardRepository
import ru.zenrenix.www.account.core.data.ReplenishAccountResponse
import ru.zenrenix.www.account.core.domain.Account
import ru.zenrenix.www.account.core.domain.BankCard
import ru.zenrenix.www.account.core.domain.PayGateSettings
import ru.zenrenix.www.core.data.network.account.AccountNetwork
import ru.zenrenix.www.core.data.network.account.AccountReplenishSettingsResponse
import ru.zenrenix.www.core.data.network.locale.LocaleSettingsNetwork
import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.Interactor
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.domain.extensions.ioToMain
import ru.zenrenix.www.core.presentation.account.AccountParcelable
import ru.zenrenix.www.core.presentation.account.BankCardOperationType

/**
 * Immutable; each change is a copy made in updateState. Example for isReplenishEnabled: with
 * minSum 100 and maxSum 0, a sum of 150 passes because maxSum 0 means no upper limit; with maxSum
 * 1000, a sum of 1500 does not.
 */
data class ReplenishState(
    val account: Optional<Account> = Optional.empty(),
    /** The dispatch server's terms: minimal sum and comment. */
    val replenishSettings: AccountReplenishSettingsResponse = AccountReplenishSettingsResponse(),
    val settings: Optional<PayGateSettings> = Optional.empty(),
    val bankCards: List<BankCard> = emptyList(),
    val selectedBankCardId: String? = null,
    val sum: Float = 0f,
    /** The payment waiting for its confirmation. */
    val paymentId: String? = null
) {
    /**
     * Looked up by id instead of stored, so it turns null when the chosen card is missing from a
     * reloaded list.
     */
    val selectedBankCard: BankCard?
        get() = bankCards.find { it.id == selectedBankCardId }

    /** A card is chosen and the sum is within the pay gate's limits. */
    val isReplenishEnabled: Boolean
        get() = selectedBankCard != null && settings.isPresent && sum > 0 &&
            sum >= settings.get().minSum && (settings.get().maxSum <= 0 || sum <= settings.get().maxSum)
}

/**
 * The account and the terms come as streams. The other loads are one-shot calls whose success also
 * updates the state.
 */
interface ReplenishInteractor : Interactor<ReplenishState> {
    fun observeAccount(): Observable<Account>
    fun observeReplenishSettings(): Observable<AccountReplenishSettingsResponse>
    fun loadSettings(): Single<PayGateSettings>
    fun loadBankCards(isAfterAdding: Boolean): Single<List<BankCard>>
    fun selectBankCard(id: String)
    fun setSum(sum: Float)
    fun removeBankCard(id: String): Completable
    fun replenish(): Single<ReplenishAccountResponse>
    fun confirmReplenish(): Single<ReplenishAccountResponse>
    fun getReplenishResult(): Single<ReplenishAccountResponse>
    fun cancelReplenish(): Completable
}

/**
 * A replenishment of the account from a bank card at the pay gate: the first card is chosen
 * until the driver picks another; a payment waits for its confirmation on the bank's page or in a
 * dialog, and its result is asked for afterwards.
 */
class ReplenishModel @Inject constructor(
    schedulers: RxSchedulers,
    private val accountParcelable: AccountParcelable,
    private val accountNetwork: AccountNetwork,
    private val localeSettingsNetwork: LocaleSettingsNetwork,
    private val bankCardRepository: BankCardRepository
) : BaseModel<ReplenishState>(ReplenishState(), schedulers), ReplenishInteractor {

    /**
     * Keeps only the account whose id matches the one this screen was opened for. An update with
     * no match emits nothing.
     */
    override fun observeAccount(): Observable<Account> =
        observeAccounts(accountNetwork, localeSettingsNetwork)
            .concatMapIterable { accounts -> accounts.filter { it.id == accountParcelable.id } }
            .observeOn(schedulers.main())
            .doOnNext { account -> updateState { copy(account = Optional.of(account)) } }

    /**
     * Only stores the terms in state; the emitted value itself is not needed by the presenter.
     */
    override fun observeReplenishSettings(): Observable<AccountReplenishSettingsResponse> =
        accountNetwork.observeReplenishSettings()
            .observeOn(schedulers.main())
            .doOnNext { settings -> updateState { copy(replenishSettings = settings) } }

    /**
     * Limits for the REPLENISH operation; until they arrive, settings is empty and
     * isReplenishEnabled stays false.
     */
    override fun loadSettings(): Single<PayGateSettings> =
        bankCardRepository.getPayGateSettings(BankCardOperationType.REPLENISH)
            .ioToMain()
            .doOnSuccess { settings -> updateState { copy(settings = Optional.of(settings)) } }

    override fun loadBankCards(isAfterAdding: Boolean): Single<List<BankCard>> =
        bankCardRepository.getBankCards(isAfterAdding)
            .ioToMain()
            .doOnSuccess { cards ->
                updateState {
                    // Keeps the chosen card if it is still listed, else takes the first; an empty
                    // list leaves none chosen. Example: chosen B, new list [A, C], gives A.
                    copy(
                        bankCards = cards,
                        selectedBankCardId = (cards.find { it.id == selectedBankCardId } ?: cards.firstOrNull())?.id
                    )
                }
            }

    /**
     * The id is not checked against the list; an unknown id makes selectedBankCard null and
     * disables replenishment.
     */
    override fun selectBankCard(id: String) {
        updateState { copy(selectedBankCardId = id) }
    }

    override fun setSum(sum: Float) {
        updateState { copy(sum = sum) }
    }

    /**
     * The reload afterwards applies the rule in loadBankCards, so a removed chosen card is
     * replaced by the first remaining one.
     */
    override fun removeBankCard(id: String): Completable =
        bankCardRepository.removeBankCard(id)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .andThen(loadBankCards(false).ignoreElement())

    /**
     * checkNotNull runs when the Single is built, so a missing card throws in the caller instead
     * of reaching the subscriber's error handler. On success the payment id is kept for the later
     * calls.
     */
    override fun replenish(): Single<ReplenishAccountResponse> =
        bankCardRepository.replenishAccount(checkNotNull(state.selectedBankCardId), accountParcelable.id, state.sum)
            .ioToMain()
            .doOnSuccess { payment -> updateState { copy(paymentId = payment.id) } }

    /**
     * Confirms the stored payment, then asks for its result; that result is what this Single
     * emits.
     */
    override fun confirmReplenish(): Single<ReplenishAccountResponse> =
        bankCardRepository.confirmReplenishAccount(checkNotNull(state.paymentId))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .andThen(getReplenishResult())

    /**
     * Like the other payment calls, it throws at build time when no payment id is stored.
     */
    override fun getReplenishResult(): Single<ReplenishAccountResponse> =
        bankCardRepository.getReplenishAccountResult(checkNotNull(state.paymentId)).ioToMain()

    /**
     * The payment id is cleared only after the gate accepts the removal; on failure it stays.
     */
    override fun cancelReplenish(): Completable =
        bankCardRepository.removeReplenishAccount(checkNotNull(state.paymentId))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnComplete { updateState { copy(paymentId = null) } }
}
