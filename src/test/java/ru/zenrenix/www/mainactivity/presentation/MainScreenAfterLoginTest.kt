package ru.zenrenix.www.mainactivity.presentation

import android.app.Activity
import androidx.fragment.app.Fragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ru.zenrenix.www.LoggedIn
import ru.zenrenix.www.Network.Commands
import ru.zenrenix.www.R
import ru.zenrenix.www.core.presentation.onebutton.presentation.OneButtonFragment
import ru.zenrenix.www.core.presentation.order.OrderCategoryParcelable
import ru.zenrenix.www.forgetUserSource
import ru.zenrenix.www.logInFromTheLauncher
import ru.zenrenix.www.menu.mainmenu.presentation.MainMenuFragment
import ru.zenrenix.www.order.orderlist.presentation.OrderListFragment
import ru.zenrenix.www.order.regularorder.presentation.RegularOrderFragment
import ru.zenrenix.www.parking.parkingpicker.presentation.ParkingPickerActivity
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.stubs.StandInOrder
import ru.zenrenix.www.stubs.StandInPhotoInspection
import ru.zenrenix.www.systemmessage.messagelist.presentation.SystemMessagesFragment
import ru.zenrenix.www.waitFor

/**
 * M1, M3, M4, O1, F2 for a driver who has just typed his login (stubs/data/driver.json, no photo
 * inspection): the main screen knows him, its bar opens its other screens, the orders held in his
 * queue show, and a link that comes back leaves the screen he had open.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenAfterLoginTest {

    init {
        // Runs before the server field below is built, because init blocks and property
        // initializers run in declaration order.
        forgetUserSource()
    }

    /**
     * Swaps the photo inspection in the loaded state for a fresh StandInPhotoInspection before any
     * test logs in.
     */
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
        .apply { state = state.copy(photoInspection = StandInPhotoInspection()) }
    /**
     * Set by logIn so tearDown can destroy the service; it stays null if a test fails before
     * logging in, and the ?. then skips it.
     */
    private var loggedIn: LoggedIn? = null

    @After
    fun tearDown() {
        loggedIn?.service?.destroy()
        server.close()
    }

    private fun logIn(onShift: Boolean = true): MainActivity {
        // Opening the shift on the server before login lets the main screen skip the gate. With
        // onShift = false the shift stays as the driver file has it, which the gate test expects
        // to be closed.
        if (onShift) server.state = server.state.copy(shift = server.state.shift.copy(isOpen = true))
        return logInFromTheLauncher(server).also { loggedIn = it }.activity
    }

    /**
     * Applies any queued fragment change first, so the container reads the screen just requested
     * rather than the one before it.
     */
    private fun MainActivity.screen(): Fragment? =
        supportFragmentManager.run { executePendingTransactions(); findFragmentById(R.id.main_container) }

    /**
     * The result of waitFor is asserted, so a timeout fails with the wanted category and the
     * screen actually shown.
     */
    private fun MainActivity.waitForList(category: OrderCategoryParcelable) = assertTrue("no list $category but ${screen()}",
        waitFor { (screen() as? OrderListFragment)?.arguments?.get(OrderListFragment.ARGUMENT_ORDER_CATEGORY) == category })

    @Test
    fun theGateKnowsTheDriverAndItsButtonOpensTheFreeOrders() {
        val activity = logIn(onShift = false)
        waitFor { (activity.screen() as? OneButtonFragment)?.binding?.textTitle?.text?.toString() == "Вы не на смене" }
        val gate = activity.screen() as OneButtonFragment
        assertEquals("Вы не на смене", gate.binding.textTitle.text.toString())

        // The gate's button opens the shift at the server, and the free list then appears.
        gate.binding.buttonAction.performClick()
        activity.waitForList(OrderCategoryParcelable.CategoryFreeParcelable)
        assertTrue(server.state.shift.isOpen)
    }

    @Test
    fun theBarOpensTheMenuTheListsTheParkingsAndTheMessages() {
        val activity = logIn()
        activity.waitForList(OrderCategoryParcelable.CategoryFreeParcelable)
        // clickMenuItem hands each bar item to the activity's menu handler, as a tap on the bar
        // would.
        val bar = shadowOf(activity)

        bar.clickMenuItem(R.id.main_menu)
        assertTrue(activity.screen() is MainMenuFragment)
        // Free orders comes last, so the loop also checks a return to the starting list from
        // another list.
        mapOf(
            R.id.main_free_pre_orders to OrderCategoryParcelable.CategoryFreePreParcelable,
            R.id.main_my_queue_orders to OrderCategoryParcelable.CategoryMyQueueParcelable,
            R.id.main_my_pre_orders to OrderCategoryParcelable.CategoryMyPreParcelable,
            R.id.main_free_orders to OrderCategoryParcelable.CategoryFreeParcelable
        ).forEach { (item, category) ->
            bar.clickMenuItem(item)
            activity.waitForList(category)
        }
        bar.clickMenuItem(R.id.main_messages)
        assertTrue(activity.screen() is SystemMessagesFragment)

        bar.clickMenuItem(R.id.main_parkings)
        // The parking item starts the picker for a result. The test builds that picker from the
        // same intent and feeds its result back by hand.
        val request = bar.nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ParkingPickerActivity::class.java, request.intent).setup().get()
        // Waits until the picker's list holds two entries, then picks position 1.
        waitFor { picker.binding.listParking.adapter?.count == 2 }
        picker.binding.listParking.performItemClick(null, 1, 1L)
        bar.receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        // The picked parking opens a parking list, not any of the fixed categories.
        activity.waitForList(OrderCategoryParcelable.CategoryParkingParcelable(4))
    }

    @Test
    fun anOrderHeldInTheQueueAtTheLoginShows() {
        val queued = StandInOrder(id = 5100, startAddress = "/Москва/Тверская ул., 7", cost = 300f)
        // Added under the myQueue key of the server's orders before login, so it is in the queue
        // the app first asks for.
        server.state = server.state.copy(orders = server.state.orders + ("myQueue" to listOf(queued)))
        val activity = logIn()

        // The queued order opens the regular order screen carrying its id.
        assertTrue(waitFor {
            (activity.screen() as? RegularOrderFragment)?.arguments?.getInt(RegularOrderFragment.ARGUMENT_ORDER_ID) == 5100
        })
    }

    @Test
    fun theScreenOpenStaysWhenTheLinkComesBack() {
        val activity = logIn()
        activity.waitForList(OrderCategoryParcelable.CategoryFreeParcelable)
        shadowOf(activity).clickMenuItem(R.id.main_messages)
        assertTrue(activity.screen() is SystemMessagesFragment)

        // Logged in again, the main screen asks for the driver's queue anew.
        val queueRequests = server.receivedCommands.count { it == Commands.GET_ORDERS }
        // The count is taken before the drop, so only requests sent after the link comes back can
        // raise it.
        server.dropConnections()
        assertTrue(waitFor { server.receivedCommands.count { it == Commands.GET_ORDERS } > queueRequests })
        // Idles the main looper so any screen change posted after reconnecting has run before the
        // screen is checked.
        ShadowLooper.idleMainLooper()
        assertTrue("${activity.screen()}", activity.screen() is SystemMessagesFragment)
    }
}
