package ru.zenrenix.www.core.data.location

import android.location.Location

/**
 * One fix. speed is in metres per second, accuracy in metres, provider as LocationManager names it.
 */
data class GeoLocation(
    val latitude: Double,
    val longitude: Double,
    val speed: Float,
    val bearing: Float,
    val accuracy: Float,
    val provider: String,
    val satellites: List<GeoSatellite>
)

fun Location.toGeoLocation(satellites: List<GeoSatellite>): GeoLocation {
    return GeoLocation(
        latitude = latitude,
        longitude = longitude,
        speed = speed,
        bearing = bearing,
        accuracy = accuracy,
        provider = provider ?: "",
        satellites = satellites
    )
}
