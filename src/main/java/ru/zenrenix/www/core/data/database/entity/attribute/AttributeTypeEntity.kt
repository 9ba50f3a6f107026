/*
 * A Room table of attribute type settings, one row per id. Each list-valued setting sits in a
 * single text column. The companion functions convert in both directions: numberList holds numbers
 * joined by "|", and enumList holds "key=value" pairs joined by "|". Stored text should be written
 * with the encoders so the decoders parse it back.
 */
package ru.zenrenix.www.core.data.database.entity.attribute

import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.zenrenix.www.core.data.database.converter.DBAttributeType

const val TABLE_ATTRIBUTE_TYPES = "AttributeTypes"

private const val DELIMITER = "|"

private const val INNER_DELIMITER = "="

@Entity(
    tableName = TABLE_ATTRIBUTE_TYPES
)
data class AttributeTypeEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Long = 0,
    val type: DBAttributeType,
    val numberFractionLength: Int,
    val numberStep: Double,
    val numberMinValue: Double,
    val numberMaxValue: Double,
    val numberList: String,
    val stringMaxLength: Int,
    val enumList: String,
    val dateTimeIsShowSeconds: Boolean
) {

    companion object {
        fun numberListToString(numberList: List<Double>): String {
            // For example, [1.5, 2.0] becomes "1.5|2.0".
            return numberList.joinToString(DELIMITER)
        }

        fun enumMapToString(enumMap: Map<Int, String>): String {
            return enumMap.map { "${it.key}$INNER_DELIMITER${it.value}" }
                .joinToString(DELIMITER)
        }

        fun stringToNumberList(numberList: String): List<Double> {
            return when {
                // A blank string yields an empty list instead of one 0.0 parsed from "". Any
                // element that isn't a number becomes 0.0.
                numberList.isNotBlank() -> numberList.split(DELIMITER).map { it.toDoubleOrNull() ?: 0.0 }
                else -> listOf()
            }
        }

        fun stringToEnumMap(enumList: String): Map<Int, String> {
            return when {
                enumList.isNotBlank() -> {
                    val map = mutableMapOf<Int, String>()
                    // Entries without a numeric key are keyed by their position
                    enumList.split(DELIMITER).forEachIndexed { index, s ->
                        map[s.substringBefore(INNER_DELIMITER, "").toIntOrNull() ?: index] = s.substringAfter(INNER_DELIMITER, s)
                    }
                    map
                }
                else -> mapOf()
            }
        }
    }
}
