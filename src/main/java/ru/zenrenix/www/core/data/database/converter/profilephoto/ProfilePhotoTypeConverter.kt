/*
 * Stores DBProfilePhotoType as its ordinal and reads it back by indexing entries, so reordering
 * constants remaps saved rows.
 */
package ru.zenrenix.www.core.data.database.converter.profilephoto

import androidx.room.TypeConverter

class ProfilePhotoTypeConverter {

    @TypeConverter
    fun profilePhotoTypeToInt(value: DBProfilePhotoType): Int = value.ordinal

    @TypeConverter
    fun intToProfilePhotoType(value: Int): DBProfilePhotoType = DBProfilePhotoType.entries[value]
}
