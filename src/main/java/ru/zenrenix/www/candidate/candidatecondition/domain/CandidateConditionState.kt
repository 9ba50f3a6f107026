package ru.zenrenix.www.candidate.candidatecondition.domain

/**
 * The conditions screen: the server's text (blank: the local text), whether it is loaded, and
 * the next step once accepted.
 */
data class CandidateConditionState(
    val dataState: DataState = DataState.Loading,
    val conditions: String = "",
    val router: Router = Router.None,
    val isError: Boolean = false
)

enum class DataState {
    Loading, Loaded, Error
}

sealed class Router {
    object None : Router()
    object RouteToWorksheet : Router()
    object RouteToReferralCode : Router()
    object RouteToPartners : Router()
}
