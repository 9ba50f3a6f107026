/*
 * Maps a network camera-angle response to the domain angle, copying the id and name and turning
 * the template kind code into a placeholder kind.
 */
package ru.zenrenix.www.candidate.candidatephoto.data.networksource

import ru.zenrenix.www.candidate.candidatephoto.domain.CandidatePhotoCameraAngle
import ru.zenrenix.www.candidate.candidatephoto.domain.PhotoPlaceholderKind

fun CandidatePhotoCameraAngleResponse.toCameraAngle(): CandidatePhotoCameraAngle {
    return CandidatePhotoCameraAngle(
        id = id,
        name = attributes.name,
        kind = when (attributes.templateKind ?: "") {
            "1" -> PhotoPlaceholderKind.FORWARD
            "2" -> PhotoPlaceholderKind.BEHIND
            "3" -> PhotoPlaceholderKind.LEFT
            "4" -> PhotoPlaceholderKind.RIGHT
            "5" -> PhotoPlaceholderKind.DRIVER
            else -> PhotoPlaceholderKind.UNKNOWN
        }
    )
}
