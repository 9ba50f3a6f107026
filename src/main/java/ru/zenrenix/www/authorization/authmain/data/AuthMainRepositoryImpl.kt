/*
 * Backs the authorization screen with device resources, saved preferences and the network layers.
 * Most calls read a preference or resource, or forward a command to the network. The observable
 * getters turn network and preference streams into the values the screen needs and drop empty
 * Optionals. getConnectResult and observeLoadingAuthSettingsMode also write back: a successful
 * login is saved and clears the duplicate-driver flag, and the arrival of server settings ends the
 * settings-loading mode.
 */
package ru.zenrenix.www.authorization.authmain.data

import android.content.Context
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Optional
import javax.inject.Inject
import ru.zenrenix.www.authorization.R
import ru.zenrenix.www.authorization.authmain.domain.AuthSheet
import ru.zenrenix.www.authorization.core.data.AuthMainSource
import ru.zenrenix.www.authorization.core.data.AuthSmsImpl
import ru.zenrenix.www.authorization.core.domain.AuthConnectResultData
import ru.zenrenix.www.core.data.candidate.CandidateSource
import ru.zenrenix.www.core.data.network.authorization.AuthorizationNetwork
import ru.zenrenix.www.core.data.network.drivercollision.DriverCollisionNetwork
import ru.zenrenix.www.core.data.preferences.AppPreference

class AuthMainRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appPreference: AppPreference,
    private val authMainSource: AuthMainSource,
    private val network: AuthorizationNetwork,
    private val authSmsImpl: AuthSmsImpl,
    private val driverCollisionNetwork: DriverCollisionNetwork
) : AuthMainRepository {

    /**
     * Field-injected and held as a dagger Lazy, so the source is created on its first get call
     * rather than together with the repository.
     */
    @Inject
    lateinit var candidateSource: Lazy<CandidateSource>

    /**
     * The login saved when the screen opened, to tell whether another driver logs in now.
     */
    private val startLogin = appPreference.login

    /**
     * Read from a boolean resource, so the answer follows the resource qualifiers of the device
     * configuration.
     */
    override fun isTablet(): Boolean = context.resources.getBoolean(R.bool.isTablet)

    /**
     * A driver with a saved login and password connects at once; anyone else starts on the login
     * sheet.
     */
    override fun getStartState(): AuthSheet =
        if (appPreference.isEmptyLoginOrPass) AuthSheet.StartLoginSheet else AuthSheet.ConnectSheet

    override fun needShowPhone(): Boolean = context.resources.getBoolean(R.bool.show_taxi_phone)

    override fun wasSuccessAuth(): Boolean = appPreference.wasSuccessAuthorization()

    override fun authBeforeStart(): Boolean = appPreference.authBeforeStart

    override fun finish() {
        network.stopNetwork()
    }

    /**
     * A connection that failed, and each authorization result: 0 is a driver logged in (a
     * collision told before is over), any other code a refused login.
     */
    override fun getConnectResult(): Observable<AuthConnectResultData> = Observable.merge(
        network.observeSuccessConnect()
            .filter { it.isPresent && !it.get() }
            .map { AuthConnectResultData(successConnect = false, request = true) },
        network.observeAuthorizationResult()
            .filter { it >= 0 }
            .map { code ->
                if (code == 0) {
                    // Saved in the preferences before the result is built, and any
                    // duplicate-driver flag left from an earlier collision is cleared.
                    appPreference.setSuccessAuthorization(true)
                    driverCollisionNetwork.clearDuplicateDriver()
                    AuthConnectResultData(successConnect = true, request = true, successAuth = true)
                } else {
                    // Any positive code means the server answered but refused the login, so the
                    // login sheet is asked for. Negative codes were filtered out above; for
                    // example, -1 yields no item at all.
                    AuthConnectResultData(successConnect = true, request = true, showAuth = true)
                }
            }
    )

    /**
     * Only the connect flag of each network status is passed on; the other fields are dropped.
     */
    override fun getConnectStatus(): Observable<Boolean> =
        network.observeNetworkStatusData().map { it.isConnect }

    /**
     * fromCallable reads the string only when the Single is subscribed, and reads it again on each
     * subscription.
     */
    override fun getTaxiPhone(): Single<String> = Single.fromCallable { context.getString(R.string.taxi_phone) }

    /**
     * A candidate whose questionnaire was approved logs in with the candidate's credentials.
     */
    override fun getCandidateStateObservable(): Observable<AuthSheet> =
        appPreference.observeCandidateStartedWork()
            .filter { it }
            .map<AuthSheet> { AuthSheet.SuccessCandidateStart }

    /**
     * A connection the mode waits for ends it once the server has sent its authorization settings.
     */
    override fun observeLoadingAuthSettingsMode(): Observable<Boolean> =
        authMainSource.observeAuthMode()
            .filter { it.isPresent }
            .map { it.get() }
            .mergeWith(authMainSource.observeAuthSettingsConnect()
                .switchMap { waiting ->
                    if (waiting) network.observeAuthServerSettings().skip(1).filter { it.isPresent }.take(1)
                    else Observable.empty()
                }
                .flatMap {
                    // Reached when a settings value arrives while a wait is on. skip(1) passes
                    // over the first settings value seen after the wait starts, and take(1) ends
                    // on the next present one. switchMap drops the wait if a later false arrives
                    // first. Both flags are then cleared as a side effect. The empty result adds
                    // no item, so the merged stream carries only the auth mode values.
                    authMainSource.setAuthSettingsConnect(false)
                    authMainSource.setLoadingAuthSettingsMode(false)
                    Observable.empty<Boolean>()
                })

    override fun useCandidate(): Boolean = appPreference.isUseCandidate

    override fun onChangeTheme(): Observable<Unit> = appPreference.observeThemeChanged()

    override fun connect() {
        network.startNetwork()
    }

    override fun setSMSCode(code: String) {
        authSmsImpl.receiveAuthSmsCode(code)
    }

    override fun applyDeepLinkObservable(): Observable<Optional<Boolean>> = appPreference.observeApplyDeepLink()

    override fun startNetwork(needAuth: Boolean) {
        network.resumeNetwork()
        network.setNeedAuth(needAuth)
    }

    override fun setLoadingAuthSettingsMode(authMode: Boolean) {
        authMainSource.setLoadingAuthSettingsMode(authMode)
    }

    /**
     * Emits the new-auth-type flag of each settings value the server has sent; empty values are
     * skipped.
     */
    override fun getNewAuthType(): Observable<Boolean> =
        network.observeAuthServerSettings()
            .filter { it.isPresent }
            .map { it.get().useNewAuthType }

    override fun observeDuplicateDriver(): Observable<Boolean> =
        driverCollisionNetwork.observeDuplicateDriver()
            .filter { it.isPresent }
            .map { it.get() }

    /**
     * False when no login was saved at start, so a first login does not count as a change. For
     * example, a start login "101" with "205" saved now gives true. An empty start login gives
     * false whatever is saved now.
     */
    override fun isUserChanged(): Boolean = startLogin.isNotEmpty() && startLogin != appPreference.login
}
