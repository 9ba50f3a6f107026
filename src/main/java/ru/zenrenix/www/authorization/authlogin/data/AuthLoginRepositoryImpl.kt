/*
 * Implements AuthLoginRepository over the authorization network, the driver collision network,
 * AuthMainSource and AppPreference. Login data, passwords and the phone go to preferences, and
 * connection control goes to the network. Authorization results reach callers through authResult,
 * which merges a local subject with the network's result stream so that a 0 can be pushed when a
 * login attempt starts.
 */
package ru.zenrenix.www.authorization.authlogin.data

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.Optional
import javax.inject.Inject
import ru.zenrenix.www.authorization.authlogin.domain.LoginData
import ru.zenrenix.www.authorization.core.data.AuthMainSource
import ru.zenrenix.www.authorization.core.domain.AuthServerSettings
import ru.zenrenix.www.core.data.network.authorization.AuthorizationNetwork
import ru.zenrenix.www.core.data.network.drivercollision.DriverCollisionNetwork
import ru.zenrenix.www.core.data.preferences.AppPreference

class AuthLoginRepositoryImpl @Inject constructor(
    private val network: AuthorizationNetwork,
    private val driverCollisionNetwork: DriverCollisionNetwork,
    private val authMainSource: AuthMainSource,
    private val appPreference: AppPreference
) : AuthLoginRepository {

    /**
     * 0 when a login is sent: the model then waits for the server's result code.
     */
    private val waitConnectSubject = PublishSubject.create<Int>()

    /**
     * Read once at construction; isUserChanged compares later logins against this snapshot.
     */
    private val startLogin = appPreference.login

    /**
     * A PublishSubject does not replay, so the 0 from connectWithAuth reaches only those already
     * subscribed to authResult.
     */
    override val authResult: Observable<Int> =
        Observable.merge(waitConnectSubject, network.observeAuthorizationResult())

    /**
     * fromCallable defers the read, so each subscription builds LoginData from the preferences as
     * they are at that time.
     */
    override val loginDataSingle: Single<LoginData> = Single.fromCallable { getLoginData() }

    override val applyDeepLinkObservable: Observable<Optional<Boolean>> = appPreference.observeApplyDeepLink()

    /**
     * True only if a login existed at construction and differs now. A snapshot "a" with a current
     * login "b" gives true; an empty snapshot gives false whatever is saved later.
     */
    override fun isUserChanged(): Boolean = startLogin.isNotEmpty() && startLogin != appPreference.login

    override fun savePassword(password: String) {
        appPreference.setPassword(password)
    }

    override fun stopAuth() {
        network.setNeedAuth(false)
    }

    /**
     * Empty Optionals are dropped, so subscribers see only the settings the network actually
     * holds, copied into the domain type field by field.
     */
    override fun observeAuthServerSettings(): Observable<AuthServerSettings> =
        network.observeAuthServerSettings()
            .filter { it.isPresent }
            .map { it.get() }
            .map {
                AuthServerSettings(
                    accepted = it.accepted,
                    useAuthSMS = it.useAuthSMS,
                    usePasswordRecovery = it.usePasswordRecovery
                )
            }

    override fun getAuthBeforeStart(): Boolean = appPreference.authBeforeStart

    override fun wasSuccessAuth(): Boolean = appPreference.wasSuccessAuthorization()

    override fun connectWithAuth() {
        // The 0 is pushed before the network resumes and auth is requested, so in authResult it
        // comes before any code that this attempt produces.
        waitConnectSubject.onNext(0)
        network.resumeNetwork()
        network.setNeedAuth(true)
    }

    /**
     * The password is kept as this hash (AppPreference.setPassword).
     */
    override fun getHashPassword(password: String): Int = password.hashCode()

    override fun saveLoginOrPhoneData(login: String, carId: String) {
        saveLoginAndCarId(login, carId)
    }

    override fun getLoginData(): LoginData = LoginData(
        login = appPreference.login,
        carId = appPreference.carId,
        useCarId = useCarId()
    )

    /**
     * Connects anew with the saved connection settings; the settings-loading mode waits for the
     * server's answer.
     */
    override fun startNetwork() {
        authMainSource.setAuthSettingsConnect(true)
        network.resetConnection()
    }

    override fun saveLoginAndCarId(login: String, carId: String) {
        appPreference.login = login
        appPreference.carId = carId
    }

    override fun savePasswordHash(candidatePasswordHash: String, candidateNewPasswordHash: String) {
        appPreference.setPasswordHash(candidatePasswordHash, candidateNewPasswordHash)
    }

    override fun useCarId(): Boolean = appPreference.isShowCarIdBeforeAuth

    override fun setLoadingAuthSettingsMode(authMode: Boolean) {
        authMainSource.setLoadingAuthSettingsMode(authMode)
    }

    /**
     * Empty Optionals are filtered out, so only known duplicate-driver flags are emitted.
     */
    override fun observeDuplicateDriver(): Observable<Boolean> =
        driverCollisionNetwork.observeDuplicateDriver()
            .filter { it.isPresent }
            .map { it.get() }

    /**
     * The SMS sheet asks for the code itself once connected; here the phone is kept for it.
     */
    override fun startAuthWithSMS(phone: String, recovery: Boolean) {
        // The phone is stored before the network resumes, so it is already saved when the
        // connection work starts.
        appPreference.phoneOrDriverId = phone
        network.resumeNetwork()
    }
}
