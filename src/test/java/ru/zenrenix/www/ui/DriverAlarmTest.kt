/*
 * Connects a second Network, logged in as another driver, to the same dispatch server while the
 * app's service and main screen run. It has that link send an alarm and checks that the app starts
 * DriverAlarmAct. The alarm screen's text must equal driver_alarm_text filled with two given
 * values, and its call button must start a tel: intent. Both links must be authorized before the
 * alarm is sent, and tearDown finishes the second link before closing the server.
 */
package ru.zenrenix.www.ui

import android.content.Intent
import android.widget.TextView
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.Network.NetworkAddressSettings
import ru.zenrenix.www.Network.NetworkConnectSettings
import ru.zenrenix.www.R
import ru.zenrenix.www.core.presentation.navigation.RouterMediatorImpl
import ru.zenrenix.www.forgetUserSource
import ru.zenrenix.www.mainactivity.presentation.MainActivity
import ru.zenrenix.www.pointAppAt
import ru.zenrenix.www.service.TMService
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.waitFor

/**
 * C4: another driver's SOS, relayed by the server, opens the alarm screen over the main screen; its
 * call button dials that driver.
 */
@RunWith(RobolectricTestRunner::class)
class DriverAlarmTest {

    init {
        forgetUserSource()
    }

    private val application = RuntimeEnvironment.getApplication()
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()

    /** The other driver's own link, made before the app's so that the app's stays the current one. */
    private val otherDriver = Network({
        // The lambda builds settings that point at the local server's port, with the login and
        // password hash passed as given; the event callback ignores every event.
        NetworkConnectSettings(NetworkAddressSettings("127.0.0.1", server.port), login = "1003", passwordHash = -1631849052)
    }) { _, _, _ -> }

    @After
    fun tearDown() {
        otherDriver.finish()
        server.close()
    }

    @Test
    fun anotherDriversAlarmOpensTheAlarmScreen() {
        pointAppAt(server)
        val service = Robolectric.buildService(TMService::class.java).create()
        RouterMediatorImpl.navigateToMainActivity(application)
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(application).nextStartedActivity).setup()
        otherDriver.startNetwork()
        // Waits for both the app's current Network and the other link to be authorized before the
        // alarm is sent.
        assertTrue(waitFor { Network.getInstance().isAuthorized && otherDriver.isAuthorized })

        otherDriver.sendAlarm()
        var alarm: Intent? = null
        assertTrue(waitFor {
            // Started activities are drained until DriverAlarmAct is found or none are left, and
            // other intents are dropped. Once found, the elvis keeps the intent on later polls.
            alarm = alarm ?: generateSequence { shadowOf(application).nextStartedActivity }
                .firstOrNull { it.component?.className == DriverAlarmAct::class.java.name }
            alarm != null
        })
        val screen = Robolectric.buildActivity(DriverAlarmAct::class.java, alarm).setup().get()
        assertEquals(
            application.getString(R.string.driver_alarm_text, "Иванов Иван", "101"),
            screen.findViewById<TextView>(R.id.tv_message_text).text.toString()
        )
        screen.findViewById<android.view.View>(R.id.btn_call_driver).performClick()
        // The dial intent is the next one started after the alarm screen's, and its data must be
        // the given number.
        assertEquals("tel:79990000003", shadowOf(application).nextStartedActivity.dataString)
        service.destroy()
    }
}
