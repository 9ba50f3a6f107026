/*
 * Drives the login screen's state from repository events and user input. saveLoginData checks
 * fields one by one, saves them and connects, which sets isLoading; authResult later turns a
 * positive code into a FieldError and stops auth. authServerSettings first loads stored login data
 * to mark a successful candidate, then hands off to observeAuthServerSettings, which reads that
 * flag to decide whether to connect and whether to keep the new settings. Errors and routes go out
 * as one-shot values: set, then reset to None or StartRoute.
 */
package ru.zenrenix.www.authorization.authlogin.domain

import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Optional
import javax.inject.Inject
import ru.zenrenix.www.authorization.authlogin.data.AuthLoginRepository
import ru.zenrenix.www.authorization.core.domain.AuthServerSettings
import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.domain.extensions.ioToMain

/**
 * Keeps AuthLoginState through BaseModel, starting from a default AuthLoginState(); every state
 * change below goes through updateState, while repository calls carry the side effects.
 */
class AuthLoginModel @Inject constructor(
    schedulers: RxSchedulers,
    private val repository: AuthLoginRepository
) : BaseModel<AuthLoginState>(AuthLoginState(), schedulers), AuthLoginInteractor {

    /**
     * Each read builds a new chain, so the doOnNext work runs once per subscriber. A positive code
     * is reported only when armed: a 0 sets waitConnect, and every emission rewrites waitConnect
     * to (code == 0). Example: 0 then 1 reports IncorrectLoginOrPass, stops loading and auth, and
     * leaves waitConnect false; 1 alone is ignored unless deep-link mode is on or isUserChanged()
     * is true. Negative codes only clear waitConnect.
     */
    override val authResult: Observable<Int>
        get() = repository.authResult
            .ioToMain(schedulers)
            .doOnNext { errorCode ->
                if (
                    errorCode > 0 &&
                    (state.waitConnect || state.applyDeepLinkMode || repository.isUserChanged())
                ) {

                    val loginData = state.loginData

                    // Clears the stored password unless a candidate password hash exists for this
                    // same login, so a refused login does not leave its password saved.
                    if (loginData.candidatePasswordHash.isBlank() || loginData.login != loginData.candidateLogin) {
                        repository.savePassword("")
                    }

                    // authAvailable is set back to true here, ending the lock that
                    // applyDeepLinkObservable puts on it.
                    updateState { copy(isLoading = false, applyDeepLinkMode = false, authServerSettings = authServerSettings.copy(authAvailable = true)) }

                    sayErrorCode(errorCode)
                    repository.stopAuth()
                }
                updateState { copy(waitConnect = errorCode == 0) }
            }

    private fun sayErrorCode(errorCode: Int) {
        // Code 6 and any unlisted value, negatives included, fall to Unknown.
        val fieldError = when (errorCode) {
            1 -> FieldError.IncorrectLoginOrPass
            2 -> FieldError.Fired
            3 -> FieldError.Blocked
            4 -> FieldError.CarDeleted
            5 -> FieldError.CrewDeleted
            7 -> FieldError.NoShift
            8 -> FieldError.NotFoundCrew
            9 -> FieldError.NotFoundCar
            10 -> FieldError.ConnectionLimiting
            11 -> FieldError.Deleted
            12 -> FieldError.PhoneNotFound
            13 -> FieldError.IncorrectPhone
            255 -> FieldError.VersionDontSupport
            256 -> FieldError.ConnectError
            257 -> FieldError.Collision
            else -> FieldError.Unknown
        }

        // The error is published once and then reset
        updateState { copy(connectError = fieldError) }
        updateState { copy(connectError = FieldError.None) }
    }

    override fun observeAuthServerSettings(): Observable<AuthServerSettings> {
        return repository.observeAuthServerSettings()
            .ioToMain(schedulers)
            .doOnNext { authServerSettings ->

                if (authServerSettings.accepted && !state.applyDeepLinkMode) {

                    var loginData = state.loginData

                    // Tests the settings already in state, not the incoming ones, so the password
                    // is hidden here only if earlier stored settings were accepted with SMS on and
                    // auth-before-start is set.
                    if (state.authServerSettings.accepted && state.authServerSettings.useAuthSMS && repository.getAuthBeforeStart()) {
                        updateState { copy(loginData = loginData.copy(visiblePassword = false)) }
                    }

                    // A successful candidate that has never authenticated triggers one connect
                    // here, and wasTriedConnect records whether that happened.
                    val needConnectForRegistrationWhenUseAuthSMS =
                        loginData.isSuccessCandidate && !repository.wasSuccessAuth()

                    if (needConnectForRegistrationWhenUseAuthSMS) {
                        repository.connectWithAuth()
                    }

                    if (loginData.isSuccessCandidate) {
                        loginData = state.loginData.copy(
                            wasTriedConnect = needConnectForRegistrationWhenUseAuthSMS
                        )

                        updateState { copy(loginData = loginData) }
                    }

                    // A candidate still waiting on its first successful auth does not get the new
                    // settings stored in state.
                    if (!loginData.isSuccessCandidate || repository.wasSuccessAuth()) {
                        updateState { copy(authServerSettings = authServerSettings) }
                    }

                    // SMS mode always drops the car ID field; the password is hidden as well after
                    // a prior success with auth-before-start on.
                    if (authServerSettings.useAuthSMS) {
                        updateState {
                            copy(
                                loginData = state.loginData.copy(
                                    useCarId = false
                                )
                            )
                        }

                        if (repository.getAuthBeforeStart() && repository.wasSuccessAuth()) {
                            updateState {
                                copy(
                                    loginData = state.loginData.copy(
                                        visiblePassword = false
                                    )
                                )
                            }
                        }
                    }
                }
            }
    }

    /**
     * Checks run in order and only the first failure is shown: blank login, blank password, a
     * login other than candidateLogin for which getHashPassword returns 0, then a blank car ID
     * when that field is visible. Example: login "a" with password "" gives Password.
     */
    override fun saveLoginData(login: String, password: String, carId: String, visibleCarId: Boolean) {
        // In SMS mode without a password the password checks are skipped and the phone route is
        // taken. The exception is a successful candidate when auth-before-start is off.
        if (state.authServerSettings.useAuthSMS && password.isBlank() && (!state.loginData.isSuccessCandidate || repository.getAuthBeforeStart())) {
            authWithSMS(login)
            return
        }

        var fieldError = FieldError.None

        if (login.isBlank()) {
            fieldError = FieldError.Login
        } else {
            if (password.isBlank()) {
                fieldError = FieldError.Password
            } else {
                if (login != state.loginData.candidateLogin &&
                    repository.getHashPassword(password) == 0
                ) {
                    fieldError = FieldError.IncorrectLoginOrPass
                } else {
                    if (carId.isBlank() && visibleCarId) {
                        fieldError = FieldError.CarId
                    }
                }
            }
        }

        if (fieldError.isError()) {
            updateState { copy(connectError = fieldError) }
            updateState { copy(connectError = FieldError.None) }
            return
        }

        // Reached only with no field error; login, carId and useCarId are then read back from the
        // repository rather than taken from the arguments.
        repository.savePassword(password)
        repository.saveLoginOrPhoneData(login, carId)

        val loginData = state.loginData.copy(
            login = repository.getLoginData().login,
            carId = repository.getLoginData().carId,
            password = password,
            useCarId = repository.getLoginData().useCarId
        )
        updateState { copy(loginData = loginData) }
        connect()
    }

    /**
     * Only starts networking in the repository; state is not touched.
     */
    override fun onLoadingAuthSettingsMode() {
        repository.startNetwork()
    }

    /**
     * Updates state and storage without any checks and without connecting.
     */
    override fun saveLoginAndCarId(login: String, carId: String) {
        updateState {
            copy(
                loginData = state.loginData.copy(
                    login = login,
                    carId = carId
                )
            )
        }
        repository.saveLoginAndCarId(login, carId)
    }

    /**
     * isLoading stays true until authResult or observeDuplicateDriver clears it.
     */
    private fun connect() {
        repository.connectWithAuth()
        updateState { copy(isLoading = true) }
    }

    override fun authWithSMS(login: String) {
        checkPhoneAuthByRecovery(phone = login, isAuth = true)
    }

    override fun checkPhone(login: String) {
        checkPhoneAuthByRecovery(phone = login, isAuth = false)
    }

    /**
     * Blank input gives Login and fewer than 9 characters gives Phone; for example "12345678"
     * fails and "123456789" passes. When the input passes, the route is emitted once and reset to
     * StartRoute, then the SMS request starts with recovery set to the opposite of isAuth.
     */
    private fun checkPhoneAuthByRecovery(phone: String, isAuth: Boolean) {
        var fieldError = FieldError.None
        if (phone.isBlank()) {
            fieldError = FieldError.Login
        } else if (phone.length < 9) {
            fieldError = FieldError.Phone
        }

        if (fieldError.isError()) {
            updateState { copy(connectError = fieldError) }
            updateState { copy(connectError = FieldError.None) }
        } else {
            val router = if (isAuth) Router.RouteToAuthSMS(phone) else Router.RouteToPasswordRecovery(phone)

            updateState { copy(router = router) }
            updateState { copy(router = Router.StartRoute) }

            startSMSAuth(phone, !isAuth)
        }
    }

    /**
     * Runs ahead of the settings stream: it stores isSuccessCandidate in state first, since
     * observeAuthServerSettings reads that flag. The Completable ends when the settings stream
     * completes, and that stream's elements are dropped.
     */
    override val authServerSettings: Completable
        get() {
            return repository.loginDataSingle
                .ioToMain()
                .doOnSuccess { loginData ->
                    val isSuccessCandidate = loginData.isNotBlankPassword() && loginData.login == loginData.candidateLogin
                    // A connect is needed only when startCandidateConnect() is true and no new
                    // password hash exists yet; for a successful candidate the hashes are saved
                    // either way.
                    val needNewPasswordHash = startCandidateConnect() && loginData.candidateNewPasswordHash.isBlank()
                    if (isSuccessCandidate) {
                        repository.savePasswordHash(loginData.candidatePasswordHash, loginData.candidateNewPasswordHash)
                        if (needNewPasswordHash) {
                            connect()
                        }
                    }

                    val newLoginData = loginData.copy(
                        isSuccessCandidate = isSuccessCandidate,
                        wasTriedConnect = !state.authServerSettings.accepted
                    )
                    updateState { copy(loginData = newLoginData) }
                }
                .observeOn(schedulers.main())
                .flatMapCompletable { observeAuthServerSettings().ignoreElements() }
        }

    /**
     * Picks up a useCarId change made in the repository while the screen was away; state is
     * updated only on a mismatch.
     */
    override fun onResume() {
        if (state.loginData.useCarId != repository.useCarId()) {
            updateState {
                copy(loginData = state.loginData.copy(useCarId = repository.useCarId()))
            }
        }
    }

    /**
     * While applyDeepLinkMode is true, observeAuthServerSettings skips incoming settings and
     * authResult reports positive codes even without waitConnect.
     */
    override val applyDeepLinkObservable: Observable<Optional<Boolean>>
        get() = repository.applyDeepLinkObservable
            .doOnNext { applyDeepLink ->
                if (applyDeepLink.isPresent) {
                    // An empty value or false leaves state unchanged. True enters deep-link mode
                    // and disables authAvailable until the link's login is refused.
                    if (applyDeepLink.get()) {
                        updateState {
                            copy(
                                applyDeepLinkMode = true,
                                authServerSettings = state.authServerSettings.copy(authAvailable = false)
                            )
                        }
                    }
                }
            }

    override fun setLoadingAuthSettingsMode(authMode: Boolean) {
        repository.setLoadingAuthSettingsMode(authMode)
    }

    /**
     * A true value stops loading and emits Collision once; false passes through with no state
     * change.
     */
    override fun observeDuplicateDriver(): Observable<Boolean> {
        return repository.observeDuplicateDriver()
            .observeOn(schedulers.main())
            .doOnNext { validateDuplicate: Boolean ->
                if (validateDuplicate) {
                    updateState { copy(connectError = FieldError.Collision, isLoading = false) }
                    updateState { copy(connectError = FieldError.None) }
                }
            }
    }

    private fun startSMSAuth(phone: String, recovery: Boolean) {
        repository.startAuthWithSMS(phone, recovery)
    }

    /**
     * True when no auth has succeeded yet or when auth-before-start is off.
     */
    private fun startCandidateConnect(): Boolean {
        return !repository.wasSuccessAuth() || !repository.getAuthBeforeStart()
    }
}
