/*
 * Holds what the referral-code screen shows and whether it should navigate. The presenter compares
 * the flags and the router command of successive states.
 */
package ru.zenrenix.www.candidate.candidatereferralcode.domain

data class CandidateReferralCodeState(
    val driverId: Long = 0,
    val referralCode: String = "",
    val isLoaded: Boolean = false,
    val isIncorrectReferralCode: Boolean = false,
    val isCorrectReferralCode: Boolean = false,
    val isEnabledNextButton: Boolean = false,
    val isErrorConnection: Boolean = false,
    val routerViewCommand: Router = Router.None
)

/**
 * None means that no navigation is pending.
 */
sealed class Router {
    object None : Router()
    data class CandidateWorksheet(val driverId: Long) : Router()
}
