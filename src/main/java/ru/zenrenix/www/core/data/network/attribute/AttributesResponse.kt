/*
 * All attributes with the version they belong to; zero and empty by default.
 */
package ru.zenrenix.www.core.data.network.attribute

data class AttributesResponse(
    val version: Int = 0,
    val attributes: List<AttributeResponse> = emptyList()
)
