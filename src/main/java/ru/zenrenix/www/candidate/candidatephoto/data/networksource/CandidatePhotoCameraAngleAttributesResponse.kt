/*
 * Gson-deserialized attributes of a camera angle: a required name and an optional template kind
 * code.
 */
package ru.zenrenix.www.candidate.candidatephoto.data.networksource

import com.google.gson.annotations.SerializedName

data class CandidatePhotoCameraAngleAttributesResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("template_kind")
    val templateKind: String? = null
)
