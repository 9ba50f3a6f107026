/*
 * Stores DBRemotePhotoStatus as its ordinal and reads it back by indexing entries, so reordering
 * constants remaps saved rows.
 */
package ru.zenrenix.www.core.data.database.converter.profilephoto

import androidx.room.TypeConverter

class ProfilePhotoStatusConverter {

    @TypeConverter
    fun profilePhotoStatusToInt(value: DBRemotePhotoStatus): Int = value.ordinal

    @TypeConverter
    fun intToProfilePhotoStatus(value: Int): DBRemotePhotoStatus = DBRemotePhotoStatus.entries[value]
}
