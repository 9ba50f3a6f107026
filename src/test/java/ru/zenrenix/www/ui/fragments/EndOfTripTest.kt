/*
 * Each test puts the driver on an open shift on a DispatchServerStandIn, with a current order in a
 * chosen state, then opens MainActivity from the router's intent and creates TMService. It presses
 * the screen's buttons and waits through waitFor for the fragment in main_container to change.
 * Results are read back from the server's state and received lists: the sum ORDER_SUM set, the
 * done order and history entry the finish adds, and any rating sent.
 */
package ru.zenrenix.www.ui.fragments

import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import ru.zenrenix.www.Network.Commands
import ru.zenrenix.www.R
import ru.zenrenix.www.forgetUserSource
import ru.zenrenix.www.core.presentation.navigation.RouterMediatorImpl
import ru.zenrenix.www.mainactivity.presentation.MainActivity
import ru.zenrenix.www.order.orderlist.presentation.OrderListFragment
import ru.zenrenix.www.pointAppAt
import ru.zenrenix.www.service.TMService
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.stubs.StandInOrder
import ru.zenrenix.www.stubs.StandInPhotoInspection
import ru.zenrenix.www.waitFor
import ru.zenrenix.www.clearAppTables

/**
 * O12 through the main screen as the app opens it, against the dispatch-server stand-in: with the
 * client inside, the main screen shows the taximeter; its calc leads to the hand-entered sum,
 * whose calc sends the sum and shows the bill (a sum such as 100.05 comes to it whole); closing the bill finishes the order at the server.
 */
@RunWith(RobolectricTestRunner::class)
class EndOfTripTest {

    private val application = RuntimeEnvironment.getApplication()
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
    private var service: ServiceController<TMService>? = null
    /**
     * A cost of 450 shows as 450.00 on the taximeter and the bill, and as 450 in the hand-sum
     * edit. The server sends the start address whole and also its part after the last slash.
     */
    private val order = StandInOrder(id = 8001, startAddress = "/Москва/Тверская ул., 1", finishAddress = "/Москва/Арбат, 10", cost = 450f)

    init {
        // JUnit builds a new instance for each test method, so this runs before every test, ahead
        // of any screen.
        forgetUserSource()
    }

    @After
    fun tearDown() {
        // service is null when a test failed before openMainScreen; the server is still closed and
        // clearAppTables still runs.
        service?.destroy()
        server.close()
        clearAppTables("CurrentOrder")
    }

    /** The main screen and its service, the driver on shift with [order] as his current order in the given state. */
    private fun openMainScreen(orderStatus: Int, current: StandInOrder = order): MainActivity {
        // Set before the app connects: after a login the server sends the current order with
        // currentOrderStatus as its state, so the main screen opens on that order.
        server.state = server.state.copy(
            photoInspection = StandInPhotoInspection(),
            shift = server.state.shift.copy(isOpen = true),
            currentOrder = current,
            currentOrderStatus = orderStatus
        )
        pointAppAt(server)
        RouterMediatorImpl.navigateToMainActivity(application)
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(application).nextStartedActivity)
            .setup().get()
        // Only created, with no intent and no wait for a connection; each test waits instead on
        // the screen it expects.
        service = Robolectric.buildService(TMService::class.java).create()
        return activity
    }

    private fun MainActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.main_container)

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun taximeterHandSumAndBillFinishTheOrder() {
        val activity = openMainScreen(orderStatus = CLIENT_INSIDE)

        assertTrue(waitFor { activity.screen() is OrderFragment })
        val taximeter = activity.screen()!!
        assertTrue(waitFor { taximeter.text(R.id.orderSumText) == "450.00" })

        taximeter.requireView().findViewById<TextView>(R.id.btnCalcOrder).performClick()
        assertTrue(waitFor { activity.screen() is HandSumFragment })
        val handSum = activity.screen()!!
        val sumEdit = handSum.requireView().findViewById<EditText>(R.id.textSumEdit)
        // The edit gets a whole sum without decimals: 450 here, against 450.00 on the taximeter,
        // while 100.05 keeps both decimals.
        assertEquals("450", sumEdit.text.toString())
        sumEdit.setText("520,5")
        // Read at once after setText: the comma is taken as the decimal point, so 520,5 shows as
        // 520.50.
        assertEquals("520.50", handSum.text(R.id.cashAmntText))
        assertEquals("Расчёт", handSum.text(R.id.calcBtn))

        // A tap does not calculate; the long press does.
        handSum.requireView().findViewById<TextView>(R.id.calcBtn).performClick()
        assertTrue(activity.screen() is HandSumFragment)
        handSum.requireView().findViewById<TextView>(R.id.calcBtn).performLongClick()

        assertTrue(waitFor { activity.screen() is BillFragment })
        // ORDER_SUM sets currentOrderSum on the server and moves the order to CALCULATED. 520.5 is
        // exact as a Float, so the equality holds.
        assertTrue(waitFor { server.state.currentOrderSum == 520.5f })
        val bill = activity.screen()!!
        assertEquals("520.50", bill.text(R.id.billSumText))
        assertTrue(waitFor { bill.text(R.id.billOrderText) == "Заказ № 8001" })
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is BillFragment })

        bill.requireView().findViewById<TextView>(R.id.btnCloseOrder).performClick()
        // The finish takes the current order off the server. The done order gets the sent sum,
        // 520.5, rather than the cost of 450, and order 8001 goes to the end of the history.
        assertTrue(waitFor { server.state.currentOrder == null })
        assertEquals(520.5f, server.state.orderStat.doneOrders.last().cost)
        assertEquals(8001, server.state.history.last().id)
        assertTrue(server.receivedRatings.isEmpty())
        assertTrue(waitFor { activity.screen() is OrderListFragment })
    }

    @Test
    fun aSumWithAZeroAfterThePointComesToTheHandSumWhole() {
        val activity = openMainScreen(orderStatus = CLIENT_INSIDE, current = order.copy(cost = 100.05f))
        assertTrue(waitFor { activity.screen() is OrderFragment })
        activity.screen()!!.requireView().findViewById<TextView>(R.id.btnCalcOrder).performClick()

        assertTrue(waitFor { activity.screen() is HandSumFragment })
        // The sum reaches the edit with both decimals, 100.05, not cut to 100.5 or rounded.
        assertEquals("100.05", activity.screen()!!.requireView().findViewById<EditText>(R.id.textSumEdit).text.toString())
    }

    @Test
    fun billOfACalculatedOrderRatesTheClientWhereTheServerLetsIt() {
        // Set before openMainScreen so that the DRIVER_SETTINGS packet sent at login carries it.
        server.state = server.state.copy(driver = server.state.driver.copy(canRateClient = true))
        val activity = openMainScreen(orderStatus = CALCULATED)

        assertTrue(waitFor { activity.screen() is BillFragment })
        val bill = activity.screen()!!
        assertEquals("450.00", bill.text(R.id.billSumText))
        assertTrue(waitFor { bill.requireView().findViewById<android.view.View>(R.id.layoutRating).isShown })
        bill.requireView().findViewById<RatingBar>(R.id.ratingClient).rating = 4f
        bill.requireView().findViewById<EditText>(R.id.editRatingComment).setText("Вежливый")

        bill.requireView().findViewById<TextView>(R.id.btnCloseOrder).performClick()
        assertTrue(waitFor { server.state.currentOrder == null })
        // The RatingBar's 4 stars reach the server as the byte 4, together with the comment and
        // order id 8001.
        assertEquals(DispatchServerStandIn.ReceivedRating(8001, 4, "Вежливый"), server.receivedRatings.single())
        // No sum was sent, so currentOrderSum stays null and the done order falls back to the
        // order's cost, 450.
        assertEquals(450f, server.state.orderStat.doneOrders.last().cost)
        assertTrue(Commands.ORDER_SUM !in server.receivedCommands)
        assertNull(server.state.currentOrderSum)
    }

    /**
     * These match DispatchServerStandIn's ACTION_STATES value for client inside and its CALCULATED
     * constant.
     */
    private companion object {
        /** The order states the stand-in keeps (OrderStateResponse codes). */
        const val CLIENT_INSIDE = 6
        const val CALCULATED = 7
    }
}
