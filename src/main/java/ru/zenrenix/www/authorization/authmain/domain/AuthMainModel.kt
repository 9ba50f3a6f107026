/*
 * Holds the auth screen state in a BaseModel seeded from repository flags, and turns repository
 * streams into state updates. Each returned stream writes into state from doOnNext or doOnSuccess,
 * so state changes only while the caller is subscribed. Commands such as onStartAuth,
 * onCandidateStart and setLoadingAuthSettingsMode update state and call the repository. A deep
 * link accepted in applyDeepLinkObservable sets applyDeepLinkMode, which getNewAuthType later
 * consumes to connect and start the network, so both streams must be subscribed for that login.
 */
package ru.zenrenix.www.authorization.authmain.domain

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Optional
import javax.inject.Inject
import ru.zenrenix.www.authorization.authmain.data.AuthMainRepository
import ru.zenrenix.www.authorization.authmain.presentation.toAuthSheet
import ru.zenrenix.www.authorization.core.domain.AuthConnectResultData
import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.domain.extensions.ioToMain

/**
 * Модель [AuthMainViewModel]
 *
 */
class AuthMainModel @Inject constructor(schedulers: RxSchedulers,
                                        private val repository: AuthMainRepository) : BaseModel<AuthMainState>(initialState = AuthMainState(isTablet = repository.isTablet(),
                                                                                                                                            startState = repository.getStartState(),
                                                                                                                                            isShowPhoneInput = repository.needShowPhone(),
                                                                                                                                            wasSuccessAuth = repository.wasSuccessAuth(),
                                                                                                                                            startAuthBeforeSettings = repository.authBeforeStart()), schedulers = schedulers), AuthMainInteractor {

    override fun onDestroy() {
        // After a successful authorization or a planned finish, repository.finish() is not called.
        if (!state.successAuthorization && !state.finishActivity) {
            LogUtils.debug("AuthMain onDestroy")
            repository.finish()
        }
    }

    override fun getConnectResult(): Observable<AuthConnectResultData> {
        return repository.getConnectResult()
            .ioToMain(schedulers)
            .doOnNext { authConnectResultData ->
                if (!authConnectResultData.successConnect && authConnectResultData.request || state.currentSheet.isEmptySheet()) {
                    val isLoading = state.isLoadingAuthSettingsMode
                    // Auth is shown after a refused login, after a failed connect outside the error
                    // and settings sheets, or in settings-loading mode on any non-error sheet once
                    // the server answered; a refused new link there gets the error sheet.
                    updateState(state.copy(connectResult = authConnectResultData.copy(showAuth = authConnectResultData.showAuth || !authConnectResultData.successConnect && !isLoading && state.currentSheet.isNotError() && state.currentSheet.isNotSettings() ||
                                                                                              isLoading && authConnectResultData.successConnect && state.currentSheet.isNotError())))
                    // Outside settings-loading mode the activity is marked to finish whatever the
                    // result; in loading mode it finishes only on a successful connect, below.
                    if (!state.isLoadingAuthSettingsMode) {
                        updateState(state.copy(finishActivity = true))
                    }
                    // A success leaves loading and settings mode and finishes the activity.
                    if (authConnectResultData.successConnect) {
                        updateState(state.copy(isShowLoading = false, isLoadingAuthSettingsMode = false, finishActivity = true))
                        // Checks the incoming showAuth, not the value computed above, and shows
                        // the driver-changed dialog only when the repository reports a different
                        // user.
                        if (!authConnectResultData.showAuth && repository.isUserChanged()) {
                            updateState(state.copy(connectResult = state.connectResult.copy(isShowDriverChangedDialog = true)))
                        }
                    }
                } else if (authConnectResultData.successConnect && state.currentSheet.isEmptySheetOrLoading()) {
                    // In this branch the driver-changed dialog is requested without asking
                    // isUserChanged.
                    updateState(state.copy(connectResult = authConnectResultData.copy(isShowDriverChangedDialog = true),
                                           isShowLoading = false,
                                           isLoadingAuthSettingsMode = false,
                                           finishActivity = true))
                }
                // Runs for every result, whichever branch ran, so successAuthorization follows the
                // latest result; onDestroy reads it.
                updateState(state.copy(successAuthorization = authConnectResultData.successAuth))
            }
    }

    override fun getConnectStatus(): Observable<Boolean> {
        return repository.getConnectStatus()
            .ioToMain(schedulers)
            .doOnNext { statusConnect ->
                updateState(state.copy(isShowLoading = repository.getStartState() == AuthSheet.ConnectSheet && !statusConnect))
            }
    }

    override fun getTaxiPhone(): Single<String> {
        return repository.getTaxiPhone()
            .ioToMain(schedulers)
            .doOnSuccess {
                updateState(state.copy(taxiPhone = it))
            }
    }

    override fun onChangedSheet(destination: Int) {
        // The mapping also takes whether the current start state is the successful candidate
        // start.
        val authSheet = destination.toAuthSheet(state.startState.isSuccessCandidate())
        updateState(state.copy(currentSheet = authSheet))
        // Reaching this sheet also makes it the start state, so later onChangedSheet calls see it
        // as such.
        if (authSheet == AuthSheet.SuccessCandidateStart) {
            updateState(state.copy(startState = authSheet))
        }
    }

    override fun getCandidateStateObservable(): Observable<AuthSheet> {
        return repository.getCandidateStateObservable()
            .ioToMain()
            .doOnNext { state ->
                if (this.state.connectResult.successAuth) {
                    return@doOnNext
                }
                updateState(this.state.copy(startState = state))
            }
    }

    override fun observeLoadingAuthSettingsMode(): Observable<Boolean> {
        return repository.observeLoadingAuthSettingsMode()
            .observeOn(schedulers.main())
            .doOnNext {
                // Only on entering settings-loading mode (false to true) is the old connect result
                // reset to not connected and not shown; repeated true emissions leave it alone.
                if (it && !state.isLoadingAuthSettingsMode) {
                    updateState(state.copy(connectResult = state.connectResult.copy(successConnect = false, showAuth = false)))
                }
                updateState(state.copy(isLoadingAuthSettingsMode = it, isShowLoading = it))
            }
    }

    override fun useCandidate(): Boolean {
        return repository.useCandidate()
    }

    override fun onChangeTheme(): Observable<Unit> {
        return repository.onChangeTheme()
            .ioToMain()
            .doOnNext {
                // Set and then cleared, so the flag is true for a single update as a one-shot
                // signal rather than a lasting value.
                updateState(state.copy(nightModeChanged = true))
                updateState(state.copy(nightModeChanged = false))
            }
    }

    override fun onStartAuth() {
        // Connect is requested first; the spinner is set only when the current sheet is the empty
        // sheet.
        repository.connect()
        if (state.currentSheet is AuthSheet.EmptySheet) {
            updateState(state.copy(isShowLoading = true))
        }
    }

    override fun setSMSCode(code: String) {
        repository.setSMSCode(code)
    }

    override fun applyDeepLinkObservable(): Observable<Optional<Boolean>> {
        return repository.applyDeepLinkObservable()
            .ioToMain()
            .doOnNext { optional ->
                if (!repository.useCandidate() || repository.authBeforeStart()) {
                    if (optional.isPresent) {
                        if (optional.get()) {
                            // Cleared by getNewAuthType, which then calls connectAndStart.
                            updateState(state.copy(applyDeepLinkMode = true))
                            updateState(state.copy(startState = AuthSheet.LoginSheet))
                            repository.connect()
                        } else {
                            updateState(state.copy(startState = AuthSheet.ConnectSheet))
                        }
                    }
                }
            }
    }

    private fun connectAndStart() {
        // Shared by onCandidateStart and the deep-link path in getNewAuthType; connect is always
        // called before startNetwork(true).
        repository.connect()
        repository.startNetwork(true)
    }

    override fun onCandidateStart() {
        updateState(state.copy(startState = AuthSheet.LoginSheet))
        connectAndStart()
    }

    override fun setLoadingAuthSettingsMode(authMode: Boolean) {
        // State is set before the repository is told, so if the same mode comes back through
        // observeLoadingAuthSettingsMode, that stream sees the flag already set and does not reset
        // the connect result.
        updateState(state.copy(isLoadingAuthSettingsMode = authMode, isShowLoading = authMode))
        repository.setLoadingAuthSettingsMode(authMode)
    }

    override fun getNewAuthType(): Observable<Boolean> {
        return repository.getNewAuthType()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                updateState(state.copy(useNewAuth = it))
                // Only the first emission after a deep-link login consumes the flag; later auth
                // type changes do not reconnect.
                if (state.applyDeepLinkMode) {
                    updateState(state.copy(applyDeepLinkMode = false))
                    connectAndStart() // Если есть старт по diplink, то пытаемся залогиниться
                }
            }
    }

    override fun observeDuplicateDriver(): Observable<Boolean> {
        return repository.observeDuplicateDriver()
            .observeOn(schedulers.main())
            .doOnNext {
                // A true emission sends the start state back to the login sheet unless the start
                // login sheet is already current; false emissions change nothing.
                if (it && state.currentSheet != AuthSheet.StartLoginSheet) {
                    updateState(state.copy(startState = AuthSheet.LoginSheet))
                }
            }
    }
}
