package ru.zenrenix.www.core.data.network

import ru.zenrenix.www.core.data.network.attribute.AttributeTypeResponse

/**
 * An unknown type id counts as a yes/no attribute.
 */
fun Int.toAttributeTypeResponse(): AttributeTypeResponse =
    AttributeTypeResponse.values().getOrNull(this) ?: AttributeTypeResponse.BOOLEAN
