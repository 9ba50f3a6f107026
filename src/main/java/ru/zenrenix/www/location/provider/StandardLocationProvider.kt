/*
 * Adapts Android's LocationManager to LocationProvider. connect points GPS and network updates at
 * one LocationListener that stores the latest fix and forwards it. On API 24 and later it also
 * registers a GNSS status callback that turns each status into a satellite list. disconnect undoes
 * both and drops the listener, so later callbacks forward nothing.
 */
package ru.zenrenix.www.location.provider

import android.annotation.SuppressLint
import android.content.Context
import android.location.GnssStatus
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import ru.zenrenix.www.core.data.location.GeoSatellite

/**
 * Fixes from Android's LocationManager: GPS and, where the device has it, the network provider.
 * Satellites come from the GNSS status.
 */
class StandardLocationProvider(
    context: Context,
    private val interval: Long,
    private val minDistance: Float
) : LocationProvider {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private var listener: LocationProviderListener? = null

    private var lastLocation: Location? = null

    override var isConnected: Boolean = false
        private set

    /**
     * Provider enable, disable and status events are ignored; only fixes are used.
     */
    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            lastLocation = location
            listener?.onLocationChanged(location)
        }

        override fun onProviderEnabled(provider: String) {}

        override fun onProviderDisabled(provider: String) {}

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    }

    // Lazy, so API 23 never loads GnssStatus.
    private val gnssStatusCallback by lazy {
        object : GnssStatus.Callback() {
            override fun onSatelliteStatusChanged(status: GnssStatus) {
                // Builds one GeoSatellite per satellite in the status from its carrier-to-noise
                // density in dB-Hz. For example, a status with 12 satellites gives a list of 12.
                val satellites = (0 until status.satelliteCount).map { GeoSatellite(status.getCn0DbHz(it)) }
                listener?.onSatellitesChanged(satellites)
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun connect(listener: LocationProviderListener) {
        this.listener = listener
        try {
            // Providers the device lacks are skipped. Both providers share one listener, so
            // lastLocation is the most recent fix from either.
            for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
                if (locationManager.allProviders.contains(provider)) {
                    locationManager.requestLocationUpdates(provider, interval, minDistance, locationListener, Looper.getMainLooper())
                }
            }
            // GnssStatus exists from API 24; below it no satellites are reported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locationManager.registerGnssStatusCallback(gnssStatusCallback, null)
            }
            isConnected = true
        } catch (e: SecurityException) {
            // No location permission yet.
            locationManager.removeUpdates(locationListener)
            // removeUpdates undoes any provider registration made before the throw, so a failed
            // connect leaves no location updates registered.
            isConnected = false
        }
    }

    override fun disconnect() {
        locationManager.removeUpdates(locationListener)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locationManager.unregisterGnssStatusCallback(gnssStatusCallback)
        }
        listener = null
        isConnected = false
    }

    @SuppressLint("MissingPermission")
    override fun getLastLocation(): Location? {
        // A fix this instance received wins. Otherwise the GPS provider's last known fix is
        // returned, which may be old. The result is null when there is none or permission is
        // missing.
        if (lastLocation != null) {
            return lastLocation
        }
        return try {
            locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        } catch (e: SecurityException) {
            null
        }
    }
}
