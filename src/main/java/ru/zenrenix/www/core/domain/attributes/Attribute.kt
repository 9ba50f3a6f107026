/*
 * Models one typed attribute value: the base class carries the shared id, name and colour fields,
 * and each subclass adds its own value type plus the limits or choices that go with it. Being
 * sealed, a when over Attribute can cover all seven kinds without an else branch.
 */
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
    /**
     * Subclasses take the remote id and name as remoteAttributeId and attributeName and pass them
     * on as remoteId and name.
     */
    class BooleanAttribute(
        id: Long, remoteAttributeId: Int, attributeName: String, shortName: String, shortNameColor: Int,
        val value: Boolean
    ) : Attribute(id, remoteAttributeId, attributeName, shortName, shortNameColor)

    /**
     * The fraction length, step and bounds are stored beside the value as given.
     */
    class NumberAttribute(
        id: Long, remoteAttributeId: Int, attributeName: String, shortName: String, shortNameColor: Int,
        val numberFractionLength: Int,
        val numberStep: Double,
        val numberMinValue: Double,
        val numberMaxValue: Double,
        val value: Double
    ) : Attribute(id, remoteAttributeId, attributeName, shortName, shortNameColor)

    /**
     * The value is a plain Double kept beside numberList.
     */
    class NumberListAttribute(
        id: Long, remoteAttributeId: Int, attributeName: String, shortName: String, shortNameColor: Int,
        val numberList: List<Double>,
        val value: Double
    ) : Attribute(id, remoteAttributeId, attributeName, shortName, shortNameColor)

    class StringAttribute(
        id: Long, remoteAttributeId: Int, attributeName: String, shortName: String, shortNameColor: Int,
        val stringMaxLength: Int,
        val value: String
    ) : Attribute(id, remoteAttributeId, attributeName, shortName, shortNameColor)

    /**
     * valueId is held apart from enumList, whose Int keys map to the label strings.
     */
    class EnumAttribute(
        id: Long, remoteAttributeId: Int, attributeName: String, shortName: String, shortNameColor: Int,
        val enumList: Map<Int, String>,
        val valueId: Int
    ) : Attribute(id, remoteAttributeId, attributeName, shortName, shortNameColor) {
        /**
         * Returns the same enumList object under a second name.
         */
        val map: Map<Int, String>
            get() = enumList
    }

    class DateTimeAttribute(
        id: Long, remoteAttributeId: Int, attributeName: String, shortName: String, shortNameColor: Int,
        val dateIsShowSeconds: Boolean,
        val value: LocalDateTime
    ) : Attribute(id, remoteAttributeId, attributeName, shortName, shortNameColor) {
        /**
         * Returns dateIsShowSeconds under a second name.
         */
        val isShowSeconds: Boolean
            get() = dateIsShowSeconds
    }

    /**
     * Holds a LocalDate with no time part, unlike DateTimeAttribute.
     */
    class DateAttribute(
        id: Long, remoteAttributeId: Int, attributeName: String, shortName: String, shortNameColor: Int,
        val value: LocalDate
    ) : Attribute(id, remoteAttributeId, attributeName, shortName, shortNameColor)
}
