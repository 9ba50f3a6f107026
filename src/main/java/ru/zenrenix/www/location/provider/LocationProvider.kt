package ru.zenrenix.www.location.provider

import android.location.Location

/**
 * A source of raw fixes. connect() may fail, for example without the location permission; then
 * isConnected stays false and the caller tries again later.
 */
interface LocationProvider {
    val isConnected: Boolean
    fun connect(listener: LocationProviderListener)
    fun disconnect()
    fun getLastLocation(): Location?
}
