package ru.zenrenix.www.authorization.authlogin.data

import io.reactivex.Observable
import io.reactivex.Single
import java.util.Optional
import ru.zenrenix.www.authorization.authlogin.domain.LoginData
import ru.zenrenix.www.authorization.core.domain.AuthServerSettings

interface AuthLoginRepository {

    /**
     * The server's authorization result codes: 0 while connecting, a positive code on failure.
     */
    val authResult: Observable<Int>

    val loginDataSingle: Single<LoginData>

    val applyDeepLinkObservable: Observable<Optional<Boolean>>

    fun isUserChanged(): Boolean

    fun savePassword(password: String)

    fun stopAuth()

    fun observeAuthServerSettings(): Observable<AuthServerSettings>

    fun getAuthBeforeStart(): Boolean

    fun wasSuccessAuth(): Boolean

    fun connectWithAuth()

    /**
     * The hash the password is stored as; 0 for a password that cannot be used.
     */
    fun getHashPassword(password: String): Int

    fun saveLoginOrPhoneData(login: String, carId: String)

    fun getLoginData(): LoginData

    fun startNetwork()

    fun saveLoginAndCarId(login: String, carId: String)

    fun savePasswordHash(candidatePasswordHash: String, candidateNewPasswordHash: String)

    fun useCarId(): Boolean

    fun setLoadingAuthSettingsMode(authMode: Boolean)

    fun observeDuplicateDriver(): Observable<Boolean>

    fun startAuthWithSMS(phone: String, recovery: Boolean)
}
