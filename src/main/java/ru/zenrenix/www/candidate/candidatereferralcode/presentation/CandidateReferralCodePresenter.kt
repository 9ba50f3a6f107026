/*
 * Drives the referral-code screen from the interactor's state stream. Each state is compared with
 * the previous one, and only changes are rendered, so messages and navigation fire once per
 * change. Typing goes straight to the interactor. Next either routes at once when the current
 * state is already correct, or starts a server check whose outcome comes back through that stream.
 * Skip routes to the worksheet with the interactor's driverId.
 */
package ru.zenrenix.www.candidate.candidatereferralcode.presentation

import javax.inject.Inject
import ru.zenrenix.www.candidate.candidatereferralcode.domain.CandidateReferralCodeInteractor
import ru.zenrenix.www.candidate.candidatereferralcode.domain.CandidateReferralCodeState
import ru.zenrenix.www.candidate.candidatereferralcode.domain.Router
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.presentation.BasePresenter

/**
 * A code the server took leads on to the worksheet; a wrong one is shown as such. The code may be
 * skipped.
 */
class CandidateReferralCodePresenter @Inject constructor(
    private val referralCodeInteractor: CandidateReferralCodeInteractor,
    private val schedulers: RxSchedulers
) : BasePresenter<CandidateReferralCodeState, CandidateReferralCodeView>(referralCodeInteractor) {

    /**
     * Starts as the interactor's current state, not a blank one, so the first emission only
     * announces flags that differ from it. For example, if isCorrectReferralCode is already true,
     * an emission with it still true does not show the correct text.
     */
    private var lastState = referralCodeInteractor.state

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.renderSkipButton()
        // The model may change its state on the io thread, as a check subscribes.
        addDisposable(referralCodeInteractor.observeState().observeOn(schedulers.main()).subscribe { render(it) })
        // Only the second component of the result is used. A blank code leaves the field
        // untouched, and any failure shows the connection error.
        addDisposable(referralCodeInteractor.getReferralCode().subscribe({ (_, referralCode) ->
            if (referralCode.isNotBlank()) viewState.renderReferralCode(referralCode)
        }, { viewState.renderErrorConnection() }))
    }

    fun onEditText(text: String) {
        referralCodeInteractor.onEditText(text)
    }

    fun onNextButtonClick(referralCode: String) {
        if (referralCodeInteractor.state.isCorrectReferralCode) {
            viewState.routeToWorksheet(Router.CandidateWorksheet(referralCodeInteractor.driverId))
        } else {
            // The success callback is empty because the check's outcome arrives as a new state in
            // render. Only a failed call is handled here, as a connection error.
            addDisposable(referralCodeInteractor.checkReferralCode(referralCode).subscribe({}, { viewState.renderErrorConnection() }))
        }
    }

    fun onSkipButtonClick() {
        viewState.routeToWorksheet(Router.CandidateWorksheet(referralCodeInteractor.driverId))
    }

    private fun render(state: CandidateReferralCodeState) {
        val previous = lastState
        lastState = state
        // The enabled state is pushed on every emission, unlike the change-driven calls below.
        viewState.renderEnabledNextButton(state.isEnabledNextButton)
        // The flags act on their false-to-true change. For states with correct false, then true,
        // then true, the correct text is rendered once, at the second state.
        if (state.isCorrectReferralCode && !previous.isCorrectReferralCode) viewState.renderCorrectReferralCode()
        if (state.isIncorrectReferralCode && !previous.isIncorrectReferralCode) viewState.renderIncorrectReferralCode()
        if (state.isErrorConnection && !previous.isErrorConnection) viewState.renderErrorConnection()
        // The command is acted on once, when it changes to something other than None. An equal
        // CandidateWorksheet value arriving again does not route a second time, because data
        // classes compare by value.
        if (state.routerViewCommand != previous.routerViewCommand && state.routerViewCommand != Router.None) {
            viewState.routeToWorksheet(state.routerViewCommand)
        }
    }
}
