/*
 * State updates from the interactor drive the visibility of the loading-dependent views and the
 * routing, while the load's own result chooses which text to show. A failed load shows a toast and
 * closes the activity. Next only forwards to the interactor, which publishes the route through the
 * same state stream.
 */
package ru.zenrenix.www.candidate.candidatecondition.presentation

import javax.inject.Inject
import ru.zenrenix.www.candidate.candidatecondition.domain.CandidateConditionInteractor
import ru.zenrenix.www.candidate.candidatecondition.domain.CandidateConditionState
import ru.zenrenix.www.candidate.candidatecondition.domain.Router
import ru.zenrenix.www.core.presentation.BasePresenter

/**
 * Shows the server's conditions (or the local text when the server gives none); without an
 * answer the screen closes with an error.
 */
class CandidateConditionPresenter @Inject constructor(
    private val conditionInteractor: CandidateConditionInteractor
) : BasePresenter<CandidateConditionState, CandidateConditionView>(conditionInteractor) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addDisposable(conditionInteractor.observeState().subscribe { render(it) })
        // Blank text, empty included, falls back to the local conditions text.
        addDisposable(conditionInteractor.loadConditions().subscribe({ conditions ->
            if (conditions.isBlank()) viewState.renderLocalConditionText() else viewState.renderCondition(conditions)
        }, {
            viewState.showErrorToast()
            // The toast is shown before the activity is asked to finish.
            viewState.finishActivity()
        }))
    }

    fun onNextButtonClick() {
        conditionInteractor.onNext()
    }

    private fun render(state: CandidateConditionState) {
        viewState.renderConditionVisibility(state.dataState)
        viewState.renderNextButton(state.dataState)
        viewState.renderTextAgreementVisibility(state.dataState)
        viewState.renderProgressBar(state.dataState)
        // The model follows each route with None, so only the emission that carries the route
        // navigates.
        if (state.router != Router.None) viewState.routeToNextStep(state.router)
    }
}
