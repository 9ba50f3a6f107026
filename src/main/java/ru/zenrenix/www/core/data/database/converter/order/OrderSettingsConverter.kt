/*
 * Converts order settings values to and from the strings Room stores. Enums are stored by constant
 * name. Lists and maps are stored as text, with "%|%" between entries and "%;%" or "=" inside each
 * entry. Each reader mirrors its writer. When a reader cannot parse its input, the enum readers
 * fall back to a default constant and the list and map readers drop the bad entry, so none of them
 * throws.
 */
package ru.zenrenix.www.core.data.database.converter.order

import androidx.room.TypeConverter

class OrderSettingsConverter {

    @TypeConverter
    fun dBOrderAccessTypeToString(dbOrderAccessType: DBOrderAccessType) = dbOrderAccessType.name

    /**
     * valueOf throws on an unknown name, so a stored name that matches no constant reads back as
     * DISABLED.
     */
    @TypeConverter
    fun stringToDBOrderAccessType(string: String): DBOrderAccessType = runCatching {
        DBOrderAccessType.valueOf(string)
    }.getOrNull() ?: DBOrderAccessType.DISABLED

    /**
     * Each interval becomes three fields joined by "%;%", and intervals are joined by "%|%". An
     * empty list gives "", which stringToAvgList reads back as an empty list.
     */
    @TypeConverter
    fun avgListToString(list: List<DBOrderAvgSpeedInterval>) = list.joinToString("%|%") {
        "${it.dayOfWeek}%;%${it.startTimeMinuteOfDay}%;%${it.avgSpeed}"
    }

    @TypeConverter
    fun stringToAvgList(value: String): List<DBOrderAvgSpeedInterval> {
        return if (value.isNotBlank()) {
            // Pieces 0, 1 and 2 of each entry go to the constructor in that order. For example,
            // "1%;%480%;%60%|%x" yields one interval, because the second entry has no Int fields
            // and is dropped.
            value.split("%|%").mapNotNull {
                val split = it.split("%;%")
                val speed: Int? = split.getOrNull(0)?.toIntOrNull()
                val distance: Int? = split.getOrNull(1)?.toIntOrNull()
                val time: Int? = split.getOrNull(2)?.toIntOrNull()

                if (speed != null && distance != null && time != null) {
                    DBOrderAvgSpeedInterval(speed, distance, time)
                } else {
                    null
                }
            }
        } else {
            emptyList()
        }
    }

    @TypeConverter
    fun mapLongAccessTypeToString(map: Map<Long, DBOrderAccessType>) = map.map { (key, value) ->
        "$key=$value"
    }.joinToString("%|%")

    @TypeConverter
    fun stringToMapLongAccessType(value: String): Map<Long, DBOrderAccessType> {
        return if (value.isNotBlank()) {
            // An entry is dropped if it has no "=", a key that is not a Long, or an unknown
            // constant. If a key repeats, toMap keeps the last one.
            value.split("%|%").mapNotNull { entry ->
                val key = entry.substringBefore("=", "").toLongOrNull()
                val accessType = runCatching {
                    DBOrderAccessType.valueOf(entry.substringAfter("=", ""))
                }.getOrNull()

                if (key != null && accessType != null) {
                    key to accessType
                } else {
                    null
                }
            }.toMap()
        } else {
            emptyMap()
        }
    }

    @TypeConverter
    fun dBOrderListSortTypeToString(dbOrderListSortType: DBOrderListSortType) = dbOrderListSortType.name

    @TypeConverter
    fun stringToDBOrderListSortType(string: String) = runCatching {
        DBOrderListSortType.valueOf(string)
    }.getOrNull() ?: DBOrderListSortType.START_ADDRESS_DATE
}
