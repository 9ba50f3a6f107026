package ru.zenrenix.www.mainactivity.presentation

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import java.io.File
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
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
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import ru.zenrenix.www.Network.Commands
import ru.zenrenix.www.R
import ru.zenrenix.www.core.presentation.dialog.MessageDialogFragment
import ru.zenrenix.www.core.presentation.navigation.RouterMediatorImpl
import ru.zenrenix.www.core.presentation.onebutton.presentation.OneButtonFragment
import ru.zenrenix.www.forgetUserSource
import ru.zenrenix.www.pointAppAt
import ru.zenrenix.www.service.TMService
import ru.zenrenix.www.splash.presentation.SplashActivity
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.stubs.StandInPhotoInspection
import ru.zenrenix.www.waitFor

/**
 * M1 and M3 through the main screen as the app opens it, against the dispatch-server stand-in: the
 * screen shows the one-button gate by itself while the driver is off shift, and the order lists
 * once the shift the gate starts is open; a change of the connection settings finishes the shift
 * at the server and asks for a restart, which goes back to the start screen.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityScreenTest {

    init {
        forgetUserSource()
    }

    private val application = RuntimeEnvironment.getApplication()
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
    private var service: ServiceController<TMService>? = null

    /** The screens the presenter asks the main screen for, by the view's method names. */
    private val shown = CopyOnWriteArrayList<String>()

    /** Held here: the presenter keeps its views weakly, and a collected view misses the later screens. */
    private val recordingView = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MainActivityView::class.java)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.get(0)
            "toString" -> "recorded view"
            "setState" -> null
            else -> null.also { shown.add(method.name) }
        }
    } as MainActivityView

    @After
    fun tearDown() {
        service?.destroy()
        server.close()
    }

    private fun openMainScreen(): MainActivity {
        server.state = server.state.copy(photoInspection = StandInPhotoInspection())
        pointAppAt(server)
        RouterMediatorImpl.navigateToMainActivity(application)
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(application).nextStartedActivity)
            .setup().get()
        service = Robolectric.buildService(TMService::class.java).create()

        activity.presenter.attachView(recordingView)
        return activity
    }


    private fun MainActivity.gate() =
        supportFragmentManager.findFragmentById(R.id.main_container) as? OneButtonFragment

    @Test
    fun gateWhileOffShiftThenOrderListsOnceTheShiftIsOpen() {
        val activity = openMainScreen()

        waitFor { activity.gate()?.binding?.textTitle?.text?.toString() == "Вы не на смене" }
        val gate = activity.gate()!!
        assertEquals("Вы не на смене", gate.binding.textTitle.text.toString())
        assertFalse("showFreeOrderList" in shown)

        gate.binding.buttonAction.performClick()
        waitFor { "showFreeOrderList" in shown }
        assertTrue(server.state.shift.isOpen)
        assertEquals(listOf("showFreeOrderList"), shown)
    }

    @Test
    fun connectionSettingsChangeFinishesTheShiftAndRestartsTheApp() {
        server.state = server.state.copy(shift = server.state.shift.copy(isOpen = true))
        val activity = openMainScreen()
        waitFor { "showFreeOrderList" in shown }
        assertTrue("showFreeOrderList" in shown)

        activity.appPreference.setWasClosedConnectPreferences(true)
        waitFor { !server.state.shift.isOpen }
        assertTrue(Commands.FINISH_SHIFT in server.receivedCommands)
        assertFalse(server.state.shift.isOpen)
        waitFor { activity.supportFragmentManager.findFragmentByTag("RESTART_APPLICATION_REQUEST_CODE") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("RESTART_APPLICATION_REQUEST_CODE")
                as MessageDialogFragment
        assertEquals(shown.toString(), "showNeedRestart", shown.last())

        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(SplashActivity::class.java.name, shadowOf(application).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
