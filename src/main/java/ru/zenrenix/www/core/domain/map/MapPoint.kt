package ru.zenrenix.www.core.domain.map

/**
 * A point on the map with its address.
 */
data class MapPoint(
    val address: String,
    val latitude: Double,
    val longitude: Double
)
