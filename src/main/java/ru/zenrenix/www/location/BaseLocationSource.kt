/*
 * Describes a location provider that streams positions, motion and availability as Observables,
 * with connect and disconnect to start and stop it.
 */
package ru.zenrenix.www.location

import io.reactivex.Observable
import ru.zenrenix.www.core.data.location.GeoLocation

interface BaseLocationSource {
    fun observeLocation(): Observable<GeoLocation>
    fun observeIsMoving(): Observable<Boolean>
    fun observeLocationStatus(): Observable<Boolean>
    fun connect()
    fun disconnect()
    fun getLastLocation(): GeoLocation?
    fun resetAGPS()
}
