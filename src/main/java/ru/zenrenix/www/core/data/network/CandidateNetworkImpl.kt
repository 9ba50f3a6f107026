/*
 * Tracks whether the candidate's authorization succeeded in an OldNetworkSubject: true on success,
 * false on reset, and cleared by clearCache. Also builds the candidate's status from the local
 * database.
 */
package ru.zenrenix.www.core.data.network

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ru.zenrenix.www.core.data.candidate.CandidateStatus
import ru.zenrenix.www.core.data.database.dao.candidate.CandidateDao
import ru.zenrenix.www.core.data.database.entity.candidate.CandidateEntity
import ru.zenrenix.www.core.data.network.candidate.CandidateNetwork
import ru.zenrenix.www.core.data.preferences.AppPreference

class CandidateNetworkImpl @Inject constructor(
    private val candidateDao: CandidateDao,
    private val appPreference: AppPreference
) : BaseNetwork(), CandidateNetwork {

    private val successAuthorizationSubject = OldNetworkSubject<Boolean>(false)

    override fun clearCache() {
        successAuthorizationSubject.clear()
    }

    /**
     * Repeated successes or resets emit only once each, until the value changes.
     */
    override fun observeSuccessAuthorization(): Observable<Boolean> =
        successAuthorizationSubject.observeValueDistinctUntilChanged()

    override fun receiveSuccessAuthorization() {
        successAuthorizationSubject.onNext(true)
    }

    override fun resetAuthorization() {
        successAuthorizationSubject.onNext(false)
    }

    /**
     * Looks up the candidate by the remote id stored in AppPreference, using a blank
     * CandidateEntity when none exists. That entity and a single CandidateStatus.None go into
     * candidateStateCombiner. The Single takes the first result, or None if nothing is emitted.
     * The work runs on the io scheduler.
     */
    override fun getCandidateState(): Single<CandidateStatus> {
        return Observable.combineLatest(
            candidateDao
                .getCandidateByRemoteIdMaybe(appPreference.candidateRemoteId)
                .defaultIfEmpty(CandidateEntity())
                .toObservable(),
            Observable.just(CandidateStatus.None),
            BiFunction(::candidateStateCombiner)
        )
            .subscribeOn(Schedulers.io())
            .first(CandidateStatus.None)
    }
}
