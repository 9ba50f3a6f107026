/*
 * Starts TMService against a DispatchServerStandIn with both location permissions granted, and
 * waits until the service reports a connection. It then feeds one GPS fix to Robolectric's
 * location manager shadow until the server has recorded a location, and compares that location's
 * fields with the fix. The connection wait comes first, so the polling loop only runs once the
 * service is connected.
 */
package ru.zenrenix.www.location.controller

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.zenrenix.www.pointAppAt
import ru.zenrenix.www.service.TMService
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState

/**
 * B1: a fix from the device's location manager reaches the dispatch-server stand-in through the
 * background service's location source and its location controller.
 */
@RunWith(RobolectricTestRunner::class)
class LocationControllerTest {

    private val application = RuntimeEnvironment.getApplication()
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun aFixFromTheLocationManagerReachesTheServer() {
        pointAppAt(server)
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val controller = Robolectric.buildService(TMService::class.java).create()
        val service = controller.get()
        // Blocks until the service's network stream first emits true. timeout makes it throw after
        // ten seconds instead of hanging.
        service.network.observeIsConnected().filter { it }.timeout(10, TimeUnit.SECONDS).blockingFirst()

        val locationManager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 55.751244
            longitude = 37.618423
            speed = 10f
            bearing = 90f
            accuracy = 5f
            time = System.currentTimeMillis()
        }
        // The fix is sent again every 100 ms for up to ten seconds, so a fix simulated before the
        // service listens is not the only one sent. Idling the main looper delivers each update to
        // listeners running on it.
        val deadline = System.currentTimeMillis() + 10_000
        while (server.receivedLocations.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(locationManager).simulateLocation(fix)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }

        val received = server.receivedLocations.first()
        // Latitude and longitude are compared within 1e-6, so small conversion differences pass;
        // speed, bearing and provider must match exactly.
        assertEquals(55.751244, received.latitude, 1e-6)
        assertEquals(37.618423, received.longitude, 1e-6)
        assertEquals(10f, received.speed)
        assertEquals(90f, received.bearing)
        assertEquals(LocationManager.GPS_PROVIDER, received.provider)
        controller.destroy()
    }
}
