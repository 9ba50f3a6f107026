package ru.zenrenix.www.menu

import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowToast
import ru.zenrenix.www.R
import ru.zenrenix.www.authorization.authmain.presentation.AuthMainActivity
import ru.zenrenix.www.core.data.preferences.AppPreferenceImpl
import ru.zenrenix.www.mainactivity.presentation.MainActivity
import ru.zenrenix.www.menu.mainmenu.presentation.MainMenuFragment
import ru.zenrenix.www.menu.profile.presentation.ProfileActivity
import ru.zenrenix.www.pointAppAt
import ru.zenrenix.www.service.TMService
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.stubs.StandInOrder
import ru.zenrenix.www.waitFor
import ru.zenrenix.www.clearAppTables

/**
 * M7: the driver's name in the menu opens the profile, which shows the login and the driver,
 * call sign, car and rating the dispatch-server stand-in sends; leaving the account goes back to
 * authorization, which is refused while he is on an order.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * Robolectric's application, whose shadow records the activities started from the menu and the
     * profile.
     */
    private val application = RuntimeEnvironment.getApplication()
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
    /**
     * Stays null until openProfileFromTheMenu builds the service, so tearDown destroys a service
     * only if one was created.
     */
    private var service: ServiceController<TMService>? = null

    @After
    fun tearDown() {
        service?.destroy()
        server.close()
        // Empties the CurrentOrder table, so an order stored while the app is on an order does not
        // carry into the next test.
        clearAppTables("CurrentOrder")
    }


    /**
     * isMenuReady lets a caller wait for more menu state than the filled-in name. The default
     * accepts as soon as the name shows.
     */
    private fun openProfileFromTheMenu(isMenuReady: (MainMenuFragment) -> Boolean = { true }): ProfileActivity {
        pointAppAt(server)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        service = Robolectric.buildService(TMService::class.java).create()
        // showMenu only queues a fragment transaction. Running the pending ones here lets
        // findFragmentById return the menu at once.
        main.mainActivityRouter.showMenu()
        main.supportFragmentManager.executePendingTransactions()
        val menu = main.supportFragmentManager.findFragmentById(R.id.main_container) as MainMenuFragment
        // The name comes from the server some time after startup, so the click waits until it and
        // any caller condition hold.
        waitFor { menu.binding.textDriverName.text.isNotEmpty() && isMenuReady(menu) }
        menu.binding.textDriverName.performClick()

        // The name's click starts the profile as a new activity. The application's shadow records
        // the intent, and the same intent is then used to build the profile, with whatever the
        // menu put in it.
        val intent = shadowOf(application).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
    }

    @Test
    fun profileFromTheMenuShowsTheDriverAndLeavesTheAccount() {
        val profile = openProfileFromTheMenu()
        val preference = AppPreferenceImpl(application)
        // Car and rating arrive later than the other fields, so the test waits for both before it
        // checks anything.
        waitFor { profile.binding.textCarName.text.isNotEmpty() && profile.binding.textRating.text.toString() == "4.8" }
        assertEquals("driver1", profile.binding.textLogin.text.toString())
        assertEquals("Иванов Иван", profile.binding.textDriverName.text.toString())
        assertEquals("101", profile.binding.textCrewCode.text.toString())
        assertEquals("Сокол", profile.binding.textCallSign.text.toString())
        assertEquals("Lada Vesta", profile.binding.textCarName.text.toString())

        profile.binding.buttonExit.performClick()
        // Exit opens the authorization screen and finishes the profile.
        assertEquals(AuthMainActivity::class.java.name, shadowOf(application).nextStartedActivity.component!!.className)
        assertTrue(profile.isFinishing)
        // The stored password reads 0 once the account is left.
        assertEquals(0, preference.password)
    }

    @Test
    fun theAccountIsNotLeftOnAnOrder() {
        server.state = server.state.copy(currentOrder = StandInOrder(id = 8001, startAddress = "/Москва/Тверская ул., 1", cost = 450f))
        // The menu's shift button goes off once the order has come.
        val profile = openProfileFromTheMenu { !it.binding.buttonShift.isEnabled }

        profile.binding.buttonExit.performClick()
        // With an order in progress, exit only shows the on-order toast. The profile stays open
        // and the stored password is kept.
        assertEquals(application.getString(R.string.s_profile_on_order), ShadowToast.getTextOfLatestToast())
        assertFalse(profile.isFinishing)
        assertNotEquals(0, AppPreferenceImpl(application).password)
    }
}
