/*
 * Drives the login sheet from the interactor's state stream. Each emitted state is compared with
 * the one before it, and only the parts that changed are pushed to the view. On the first attach
 * it subscribes to the state and to the interactor's other streams, then renders the current login
 * data and server settings at once. Clicks and resume go straight to the interactor, and their
 * effects come back through render.
 */
package ru.zenrenix.www.authorization.authlogin.presentation

import javax.inject.Inject
import ru.zenrenix.www.authorization.authlogin.domain.AuthLoginInteractor
import ru.zenrenix.www.authorization.authlogin.domain.AuthLoginState
import ru.zenrenix.www.authorization.authlogin.domain.Router
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.BasePresenter

class AuthLoginPresenter @Inject constructor(
    private val authLoginInteractor: AuthLoginInteractor
) : BasePresenter<AuthLoginState, AuthLoginView>(authLoginInteractor) {

    /**
     * Captured when the presenter is built, so the first emitted state is compared against the
     * state seen at that moment.
     */
    private var lastState = authLoginInteractor.state

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        addDisposable(authLoginInteractor.observeState().subscribe { render(it) })
        // The values of these streams are dropped; they are subscribed so that they run, and any
        // error is logged.
        addDisposable(authLoginInteractor.authResult.subscribe({}, LogUtils::error))
        addDisposable(authLoginInteractor.authServerSettings.subscribe({}, LogUtils::error))
        addDisposable(authLoginInteractor.applyDeepLinkObservable.subscribe({}, LogUtils::error))
        addDisposable(authLoginInteractor.observeDuplicateDriver().subscribe({}, LogUtils::error))

        viewState.renderLoginData(authLoginInteractor.state.loginData)
        viewState.renderAuthServerSettings(authLoginInteractor.state.authServerSettings)
    }

    /**
     * Errors and routes are one-shot values of the state: each is set and at once reset, so every
     * change is passed on here.
     */
    private fun render(state: AuthLoginState) {
        val previous = lastState
        lastState = state

        if (state.loginData != previous.loginData) {
            viewState.renderLoginData(state.loginData)
        }
        if (state.authServerSettings != previous.authServerSettings) {
            viewState.renderAuthServerSettings(state.authServerSettings)
        }
        if (state.isLoading != previous.isLoading) {
            viewState.renderLoading(state.isLoading)
        }
        // A changed error reaches the view only when it is an error. A change back to a non-error
        // value is not rendered.
        if (state.connectError != previous.connectError && state.connectError.isError()) {
            viewState.renderFieldError(state.connectError)
        }
        if (state.router != previous.router) {
            // Any other router value, a reset included, leads nowhere. A route fires once per
            // change, so the same route set twice in a row with no reset between is followed only
            // once.
            when (val router = state.router) {
                is Router.RouteToAuthSMS -> viewState.routeToAuthSms(router.phone)
                is Router.RouteToPasswordRecovery -> viewState.routeToPasswordRecovery(router.phone)
                else -> {}
            }
        }
    }

    fun onEnterClick(login: String, password: String, carId: String, visibleCarId: Boolean) {
        authLoginInteractor.saveLoginData(login, password, carId, visibleCarId)
    }

    fun onPasswordRecoveryClick(login: String) {
        authLoginInteractor.checkPhone(login)
    }

    fun onResume() {
        authLoginInteractor.onResume()
    }
}
