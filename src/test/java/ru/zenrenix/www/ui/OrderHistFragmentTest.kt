/*
 * Opens MainActivity and TMService against a DispatchServerStandIn on a free local port and waits
 * for the service's network to connect. It then asks the router for a history of three orders and
 * uses the polling helper shownText to check which order shows after each next or prev tap.
 */
package ru.zenrenix.www.ui

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.zenrenix.www.R
import ru.zenrenix.www.core.presentation.navigation.RouterMediatorImpl
import ru.zenrenix.www.mainactivity.presentation.MainActivity
import ru.zenrenix.www.pointAppAt
import ru.zenrenix.www.service.TMService
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.view.OrderHistInfoView

/**
 * O13: the order history opens on the main screen through its router, shows the order the
 * stand-in's history holds, and its previous and next buttons walk the list of orders.
 */
@RunWith(RobolectricTestRunner::class)
class OrderHistFragmentTest {

    private val application = RuntimeEnvironment.getApplication()
    /**
     * The port defaults to 0, so each test instance gets a free port. start() only launches the
     * daemon accept thread and returns the same object.
     */
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()

    /** The service the test starts, stopped after it so that its link does not outlive the test. */
    private var startedService: TMService? = null

    @After
    fun tearDown() {
        // This is null when the test failed before the service was built; the server is closed
        // after it either way.
        startedService?.onDestroy()
        server.close()
    }

    private fun openMainScreenOnline(): MainActivity {
        pointAppAt(server)
        RouterMediatorImpl.navigateToMainActivity(application)
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(application).nextStartedActivity)
            .setup().get()
        val service = Robolectric.buildService(TMService::class.java, shadowOf(application).nextStartedService).create().get().also { startedService = it }
        // Blocks until the first true connection value. With none within ten seconds,
        // blockingFirst throws the timeout error and the test fails.
        service.network.observeIsConnected().filter { it }.timeout(10, TimeUnit.SECONDS).blockingFirst()
        return activity
    }

    /**
     * Polls for up to ten seconds. Each pass runs the main looper's queued work and any pending
     * fragment transactions, then returns the first and second child texts of order_info, joined
     * by a space, once the first is not empty. Otherwise it sleeps 20 ms; at the deadline it fails
     * with an IllegalStateException.
     */
    private fun MainActivity.shownText(): String {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            supportFragmentManager.executePendingTransactions()
            val info = findViewById<OrderHistInfoView>(R.id.order_info)
            val text = (info?.getChildAt(0) as? TextView)?.text?.toString().orEmpty()
            // info cannot be null here, since a missing view yields an empty text and never
            // reaches this line.
            if (text.isNotEmpty()) return text + " " + ((info.getChildAt(1) as TextView).text)
            Thread.sleep(20)
        }
        error("no order shown")
    }

    @Test
    fun historyShowsTheOrderAndWalksToTheNextAndBack() {
        val activity = openMainScreenOnline()

        activity.mainActivityRouter.showOrderHistory(0, listOf(4001, 4002, 4003), true, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val first = activity.shownText()
        assertTrue(first, first.contains("4001") && first.contains("Пушкинская пл., 2"))
        assertFalse(activity.findViewById<Button>(R.id.btn_prev_order).isEnabled)

        activity.findViewById<Button>(R.id.btn_next_order).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val second = activity.shownText()
        assertTrue(second, second.contains("4002") && second.contains("Киевский вокзал"))
        assertTrue(activity.findViewById<Button>(R.id.btn_prev_order).isEnabled)

        activity.findViewById<Button>(R.id.btn_prev_order).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.shownText().contains("4001"))
        // Three entries: each shown order, including the one reached with prev, must add a
        // back-stack entry rather than pop one.
        assertEquals(3, activity.supportFragmentManager.backStackEntryCount)
    }
}
