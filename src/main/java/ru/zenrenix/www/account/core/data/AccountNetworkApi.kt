/*
 * Declares the Retrofit endpoints for payment accounts, bank cards and balance replenishment, all
 * under the /api/v2 prefix, and every call takes the access token as the X-Access-Token header.
 * Calls that return Single emit the parsed response body, while Completable calls only signal
 * success or failure. Card and payment ids fill the {cardId} and {paymentId} path segments. Some
 * methods add a fixed X-App-Type header, and finishCreateBankCard adds a fixed type header
 * instead.
 */
package ru.zenrenix.www.account.core.data

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Prefix joined into every relative URL below, so changing it moves all endpoints at once.
 */
private const val API_VERSION = "/api/v2"

private const val GET_PAYMENT_ACCOUNTS = "accounts"

private const val PAY_GATE_SETTINGS = "settings"

private const val AGREEMENT_TEXT = "settings/agreement"

/**
 * The query is embedded in the path, so getBankCardsAfterAdding always sends need_update=true,
 * while getBankCards hits the same cards path without it.
 */
private const val BANK_CARDS_AFTER_ADDING = "cards?need_update=true"

/**
 * The add, edit and remove constants share the accounts path; only the HTTP verb and the {cardId}
 * segment tell them apart.
 */
private const val ADD_PAYMENT_ACCOUNT = "accounts"

private const val EDIT_PAYMENT_ACCOUNT = "accounts/{cardId}"

private const val REMOVE_PAYMENT_ACCOUNT = "accounts/{cardId}"

private const val REMOVE_BANK_CARD = "cards/{cardId}"

private const val BANK_CARDS = "cards"

private const val CREATE_PAYMENT = "cards/{cardId}/payments/balance"

private const val GET_PAYMENT = "payments/balance/{paymentId}"

private const val CONFIRM_PAYMENT = "payments/balance/{paymentId}/confirm"

/**
 * Unlike GET_PAYMENT and CONFIRM_PAYMENT, this path has no balance segment.
 */
private const val DELETE_PAYMENT = "payments/{paymentId}"

private const val AUTHORIZATION = "authorization"

/**
 * Second step of card creation, keyed by the card id under the authorization path.
 */
private const val AUTHORIZATION_FINISH = "authorization/{cardId}/finish/code"

interface AccountNetworkApi {

    @GET("$API_VERSION/$GET_PAYMENT_ACCOUNTS")
    fun getPaymentAccounts(
        @Header("X-Access-Token") token: String,
    ): Single<GetPaymentAccountsResponse>

    /**
     * type is sent as a query parameter, and getAgreementText passes it the same way.
     */
    @GET("$API_VERSION/$PAY_GATE_SETTINGS")
    fun getPayGateSettings(
        @Header("X-Access-Token") token: String,
        @Query("type") type: String,
    ): Single<GetPayGateSettingsResponse>

    @GET("$API_VERSION/$AGREEMENT_TEXT")
    fun getAgreementText(
        @Header("X-Access-Token") token: String,
        @Query("type") type: String,
    ): Single<AgreementTextResponse>

    /**
     * Reads a payment by id into the same response type that replenishAccount returns.
     */
    @GET("$API_VERSION/$GET_PAYMENT")
    fun getReplenishAccountResult(
        @Header("X-Access-Token") token: String,
        @Path("paymentId") paymentId: String,
    ): Single<ReplenishAccountResponse>

    @GET("$API_VERSION/$BANK_CARDS_AFTER_ADDING")
    fun getBankCardsAfterAdding(
        @Header("X-Access-Token") token: String,
    ): Single<GetBankCardsResponse>

    @GET("$API_VERSION/$BANK_CARDS")
    fun getBankCards(
        @Header("X-Access-Token") token: String,
    ): Single<GetBankCardsResponse>

    /**
     * Static header added on top of the per-call token; only methods annotated this way send
     * X-App-Type.
     */
    @Headers("X-App-Type: tmdriver")
    @POST("$API_VERSION/$ADD_PAYMENT_ACCOUNT")
    fun addPaymentAccount(
        @Header("X-Access-Token") token: String,
        @Body addPaymentAccountRequest: PaymentAccountRequest
    ): Single<AddPaymentAccountResponse>

    /**
     * PATCH returning Completable, so the response body is not read and only the HTTP outcome is
     * reported.
     */
    @Headers("X-App-Type: tmdriver")
    @PATCH("$API_VERSION/$EDIT_PAYMENT_ACCOUNT")
    fun editPaymentAccount(
        @Header("X-Access-Token") token: String,
        @Path("cardId") cardId: String,
        @Body editPaymentAccountRequest: EditPaymentAccountRequest
    ): Completable

    /**
     * Posts to the authorization path and returns CreateBankCardResponse, the same type that
     * finishCreateBankCard returns.
     */
    @POST("$API_VERSION/$AUTHORIZATION")
    fun createBankCard(
        @Header("X-Access-Token") token: String,
        @Body createBankCardRequest: CreateBankCardRequest
    ): Single<CreateBankCardResponse>

    /**
     * This call sends a fixed type header rather than X-App-Type.
     */
    @Headers("type: driver")
    @POST("$API_VERSION/$AUTHORIZATION_FINISH")
    fun finishCreateBankCard(
        @Header("X-Access-Token") token: String,
        @Path("cardId") bankCardId: String,
        @Body finishCreateBankCardRequest: FinishCreateBankCardRequest
    ): Single<CreateBankCardResponse>

    @Headers("X-App-Type: tmdriver")
    @POST("$API_VERSION/$CREATE_PAYMENT")
    fun replenishAccount(
        @Header("X-Access-Token") token: String,
        @Path("cardId") bankCardId: String,
        @Body replenishAccountRequest: ReplenishAccountRequest
    ): Single<ReplenishAccountResponse>

    /**
     * Confirms a payment by id with a confirmation body; like the other Completable calls, it
     * yields no data.
     */
    @POST("$API_VERSION/$CONFIRM_PAYMENT")
    fun confirmReplenishAccount(
        @Header("X-Access-Token") token: String,
        @Path("paymentId") paymentId: String,
        @Body confirmationRequest: ReplenishAccountConfirmationRequest
    ): Completable

    @Headers("X-App-Type: tmdriver")
    @DELETE("$API_VERSION/$REMOVE_PAYMENT_ACCOUNT")
    fun removePaymentAccount(
        @Header("X-Access-Token") token: String,
        @Path("cardId") cardId: String,
    ): Completable

    @DELETE("$API_VERSION/$REMOVE_BANK_CARD")
    fun removeBankCard(
        @Header("X-Access-Token") token: String,
        @Path("cardId") bankCardId: String,
    ): Completable

    /**
     * Deletes through the payments path, not payments/balance.
     */
    @Headers("X-App-Type: tmdriver")
    @DELETE("$API_VERSION/$DELETE_PAYMENT")
    fun removeReplenishAccount(
        @Header("X-Access-Token") token: String,
        @Path("paymentId") paymentId: String,
    ): Completable
}
