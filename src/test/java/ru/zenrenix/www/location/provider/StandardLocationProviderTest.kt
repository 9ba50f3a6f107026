/*
 * Checks under Robolectric that StandardLocationProvider passes fixes to its listener from connect
 * until disconnect. The test grants both location permissions and connects with a listener that
 * records each fix. It then pushes one GPS fix and one network fix through the shadow location
 * manager and drains the main looper. After disconnect it pushes one more fix, and the recorded
 * count must stay at two.
 */
package ru.zenrenix.www.location.provider

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.zenrenix.www.core.data.location.GeoSatellite

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StandardLocationProviderTest {

    @Test
    fun passesFixesFromConnectUntilDisconnect() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = context.getSystemService(LocationManager::class.java)
        val received = mutableListOf<Location>()
        val provider = StandardLocationProvider(context, 1000L, 0f)

        provider.connect(object : LocationProviderListener {
            override fun onLocationChanged(location: Location) {
                received.add(location)
            }

            override fun onSatellitesChanged(satellites: List<GeoSatellite>) = Unit
        })
        shadowOf(locationManager).simulateLocation(fix(LocationManager.GPS_PROVIDER))
        shadowOf(locationManager).simulateLocation(fix(LocationManager.NETWORK_PROVIDER))
        // Idling the main looper runs the queued listener callbacks, so the assertions below see
        // both fixes.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(provider.isConnected)
        assertEquals(listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER), received.map { it.provider })
        // The last location follows the most recent fix, so the network fix, pushed second, is
        // expected.
        assertEquals(LocationManager.NETWORK_PROVIDER, provider.getLastLocation()?.provider)

        provider.disconnect()
        shadowOf(locationManager).simulateLocation(fix(LocationManager.GPS_PROVIDER))
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(provider.isConnected)
        // Still two, because the GPS fix pushed after disconnect must not reach the listener.
        assertEquals(2, received.size)
    }

    /**
     * Every fix gets the same coordinates and the current time, so only the provider name tells
     * fixes apart.
     */
    private fun fix(provider: String) = Location(provider).apply {
        latitude = 55.75
        longitude = 37.62
        time = System.currentTimeMillis()
    }
}
