/*
 * Versioned list of road event types; the defaults are version 0 and an empty list.
 */
package ru.zenrenix.www.core.data.network.map

data class RoadEventTypesResponse(
    val version: Int = 0,
    val roadEventTypes: List<RoadEventTypeResponse> = emptyList()
)
