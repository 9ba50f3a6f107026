package ru.zenrenix.www.order.borderorder

import android.widget.TextView
import androidx.fragment.app.Fragment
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import ru.zenrenix.www.Network.Commands
import ru.zenrenix.www.Core
import ru.zenrenix.www.R
import ru.zenrenix.www.forgetUserSource
import ru.zenrenix.www.core.presentation.navigation.RouterMediatorImpl
import ru.zenrenix.www.mainactivity.presentation.MainActivity
import ru.zenrenix.www.misc.TaximeterState
import ru.zenrenix.www.order.borderorder.presentation.BorderOrderFragment
import ru.zenrenix.www.pointAppAt
import ru.zenrenix.www.service.TMService
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.stubs.StandInOrder
import ru.zenrenix.www.stubs.StandInPhotoInspection
import ru.zenrenix.www.ui.fragments.OrderFragment
import ru.zenrenix.www.waitFor
import ru.zenrenix.www.clearAppTables

/**
 * O10 through the main screen as the app opens it, against the dispatch-server stand-in: the
 * driver's current order is a border (street pickup) order, so the main screen shows the border
 * order screen; its button starts the taximeter, which then runs.
 */
@RunWith(RobolectricTestRunner::class)
class BorderOrderTest {

    private val application = RuntimeEnvironment.getApplication()
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
    private var service: ServiceController<TMService>? = null
    /**
     * Kept so that tearDown can walk this activity through pause, stop and destroy.
     */
    private var screen: ActivityController<MainActivity>? = null
    /**
     * A border order at one pickup address, with no cost or finish set.
     */
    private val borderOrder = StandInOrder(id = 8101, startAddress = "/Москва/Тверская ул., 3", isBorder = true)

    init {
        forgetUserSource()
    }

    @After
    fun tearDown() {
        // The taximeter's screen leaves the app's static hooks only when it is paused.
        screen?.pause()?.stop()?.destroy()
        service?.destroy()
        server.close()
        clearAppTables("CurrentOrder")
    }

    private fun openBorderOrder(queue: List<StandInOrder> = emptyList()): Pair<MainActivity, BorderOrderFragment> {
        server.state = server.state.copy(
            photoInspection = StandInPhotoInspection(),
            shift = server.state.shift.copy(isOpen = true),
            currentOrder = borderOrder,
            orders = server.state.orders + ("myQueue" to queue)
        )
        pointAppAt(server)
        RouterMediatorImpl.navigateToMainActivity(application)
        // The controller is kept in screen, and its activity is read from it next.
        screen = Robolectric.buildActivity(MainActivity::class.java, shadowOf(application).nextStartedActivity).setup()
        val activity = screen!!.get()
        service = Robolectric.buildService(TMService::class.java).create()
        // The service brings the current order, and the main screen then switches to the border
        // fragment.
        assertTrue(waitFor { activity.screen() is BorderOrderFragment })
        // The screen asks for the driver's queue; the answer comes a moment later.
        assertTrue(waitFor { Commands.GET_ORDERS in server.receivedCommands })
        // About 500 ms in all: 20 pauses of 25 ms, each followed by running the main looper's
        // posted work, so the queue's answer is handled before the fragment is returned.
        repeat(20) {
            Thread.sleep(25)
            ShadowLooper.idleMainLooper()
        }
        return activity to activity.screen() as BorderOrderFragment
    }

    private fun MainActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.main_container)

    @Test
    fun theBorderOrderStartsTheTaximeter() {
        val (activity, border) = openBorderOrder()
        border.binding.buttonBorder.performClick()
        assertTrue(waitFor { activity.screen() is OrderFragment })
        // Starting the taximeter sets Core's shared taximeter state to Started.
        assertEquals(TaximeterState.Started, Core.getTaximeterDataNullable()!!.state)
        // A lambda, so each call reads the trip time the screen shows at that moment.
        val tripTime = { activity.screen()!!.requireView().findViewById<TextView>(R.id.tripTimeText).text.toString() }
        // The trip's clock ticks each second and counts the time between its ticks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        Thread.sleep(1100)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("00:00:01", tripTime())
    }

    @Test
    fun withOrdersInTheQueueTheTaximeterDoesNotStart() {
        val (activity, border) = openBorderOrder(queue = listOf(StandInOrder(id = 8102, startAddress = "/Москва/Арбат, 5")))
        border.binding.buttonBorder.performClick()
        // With an order in the queue, the button only shows a toast and the border screen stays.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "У вас есть другие заказы" })
        assertTrue(activity.screen() is BorderOrderFragment)
    }
}
