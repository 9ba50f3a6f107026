/*
 * Callbacks a LocationProvider makes for each fix and each satellite list. FusedLocationProvider
 * never calls onSatellitesChanged.
 */
package ru.zenrenix.www.location.provider

import android.location.Location
import ru.zenrenix.www.core.data.location.GeoSatellite

interface LocationProviderListener {
    fun onLocationChanged(location: Location)
    fun onSatellitesChanged(satellites: List<GeoSatellite>)
}
