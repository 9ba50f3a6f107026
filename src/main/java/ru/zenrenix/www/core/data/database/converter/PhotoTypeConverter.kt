/*
 * Stores DBPhotoType as Int codes 0 to 2 and decodes them back for Room.
 */
package ru.zenrenix.www.core.data.database.converter

import androidx.room.TypeConverter

class PhotoTypeConverter {

    @TypeConverter
    fun photoInspectionTypeToInt(photoType: DBPhotoType): Int = when (photoType) {
        DBPhotoType.PHOTO_INSPECTION -> 0
        DBPhotoType.DRIVER_PHOTO -> 1
        DBPhotoType.CAR_PHOTO -> 2
    }

    @TypeConverter
    fun intToPhotoInspectionType(value: Int): DBPhotoType = when (value) {
        0 -> DBPhotoType.PHOTO_INSPECTION
        1 -> DBPhotoType.DRIVER_PHOTO
        2 -> DBPhotoType.CAR_PHOTO
        else -> throw IllegalArgumentException()
    }
}
