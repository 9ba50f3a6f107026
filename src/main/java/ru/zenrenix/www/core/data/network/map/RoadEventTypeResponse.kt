package ru.zenrenix.www.core.data.network.map

/**
 * A kind of road event (an accident, a speed camera, ...).
 */
data class RoadEventTypeResponse(
    val id: Int,
    val name: String
)
