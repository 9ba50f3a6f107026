/*
 * A stored non-zero driverId means the candidate has signed up before, so the flow starts at the
 * worksheet. A zero id leaves the graph's default start.
 */
package ru.zenrenix.www.candidate.candidatemain.presentation

import javax.inject.Inject
import moxy.MvpPresenter
import ru.zenrenix.www.candidate.candidatemain.data.CANDIDATE_WORKSHEET_ID
import ru.zenrenix.www.candidate.candidatemain.domain.CandidateMainRepository

class CandidateMainPresenter @Inject constructor(
    private val repository: CandidateMainRepository
) : MvpPresenter<CandidateMainView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (repository.driverId != 0L) viewState.renderStartDestination(CANDIDATE_WORKSHEET_ID)
    }
}
