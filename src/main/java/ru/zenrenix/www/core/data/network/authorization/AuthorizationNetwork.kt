/*
 * Declares the authorization side of the server link. It starts, pauses, resumes, resets and stops
 * the connection, and sends authorization requests, including a two-step SMS exchange: a start
 * request, then a finish request that carries the code. Replies are exposed as RxJava Observables,
 * while the recv methods take incoming data as raw bytes or as values already read.
 */
package ru.zenrenix.www.core.data.network.authorization

import io.reactivex.Observable
import java.util.Optional

interface AuthorizationNetwork {

    /**
     * The Optional lets the stream carry "no value", since RxJava 2 streams cannot emit null.
     */
    fun observeSuccessConnect(): Observable<Optional<Boolean>>
    fun updateConnectServerStatus(isConnect: Boolean, isLoaded: Boolean)
    fun isConnectionServer(): Boolean

    /**
     * Получить текст, полученный в последней авторизации
     */
    fun getLastAuthText(): String

    /**
     * Начать подключение к серверу
     */
    fun startNetwork()

    /**
     * Остановить подключение к серверу
     */
    fun stopNetwork()

    /**
     * Прервать текущую и перезапустить
     */
    fun resetConnection()

    /**
     * Приостановить подключение к серверу
     */
    fun finishNetwork()

    /**
     * Возобновить подключение к серверу
     */
    fun resumeNetwork()

    fun sendAuthByPhoneOrId()

    fun resetAuth()

    fun setNeedAuth(needAuth: Boolean)

    fun checkConnect()

    fun observeNetworkStatusData(): Observable<AuthNetworkStatusData>

    fun observeAuthServerSettings(): Observable<Optional<AuthServerSettingsResponse>>

    /**
     * Synchronous read, as an Optional, of the same settings that observeAuthServerSettings
     * streams.
     */
    fun getAuthServerSettings(): Optional<AuthServerSettingsResponse>

    fun observeStartAuthWithSms(): Observable<StartAuthWithSmsResponse>

    fun observeFinishAuthWithSms(): Observable<FinishAuthWithSmsResponse>

    fun observeAuthorizationText(): Observable<Optional<String>>

    fun observeAuthorizationResultType(): Observable<Optional<AuthResult>>

    fun observeAuthorizationResult(): Observable<Int>

    fun recvStartAuthWithSMSConfirm(inBuffer: ByteArray)

    fun recvAuthorizationResult(inBuffer: Int)

    fun recvFinishAuthWithSMSConfirm(inBuffer: ByteArray)

    /**
     * The recovery flag goes with the phone in both the start and the finish SMS requests.
     */
    fun sendStartAuthWithSMSConfirm(phone: String, recovery: Boolean)

    fun sendFinishAuthWithSMSConfirm(phone: String, recovery: Boolean, code: String)

    fun finishAuthWithSMS(phone: String, recovery: Boolean, code: String)

    /**
     * One overload takes the raw packet and its byte count; the other takes the four flags already
     * read.
     */
    fun recvOldAuthSettings(inBuffer: ByteArray, size: Int)

    fun recvOldAuthSettings(
        accepted: Boolean,
        useAuthSMS: Boolean,
        usePasswordRecovery: Boolean,
        useNewAuthType: Boolean
    )

}
