/*
 * Stores the type as its ordinal. Reading back anything but 0 or 1 throws
 * IndexOutOfBoundsException.
 */
package ru.zenrenix.www.core.data.database.converter

import androidx.room.TypeConverter

class PhotoInspectionTypeConverter {

    @TypeConverter
    fun photoInspectionTypeToInt(type: DBPhotoInspectionType): Int = type.ordinal

    @TypeConverter
    fun intToPhotoInspectionType(value: Int): DBPhotoInspectionType = DBPhotoInspectionType.entries[value]
}
