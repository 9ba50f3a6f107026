/*
 * The text and the four DataState renderers use AddToEndSingle, so only the latest call of each is
 * replayed to a recreated view. Routing, finishing and the toast use OneExecution, so they are not
 * repeated after recreation.
 */
package ru.zenrenix.www.candidate.candidatecondition.presentation

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.zenrenix.www.candidate.candidatecondition.domain.CandidateConditionState
import ru.zenrenix.www.candidate.candidatecondition.domain.DataState
import ru.zenrenix.www.candidate.candidatecondition.domain.Router
import ru.zenrenix.www.core.presentation.BaseView

interface CandidateConditionView : BaseView<CandidateConditionState> {

    @AddToEndSingle
    fun renderCondition(text: String)

    @AddToEndSingle
    fun renderLocalConditionText()

    @AddToEndSingle
    fun renderConditionVisibility(state: DataState)

    @AddToEndSingle
    fun renderNextButton(state: DataState)

    @AddToEndSingle
    fun renderTextAgreementVisibility(state: DataState)

    @AddToEndSingle
    fun renderProgressBar(state: DataState)

    @OneExecution
    fun routeToNextStep(router: Router)

    @OneExecution
    fun finishActivity()

    @OneExecution
    fun showErrorToast()
}
