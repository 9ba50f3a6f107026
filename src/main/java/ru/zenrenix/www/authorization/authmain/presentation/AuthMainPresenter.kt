/*
 * Connects the authorization activity to its interactor. On the first attach it subscribes to the
 * connect result, network status, taxi phone, candidate, settings-loading, theme, deep-link, new
 * auth type and duplicate-driver streams, turns each into view calls, and then shows the first
 * sheet. The handlers mostly read the interactor's current state through the state property, not
 * the emitted value, so they see whatever the interactor holds when the event arrives. User
 * actions from the activity are passed on to the interactor.
 */
package ru.zenrenix.www.authorization.authmain.presentation

import javax.inject.Inject
import ru.zenrenix.www.authorization.authmain.domain.AuthMainInteractor
import ru.zenrenix.www.authorization.authmain.domain.AuthMainState
import ru.zenrenix.www.authorization.authmain.domain.AuthSheet
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.BasePresenter

class AuthMainPresenter @Inject constructor(
    private val authMainInteractor: AuthMainInteractor
) : BasePresenter<AuthMainState, AuthMainView>(authMainInteractor) {

    /**
     * A getter, not a copy: each read returns the interactor's state at that moment.
     */
    private val state: AuthMainState
        get() = authMainInteractor.state

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Phones are locked to portrait, while tablets are left as they are.
        if (!state.isTablet) {
            viewState.setPortraitOrientation()
        }

        // showError is set only for a request that did not connect and did not ask for the login
        // sheet, while the error sheet is not already on. For example, request true,
        // successConnect false and showAuth false on the login sheet give true.
        addDisposable(authMainInteractor.getConnectResult().subscribe({
            val connectResult = state.connectResult
            // The model keeps each login's outcome in successAuthorization, whichever sheet is on
            // screen. The SMS sheet opens the main screen itself, and after a password recovery
            // the driver stays on the new credentials.
            viewState.renderConnectToServer(
                successAuth = (connectResult.successAuth || state.successAuthorization) &&
                        state.currentSheet != AuthSheet.SmsSheet && state.currentSheet != AuthSheet.ResultSheet,
                showAuth = connectResult.showAuth,
                showError = connectResult.request && !connectResult.successConnect && !connectResult.showAuth &&
                        state.currentSheet.isNotError(),
                isAuthBeforeStart = state.startAuthBeforeSettings,
                useCandidate = authMainInteractor.useCandidate()
            )
        }, LogUtils::error))

        addDisposable(authMainInteractor.getConnectStatus().subscribe({
            // Shows the loading flag from the state, not the connect value that was emitted.
            viewState.renderProgressBar(state.isShowLoading)
        }, LogUtils::error))

        addDisposable(authMainInteractor.getTaxiPhone().subscribe({
            // When the phone is not to be shown, the button gets an empty string.
            viewState.renderButtonPhone(if (state.isShowPhoneInput) it else "")
        }, LogUtils::error))

        addDisposable(authMainInteractor.getCandidateStateObservable().subscribe({ viewState.renderFirstFragment(it) }, LogUtils::error))

        addDisposable(authMainInteractor.observeLoadingAuthSettingsMode().subscribe({
            // The settings-loading value goes to the view first, then the progress bar is
            // refreshed from the state.
            viewState.renderLoadingAuthSettings(it)
            viewState.renderProgressBar(state.isShowLoading)
        }, LogUtils::error))

        addDisposable(authMainInteractor.onChangeTheme().subscribe({
            viewState.onChangeTheme()
        }, LogUtils::error))

        addDisposable(authMainInteractor.applyDeepLinkObservable().subscribe({
            // A link with a password opens the login sheet and logs in by itself, one without it
            // the connection progress.
            if (it.isPresent) {
                viewState.renderFirstFragment(state.startState)
            }
        }, LogUtils::error))

        addDisposable(authMainInteractor.getNewAuthType().subscribe({}, LogUtils::error))

        addDisposable(authMainInteractor.observeDuplicateDriver().subscribe({
            // Goes back to the login sheet only when a duplicate driver is reported, the screen
            // started on the login sheet and another sheet is showing now, so the login sheet is
            // not opened twice.
            if (it && state.startState == AuthSheet.LoginSheet && state.currentSheet != AuthSheet.LoginSheet) {
                viewState.renderFirstFragment(AuthSheet.LoginSheet)
            }
        }, LogUtils::error))

        // Runs after all subscriptions are made, and shows the start sheet as the state holds it
        // when attach finishes.
        viewState.renderFirstFragment(state.startState)
    }

    fun onChangedSheet(destination: Int) {
        authMainInteractor.onChangedSheet(destination)
    }

    fun onStartAuth() {
        authMainInteractor.onStartAuth()
        // Refreshed after onStartAuth, so the bar shows the loading flag as it stands once that
        // call returns.
        viewState.renderProgressBar(state.isShowLoading)
    }

    fun onCandidateStart() {
        authMainInteractor.onCandidateStart()
    }

    /**
     * The connection failed: the settings are no longer being loaded, the error sheet takes over.
     */
    fun onErrorConnection() {
        authMainInteractor.setLoadingAuthSettingsMode(false)
    }

    fun setSMSCode(code: String) {
        authMainInteractor.setSMSCode(code)
    }

    override fun onDestroy() {
        // The interactor is torn down before the base class's own onDestroy runs.
        authMainInteractor.onDestroy()
        super.onDestroy()
    }
}
