package ru.zenrenix.www.core.data.location

import io.reactivex.Observable

/**
 * Device location for the rest of the app: fixes, whether fixes arrive, whether the car moves.
 */
interface LocationSource {
    fun connect()
    fun disconnect()
    fun observeLocation(): Observable<GeoLocation>
    fun observeLocationStatus(): Observable<Boolean>
    fun observeIsMoving(): Observable<Boolean>
    fun getLastLocation(): GeoLocation?
    fun getLastStatus(): Boolean
    /**
     * Metres between the two points, or null when it cannot be computed.
     */
    fun getDistanceBetween(
        latitudeA: Double,
        longitudeA: Double,
        latitudeB: Double,
        longitudeB: Double
    ): Double?
    fun resetAGPS()
}
