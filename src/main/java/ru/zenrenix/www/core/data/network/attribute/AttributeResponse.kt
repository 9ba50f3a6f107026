package ru.zenrenix.www.core.data.network.attribute

/**
 * An order attribute (option) and its extra charge. The server sends it in sections, so every
 * field but the first four has a default until its section comes. The global flag, the number
 * limits, the string length and the seconds flag, which the attribute controller stores, are in
 * no section that the parser reads, so they keep their defaults.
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
    val isHidden: Boolean = false,
    val isGlobal: Boolean = false,
    val typeNumberMinValue: Double = 0.0,
    val typeNumberMaxValue: Double = 0.0,
    val typeStringMaxLength: Int = 0,
    val typeDateTimeIsShowSeconds: Boolean = false
)
