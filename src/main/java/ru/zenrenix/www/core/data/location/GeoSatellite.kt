package ru.zenrenix.www.core.data.location

/**
 * A satellite seen by the receiver; snr is its signal-to-noise ratio in dB-Hz.
 */
data class GeoSatellite(
    val snr: Float
)
