/*
 * Converts DBPhotoPlaceholderKind to and from an Int column, with UNKNOWN as 0 and the positioned
 * kinds as 1 to 5.
 */
package ru.zenrenix.www.core.data.database.converter

import androidx.room.TypeConverter

class PhotoPlaceholderKindConverter {

    @TypeConverter
    fun photoPlaceholderKindToInt(photoKind: DBPhotoPlaceholderKind): Int {
        // UNKNOWN has no branch of its own, so it takes the else arm and is written as 0.
        return when (photoKind) {
            DBPhotoPlaceholderKind.FORWARD -> 1
            DBPhotoPlaceholderKind.BEHIND -> 2
            DBPhotoPlaceholderKind.LEFT -> 3
            DBPhotoPlaceholderKind.RIGHT -> 4
            DBPhotoPlaceholderKind.DRIVER -> 5
            else -> 0
        }
    }

    @TypeConverter
    fun intToPlaceholderKind(value: Int): DBPhotoPlaceholderKind {
        // Out-of-range codes such as 7 or -1 decode to UNKNOWN, so reading a row never fails on
        // this column.
        return when (value) {
            0 -> DBPhotoPlaceholderKind.UNKNOWN
            1 -> DBPhotoPlaceholderKind.FORWARD
            2 -> DBPhotoPlaceholderKind.BEHIND
            3 -> DBPhotoPlaceholderKind.LEFT
            4 -> DBPhotoPlaceholderKind.RIGHT
            5 -> DBPhotoPlaceholderKind.DRIVER
            else -> DBPhotoPlaceholderKind.UNKNOWN
        }
    }
}
