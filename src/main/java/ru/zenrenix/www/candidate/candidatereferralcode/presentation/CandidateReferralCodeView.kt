/*
 * Calls the presenter makes on the referral-code screen. Under Moxy, AddToEndSingle calls are
 * replayed to a recreated view, while OneExecution calls run once.
 */
package ru.zenrenix.www.candidate.candidatereferralcode.presentation

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.zenrenix.www.candidate.candidatereferralcode.domain.CandidateReferralCodeState
import ru.zenrenix.www.candidate.candidatereferralcode.domain.Router
import ru.zenrenix.www.core.presentation.BaseView

/**
 * The strategies are those of the screen's view state.
 */
interface CandidateReferralCodeView : BaseView<CandidateReferralCodeState> {

    @AddToEndSingle
    fun renderReferralCode(referralCode: String)

    /**
     * This call and renderCorrectReferralCode set the same text view, but only the correct text
     * comes back after recreation.
     */
    @OneExecution
    fun renderIncorrectReferralCode()

    @AddToEndSingle
    fun renderSkipButton()

    @AddToEndSingle
    fun renderCorrectReferralCode()

    @OneExecution
    fun routeToWorksheet(router: Router)

    @AddToEndSingle
    fun renderEnabledNextButton(enabled: Boolean)

    @OneExecution
    fun renderErrorConnection()
}
