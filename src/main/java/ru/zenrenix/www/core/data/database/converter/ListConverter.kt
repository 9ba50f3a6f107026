/*
 * Room converters that flatten String and Int lists into one pipe-separated column and split them
 * back.
 */
package ru.zenrenix.www.core.data.database.converter

import androidx.room.TypeConverter

private const val DIVIDER = "|"

class ListConverter {

    @TypeConverter
    fun stringListToString(list: List<String>): String = list.joinToString(separator = DIVIDER)

    @TypeConverter
    fun stringToStringList(string: String): List<String> {
        // Blank input yields an empty list, because splitting an empty string would give a list
        // holding one empty element.
        return if (string.isNotBlank()) {
            val copyString = string.split(DIVIDER)
            copyString.toList()
        } else {
            listOf()
        }
    }

    @TypeConverter
    fun intListToString(list: List<Int>): String = list.joinToString(separator = DIVIDER)

    @TypeConverter
    fun stringToIntList(string: String): List<Int> {
        return if (string.isNotBlank()) {
            val copyString = string.split(DIVIDER)
            // Elements that do not parse as Int are dropped, so "1|x|3" reads back as [1, 3].
            copyString.mapNotNull { value -> value.toIntOrNull() }.toList()
        } else {
            listOf()
        }
    }
}
