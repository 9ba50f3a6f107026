/*
 * Serves the referral step from the network source and the main repository. The partners flag is
 * read from the settings on each access, and the code lookup reuses the main repository's
 * registration.
 */
package ru.zenrenix.www.candidate.candidatereferralcode.data

import io.reactivex.Single
import javax.inject.Inject
import ru.zenrenix.www.candidate.CandidateNetworkSource
import ru.zenrenix.www.candidate.candidatemain.domain.CandidateMainRepository

class CandidateReferralCodeRepositoryImpl @Inject constructor(
    private val networkSource: CandidateNetworkSource,
    private val mainRepository: CandidateMainRepository
) : CandidateReferralCodeRepository {

    override val isPartnersEnabled: Boolean
        get() = networkSource.getSettings().usePartners

    override fun getReferralCode(): Single<Pair<Long, String>> = Single.fromCallable { mainRepository.register() }

    override fun checkReferralCode(driverId: Long, referralCode: String): Single<Pair<Long, Boolean>> =
        Single.fromCallable { driverId to networkSource.checkReferralCode(driverId, referralCode) }
}
