/*
 * Wraps AccountNetworkApi for the bank card and wallet screens, turning the gate's response bodies
 * into domain objects such as cards, wallets with their payment method, and pay gate settings.
 * Every call passes the token as read at call time. The replenishment calls after replenishAccount
 * take the payment id it returns.
 */
package ru.zenrenix.www.account.core.data

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ru.zenrenix.www.account.core.domain.BankCard
import ru.zenrenix.www.account.core.domain.PayGateSettings
import ru.zenrenix.www.account.paymentmethod.domain.PaymentMethod
import ru.zenrenix.www.account.paymentmethod.domain.PaymentMethodAccount
import ru.zenrenix.www.core.data.network.account.AccountNetwork
import ru.zenrenix.www.core.presentation.account.BankCardOperationType

/**
 * The driver's bank cards and card payments at the pay gate; the driver's crew id at the market,
 * which the dispatch server gives after the login, is the access token.
 */
class BankCardRepository @Inject constructor(
    private val accountNetworkApi: AccountNetworkApi,
    private val accountNetwork: AccountNetwork
) {
    /**
     * A getter, not a stored value: each request reads the crew id anew, so one that arrives after
     * the repository is built is still used.
     */
    private val token: String
        get() = accountNetwork.getMarketCrewId()

    /**
     * The operation type goes by its enum name; the gate's min and max sums and its confirmation
     * flag are copied into PayGateSettings.
     */
    fun getPayGateSettings(operationType: BankCardOperationType): Single<PayGateSettings> =
        accountNetworkApi.getPayGateSettings(token, operationType.name)
            .map { PayGateSettings(it.minSum, it.maxSum, it.isWebConfirmation) }

    /** After a card was added the gate is asked to update its list first. */
    fun getBankCards(isAfterAdding: Boolean = false): Single<List<BankCard>> =
        (if (isAfterAdding) accountNetworkApi.getBankCardsAfterAdding(token) else accountNetworkApi.getBankCards(token))
            .map { response -> response.cards.map { BankCard(it.id, it.name) } }

    fun removeBankCard(bankCardId: String): Completable = accountNetworkApi.removeBankCard(token, bankCardId)

    /** The driver's wallets, with where their payments go. */
    fun getPaymentAccounts(): Single<List<PaymentMethodAccount>> =
        accountNetworkApi.getPaymentAccounts(token).map { response ->
            response.accounts.map {
                // "SBP" becomes PAYMENT_TO_SBP, for example; an unknown or missing method becomes
                // null, so the rest of the list still loads.
                PaymentMethodAccount(it.id, it.phone, when (it.paymentMethod) {
                    "CARD_LITE" -> PaymentMethod.PAYMENT_TO_CARD_LITE
                    "SBP" -> PaymentMethod.PAYMENT_TO_SBP
                    "ACCOUNT" -> PaymentMethod.PAYMENT_TO_ACCOUNT
                    else -> null
                }, it.isPaymentEnabled)
            }
        }

    /**
     * The new wallet's id in the answer is dropped, so callers only learn success or failure.
     */
    fun addPaymentAccount(phone: String): Completable =
        accountNetworkApi.addPaymentAccount(token, PaymentAccountRequest(phone)).ignoreElement()

    fun editPaymentAccount(id: String, isPaymentEnabled: Boolean): Completable =
        accountNetworkApi.editPaymentAccount(token, id, EditPaymentAccountRequest(isPaymentEnabled))

    fun removePaymentAccount(id: String): Completable = accountNetworkApi.removePaymentAccount(token, id)

    fun getAgreementText(operationType: BankCardOperationType): Single<String> =
        accountNetworkApi.getAgreementText(token, operationType.name).map { it.text }

    /** Starts adding a card; the answer is the page its holder confirms it on. */
    fun createBankCard(operationType: BankCardOperationType): Single<CreateBankCardResponse> =
        accountNetworkApi.createBankCard(token, CreateBankCardRequest(operationType.name))

    fun replenishAccount(bankCardId: String, accountId: Long, sum: Float): Single<ReplenishAccountResponse> =
        accountNetworkApi.replenishAccount(token, bankCardId, ReplenishAccountRequest(accountId, sum))

    /**
     * The body is always sent as confirmed; no call here declines a payment, apart from
     * removeReplenishAccount.
     */
    fun confirmReplenishAccount(paymentId: String): Completable =
        accountNetworkApi.confirmReplenishAccount(token, paymentId, ReplenishAccountConfirmationRequest(true))

    fun getReplenishAccountResult(paymentId: String): Single<ReplenishAccountResponse> =
        accountNetworkApi.getReplenishAccountResult(token, paymentId)

    fun removeReplenishAccount(paymentId: String): Completable =
        accountNetworkApi.removeReplenishAccount(token, paymentId)
}
