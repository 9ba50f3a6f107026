/*
 * Converts car attributes between three shapes: the remote CandidateAttribute, the stored
 * CandidateCarAttributeEntity and the domain Attribute. toCarAttributesEntity runs when rows are
 * first inserted and turns a remote record's text default into the typed column for its kind.
 * toAttribute runs on every read and rebuilds the matching Attribute subclass from those columns.
 * Numbers, enum choices and dates all share floatValue, and the kind stored in type decides how
 * that value is read back, so both functions must agree on the layout of each kind.
 */
@file:JvmName("CarAttributesRepositoryImplKt")

package ru.zenrenix.www.candidate.candidatecarattribute.data

import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.text.toBooleanStrictOrNull
import kotlin.text.toDoubleOrNull
import ru.zenrenix.www.candidate.AttributeRecordValueTypeResponse
import ru.zenrenix.www.candidate.CandidateAttribute
import ru.zenrenix.www.core.data.database.converter.DBAttributeType
import ru.zenrenix.www.core.data.database.entity.attribute.AttributeTypeEntity
import ru.zenrenix.www.core.data.database.entity.candidate.CandidateCarAttributeEntity
import ru.zenrenix.www.core.domain.attributes.Attribute
import ru.zenrenix.www.core.presentation.extensions.toByte
import ru.zenrenix.www.core.presentation.extensions.epochSecondToLocalDate
import ru.zenrenix.www.core.presentation.extensions.epochSecondToLocalDateTime

internal fun toCarAttributesEntity(
    attribute: CandidateAttribute,
    carId: Long
): CandidateCarAttributeEntity {

    // Callers filter out records with a null value first; any record that gets through fails here
    // with IllegalStateException.
    val value = attribute.attributeRecord.value
        ?: throw IllegalStateException("Required value was null.")

    // BOOLEAN is only a starting value; every branch below sets type again on its copy.
    val candidateCarAttributeEntity = CandidateCarAttributeEntity(
        carId = carId,
        remoteAttributeId = attribute.id,
        attributeName = attribute.attributeRecord.name,
        type = DBAttributeType.BOOLEAN
    )

    return when (value.type) {
        // Only the exact strings "true" and "false" parse; anything else, such as "TRUE" or "1",
        // is stored as false.
        AttributeRecordValueTypeResponse.BOOLEAN ->
            candidateCarAttributeEntity.copy(
                type = DBAttributeType.BOOLEAN,
                boolValue = value.defaultValue.toBooleanStrictOrNull()?.toByte() ?: false.toByte()
            )
        // A default that is not a number, such as "abc", becomes 0.0, while "12.5" becomes 12.5;
        // the limits are copied as given for the number editor.
        AttributeRecordValueTypeResponse.NUMBER -> candidateCarAttributeEntity.copy(
            type = DBAttributeType.NUMBER,
            floatValue = value.defaultValue.toDoubleOrNull() ?: 0.0,
            numberFractionLength = value.numberFractionLength,
            numberStep = value.numberStep,
            numberMinValue = value.numberMinValue,
            numberMaxValue = value.numberMaxValue
        )
        // The allowed numbers are kept as one string, which toAttribute turns back into a list
        // with stringToNumberList.
        AttributeRecordValueTypeResponse.NUMBER_LIST -> candidateCarAttributeEntity.copy(
            type = DBAttributeType.NUMBER_LIST,
            floatValue = value.defaultValue.toDoubleOrNull() ?: 0.0,
            numberList = AttributeTypeEntity.Companion.numberListToString(value.numberList)
        )
        AttributeRecordValueTypeResponse.STRING -> candidateCarAttributeEntity.copy(
            type = DBAttributeType.STRING,
            stringValue = value.defaultValue,
            stringMaxLength = value.stringMaxLength
        )
        AttributeRecordValueTypeResponse.ENUM -> {
            val map = mutableMapOf<Int, String>()
            // Entries are keyed by valueId, so if two entries share an id, the later name wins.
            value.enumList.forEach {
                map[it.valueId] = it.name
            }
            // The default is the chosen valueId held as a number; for example, "3" is stored as
            // 3.0, and toAttribute turns it back into 3 with toInt.
            candidateCarAttributeEntity.copy(
                type = DBAttributeType.ENUM,
                floatValue = value.defaultValue.toDoubleOrNull() ?: 0.0,
                enumList = AttributeTypeEntity.Companion.enumMapToString(map)
            )
        }
        // The default is read as epoch seconds in text; an unparseable one stores 0.0, which
        // toAttribute shows as the current time.
        AttributeRecordValueTypeResponse.DATE_TIME ->
            candidateCarAttributeEntity.copy(
                type = DBAttributeType.DATE_TIME,
                floatValue = value.defaultValue.toDoubleOrNull() ?: 0.0,
                dateTimeIsShowSeconds = value.dateIsShowSeconds
            )
        // Same storage as date-time, but without the show-seconds flag.
        AttributeRecordValueTypeResponse.DATE ->
            candidateCarAttributeEntity.copy(
                type = DBAttributeType.DATE,
                floatValue = value.defaultValue.toDoubleOrNull() ?: 0.0
            )

    }
}

internal fun toAttribute(
    candidateCarAttributeEntity: CandidateCarAttributeEntity
): Attribute {
    return when (candidateCarAttributeEntity.type) {
        // Any stored byte above zero reads as true.
        DBAttributeType.BOOLEAN ->
            Attribute.BooleanAttribute(
                id = candidateCarAttributeEntity.id,
                remoteAttributeId = candidateCarAttributeEntity.remoteAttributeId,
                attributeName = candidateCarAttributeEntity.attributeName,
                "",
                0,
                value = candidateCarAttributeEntity.boolValue > 0
            )
        DBAttributeType.DATE ->
            Attribute.DateAttribute(
                id = candidateCarAttributeEntity.id,
                remoteAttributeId = candidateCarAttributeEntity.remoteAttributeId,
                attributeName = candidateCarAttributeEntity.attributeName,
                "",
                0,
                value = if (candidateCarAttributeEntity.floatValue > 0) {
                    candidateCarAttributeEntity.floatValue
                        .toLong()
                        .epochSecondToLocalDate()
                } else {
                    LocalDate.now()
                }
            )
        DBAttributeType.NUMBER ->
            Attribute.NumberAttribute(
                id = candidateCarAttributeEntity.id,
                remoteAttributeId = candidateCarAttributeEntity.remoteAttributeId,
                attributeName = candidateCarAttributeEntity.attributeName,
                "",
                0,
                numberFractionLength = candidateCarAttributeEntity.numberFractionLength,
                numberStep = candidateCarAttributeEntity.numberStep,
                numberMinValue = candidateCarAttributeEntity.numberMinValue,
                numberMaxValue = candidateCarAttributeEntity.numberMaxValue,
                value = candidateCarAttributeEntity.floatValue
            )
        DBAttributeType.NUMBER_LIST ->
            Attribute.NumberListAttribute(
                id = candidateCarAttributeEntity.id,
                remoteAttributeId = candidateCarAttributeEntity.remoteAttributeId,
                attributeName = candidateCarAttributeEntity.attributeName,
                "",
                0,
                numberList = AttributeTypeEntity.Companion.stringToNumberList(candidateCarAttributeEntity.numberList),
                value = candidateCarAttributeEntity.floatValue
            )
        DBAttributeType.STRING ->
            Attribute.StringAttribute(
                id = candidateCarAttributeEntity.id,
                remoteAttributeId = candidateCarAttributeEntity.remoteAttributeId,
                attributeName = candidateCarAttributeEntity.attributeName,
                "",
                0,
                stringMaxLength = candidateCarAttributeEntity.stringMaxLength,
                value = candidateCarAttributeEntity.stringValue
            )
        DBAttributeType.ENUM ->
            Attribute.EnumAttribute(
                id = candidateCarAttributeEntity.id,
                remoteAttributeId = candidateCarAttributeEntity.remoteAttributeId,
                attributeName = candidateCarAttributeEntity.attributeName,
                "",
                0,
                enumList = AttributeTypeEntity.Companion.stringToEnumMap(candidateCarAttributeEntity.enumList),
                valueId = candidateCarAttributeEntity.floatValue.toInt()
            )
        DBAttributeType.DATE_TIME ->
            Attribute.DateTimeAttribute(
                id = candidateCarAttributeEntity.id,
                remoteAttributeId = candidateCarAttributeEntity.remoteAttributeId,
                attributeName = candidateCarAttributeEntity.attributeName,
                "",
                0,
                dateIsShowSeconds = candidateCarAttributeEntity.dateTimeIsShowSeconds,
                value = if (candidateCarAttributeEntity.floatValue > 0) {
                    candidateCarAttributeEntity.floatValue
                        .toLong()
                        .epochSecondToLocalDateTime()
                } else {
                    LocalDateTime.now()
                }
            )
    }
}
