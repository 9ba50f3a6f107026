package ru.zenrenix.www.core.presentation.controller.attribute

import ru.zenrenix.www.core.data.database.converter.DBAttributeType
import ru.zenrenix.www.core.data.database.entity.attribute.AttributeEntity
import ru.zenrenix.www.core.data.database.entity.attribute.AttributeTypeEntity
import ru.zenrenix.www.core.data.network.attribute.AttributeResponse

/**
 * typeId comes from the caller, not from the response.
 */
fun AttributeResponse.toAttributeEntity(typeId: Long): AttributeEntity {
    return AttributeEntity(
        id = id,
        name = name,
        sum = sum,
        percent = percent,
        shortName = shortName,
        shortNameColor = shortNameColor,
        isGlobal = isGlobal,
        isHidden = isHidden,
        typeId = typeId,
    )
}

fun AttributeResponse.toAttributeTypeEntity(): AttributeTypeEntity {
    // Keyed by value; if two entries share a value, the later entry's name wins.
    val enums = typeEnumList
        .associate { it.value to it.name }

    // valueOf throws IllegalArgumentException when the response type has no DBAttributeType
    // constant of the same name.
    return AttributeTypeEntity(
        type = DBAttributeType.valueOf(type.name),
        typeNumberFractionLength = typeNumberFractionLength,
        typeNumberStep = typeNumberStep,
        typeNumberMinValue = typeNumberMinValue,
        typeNumberMaxValue = typeNumberMaxValue,
        typeNumberList = AttributeTypeEntity.numberListToString(typeNumberList),
        typeStringMaxLength = typeStringMaxLength,
        typeEnumList = AttributeTypeEntity.enumMapToString(enums),
        typeDateTimeIsShowSeconds = typeDateTimeIsShowSeconds
    )
}
