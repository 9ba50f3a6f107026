package ru.zenrenix.www.menu

import android.view.View
import android.widget.RadioButton
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import ru.zenrenix.www.LoggedIn
import ru.zenrenix.www.Network.Commands
import ru.zenrenix.www.R
import ru.zenrenix.www.core.presentation.onebutton.presentation.OneButtonFragment
import ru.zenrenix.www.forgetUserSource
import ru.zenrenix.www.logInFromTheLauncher
import ru.zenrenix.www.menu.dashboard.presentation.DashboardFragment
import ru.zenrenix.www.menu.mainmenu.presentation.MainMenuFragment
import ru.zenrenix.www.order.regularorder.presentation.RegularOrderFragment
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.stubs.StandInOrder
import ru.zenrenix.www.waitFor

/**
 * M4: the bar of the main screen a typed login opens opens the menu over it; it shows the
 * driver, the balance and the crew states the dispatch-server stand-in sends, a crew state picked
 * in it reaches the stand-in, the shift item starts the shift there, and the call item dials the
 * dispatcher's phone; the way home and referral code items show only when there is one; while the
 * driver has a current order the shift and crew state stay as they are; the waybill item asks for
 * the waybill and tells that no file came.
 */
@RunWith(RobolectricTestRunner::class)
class MainMenuTest {

    private val application = RuntimeEnvironment.getApplication()
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
    private var loggedIn: LoggedIn? = null

    init {
        forgetUserSource()
    }

    @After
    fun tearDown() {
        loggedIn?.service?.destroy()
        server.close()
    }

    /** The menu, once the main screen shows what the driver's state asks for ([settled]). */
    private fun openMenu(settled: Class<*> = OneButtonFragment::class.java): MainMenuFragment {
        val activity = logInFromTheLauncher(server).also { loggedIn = it }.activity
        assertTrue(waitFor { settled.isInstance(activity.supportFragmentManager.findFragmentById(R.id.main_container)) })
        shadowOf(activity).clickMenuItem(R.id.main_menu)
        activity.supportFragmentManager.executePendingTransactions()
        return activity.supportFragmentManager.findFragmentById(R.id.main_container) as MainMenuFragment
    }

    @Test
    fun menuShowsTheDriverAndChangesTheCrewStateAtTheStandIn() {
        val menu = openMenu()
        val crewStates = menu.binding.radioGroupCrewStates

        waitFor { crewStates.childCount == 3 && menu.binding.textDriverName.text.isNotEmpty() }
        assertEquals("Иванов Иван", menu.binding.textDriverName.text.toString())
        assertEquals("101", menu.binding.textCrewCode.text.toString())
        assertEquals("Свободен", menu.binding.textCrewState.text.toString())
        assertTrue((crewStates.getChildAt(0) as RadioButton).isChecked)
        assertTrue(menu.childFragmentManager.findFragmentById(ru.zenrenix.www.menu.R.id.dashboard_container) is DashboardFragment)

        (crewStates.getChildAt(1) as RadioButton).performClick()
        waitFor { menu.binding.textCrewState.text.toString() == "Занят" }
        assertTrue(Commands.SET_CREW_STATE in server.receivedCommands)
        assertEquals(2, server.state.currentCrewStateId)
        assertEquals("Занят", menu.binding.textCrewState.text.toString())
        assertTrue((crewStates.getChildAt(1) as RadioButton).isChecked)
    }

    @Test
    fun shiftAndCallItems() {
        val menu = openMenu()

        waitFor { menu.binding.buttonShift.visibility == View.VISIBLE && menu.binding.textBalance.text.toString() == "Баланс: 1250.50" }
        assertEquals("Баланс: 1250.50", menu.binding.textBalance.text.toString())
        assertEquals("Начать смену", menu.binding.buttonShift.text.toString())
        // No way home and no referral code: their items do not show.
        assertFalse(menu.binding.buttonReturnHome.isShown || menu.binding.buttonReferralCode.isShown)
        menu.binding.buttonShift.performClick()
        waitFor { menu.binding.buttonShift.text.toString() == "Завершить смену" }
        assertTrue(server.state.shift.isOpen)

        menu.binding.buttonCall.performClick()
        ShadowLooper.idleMainLooper()
        val call = shadowOf(application).nextStartedActivity
        assertEquals("tel:+74950000000", call?.data?.toString())
    }

    @Test
    fun aCurrentOrderKeepsTheShiftAndTheWaybillIsAskedFor() {
        server.state = server.state.copy(shift = server.state.shift.copy(isOpen = true), currentOrder = StandInOrder(id = 8001, cost = 450f))
        val menu = openMenu(RegularOrderFragment::class.java)

        assertTrue(waitFor { menu.binding.buttonShift.text.toString() == "Завершить смену" && !menu.binding.buttonShift.isEnabled })
        assertTrue(menu.binding.buttonShift.isShown)
        assertTrue(waitFor { menu.binding.buttonWaybill.isShown })
        menu.binding.buttonWaybill.performClick()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "Путевой лист не получен" })
        assertTrue(Commands.GET_WAYBILL in server.receivedCommands)

        // The server's crew-state list changes during the order: the buttons, rebuilt, may not be picked either.
        val crewStates = menu.binding.radioGroupCrewStates
        assertTrue(waitFor { crewStates.childCount == 3 })
        server.state = server.state.copy(crewStates = server.state.crewStates.take(2))
        server.dropConnections()
        assertTrue(waitFor { crewStates.childCount == 2 })
        assertTrue((0 until 2).none { crewStates.getChildAt(it).isEnabled })
    }
}
