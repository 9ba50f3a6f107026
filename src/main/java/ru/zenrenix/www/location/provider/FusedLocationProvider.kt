/*
 * Adapts Google Play services' fused location client to LocationProvider. connect registers one
 * callback that records each fix and forwards it to the current listener. disconnect unregisters
 * the callback and drops the listener.
 */
package ru.zenrenix.www.location.provider

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

/**
 * Fixes from Google Play services' fused location provider. It reports no satellites.
 */
class FusedLocationProvider(
    context: Context,
    private val interval: Long,
    private val minDistance: Float
) : LocationProvider {

    private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

    private var listener: LocationProviderListener? = null

    private var lastLocation: Location? = null

    override var isConnected: Boolean = false
        private set

    /**
     * A result may hold several fixes. Each is forwarded in turn, and lastLocation ends as the
     * last one in the batch.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            for (location in result.locations) {
                lastLocation = location
                listener?.onLocationChanged(location)
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun connect(listener: LocationProviderListener) {
        this.listener = listener
        // The request asks for high accuracy with interval in ms. setMinUpdateDistanceMeters holds
        // back updates until the device has moved minDistance meters.
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, interval)
            .setMinUpdateDistanceMeters(minDistance)
            .build()
        try {
            // Callbacks run on the main looper. isConnected turns true as soon as the request is
            // made, and false only if the asynchronous task later fails.
            fusedLocationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
                .addOnFailureListener { isConnected = false }
            isConnected = true
        } catch (e: SecurityException) {
            // No location permission yet.
            isConnected = false
        }
    }

    override fun disconnect() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
        listener = null
        isConnected = false
    }

    /**
     * Only fixes this instance received count. The result is null before the first fix and still
     * holds after disconnect.
     */
    override fun getLastLocation(): Location? {
        return lastLocation
    }
}
