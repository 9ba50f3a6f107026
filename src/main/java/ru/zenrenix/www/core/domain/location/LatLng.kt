/*
 * Holds a latitude and longitude pair, compared by both values.
 */
package ru.zenrenix.www.core.domain.location

data class LatLng(
    val latitude: Double,
    val longitude: Double
)
