/*
 * Two checks on car reservation. The first lets TMService connect to a DispatchServerStandIn,
 * opens the main activity through RouterMediatorImpl, then its menu, and waits for both
 * reservation buttons to show. The second uses no service or activity. It builds a Network holding
 * only the server's address, with a receiver that hands each packet to testReceivers over a
 * CarReservationNetworkImpl. It then requests a calendar range and checks which records the parsed
 * map keeps.
 */
package ru.zenrenix.www.menu

import java.io.File
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.zenrenix.www.R
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.Network.NetworkAddressSettings
import ru.zenrenix.www.Network.NetworkConnectSettings
import ru.zenrenix.www.Network.testReceivers
import ru.zenrenix.www.core.data.network.CarReservationNetworkImpl
import ru.zenrenix.www.core.data.network.carreservation.ReservationCalendarCarResponse
import ru.zenrenix.www.core.data.network.carreservation.ReservationCalendarStatusResponse
import ru.zenrenix.www.core.presentation.navigation.RouterMediatorImpl
import ru.zenrenix.www.forgetUserSource
import ru.zenrenix.www.mainactivity.presentation.MainActivity
import ru.zenrenix.www.menu.mainmenu.presentation.MainMenuFragment
import ru.zenrenix.www.pointAppAt
import ru.zenrenix.www.service.TMService
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.waitFor

/**
 * N10: the menu's car item shows the reservation items once the server sent its reservation
 * calendar settings (stubs/data/driver.json: the schedule allowed); the calendar the stand-in
 * answers is parsed, records of an unknown kind or without a car left out.
 */
@RunWith(RobolectricTestRunner::class)
class CarReservationTest {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so forgetUserSource
     * runs before the server below starts.
     */
    init {
        forgetUserSource()
    }

    private val application = RuntimeEnvironment.getApplication()
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun menuShowsReservationAsTheServerSettingsSay() {
        pointAppAt(server)
        val service = Robolectric.buildService(TMService::class.java).create()
        RouterMediatorImpl.navigateToMainActivity(application)
        // Robolectric records the start instead of running it; the recorded intent is replayed to
        // build the activity.
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(application).nextStartedActivity).setup().get()
        activity.mainActivityRouter.showMenu()
        // Executing pending transactions puts the menu fragment into main_container now, so the
        // cast below holds.
        activity.supportFragmentManager.executePendingTransactions()
        val menu = activity.supportFragmentManager.findFragmentById(R.id.main_container) as MainMenuFragment

        // The two items show only once the server's calendar settings have arrived, so the test
        // polls instead of asserting at once.
        assertTrue(waitFor { menu.binding.buttonCarReservation.isShown && menu.binding.buttonCarReservationCalendar.isShown })
        service.destroy()
    }

    @Test
    fun calendarIsParsedWithoutInvalidRecords() {
        // Only the first address is set, pointing at the local server's port.
        val settings = NetworkConnectSettings(address1 = NetworkAddressSettings("127.0.0.1", server.port))
        // lateinit because the receiver lambda needs the CarReservationNetworkImpl, which itself
        // needs the network; the lambda reads it only when a packet arrives, after the assignment
        // below.
        lateinit var reservations: CarReservationNetworkImpl
        val network = Network({ settings }) { command, buffer, size -> testReceivers(reservations).receive(command, buffer, size) }
        reservations = CarReservationNetworkImpl(network)
        network.startNetwork()
        // Blocks until the first true connection state, at most ten seconds, before any request is
        // sent.
        network.observeIsConnected().filter { it }.timeout(10, TimeUnit.SECONDS).blockingFirst()

        reservations.requestReservationCalendar(LocalDateTime.of(2026, 11, 1, 0, 0), LocalDateTime.of(2027, 1, 1, 0, 0))
        // The filter skips any empty map emitted before the answer; the timeout fails the test if
        // no calendar comes within ten seconds.
        val calendar = reservations.observeReservationCalendar().filter { it.map.isNotEmpty() }
            .timeout(10, TimeUnit.SECONDS).blockingFirst().map
        // Of four records, the one of kind 9 and the one of car 0 are left out; the last still reads in line.
        assertEquals(listOf(1, 4), calendar.keys.map { it.id }.sorted())
        val (reservation, car) = calendar.entries.single { it.key.id == 4 }.toPair()
        assertEquals(ReservationCalendarCarResponse(15, "Hyundai", "Solaris", "серый", "В456ОР77", "Hyundai Solaris"), car)
        // Client id, name, status and amount are compared as one list, so a single assert covers
        // record 4's fields.
        assertEquals(listOf(43, "Орлов О.", ReservationCalendarStatusResponse.NEW, 3000.5f),
            listOf(reservation.clientId, reservation.clientName, reservation.status, reservation.amount))
        // The network is finished here, and the server is closed in tearDown.
        network.finish()
    }
}
