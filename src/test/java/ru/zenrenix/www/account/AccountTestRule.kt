/*
 * Builds the account screens for one test. The constructor loads the driver and pay gate data from
 * JSON files and starts both servers. open() then writes their addresses into the app's
 * preferences and creates MainActivity and TMService. Tests reach the shown fragment through
 * currentFragment and drive it with findText and click, which poll the main looper. activity and
 * router are lateinit, so open() must run before either is read, and before currentFragment.
 * close() stops the service and both servers.
 */
package ru.zenrenix.www.account

import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import ru.zenrenix.www.R
import ru.zenrenix.www.mainactivity.presentation.MainActivity
import ru.zenrenix.www.core.presentation.navigation.MainActivityRouter
import ru.zenrenix.www.pointAppAt
import ru.zenrenix.www.service.TMService
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.stubs.PayGateData
import ru.zenrenix.www.stubs.PayGateStandIn

/**
 * The main screen of a logged-in driver (stubs/data/driver.json) with its service linked to the
 * dispatch-server stand-in, and the pay gate stand-in (stubs/data/paygate.json) as the pay gate.
 */
class AccountScreens : AutoCloseable {

    val application = RuntimeEnvironment.getApplication()
    /**
     * Both servers start in the field initializers, so every new instance owns running servers
     * even if open() is never called. The data file paths are relative to the working directory of
     * the test run.
     */
    val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
    val payGate = PayGateStandIn(PayGateData.load(File("stubs/data/paygate.json"))).start()
    /**
     * Stays null until open() runs, so close() on an instance that was never opened destroys no
     * service.
     */
    private var service: ServiceController<TMService>? = null
    lateinit var activity: MainActivity
    lateinit var router: MainActivityRouter

    fun open(): AccountScreens {
        pointAppAt(server)
        // commit() writes synchronously, so the pay gate URL is stored before the activity is
        // built below.
        PreferenceManager.getDefaultSharedPreferences(application).edit()
            .putString("pay_gate_url", payGate.url)
            .commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The service is built without an intent, and create() runs only its onCreate. close()
        // later destroys it.
        service = Robolectric.buildService(TMService::class.java).create()
        router = activity.mainActivityRouter
        return this
    }

    val currentFragment: Fragment?
        get() {
            // Queued fragment transactions run first, so a navigation just asked of the router is
            // already in place when the container is looked up.
            activity.supportFragmentManager.executePendingTransactions()
            return activity.supportFragmentManager.findFragmentById(R.id.main_container)
        }

    /**
     * Checks the condition, sleeps 50 ms and drains the main looper, until the condition holds or
     * ten seconds pass. The result comes from one last check, so a condition that turns true
     * during the final idle still passes.
     */
    fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        return condition()
    }

    /** The shown views under [view] whose text is [text]. */
    fun findText(view: View?, text: String): TextView? = when {
        // Searches depth-first and returns the first match in child order. A TextView that is not
        // shown is skipped, even when its text matches.
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** Waits for a shown text on the current screen and clicks it. */
    fun click(text: String) {
        // waitFor gives back only a Boolean, so the view is looked up again after it. If the text
        // never shows, check throws IllegalStateException naming the text.
        check(waitFor { findText(currentFragment?.view, text) != null }) { "No \"$text\" on the screen" }
        findText(currentFragment?.view, text)!!.performClick()
        // Drains the main looper, so the work posted by the click runs before the caller goes on.
        ShadowLooper.idleMainLooper()
    }

    override fun close() {
        service?.destroy()
        server.close()
        payGate.close()
    }
}
