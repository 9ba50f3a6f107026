package ru.zenrenix.www.core.data.database.converter

import androidx.room.TypeConverter
import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * Dates are stored as seconds of UTC wall time, so any LocalDateTime, LocalDateTime.MIN included,
 * reads back unchanged. Fractions of a second are dropped.
 */
class DateTimeConverter {

    @TypeConverter
    fun localDateTimeToUnixTime(dateTime: LocalDateTime?): Long? = dateTime?.toEpochSecond(ZoneOffset.UTC)

    @TypeConverter
    fun unixTimeToLocalDateTime(unixTime: Long?): LocalDateTime? =
        unixTime?.let { LocalDateTime.ofEpochSecond(it, 0, ZoneOffset.UTC) }
}
