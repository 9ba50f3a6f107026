/*
 * Builds domain Attribute values from a stored attribute row and its type row. toAttribute picks
 * the Attribute subclass from the type row's type and copies the attribute's id, remoteId, name
 * and short-name fields. It then adds that type's constraints and fills the value from whichever
 * argument the subclass uses. When that argument is null, a per-type default is used instead.
 */
package ru.zenrenix.www.core.data.database.dao.attribute

import androidx.room.Embedded
import androidx.room.Relation
import java.time.LocalDate
import java.time.LocalDateTime
import ru.zenrenix.www.core.data.database.converter.DBAttributeType
import ru.zenrenix.www.core.data.database.entity.attribute.AttributeEntity
import ru.zenrenix.www.core.data.database.entity.attribute.AttributeTypeEntity
import ru.zenrenix.www.core.domain.attributes.Attribute
import ru.zenrenix.www.core.presentation.extensions.epochSecondToLocalDate
import ru.zenrenix.www.core.presentation.extensions.epochSecondToLocalDateTime

/**
 * Joins an attribute row to its type through typeId = AttributeTypeEntity.id. toAttribute
 * depends on both.
 */
data class AttributeRelation(
    @Embedded val attributeEntity: AttributeEntity,
    @Relation(
        parentColumn = "typeId",
        entityColumn = "id"
    )
    val attributeTypeEntity: AttributeTypeEntity
) {
    /**
     * Values arrive as separate nullable arguments, and each branch reads only the ones its type
     * needs. The when has no else branch, so every DBAttributeType value must have a branch here.
     */
    fun toAttribute(
        booleanValue: Boolean? = null,
        stringValue: String? = null,
        floatValue: Float? = null,
        doubleValue: Double? = null
    ): Attribute = when (attributeTypeEntity.type) {
        // A null booleanValue becomes false.
        DBAttributeType.BOOLEAN -> Attribute.BooleanAttribute(
            attributeEntity.id,
            attributeEntity.remoteId,
            attributeEntity.name,
            attributeEntity.shortName,
            attributeEntity.shortNameColor,
            booleanValue ?: false
        )

        // The value comes from getDoubleValue applied to doubleValue and floatValue, and becomes
        // 0.0 when that result is null.
        DBAttributeType.NUMBER -> Attribute.NumberAttribute(
            attributeEntity.id,
            attributeEntity.remoteId,
            attributeEntity.name,
            attributeEntity.shortName,
            attributeEntity.shortNameColor,
            attributeTypeEntity.numberFractionLength,
            attributeTypeEntity.numberStep,
            attributeTypeEntity.numberMinValue,
            attributeTypeEntity.numberMaxValue,
            getDoubleValue(doubleValue, floatValue) ?: 0.0
        )

        DBAttributeType.NUMBER_LIST -> {
            // When no value is given, the default is the list's first number, or 0.0 if the list
            // is empty.
            val numberList = AttributeTypeEntity.stringToNumberList(attributeTypeEntity.numberList)

            Attribute.NumberListAttribute(
                attributeEntity.id,
                attributeEntity.remoteId,
                attributeEntity.name,
                attributeEntity.shortName,
                attributeEntity.shortNameColor,
                numberList,
                getDoubleValue(doubleValue, floatValue) ?: numberList.firstOrNull() ?: 0.0
            )
        }

        // A null stringValue falls back to an empty string. stringMaxLength is only passed along
        // and is not applied here.
        DBAttributeType.STRING -> Attribute.StringAttribute(
            attributeEntity.id,
            attributeEntity.remoteId,
            attributeEntity.name,
            attributeEntity.shortName,
            attributeEntity.shortNameColor,
            attributeTypeEntity.stringMaxLength,
            stringValue ?: ""
        )

        DBAttributeType.ENUM -> {
            // The value is doubleValue cut to an Int, so 3.9 gives 3. When doubleValue is null,
            // the value is the map's first key, or 0 if the map is empty. floatValue is not read.
            val enumMap = AttributeTypeEntity.stringToEnumMap(attributeTypeEntity.enumList)

            Attribute.EnumAttribute(
                attributeEntity.id,
                attributeEntity.remoteId,
                attributeEntity.name,
                attributeEntity.shortName,
                attributeEntity.shortNameColor,
                enumMap,
                doubleValue?.toInt() ?: enumMap.keys.firstOrNull() ?: 0
            )
        }

        // doubleValue is read as epoch seconds with its fraction dropped. A null value means the
        // current time, so repeated calls without a value give different results.
        DBAttributeType.DATE_TIME -> Attribute.DateTimeAttribute(
            attributeEntity.id,
            attributeEntity.remoteId,
            attributeEntity.name,
            attributeEntity.shortName,
            attributeEntity.shortNameColor,
            attributeTypeEntity.dateTimeIsShowSeconds,
            doubleValue?.toLong()?.epochSecondToLocalDateTime() ?: LocalDateTime.now()
        )

        // Reads doubleValue as epoch seconds, as DATE_TIME does, but yields a date. A null value
        // means today.
        DBAttributeType.DATE -> Attribute.DateAttribute(
            attributeEntity.id,
            attributeEntity.remoteId,
            attributeEntity.name,
            attributeEntity.shortName,
            attributeEntity.shortNameColor,
            doubleValue?.toLong()?.epochSecondToLocalDate() ?: LocalDate.now()
        )
    }
}
