/*
 * An attribute's enum entry; every field defaults to zero or empty.
 */
package ru.zenrenix.www.core.data.network.attribute

data class AttributeEnumResponse(
    val stringName: String = "",
    val intValue: Int = 0,
    val minValue: Float = 0f,
    val maxValue: Float = 0f
)
