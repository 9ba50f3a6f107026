/*
 * Contract for loading the conditions text and choosing the next step.
 */
package ru.zenrenix.www.candidate.candidatecondition.domain

import io.reactivex.Single
import ru.zenrenix.www.core.domain.Interactor

interface CandidateConditionInteractor : Interactor<CandidateConditionState> {
    fun loadConditions(): Single<String>
    fun onNext()
}
