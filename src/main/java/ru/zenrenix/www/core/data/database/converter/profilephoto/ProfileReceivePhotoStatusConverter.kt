/*
 * Stores DBReceivePhotoStatus as its ordinal and reads it back by indexing entries, so reordering
 * constants remaps saved rows.
 */
package ru.zenrenix.www.core.data.database.converter.profilephoto

import androidx.room.TypeConverter

class ProfileReceivePhotoStatusConverter {

    @TypeConverter
    fun profilePhotoStatusToInt(value: DBReceivePhotoStatus): Int = value.ordinal

    @TypeConverter
    fun intToProfilePhotoStatus(value: Int): DBReceivePhotoStatus = DBReceivePhotoStatus.entries[value]
}
