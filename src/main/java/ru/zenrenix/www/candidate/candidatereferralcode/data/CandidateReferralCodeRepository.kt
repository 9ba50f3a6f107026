package ru.zenrenix.www.candidate.candidatereferralcode.data

import io.reactivex.Single

interface CandidateReferralCodeRepository {
    val isPartnersEnabled: Boolean

    /** The candidate's id at the server (registered on the first call) and the code given so far. */
    fun getReferralCode(): Single<Pair<Long, String>>

    /** The candidate's id and whether the server took the code. */
    fun checkReferralCode(driverId: Long, referralCode: String): Single<Pair<Long, Boolean>>
}
