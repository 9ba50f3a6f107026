package ru.zenrenix.www.core.presentation.onebutton

import android.view.View
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import ru.zenrenix.www.R
import ru.zenrenix.www.core.data.preferences.AppPreferenceImpl
import ru.zenrenix.www.core.presentation.onebutton.presentation.OneButtonFragment
import ru.zenrenix.www.mainactivity.presentation.MainActivity
import ru.zenrenix.www.mainactivity.presentation.MainActivityRouterImpl
import ru.zenrenix.www.service.TMService
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState

/**
 * M1 and M2 on the main screen: a logged-in driver with no shift (stubs/data/driver.json) sees the
 * gate's "no shift" mode with its start button.
 */
@RunWith(RobolectricTestRunner::class)
class OneButtonGateTest {

    private val application = RuntimeEnvironment.getApplication()
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun driverWithoutShiftSeesTheStartButton() {
        AppPreferenceImpl(application).apply {
            serverAddress1 = "127.0.0.1"
            serverPort1 = server.port.toString()
            login = "driver1"
            setPassword("secret")
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val service = Robolectric.buildService(TMService::class.java).create()

        MainActivityRouterImpl(activity).showOneButtonFragment()
        activity.supportFragmentManager.executePendingTransactions()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.main_container) as OneButtonFragment

        val deadline = System.currentTimeMillis() + 10_000
        while (fragment.binding.textTitle.text.toString() != "Вы не на смене" && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertEquals("Вы не на смене", fragment.binding.textTitle.text.toString())
        assertEquals(View.GONE, fragment.binding.textDescription.visibility)
        assertEquals(View.VISIBLE, fragment.binding.buttonAction.visibility)
        assertEquals("Начать смену", fragment.binding.buttonAction.text.toString())

        service.destroy()
    }
}
