/*
 * Starts TMService alone against the dispatch server and waits until the server holds state 3 for
 * message 7. It then builds MainActivity from the intent the router started and has its router
 * show the system message list. The list's RecyclerView is measured and laid out on each poll
 * until it has one row, whose text and time format are checked. The service is destroyed at the
 * end of the test, the server in tearDown.
 */
package ru.zenrenix.www.systemmessage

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
import ru.zenrenix.www.R
import ru.zenrenix.www.core.presentation.navigation.RouterMediatorImpl
import ru.zenrenix.www.mainactivity.presentation.MainActivity
import ru.zenrenix.www.pointAppAt
import ru.zenrenix.www.service.TMService
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.systemmessage.messagelist.presentation.SystemMessagesFragment
import ru.zenrenix.www.waitFor

/**
 * C3: the dispatcher's message that the background service kept is listed, with its time, by the
 * system message list the main screen's router opens.
 */
@RunWith(RobolectricTestRunner::class)
class SystemMessagesTest {

    private val application = RuntimeEnvironment.getApplication()
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun keptMessagesAreListed() {
        pointAppAt(server)
        val service = Robolectric.buildService(TMService::class.java).create()
        // The wait comes before the main screen exists, so the message is already kept when the
        // list is first read.
        assertTrue(waitFor { server.state.messageStates[7] == 3 })

        RouterMediatorImpl.navigateToMainActivity(application)
        // navigateToMainActivity only starts an intent; Robolectric records it, and the activity
        // is built from it here.
        val intent: Intent = shadowOf(application).nextStartedActivity
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        activity.mainActivityRouter.showSystemMessages()
        activity.supportFragmentManager.executePendingTransactions()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SystemMessagesFragment>().single()

        val rows = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview)
        // Layout is repeated on every poll because rows appear only once the adapter has data and
        // the view is laid out again.
        assertTrue(waitFor { rows.measure(0, 0); rows.layout(0, 0, 1000, 2000); rows.childCount == 1 })
        val row = rows.getChildAt(0)
        assertEquals("Завтра в 9:00 собрание водителей", row.findViewById<TextView>(R.id.text_message).text.toString())
        // Only the shape, two digits, a colon and two digits, is checked, since the test does not
        // fix the exact time.
        assertTrue(row.findViewById<TextView>(R.id.text_time).text.matches(Regex("\\d\\d:\\d\\d")))
        service.destroy()
    }
}
