package ru.zenrenix.www.core.data.network.order

/**
 * The value of one attribute (option) of an order, as CurrentOrderAttributeEntity keeps it.
 */
data class OrderAttributeResponse(
    val attributeId: Int = 0,
    val booleanValue: Boolean = false,
    val stringValue: String = "",
    val doubleValue: Double = 0.0
)
