/*
 * Stores DBOrderFilterDistrType as an Int column, with FILTER as 0, DISTRIB as 1 and NULL as 2.
 */
package ru.zenrenix.www.core.data.database.converter

import androidx.room.TypeConverter
import ru.zenrenix.www.core.data.database.entity.orderfiltersdistrs.DBOrderFilterDistrType

class OrderFilterDistribEntityTypeConverter {

    @TypeConverter
    fun fromIntToOrderFilterDistribEntityType(value: Int): DBOrderFilterDistrType {
        // Any code other than 0 or 1 reads back as NULL, and so does the 2 written for NULL, so
        // unknown values never throw.
        return when (value) {
            0 -> DBOrderFilterDistrType.FILTER
            1 -> DBOrderFilterDistrType.DISTRIB
            else -> DBOrderFilterDistrType.NULL
        }
    }

    @TypeConverter
    fun fromOrderFilterDistribEntityTypeToInt(value: DBOrderFilterDistrType): Int {
        return when (value) {
            DBOrderFilterDistrType.FILTER -> 0
            DBOrderFilterDistrType.DISTRIB -> 1
            DBOrderFilterDistrType.NULL -> 2
        }
    }
}
