package ru.zenrenix.www.core.data.database.converter

import androidx.room.TypeConverter

/**
 * AttributeTypes.type is stored as the constant's position in DBAttributeType.
 */
class AttributeTypeConverter {

    @TypeConverter
    fun dbAttributeTypeToInt(type: DBAttributeType): Int = type.ordinal

    @TypeConverter
    fun intToDBAttributeType(value: Int): DBAttributeType = DBAttributeType.entries[value]
}
