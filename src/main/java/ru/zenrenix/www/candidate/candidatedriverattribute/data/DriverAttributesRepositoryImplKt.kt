/*
 * Converts a candidate attribute received from the server into a stored driver-attribute row, and
 * converts a stored row back into a domain Attribute. The first function picks the row's type and
 * the column for its value from the response value's type, and parses the text default into a
 * byte, a double or a string. The second function reads the stored type and rebuilds the matching
 * Attribute subclass. Number, number-list, enum, date and date-time values all go through the
 * floatValue column, so both functions must keep to the same column for each type.
 */
package ru.zenrenix.www.candidate.candidatedriverattribute.data

import java.time.LocalDate
import java.time.LocalDateTime

import ru.zenrenix.www.candidate.AttributeRecordValueTypeResponse
import ru.zenrenix.www.candidate.CandidateAttribute
import ru.zenrenix.www.core.data.database.converter.DBAttributeType
import ru.zenrenix.www.core.data.database.entity.attribute.AttributeTypeEntity
import ru.zenrenix.www.core.data.database.entity.candidate.CandidateDriverAttributeEntity
import ru.zenrenix.www.core.domain.attributes.Attribute
import ru.zenrenix.www.core.presentation.extensions.epochSecondToLocalDate
import ru.zenrenix.www.core.presentation.extensions.epochSecondToLocalDateTime
import ru.zenrenix.www.core.presentation.extensions.toByte

/**
 * The given driverId fills both candidateId and driverId of the row.
 */
internal fun CandidateAttribute.toDriverAttributesEntity(
  driverId: Long
): CandidateDriverAttributeEntity {
  // A record without a value makes checkNotNull throw IllegalStateException, so no row is built.
  val value = checkNotNull(attributeRecord.value)
  // The BOOLEAN type here is only a starting value; every branch below sets type again in its
  // copy.
  val entity = CandidateDriverAttributeEntity(
    candidateId = driverId,
    driverId = driverId,
    remoteAttributeId = id,
    attributeName = attributeRecord.name,
    type = DBAttributeType.BOOLEAN
  )
  with(value) {
    return when(type) {
      // toBooleanStrictOrNull accepts only exactly "true" or "false", so a default such as "TRUE"
      // or "1" falls back to 0.
      AttributeRecordValueTypeResponse.BOOLEAN ->
        entity.copy(
          type = DBAttributeType.BOOLEAN,
          boolValue = defaultValue.toBooleanStrictOrNull()?.toByte() ?: 0
        )

      // A default of "2.5" is stored as 2.5, while an empty or unparsable default becomes 0.0.
      AttributeRecordValueTypeResponse.NUMBER ->
        entity.copy(
          type = DBAttributeType.NUMBER,
          numberFractionLength = numberFractionLength,
          numberStep = numberStep,
          numberMaxValue = numberMaxValue,
          numberMinValue = numberMinValue,
          floatValue = defaultValue.toDoubleOrNull() ?: 0.0
        )

      AttributeRecordValueTypeResponse.NUMBER_LIST ->
        entity.copy(
          type = DBAttributeType.NUMBER_LIST,
          numberList = AttributeTypeEntity.numberListToString(numberList),
          floatValue = defaultValue.toDoubleOrNull() ?: 0.0
        )

      AttributeRecordValueTypeResponse.STRING ->
        entity.copy(
          type = DBAttributeType.STRING,
          stringMaxLength = stringMaxLength,
          stringValue = defaultValue
        )

      AttributeRecordValueTypeResponse.ENUM -> {
        val enumMap = mutableMapOf<Int, String>()

        // If two items share a valueId, the later item's name replaces the earlier one.
        for (enumItem in enumList) {
          enumMap[enumItem.valueId] = enumItem.name
        }
        // The enum default is stored as a double, and toAttribute truncates it back with toInt.
        entity.copy(
          type = DBAttributeType.ENUM,
          enumList = AttributeTypeEntity.enumMapToString(enumMap),
          floatValue = defaultValue.toDoubleOrNull() ?: 0.0
        )
      }

      // The date default is parsed as a number; toAttribute reads a positive value as epoch
      // seconds.
      AttributeRecordValueTypeResponse.DATE ->
        entity.copy(
          type = DBAttributeType.DATE,
          floatValue = defaultValue.toDoubleOrNull() ?: 0.0
        )

      AttributeRecordValueTypeResponse.DATE_TIME ->
        entity.copy(
          type = DBAttributeType.DATE_TIME,
          dateTimeIsShowSeconds = dateIsShowSeconds,
          floatValue = defaultValue.toDoubleOrNull() ?: 0.0
        )
    }
  }
}

internal fun CandidateDriverAttributeEntity.toAttribute(): Attribute {
  return when(type) {
    // Any positive stored byte reads as true, and 0 or a negative byte reads as false.
    DBAttributeType.BOOLEAN -> Attribute.BooleanAttribute(
      id,
      remoteAttributeId,
      attributeName,
      "",
      0,
      boolValue > 0
    )
    DBAttributeType.NUMBER -> Attribute.NumberAttribute(
      id,
      remoteAttributeId,
      attributeName,
      "",
      0,
      numberFractionLength,
      numberStep,
      numberMinValue,
      numberMaxValue,
      floatValue
    )
    DBAttributeType.NUMBER_LIST -> Attribute.NumberListAttribute(
      id,
      remoteAttributeId,
      attributeName,
      "",
      0,
      AttributeTypeEntity.stringToNumberList(numberList),
      floatValue
    )
    DBAttributeType.STRING -> Attribute.StringAttribute(
      id,
      remoteAttributeId,
      attributeName,
      "",
      0,
      stringMaxLength,
      stringValue
    )
    // toInt truncates toward zero, so a stored 3.9 selects value 3.
    DBAttributeType.ENUM -> Attribute.EnumAttribute(
      id,
      remoteAttributeId,
      attributeName,
      "",
      0,
      AttributeTypeEntity.stringToEnumMap(enumList),
      floatValue.toInt()
    )
    // A floatValue of zero or less means no date was stored, so the current time is shown instead.
    DBAttributeType.DATE_TIME -> Attribute.DateTimeAttribute(
      id,
      remoteAttributeId,
      attributeName,
      "",
      0,
      dateTimeIsShowSeconds,
      if (floatValue > 0) floatValue.toLong().epochSecondToLocalDateTime() else LocalDateTime.now()
    )
    DBAttributeType.DATE -> Attribute.DateAttribute(
      id,
      remoteAttributeId,
      attributeName,
      "",
      0,
      if (floatValue > 0) floatValue.toLong().epochSecondToLocalDate() else LocalDate.now()
    )
  }
}
