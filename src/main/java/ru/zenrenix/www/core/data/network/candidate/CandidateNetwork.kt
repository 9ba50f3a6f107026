package ru.zenrenix.www.core.data.network.candidate

import io.reactivex.Observable
import io.reactivex.Single
import ru.zenrenix.www.core.data.candidate.CandidateStatus

/**
 * The candidate driver's side of the link: whether the server took the login of an approved
 * candidate, and the candidate stored on this device.
 */
interface CandidateNetwork {
    fun clearCache()
    fun observeSuccessAuthorization(): Observable<Boolean>
    fun receiveSuccessAuthorization()
    fun resetAuthorization()
    fun getCandidateState(): Single<CandidateStatus>
}
