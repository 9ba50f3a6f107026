package ru.zenrenix.www.candidate

import com.google.gson.annotations.SerializedName

/**
 * An attribute the server asks the candidate to fill, as its JSON gives it: an id and a record.
 */
data class CandidateAttribute(
    val id: Int,
    @SerializedName("attributes")
    val attributeRecord: AttributeRecord
)

data class AttributeRecordValueResponse(
    val type: AttributeRecordValueTypeResponse,
    @SerializedName("default_value")
    val defaultValue: String = "",
    @SerializedName("number_fraction_length")
    val numberFractionLength: Int = 0,
    @SerializedName("number_step")
    val numberStep: Double = 0.0,
    @SerializedName("number_min_value")
    val numberMinValue: Double = 0.0,
    @SerializedName("number_max_value")
    val numberMaxValue: Double = 0.0,
    @SerializedName("number_list")
    val numberList: List<Double> = emptyList(),
    @SerializedName("string_max_length")
    val stringMaxLength: Int = 0,
    @SerializedName("enum_list")
    val enumList: List<AttributeRecordValueTypeEnumResponse> = emptyList(),
    @SerializedName("date_is_show_seconds")
    val dateIsShowSeconds: Boolean = false
)

enum class AttributeRecordValueTypeResponse {
    @SerializedName("boolean") BOOLEAN,
    @SerializedName("number") NUMBER,
    @SerializedName("number_list") NUMBER_LIST,
    @SerializedName("string") STRING,
    @SerializedName("enum") ENUM,
    @SerializedName("date_time") DATE_TIME,
    @SerializedName("date") DATE
}

/**
 * The sign-up settings: the conditions to accept and which steps the sign-up has.
 */
data class CandidateSettingsResponse(
    val conditions: String = "",
    @SerializedName("use_referral_code")
    val useReferralCode: Boolean = false,
    @SerializedName("use_partners")
    val usePartners: Boolean = false,
    @SerializedName("has_photo_views")
    val hasPhotoViews: Boolean = false
)

/**
 * The candidate's id at the server, and the referral code already given, if any.
 */
data class CandidateRegistrationResponse(
    @SerializedName("driver_id")
    val driverId: Long,
    @SerializedName("referral_code")
    val referralCode: String = ""
)

/**
 * The check of the candidate's worksheet; an approved candidate gets the login and password to
 * work with.
 */
data class CandidateStatusResponse(
    val status: String = "",
    val login: String = "",
    val password: String = ""
)

/**
 * The server refused a request with [code] (400 refused, 401 unknown candidate).
 */
class CandidateResponseException(val code: Int, message: String) : Exception(message)
