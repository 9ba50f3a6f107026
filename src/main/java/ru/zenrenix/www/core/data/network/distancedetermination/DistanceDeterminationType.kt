package ru.zenrenix.www.core.data.network.distancedetermination

/**
 * How the trip distance is measured, by the byte the server sends.
 */
enum class DistanceDeterminationType {
    ONLY_GPS,
    ONLY_OBD,
    GPS_AND_OBD;

    fun useOBD(): Boolean = this != ONLY_GPS
}
