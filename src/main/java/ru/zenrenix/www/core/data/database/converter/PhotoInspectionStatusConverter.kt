/*
 * Stores a status as its ordinal, 0 to 4. Reading any other int back throws
 * IndexOutOfBoundsException from entries.
 */
package ru.zenrenix.www.core.data.database.converter

import androidx.room.TypeConverter

class PhotoInspectionStatusConverter {

    @TypeConverter
    fun photoInspectionStatusToInt(status: DBPhotoInspectionStatus): Int = status.ordinal

    @TypeConverter
    fun intToPhotoInspectionStatus(value: Int): DBPhotoInspectionStatus = DBPhotoInspectionStatus.entries[value]
}
