/*
 * Contract for the referral step: fetch the id and code, check a code, and track edits in state.
 */
package ru.zenrenix.www.candidate.candidatereferralcode.domain

import io.reactivex.Single
import ru.zenrenix.www.core.domain.Interactor

interface CandidateReferralCodeInteractor : Interactor<CandidateReferralCodeState> {
    val driverId: Long
    val isPartnersEnabled: Boolean
    fun getIsLoaded(): Boolean
    fun clearState()
    fun onEditText(text: String)
    fun getReferralCode(): Single<Pair<Long, String>>
    fun checkReferralCode(referralCode: String): Single<Pair<Long, Boolean>>
}
