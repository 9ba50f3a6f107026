/*
 * Versioned list of crew states; the defaults are version 0 and an empty list.
 */
package ru.zenrenix.www.core.data.network.crewstate

data class CrewStatesResponse(
    val version: Int = 0,
    val list: List<CrewStateResponse> = emptyList()
)
