package ru.zenrenix.www.core.data.candidate

/**
 * Whether this device holds a candidate who signed up, and under which server id.
 */
sealed class CandidateStatus {
    object None : CandidateStatus()
    data class Registered(val remoteId: Int) : CandidateStatus()
}
