/*
 * Connects the authorization flow to the shared Network object. Outgoing requests such as connect,
 * SMS start and finish, and auth by phone or id are passed straight to Network. Incoming binary
 * replies are parsed here and pushed into Rx subjects that screens observe. Publish subjects carry
 * one-off events: SMS replies and link status. Behavior subjects hold the latest server settings,
 * result code, result type and text, so late subscribers still get them. recvAuthorizationResult
 * maps a numeric code to an AuthResult, drops a code equal to the stored one, and may show an
 * error over MainActivity.
 */
package ru.zenrenix.www.core.data.network

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.Optional

import javax.inject.Inject

import ru.zenrenix.www.Core
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.Preferences
import ru.zenrenix.www.core.data.network.authorization.AuthNetworkStatusData
import ru.zenrenix.www.core.data.network.authorization.AuthResult
import ru.zenrenix.www.core.data.network.authorization.AuthServerSettingsResponse
import ru.zenrenix.www.core.data.network.authorization.AuthorizationNetwork
import ru.zenrenix.www.core.data.network.authorization.FinishAuthWithSmsResponse
import ru.zenrenix.www.core.data.network.authorization.StartAuthWithSmsResponse
import ru.zenrenix.www.mainactivity.presentation.MainActivity
import ru.zenrenix.www.ui.MessageErrorAuth
import ru.zenrenix.www.utils.Utils
import ru.zenrenix.www.view.MessageErrorAuthEnums

class AuthorizationNetworkImpl @Inject constructor(
    private val network: Network,
    @ApplicationContext private val context: Context
) : AuthorizationNetwork {

    private val resultStartAuthWithSMSSubject = PublishSubject.create<StartAuthWithSmsResponse>()
    private val resultFinishAuthWithSMSSubject = PublishSubject.create<FinishAuthWithSmsResponse>()
    private val networkStatusDataSubject = PublishSubject.create<AuthNetworkStatusData>()
    private val authServerSettingsSubject =
        BehaviorSubject.createDefault<Optional<AuthServerSettingsResponse>>(Optional.empty())

    /**
     * Holds the last raw result code. recvAuthorizationResult compares new codes with it to drop
     * repeats. Empty means no code yet, or the code was reset.
     */
    private val authorizationResultSubject = BehaviorSubject.createDefault<Optional<Int>>(Optional.empty())
    private val authorizationTextSubject = BehaviorSubject.createDefault<Optional<String>>(Optional.empty())
    private val authorizationTypeSubject = BehaviorSubject.createDefault<Optional<AuthResult>>(Optional.empty())

    init {
        // The link's state reaches the authorization screens; it is loaded once a connection was
        // tried.
        Observable.combineLatest(network.observeIsConnected(), network.existSuccessConnectSubject) { isConnect, tried ->
            isConnect to tried.isPresent
        }.subscribe { (isConnect, isLoaded) -> updateConnectServerStatus(isConnect, isLoaded) }
        // On Core's reset signal, -1 clears the stored code and publishes Skip with empty text.
        // resetAuth then clears the code again and resets auth in Network.
        Core.observeResetLastAuthErrorCode().subscribe { recvAuthorizationResult(-1); resetAuth() }
    }

    /**
     * Read from Core, not from authorizationTextSubject, so it can differ from the text last
     * published here.
     */
    override fun getLastAuthText(): String = Core.getWrongAuthText()
    override fun observeAuthorizationText(): Observable<Optional<String>> = authorizationTextSubject
    override fun observeAuthorizationResultType(): Observable<Optional<AuthResult>> = authorizationTypeSubject

    override fun observeNetworkStatusData(): Observable<AuthNetworkStatusData> =
        networkStatusDataSubject.hide()

    /**
     * Comes from Network's own subject, not authorizationResultSubject, so repeated codes are not
     * filtered here.
     */
    override fun observeAuthorizationResult(): Observable<Int> = network.resultAuthSubject
    /**
     * A BehaviorSubject made with a default always holds a value, so the empty fallback only
     * guards the nullable type.
     */
    override fun getAuthServerSettings(): Optional<AuthServerSettingsResponse> =
        authServerSettingsSubject.value ?: Optional.empty()

    override fun observeAuthServerSettings(): Observable<Optional<AuthServerSettingsResponse>> =
        authServerSettingsSubject.hide()

    override fun checkConnect() {
        network.checkConnect()
    }

    override fun observeStartAuthWithSms(): Observable<StartAuthWithSmsResponse> =
        resultStartAuthWithSMSSubject.hide()

    override fun observeFinishAuthWithSms(): Observable<FinishAuthWithSmsResponse> =
        resultFinishAuthWithSMSSubject.hide()

    override fun isConnectionServer(): Boolean = network.isConnectionServer
    override fun resumeNetwork() {
        network.resumeNetwork()
    }

    override fun startNetwork() {
        network.startNetwork()
    }

    override fun stopNetwork() {
        network.stopNetwork()
    }

    override fun setNeedAuth(needAuth: Boolean) {
        network.setNeedAuth(needAuth)
    }

    /**
     * Goes to the same Network call as sendFinishAuthWithSMSConfirm below.
     */
    override fun finishAuthWithSMS(phone: String, recovery: Boolean, code: String) {
        network.sendFinishAuthWithSMSConfirm(phone, recovery, code)
    }

    override fun sendStartAuthWithSMSConfirm(phone: String, recovery: Boolean) {
        network.sendStartAuthWithSMSConfirm(phone, recovery)
    }

    /**
     * Sent through a PublishSubject, so a subscriber that joins later sees nothing until the next
     * status change.
     */
    override fun updateConnectServerStatus(isConnect: Boolean, isLoaded: Boolean) {
        networkStatusDataSubject.onNext(AuthNetworkStatusData(isConnect, isLoaded))
    }

    override fun finishNetwork() {
        network.finish()
    }

    override fun resetConnection() {
        // New connection settings are a new link: its refusal is told, even after another link worked.
        network.existSuccessConnectSubject.onNext(Optional.empty())
        // The success marker is cleared first, so the init stream reports isLoaded false before
        // the new attempt's outcome arrives.
        network.resetConnection()
    }

    /**
     * -1 is a reset marker: it empties the stored code, publishes Skip and an empty text, and
     * shows nothing. Any other code is stored first and then compared with the previous one. For
     * example, code 3 received twice in a row publishes its type and text once, but 3, 5, 3
     * publishes all three.
     */
    override fun recvAuthorizationResult(result: Int) {
        if (result == -1) {
            authorizationResultSubject.onNext(Optional.empty())
            authorizationTypeSubject.onNext(Optional.of(AuthResult.Skip()))
            authorizationTextSubject.onNext(Optional.of(""))
            return
        }

        val previousAuthResult: Optional<Int> =
            authorizationResultSubject.value ?: throw IllegalStateException("Required value was null.")
        authorizationResultSubject.onNext(Optional.of(result))
        if (previousAuthResult.isPresent
            && previousAuthResult.get() != null
            && previousAuthResult.get() == result
        ) {
            return
        }

        // Each branch compares against the code of a new AuthResult instance. The first matching
        // branch wins, and any code with no match becomes Default.
        val authResult = when (result) {
            AuthResult.Success().code -> AuthResult.Success()
            AuthResult.LoginOrPassIncorrect().code -> AuthResult.LoginOrPassIncorrect()
            AuthResult.Fired().code -> AuthResult.Fired()
            AuthResult.CarDeleted().code -> AuthResult.CarDeleted()
            AuthResult.CarNotFound().code -> AuthResult.CarNotFound()
            AuthResult.CrewDeleted().code -> AuthResult.CrewDeleted()
            AuthResult.CrewNotFound().code -> AuthResult.CrewNotFound()
            AuthResult.ConnectionsLimit().code -> AuthResult.ConnectionsLimit()
            AuthResult.Blocked().code -> AuthResult.Blocked()
            AuthResult.Empty1().code -> AuthResult.Empty1()
            AuthResult.Skip().code -> AuthResult.Skip()
            AuthResult.DriverDeleted().code -> AuthResult.DriverDeleted()
            AuthResult.WrongVersion().code -> AuthResult.WrongVersion()
            AuthResult.NoShift().code -> AuthResult.NoShift()
            else -> AuthResult.Default()
        }

        // A Skip code from the server is stored but changes neither type nor text, and no message
        // is shown.
        if (authResult is AuthResult.Skip) {
            return
        }

        // Int.MIN_VALUE marks a result with no string resource, which gives an empty text.
        val text = if (authResult.textRes != Int.MIN_VALUE) context.getString(authResult.textRes) else ""
        authorizationTypeSubject.onNext(Optional.of(authResult))
        authorizationTextSubject.onNext(Optional.of(text))
        // While the driver works on the main screen, a refused login is told over it.
        if (authResult !is AuthResult.Success && MainActivity.isCreated()) {
            // Only LoginOrPassIncorrect maps to WrongLoginOrPassword; every other failure maps to
            // AnotherError.
            val enums = if (authResult is AuthResult.LoginOrPassIncorrect) MessageErrorAuthEnums.WrongLoginOrPassword
            else MessageErrorAuthEnums.AnotherError
            // Core's wrong-auth text wins. The resource text is used only when Core's text is
            // empty.
            MessageErrorAuth.show(context, Core.getWrongAuthText().ifEmpty { text }, enums)
        }
    }

    /**
     * Layout: byte 0 is the result (0 means success), an int at 1 is the code, an int at 5 is the
     * text length, and the text starts at 9 in Network's charset. For example, a length of 5
     * covers bytes 9 to 13.
     */
    override fun recvFinishAuthWithSMSConfirm(inBuffer: ByteArray) {
        val result = inBuffer[0]
        val code = Utils.ByteaToInt(inBuffer, 1)
        val strLen = Utils.ByteaToInt(inBuffer, 5)
        val description =
            Utils.ByteaToString(inBuffer, 9, strLen, network.charsetName)

        resultFinishAuthWithSMSSubject.onNext(FinishAuthWithSmsResponse(result == 0.toByte(), result, code, description))
    }

    /**
     * Byte 0 is the result, where 0 means success, and the int at offset 1 is the code.
     */
    override fun recvStartAuthWithSMSConfirm(inBuffer: ByteArray) {
        val result = inBuffer[0]
        val code = Utils.ByteaToInt(inBuffer, 1)
        resultStartAuthWithSMSSubject.onNext(StartAuthWithSmsResponse(result == 0.toByte(), result, code))
    }

    /**
     * Byte 0 is the SMS flag and byte 1 the recovery flag. The new-auth flag is byte 3, read only
     * when size is above 3, so a 3-byte buffer gives false. Byte 2 is not read.
     */
    override fun recvOldAuthSettings(inBuffer: ByteArray, size: Int) {
        val useAuthSMS =
            inBuffer[0] == 1.toByte() //Используем SMS авторизацию (0/1)
        val usePasswordRecovery =
            inBuffer[1] == 1.toByte() //Используем восстановление пароля по номеру телефона (0/1)
        val useNewAuthType = 2 < size && 3 < size && inBuffer[3] == 1.toByte() //Использование новой авторизации? (0/1)

        // Unlike the Boolean overload, this always replaces the stored settings and marks them
        // accepted, even when useNewAuthType was already set.
        authServerSettingsSubject.onNext(
            Optional.of(
                AuthServerSettingsResponse(
                    true,
                    useAuthSMS,
                    usePasswordRecovery,
                    useNewAuthType,
                )
            )
        )
        // Saves the new-auth flag so it outlasts this object.
        Preferences.setNewAuthorization(useNewAuthType)
    }

    override fun recvOldAuthSettings(
        accepted: Boolean,
        useAuthSMS: Boolean,
        usePasswordRecovery: Boolean,
        useNewAuthType: Boolean
    ) {
        // Once stored settings have useNewAuthType true, this overload changes nothing, including
        // Preferences. Only the byte-buffer overload can replace them.
        val previousAuthServerSettings = authServerSettingsSubject.value
        if (previousAuthServerSettings != null
            && previousAuthServerSettings.isPresent
            && previousAuthServerSettings.get()?.useNewAuthType == true
        ) {
            /*
             * Once the flag 'useNewAuthType' is set, these settings are ignored.
             * */
            return
        }

        authServerSettingsSubject.onNext(
            Optional.of(
                AuthServerSettingsResponse(
                    accepted,
                    useAuthSMS,
                    usePasswordRecovery,
                    useNewAuthType,
                )
            )
        )
        Preferences.setNewAuthorization(useNewAuthType)
    }

    /**
     * This is the same Network subject that resetConnection clears and the init stream combines.
     */
    override fun observeSuccessConnect(): Observable<Optional<Boolean>> =
        network.existSuccessConnectSubject.hide()

    /**
     * Clears only the stored code; type and text stay as they are. After this, the next code, even
     * a repeat, is treated as new.
     */
    override fun resetAuth() {
        authorizationResultSubject.onNext(Optional.empty())
        network.resetAuth()
    }

    override fun sendFinishAuthWithSMSConfirm(phone: String, recovery: Boolean, code: String) {
        network.sendFinishAuthWithSMSConfirm(phone, recovery, code)
    }

    override fun sendAuthByPhoneOrId() {
        network.sendAuthByPhoneOrId()
    }
}
