/*
 * Serializes a list of DBRoutePoint into one text column and parses that text back for Room. Each
 * point is written as its fields in a fixed order. The point type becomes a keyword, and a Stop
 * also carries its index after a dash. When parsing, any point whose fields are missing or
 * unparsable is skipped, so one damaged entry drops out instead of failing the whole list.
 */
package ru.zenrenix.www.core.data.database.converter.map

import androidx.room.TypeConverter

private const val DIVIDER = "%|%"

private const val INNER_DIVIDER = "%;%"

private const val ROUTE_POINT_TYPE_START = "Start"

private const val ROUTE_POINT_TYPE_STOP = "Stop"

private const val ROUTE_POINT_TYPE_STOP_DIVIDER = "-"

private const val ROUTE_POINT_TYPE_FINISH = "Finish"

class MapConverter {

    // Each point is stored as "id%;%type%;%address%;%latitude%;%longitude", points joined by "%|%"
    @TypeConverter
    fun listDBRoutePointsToString(list: List<DBRoutePoint>): String = list
        .joinToString(separator = DIVIDER) {
            "${it.id}$INNER_DIVIDER${
                when (val type = it.type) {
                    DBRoutePointType.Start -> ROUTE_POINT_TYPE_START
                    is DBRoutePointType.Stop -> "$ROUTE_POINT_TYPE_STOP$ROUTE_POINT_TYPE_STOP_DIVIDER${type.index}"
                    DBRoutePointType.Finish -> ROUTE_POINT_TYPE_FINISH
                }
            }$INNER_DIVIDER${it.address}$INNER_DIVIDER${it.latitude}$INNER_DIVIDER${it.longitude}"
        }

    @TypeConverter
    fun stringToListDBRoutePoints(string: String): List<DBRoutePoint> {
        // A blank column maps to an empty list rather than to a single entry that cannot be
        // parsed.
        return if (string.isNotBlank()) {
            val copyString = string.split(DIVIDER)
            copyString.mapNotNull { value ->
                val parts = value.split(INNER_DIVIDER)

                DBRoutePoint(
                    id = parts.getOrNull(0)?.toLongOrNull() ?: return@mapNotNull null,
                    type = when {
                        // The type field is matched with contains, checking Start, then Stop, then
                        // Finish, and any other value drops the point.
                        parts.getOrNull(1)?.contains(ROUTE_POINT_TYPE_START) == true -> {
                            DBRoutePointType.Start
                        }
                        parts.getOrNull(1)?.contains(ROUTE_POINT_TYPE_STOP) == true -> {
                            // The index is the text after the first dash, so "Stop-2" gives
                            // Stop(2), while a missing or non-numeric index drops the point.
                            DBRoutePointType.Stop(
                                parts[1].substringAfter(ROUTE_POINT_TYPE_STOP_DIVIDER).toIntOrNull() ?: return@mapNotNull null
                            )
                        }
                        parts.getOrNull(1)?.contains(ROUTE_POINT_TYPE_FINISH) == true -> {
                            DBRoutePointType.Finish
                        }
                        else -> return@mapNotNull null
                    },
                    address = parts.getOrNull(2) ?: return@mapNotNull null,
                    latitude = parts.getOrNull(3)?.toDoubleOrNull() ?: return@mapNotNull null,
                    longitude = parts.getOrNull(4)?.toDoubleOrNull() ?: return@mapNotNull null
                )
            }.toList()
        } else {
            listOf()
        }
    }
}
