/*
 * Runs the real MainActivity, TMService and OneButtonFragment against a DispatchServerStandIn. The
 * gate's state is read from its view binding, polling with waitFor because the service and server
 * answer asynchronously. openGate fixes the order of steps: point the app at the server, start the
 * activity, create the service, then show the gate fragment and commit it. The auto-start test
 * differs only in writing the preference before openGate, so the setting is stored before the
 * activity and service start.
 */
package ru.zenrenix.www.core.presentation.onebutton

import android.preference.PreferenceManager
import android.view.View
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import ru.zenrenix.www.Network.Commands
import ru.zenrenix.www.R
import ru.zenrenix.www.core.presentation.onebutton.presentation.OneButtonFragment
import ru.zenrenix.www.mainactivity.presentation.MainActivity
import ru.zenrenix.www.pointAppAt
import ru.zenrenix.www.service.TMService
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.waitFor

/**
 * M1, M2 and M3 on the main screen: a logged-in driver with no shift (stubs/data/driver.json) sees
 * the gate's "no shift" mode with its start button; the button, or the auto-start setting, starts
 * the shift at the dispatch-server stand-in and the gate follows its answer (on shift it leaves
 * "no shift" for what comes next, the photo inspection the data file asks for).
 */
@RunWith(RobolectricTestRunner::class)
class OneButtonGateTest {

    private val application = RuntimeEnvironment.getApplication()
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
    /**
     * This is nullable because openGate creates it, and tearDown must still close the server when
     * a test fails before that.
     */
    private var service: ServiceController<TMService>? = null

    @After
    fun tearDown() {
        service?.destroy()
        server.close()
    }

    private fun openGate(): OneButtonFragment {
        pointAppAt(server)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        service = Robolectric.buildService(TMService::class.java).create()

        activity.mainActivityRouter.showOneButtonFragment()
        // Runs the router's transaction now so the container holds the fragment on the next line.
        // Otherwise findFragmentById could return null and the cast would fail.
        activity.supportFragmentManager.executePendingTransactions()
        return activity.supportFragmentManager.findFragmentById(R.id.main_container) as OneButtonFragment
    }


    private fun OneButtonFragment.title() = binding.textTitle.text.toString()

    @Test
    fun driverWithoutShiftSeesTheStartButtonAndStartsTheShift() {
        val fragment = openGate()

        // waitFor's result is not checked here; if it times out, the assertion below reports a
        // title mismatch.
        waitFor { fragment.title() == "Вы не на смене" }
        assertEquals("Вы не на смене", fragment.title())
        assertEquals(View.GONE, fragment.binding.textDescription.visibility)
        assertEquals(View.VISIBLE, fragment.binding.buttonAction.visibility)
        assertEquals("Начать смену", fragment.binding.buttonAction.text.toString())

        // After the click, the server must have received START_SHIFT and opened the shift, and the
        // button must no longer offer to start it.
        fragment.binding.buttonAction.performClick()
        waitFor { fragment.title() != "Вы не на смене" }
        assertTrue(Commands.START_SHIFT in server.receivedCommands)
        assertTrue(server.state.shift.isOpen)
        assertNotEquals("Начать смену", fragment.binding.buttonAction.text.toString())
    }

    @Test
    fun autoStartStartsTheShiftAfterLogon() {
        // commit writes synchronously, unlike apply, so the flag is stored before openGate starts
        // the app.
        PreferenceManager.getDefaultSharedPreferences(application).edit()
            .putBoolean("use_auto_start_shift", true)
            .commit()
        val fragment = openGate()

        waitFor { server.state.shift.isOpen }
        assertTrue(server.state.shift.isOpen)
        // isNotEmpty rules out the moment before the gate has set any title, which would otherwise
        // pass the inequality.
        waitFor { fragment.title().isNotEmpty() && fragment.title() != "Вы не на смене" }
        assertNotEquals("Вы не на смене", fragment.title())
    }
}
