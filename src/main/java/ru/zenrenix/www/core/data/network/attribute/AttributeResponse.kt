package ru.zenrenix.www.core.data.network.attribute

/**
 * An order attribute (option) and its extra charge. The server sends it in sections, so every
 * field but the first four has a default until its section comes.
 */
data class AttributeResponse(
    val id: Int,
    val name: String,
    val extraCharge: Float,
    val extraChargePercent: Float,
    val shortName: String = "",
    val color: Int = 0,
    val isRequired: Boolean = false,
    val isEditable: Boolean = false,
    val attributeType: AttributeTypeResponse = AttributeTypeResponse.BOOLEAN,
    val precision: Int = 0,
    val step: Float = 0f,
    val scale: Float = 0f,
    val offset: Float = 0f,
    val values: List<Double> = emptyList(),
    val defaultIndex: Int = 0,
    val typeEnumList: List<AttributeEnumResponse> = emptyList(),
    val isHidden: Boolean = false
)
