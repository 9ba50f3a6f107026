package ru.zenrenix.www.candidate.candidatemain.data

import ru.zenrenix.www.candidate.CandidateAttributeValue
import ru.zenrenix.www.candidate.R
import ru.zenrenix.www.core.data.database.converter.DBAttributeType

private const val DIRECTORY_PHOTO_INSPECTION = "photoinspection"

internal val CANDIDATE_WORKSHEET_ID = R.id.fragment_candidate_worksheet

/**
 * HTTP 401 Unauthorized status code.
 */
private const val UNAUTHORIZED_CANDIDATE = 401

internal const val CANDIDATE_NAME = "name"
internal const val CANDIDATE_PHONE = "phone"
internal const val CANDIDATE_BIRTHDATE = "birthday"
internal const val CANDIDATE_GENDER = "gender"
internal const val CANDIDATE_CITY = "city"
internal const val CANDIDATE_PASSPORT = "passport"
internal const val CANDIDATE_DRIVER_TYPE = "driver_license_type"
internal const val CANDIDATE_DRIVER_LICENSE = "driver_license"
internal const val CANDIDATE_DRIVER_LICENSE_EXPIRE_DATE = "driver_license_expire_date"

internal const val CAR_ATTRIBUTES_TYPE = "car_attributes"
internal const val DRIVER_ATTRIBUTES_TYPE = "driver_attributes"

internal const val CANDIDATE_ADDRESS = "address"
internal const val CANDIDATE_CAR_MARK = "brand"
internal const val CANDIDATE_CAR_MODEL = "model"
internal const val CANDIDATE_CAR_YEAR = "production_year"
internal const val CANDIDATE_CAR_COLOR = "color"
internal const val CANDIDATE_CAR_NUMBER = "plate"

private const val SEND_PHOTO_FILE_NAME_FORMAT = "%s.jpeg"

/**
 * Each type reads only one of booleanValue, doubleValue or stringValue; the other two are ignored.
 */
internal fun getCandidateAttributeValue(
  attributeId: Int,
  attributeType: DBAttributeType,
  booleanValue: Boolean,
  doubleValue: Double,
  stringValue: String
) : CandidateAttributeValue {
  return when(attributeType) {
    DBAttributeType.BOOLEAN -> CandidateAttributeValue.CandidateBooleanAttributeValue(attributeId, booleanValue)
    DBAttributeType.NUMBER -> CandidateAttributeValue.CandidateNumberAttributeValue(attributeId, doubleValue)
    // NUMBER_LIST and ENUM are sent as plain numbers, the chosen list value or enum id.
    DBAttributeType.NUMBER_LIST -> CandidateAttributeValue.CandidateNumberAttributeValue(attributeId, doubleValue)
    DBAttributeType.STRING -> CandidateAttributeValue.CandidateStringAttributeValue(attributeId, stringValue)
    DBAttributeType.ENUM -> CandidateAttributeValue.CandidateNumberAttributeValue(attributeId, doubleValue)
    // toLong drops any fraction, so 1700000000.9 is sent as 1700000000.
    DBAttributeType.DATE_TIME -> CandidateAttributeValue.CandidateDateAttributeValue(attributeId, doubleValue.toLong())
    DBAttributeType.DATE -> CandidateAttributeValue.CandidateDateAttributeValue(attributeId, doubleValue.toLong())
  }
}
