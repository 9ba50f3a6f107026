package ru.zenrenix.www.candidate.candidatephoto.domain

data class CandidatePhotoCameraAngle(
    val id: Int,
    val name: String,
    val kind: PhotoPlaceholderKind
)

/**
 * The silhouette a photo slot shows until the photo is taken.
 */
enum class PhotoPlaceholderKind {
    FORWARD, BEHIND, LEFT, RIGHT, DRIVER, UNKNOWN
}
