package ru.zenrenix.www.core.domain.attributes

import java.time.LocalDate
import java.time.LocalDateTime

/**
 * An order or candidate attribute with its value, one subclass per attribute type.
 */
sealed class Attribute(
    val id: Long,
    val remoteId: Int,
    val name: String,
    val shortName: String,
    val shortNameColor: Int
) {
    class BooleanAttribute(
        id: Long, remoteId: Int, name: String, shortName: String, shortNameColor: Int,
        val value: Boolean
    ) : Attribute(id, remoteId, name, shortName, shortNameColor)

    class NumberAttribute(
        id: Long, remoteId: Int, name: String, shortName: String, shortNameColor: Int,
        val fractionLength: Int,
        val step: Double,
        val min: Double,
        val max: Double,
        val value: Double
    ) : Attribute(id, remoteId, name, shortName, shortNameColor)

    class NumberListAttribute(
        id: Long, remoteId: Int, name: String, shortName: String, shortNameColor: Int,
        val list: List<Double>,
        val value: Double
    ) : Attribute(id, remoteId, name, shortName, shortNameColor)

    class StringAttribute(
        id: Long, remoteId: Int, name: String, shortName: String, shortNameColor: Int,
        val maxLength: Int,
        val value: String
    ) : Attribute(id, remoteId, name, shortName, shortNameColor)

    class EnumAttribute(
        id: Long, remoteId: Int, name: String, shortName: String, shortNameColor: Int,
        val map: Map<Int, String>,
        val value: Int
    ) : Attribute(id, remoteId, name, shortName, shortNameColor)

    class DateTimeAttribute(
        id: Long, remoteId: Int, name: String, shortName: String, shortNameColor: Int,
        val isShowSeconds: Boolean,
        val value: LocalDateTime
    ) : Attribute(id, remoteId, name, shortName, shortNameColor)

    class DateAttribute(
        id: Long, remoteId: Int, name: String, shortName: String, shortNameColor: Int,
        val value: LocalDate
    ) : Attribute(id, remoteId, name, shortName, shortNameColor)
}
