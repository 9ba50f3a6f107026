/*
 * Stores CollectionType as an Int column, mapping USER, SYSTEM, DISABLED and DEFAULT to 0 through
 * 3.
 */
package ru.zenrenix.www.core.data.database.converter

import androidx.room.TypeConverter
import ru.zenrenix.www.core.data.orderfiltersdistrs.CollectionType

class OrderFilterTypeConverter {

    @TypeConverter
    fun fromIntToOrderFilterType(value: Int): CollectionType {
        // Codes outside 0..2, including the 3 written for DEFAULT, fall back to DEFAULT instead of
        // throwing.
        return when (value) {
            0 -> CollectionType.USER
            1 -> CollectionType.SYSTEM
            2 -> CollectionType.DISABLED
            else -> CollectionType.DEFAULT
        }
    }

    @TypeConverter
    fun fromOrderFilterTypeToInt(value: CollectionType): Int {
        return when (value) {
            CollectionType.USER -> 0
            CollectionType.SYSTEM -> 1
            CollectionType.DISABLED -> 2
            CollectionType.DEFAULT -> 3
        }
    }
}
