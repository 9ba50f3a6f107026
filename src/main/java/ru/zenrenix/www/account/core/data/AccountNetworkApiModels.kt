package ru.zenrenix.www.account.core.data

/*
 * The bodies of the pay gate's requests and answers (AccountNetworkApi), read and written by Gson.
 */

data class PaymentAccountResponse(
    val id: String = "",
    val phone: String = "",
    /** CARD_LITE, SBP or ACCOUNT: where the payments go when they do not go to the account. */
    val paymentMethod: String? = null,
    val isPaymentEnabled: Boolean = false
)

data class GetPaymentAccountsResponse(
    val accounts: List<PaymentAccountResponse> = emptyList()
)

data class GetPayGateSettingsResponse(
    val minSum: Float = 0f,
    val maxSum: Float = 0f,
    val isWebConfirmation: Boolean = false
)

data class AgreementTextResponse(
    val text: String = ""
)

/** status: NEW, WAITING_CONFIRMATION, PAID or CANCELED. */
data class ReplenishAccountResponse(
    val id: String = "",
    val status: String = "",
    val confirmationUrl: String? = null
)

data class BankCardResponse(
    val id: String = "",
    val name: String = ""
)

data class GetBankCardsResponse(
    val cards: List<BankCardResponse> = emptyList()
)

data class PaymentAccountRequest(
    val phone: String
)

data class AddPaymentAccountResponse(
    val id: String = ""
)

data class EditPaymentAccountRequest(
    val isPaymentEnabled: Boolean
)

data class CreateBankCardRequest(
    val type: String
)

/** The card's id and the page its holder confirms it on. */
data class CreateBankCardResponse(
    val id: String = "",
    val confirmationUrl: String? = null
)

data class FinishCreateBankCardRequest(
    val code: String
)

data class ReplenishAccountRequest(
    val accountId: Long,
    val sum: Float
)

data class ReplenishAccountConfirmationRequest(
    val isConfirmed: Boolean
)
