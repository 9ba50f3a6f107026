/*
 * Points the app's first server address and port at the dispatch server. It builds MainActivity
 * from the router's intent and TMService from the next recorded service intent, then waits up to
 * 10 s for the network to report connected. It then shows MessageNewOrdersActivity with one
 * parking order and checks its text. A tap on the layout must finish the activity and get
 * ORDERS_BY_ID_REQ to the server within 10 s.
 */
package ru.zenrenix.www.ui

import android.widget.TextView
import java.io.File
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
import ru.zenrenix.www.Network.Commands
import ru.zenrenix.www.R
import ru.zenrenix.www.core.data.preferences.AppPreferenceImpl
import ru.zenrenix.www.core.presentation.navigation.RouterMediatorImpl
import ru.zenrenix.www.mainactivity.presentation.MainActivity
import ru.zenrenix.www.misc.ParkingOrder
import ru.zenrenix.www.service.TMService
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState

/**
 * O14: the new parking orders message shows its text; a tap closes it and asks the server for
 * the listed orders.
 */
@RunWith(RobolectricTestRunner::class)
class MessageNewOrdersActivityTest {

    private val application = RuntimeEnvironment.getApplication()
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()

    /** The service the test starts, stopped after it so that its link does not outlive the test. */
    private var startedService: TMService? = null

    @After
    fun tearDown() {
        // onDestroy is called on the service object directly; startedService is null if the test
        // failed before the service was built.
        startedService?.onDestroy()
        server.close()
    }

    @Test
    fun tapClosesTheMessageAndAsksForTheOrders() {
        AppPreferenceImpl(application).apply {
            serverAddress1 = "127.0.0.1"
            serverPort1 = server.port.toString()
        }
        RouterMediatorImpl.navigateToMainActivity(application)
        val mainScreen = Robolectric.buildActivity(MainActivity::class.java, shadowOf(application).nextStartedActivity)
            .setup().get()
        // The service is built from the intent the application recorded as started, and stored at
        // once so tearDown can stop it.
        val service = Robolectric.buildService(TMService::class.java, shadowOf(application).nextStartedService).create().get().also { startedService = it }
        // blockingFirst returns on the first true value, or throws once 10 s pass without one.
        service.network.observeIsConnected().filter { it }.timeout(10, TimeUnit.SECONDS).blockingFirst()

        MessageNewOrdersActivity.show(mainScreen, "Новые заказы на стоянке", 30, arrayListOf(ParkingOrder(7001, 3)))
        val activity = Robolectric.buildActivity(
            MessageNewOrdersActivity::class.java, shadowOf(application).nextStartedActivity
        ).setup().get()
        assertEquals("Новые заказы на стоянке", activity.findViewById<TextView>(R.id.message_activity_text).text.toString())

        activity.findViewById<android.view.View>(R.id.message_activity_layout).performClick()
        assertTrue(activity.isFinishing)
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 20 ms until the command arrives or 10 s pass; if it never arrives, the
        // assertion below shows every command received.
        while (Commands.ORDERS_BY_ID_REQ !in server.receivedCommands && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertTrue(server.receivedCommands.toString(), Commands.ORDERS_BY_ID_REQ in server.receivedCommands)
    }
}
