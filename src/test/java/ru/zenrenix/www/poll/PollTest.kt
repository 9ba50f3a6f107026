package ru.zenrenix.www.poll

import android.content.Intent
import android.widget.Button
import android.widget.ListView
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
import org.robolectric.android.controller.ServiceController
import ru.zenrenix.www.Network.Commands
import ru.zenrenix.www.R
import ru.zenrenix.www.mainactivity.presentation.MainActivity
import ru.zenrenix.www.pointAppAt
import ru.zenrenix.www.poll.presentation.PollActivity
import ru.zenrenix.www.service.TMService
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.waitFor

/**
 * B4: a poll the server asks for opens over the main screen with its question and answers; the
 * answer checked goes to the dispatch-server stand-in, which then asks no more.
 */
@RunWith(RobolectricTestRunner::class)
class PollTest {

    private val application = RuntimeEnvironment.getApplication()
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
    private var service: ServiceController<TMService>? = null

    @After
    fun tearDown() {
        service?.destroy()
        server.close()
    }

    @Test
    fun theMainScreenOpensTheActivePollAndItsAnswerReachesTheServer() {
        // Only poll 1 is active, and the answer check at the end looks up that id.
        server.state = server.state.copy(polls = server.state.polls.copy(activeIds = listOf(1)))
        pointAppAt(server)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        service = Robolectric.buildService(TMService::class.java).create()

        var pollIntent: Intent? = null
        assertTrue(waitFor {
            // Each pass drains every activity started since the previous pass; the elvis keeps an
            // intent found earlier, because drained starts are not returned again.
            pollIntent = generateSequence { shadowOf(application).nextStartedActivity }
                .firstOrNull { it.component?.className == PollActivity::class.java.name } ?: pollIntent
            pollIntent != null
        })
        val poll = Robolectric.buildActivity(PollActivity::class.java, pollIntent).setup().get()
        val variants = poll.findViewById<ListView>(R.id.listPollVariants)
        assertTrue(waitFor { variants.adapter?.count == 2 })
        assertTrue(Commands.POLL_TYPES_REQ in server.receivedCommands)
        assertEquals("Опрос", poll.findViewById<TextView>(R.id.textPollName).text.toString())
        assertEquals("Как вы оцениваете работу диспетчеров?", poll.findViewById<TextView>(R.id.textPollMessage).text.toString())
        assertEquals("Плохо", variants.adapter.getItem(1))

        variants.performItemClick(null, 1, 1L)
        poll.findViewById<Button>(R.id.buttonPollSend).performClick()

        assertTrue(poll.isFinishing)
        assertTrue(waitFor { server.state.polls.answers[1] == listOf(2) })
        assertTrue(server.state.polls.activeIds.isEmpty())
    }
}
