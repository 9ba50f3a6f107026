/*
 * Gives an average speed, starting at a minute of the day, on a given weekday.
 */
package ru.zenrenix.www.core.data.database.converter.order

data class DBOrderAvgSpeedInterval(
    val dayOfWeek: Int,
    val startTimeMinuteOfDay: Int,
    val avgSpeed: Int
)
