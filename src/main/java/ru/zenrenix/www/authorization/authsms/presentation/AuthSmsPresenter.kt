/*
 * Drives the SMS sheet. The sheet starts it with the recovery flag, and it then subscribes to the
 * interactor's state and other streams. Each emitted state is compared with the last one, so only
 * the changed parts reach the view. Typed codes, send-again and the enter button are handed to the
 * interactor. A new resend delay in the state starts a countdown stream from the interactor and
 * replaces any countdown already running.
 */
package ru.zenrenix.www.authorization.authsms.presentation

import io.reactivex.disposables.Disposable
import javax.inject.Inject
import ru.zenrenix.www.authorization.authsms.domain.AuthSmsInteractor
import ru.zenrenix.www.authorization.authsms.domain.AuthSmsState
import ru.zenrenix.www.authorization.authsms.domain.FieldResult
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.BasePresenter

class AuthSmsPresenter @Inject constructor(
    private val authSmsInteractor: AuthSmsInteractor
) : BasePresenter<AuthSmsState, AuthSmsView>(authSmsInteractor) {

    /**
     * Guards onFirstViewAttach, which the sheet calls itself, so the subscriptions are made only
     * once per presenter.
     */
    private var isStarted = false
    private var timerDisposable: Disposable? = null
    /**
     * The first emitted state is compared against the state seen when the presenter was built.
     */
    private var lastState = authSmsInteractor.state

    /**
     * Called by the sheet with its argument: a password recovery or a login by SMS.
     */
    fun onFirstViewAttach(isRecovery: Boolean) {
        if (isStarted) {
            return
        }
        isStarted = true

        addDisposable(authSmsInteractor.observeState().subscribe { render(it) })
        addDisposable(authSmsInteractor.getConnectStatus().subscribe({}, LogUtils::error))
        addDisposable(authSmsInteractor.getResultStartAuthSubject().subscribe({}, LogUtils::error))
        addDisposable(authSmsInteractor.getResultFinishAuthSubject().subscribe({}, LogUtils::error))
        addDisposable(authSmsInteractor.getCode().subscribe({}, LogUtils::error))

        // The recovery mode is set only after the subscriptions are made, and the phone is then
        // read from the current state.
        authSmsInteractor.setRecoveryMode(isRecovery)
        viewState.renderPhone(authSmsInteractor.state.smsData.phone)
    }

    private fun render(state: AuthSmsState) {
        val previous = lastState
        lastState = state

        if (state.result != previous.result) {
            viewState.renderFieldError(state.result)
            // Success also reports the started authorization, after the field has been rendered.
            if (state.result == FieldResult.Success) {
                viewState.renderRequestSuccessStartAuth()
            }
        }
        if (state.isCodeButtonEnabled != previous.isCodeButtonEnabled) {
            viewState.renderEnterButton(state.isCodeButtonEnabled)
        }
        if (state.timerSeconds != previous.timerSeconds || state.timerText != previous.timerText) {
            viewState.renderTime(state.timerSeconds, state.timerText)
        }
        // An empty code is not pushed to the view, so clearing the code in the state does not
        // overwrite the field.
        if (state.smsCode != previous.smsCode && state.smsCode.isNotEmpty()) {
            viewState.renderSMSCode(state.smsCode)
        }
        if (state.authResponse != previous.authResponse) {
            viewState.renderResponseAuth(state.authResponse)
        }
        // A new resend delay from the server starts the countdown.
        if (state.sendSmsAgainAfterSeconds > 0 && state.sendSmsAgainAfterSeconds != previous.sendSmsAgainAfterSeconds) {
            // The previous countdown is disposed first, so a new delay replaces the old timer; for
            // example, a delay of 60 followed by 120 leaves only the 120 timer. The same delay
            // sent twice in a row does not restart the countdown.
            timerDisposable?.dispose()
            timerDisposable = authSmsInteractor.startTimerObservable(state.sendSmsAgainAfterSeconds)
                .subscribe({}, LogUtils::error)
                .also { addDisposable(it) }
        }
    }

    fun onSmsCodeChanged(code: String) {
        authSmsInteractor.onEditText(code)
    }

    /**
     * "Send again": a new code is asked for.
     */
    fun startAuth() {
        authSmsInteractor.startAuth()
    }

    fun onEnterButtonClick(code: String) {
        authSmsInteractor.checkCode(code)
    }
}
