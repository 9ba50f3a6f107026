package ru.zenrenix.www.account.paymentmethod.domain

import io.reactivex.Completable
import io.reactivex.Single
import java.util.Optional
import javax.inject.Inject
import ru.zenrenix.www.account.core.data.BankCardRepository
import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.Interactor
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.domain.extensions.ioToMain

/** Where the payments go when they do not go to the wallet. */
enum class PaymentMethod { PAYMENT_TO_CARD_LITE, PAYMENT_TO_SBP, PAYMENT_TO_ACCOUNT }

/**
 * The driver's wallet at the pay gate; with [isPaymentEnabled] the payments go by its
 * [paymentMethod], otherwise to the wallet.
 */
data class PaymentMethodAccount(
    val id: String,
    val phone: String,
    val paymentMethod: PaymentMethod?,
    val isPaymentEnabled: Boolean
)

data class PaymentMethodState(
    val account: Optional<PaymentMethodAccount> = Optional.empty(),
    /** The wallet was asked of the pay gate and has come. */
    val isLoaded: Boolean = false
)

interface PaymentMethodInteractor : Interactor<PaymentMethodState> {
    fun loadAccount(): Single<Optional<PaymentMethodAccount>>
    fun addAccount(phone: String): Completable
    fun removeAccount(): Completable
    fun setPaymentEnabled(isPaymentEnabled: Boolean): Completable
}

/**
 * Connects the wallet by its phone number, removes it, and switches the payments between it and
 * the card; after each change the wallet is asked again.
 */
class PaymentMethodModel @Inject constructor(
    schedulers: RxSchedulers,
    private val repository: BankCardRepository
) : BaseModel<PaymentMethodState>(PaymentMethodState(), schedulers), PaymentMethodInteractor {

    override fun loadAccount(): Single<Optional<PaymentMethodAccount>> =
        repository.getPaymentAccounts()
            .map { accounts -> Optional.ofNullable(accounts.firstOrNull()) }
            .ioToMain()
            .doOnSuccess { account -> updateState { copy(account = account, isLoaded = true) } }

    override fun addAccount(phone: String): Completable = thenReload(repository.addPaymentAccount(phone))

    override fun removeAccount(): Completable =
        state.account.map { thenReload(repository.removePaymentAccount(it.id)) }.orElse(Completable.complete())

    override fun setPaymentEnabled(isPaymentEnabled: Boolean): Completable =
        state.account.map { thenReload(repository.editPaymentAccount(it.id, isPaymentEnabled)) }
            .orElse(Completable.complete())

    /** A change at the pay gate, made off the main thread, then the wallet asked again. */
    private fun thenReload(change: Completable): Completable =
        change.subscribeOn(schedulers.io()).observeOn(schedulers.main()).andThen(loadAccount().ignoreElement())
}
