/*
 * Logs in through the launcher against a DispatchServerStandIn on driver.json and opens the main
 * menu. It then follows the menu's car-attributes button into CarAttributesActivity and checks
 * both the rows drawn and what the server receives on save. forgetUserSource() runs at
 * construction, before each test's login. tearDown destroys the service kept from that login
 * before closing the server.
 */
package ru.zenrenix.www.carattribute

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputLayout
import java.io.File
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
import org.robolectric.shadows.ShadowLooper
import ru.zenrenix.www.LoggedIn
import ru.zenrenix.www.R
import ru.zenrenix.www.carattribute.presentation.CarAttributesActivity
import ru.zenrenix.www.core.presentation.onebutton.presentation.OneButtonFragment
import ru.zenrenix.www.forgetUserSource
import ru.zenrenix.www.logInFromTheLauncher
import ru.zenrenix.www.menu.mainmenu.presentation.MainMenuFragment
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.waitFor

/**
 * F3: once the crew info names the driver's car, the menu a typed login's bar opens shows its car
 * attributes item; it opens the car's attributes as the server keeps them, each named apart from
 * its value, and the edited values reach the server.
 */
@RunWith(RobolectricTestRunner::class)
class CarAttributesTest {

    private val application = RuntimeEnvironment.getApplication()
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
    /**
     * Held so tearDown can destroy the service even when the test fails after logging in.
     */
    private var loggedIn: LoggedIn? = null

    init {
        forgetUserSource()
    }

    @After
    fun tearDown() {
        loggedIn?.service?.destroy()
        server.close()
    }

    @Test
    fun menuOpensTheCarAttributesAndTheEditsReachTheServer() {
        val mainActivity = logInFromTheLauncher(server).also { loggedIn = it }.activity
        // The main container first shows OneButtonFragment; the menu item is clicked only after
        // that.
        assertTrue(waitFor { mainActivity.supportFragmentManager.findFragmentById(R.id.main_container) is OneButtonFragment })
        shadowOf(mainActivity).clickMenuItem(R.id.main_menu)
        // Runs the menu's fragment transaction now, so main_container already holds
        // MainMenuFragment on the next line.
        mainActivity.supportFragmentManager.executePendingTransactions()
        val menu = mainActivity.supportFragmentManager.findFragmentById(R.id.main_container) as MainMenuFragment

        waitFor { menu.binding.buttonCarAttributes.visibility == View.VISIBLE }
        menu.binding.buttonCarAttributes.performClick()
        ShadowLooper.idleMainLooper()
        // The click records the start without running it; the intent is taken and
        // CarAttributesActivity built from it.
        val intent = shadowOf(application).nextStartedActivity
        assertEquals(CarAttributesActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(CarAttributesActivity::class.java, intent).setup().get()
        val layout = activity.findViewById<LinearLayout>(R.id.layout_car_attributes)
        // Two rows are expected: a check box first, then a number field. On timeout, the message
        // lists the received commands.
        assertTrue(server.receivedCommands.toString(), waitFor { layout.childCount == 2 })
        val childSeat = layout.getChildAt(0) as CheckBox
        val luggage = layout.getChildAt(1) as TextInputLayout
        assertEquals("Детское кресло", childSeat.text.toString())
        assertFalse(childSeat.isChecked)
        // A number shows its name over its value, apart: the value's text begins below the name's top in the box.
        assertEquals("Мест для багажа" to "2.0", luggage.hint to luggage.editText!!.text.toString())
        assertTrue(luggage.editText!!.compoundPaddingTop > luggage.boxCollapsedPaddingTop)

        childSeat.isChecked = true
        // The typed "3" is expected to reach the server as "3.0", and the ticked box as "true".
        luggage.editText!!.setText("3")
        activity.findViewById<View>(R.id.button_car_attributes_save).performClick()
        waitFor { server.receivedCarAttributes.size == 2 }
        // Key 31 carries the check box's value and key 32 the luggage number's.
        assertEquals(mapOf(31 to "true", 32 to "3.0"), server.receivedCarAttributes.toMap())
        assert(activity.isFinishing)
    }
}
