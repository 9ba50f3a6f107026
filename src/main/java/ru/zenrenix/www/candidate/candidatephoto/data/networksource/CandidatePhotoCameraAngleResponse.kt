package ru.zenrenix.www.candidate.candidatephoto.data.networksource

/**
 * A camera angle the candidate photographs the car from: its id and its attributes.
 */
data class CandidatePhotoCameraAngleResponse(
    val id: Int,
    val attributes: CandidatePhotoCameraAngleAttributesResponse
)
