package ru.zenrenix.www.mainactivity.presentation

import android.content.Intent
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.zenrenix.www.Network.Commands
import ru.zenrenix.www.core.data.database.DatabaseModule
import ru.zenrenix.www.core.presentation.dialog.MessageDialogFragment
import ru.zenrenix.www.core.presentation.navigation.RouterMediatorImpl
import ru.zenrenix.www.forgetUserSource
import ru.zenrenix.www.pointAppAt
import ru.zenrenix.www.service.TMService
import ru.zenrenix.www.waitFor
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState

/**
 * M1 and M8: the main screen opens through the router, its router opens dialogs over it, and the
 * background service starts with it and keeps the link to the dispatch-server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    init {
        forgetUserSource()
    }

    private val application = RuntimeEnvironment.getApplication()
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()

    @After
    fun tearDown() {
        server.close()
    }

    private fun openMainScreen(): MainActivity {
        RouterMediatorImpl.navigateToMainActivity(application)
        val intent: Intent = shadowOf(application).nextStartedActivity
        // Fails here if the router started anything but the main screen.
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun mainScreenOpensAndItsRouterShowsDialogs() {
        val activity = openMainScreen()

        assertTrue(MainActivity.isCreated())
        assertTrue(activity.binding.mainContainer.isShown)

        val router = activity.mainActivityRouter
        router.showMessageDialog("TEST_REQUEST_CODE", "Заголовок", "Текст")
        // Runs the queued dialog transaction now so the fragment can be found by its tag.
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("TEST_REQUEST_CODE") is MessageDialogFragment)

        router.setHomeScreenId(3)
        assertEquals(3, router.getHomeScreenId())
    }

    @Test
    fun serviceStartsWithTheMainScreenAndConnectsToTheServer() {
        pointAppAt(server)

        openMainScreen()
        val serviceIntent = shadowOf(application).nextStartedService
        assertEquals(TMService::class.java.name, serviceIntent.component!!.className)

        val controller = Robolectric.buildService(TMService::class.java, serviceIntent).create()
        val service = controller.get()
        assertNotNull(service.network)
        // Blocks until the link reports connected; the timeout turns a missing connection into a
        // failure after ten seconds.
        service.network.observeIsConnected().filter { it }.timeout(10, TimeUnit.SECONDS).blockingFirst()

        controller.destroy()
        // Destroying the service must bring the link down, which shows as a false value on the
        // same stream.
        service.network.observeIsConnected().filter { !it }.timeout(10, TimeUnit.SECONDS).blockingFirst()
    }

    @Test
    fun serviceRunsItsControllers() {
        pointAppAt(server)
        // Built with no intent and only created, yet the crew-state controller still has to fetch
        // and store the states.
        val controller = Robolectric.buildService(TMService::class.java).create()
        assertNotNull(controller.get().crewStateController)

        // The crew-state controller asks for the crew states after the login and keeps them.
        val crewStateDao = DatabaseModule.provideAppDatabase(application).crewStateDao
        val database = Executors.newSingleThreadExecutor()
        // Each read runs on the executor and blocks for its result, so the dao is never queried
        // from the test thread.
        fun crewStates() = database.submit(Callable { crewStateDao.getCrewStateList().map { it.name } }).get()
        // Polls until at least three rows are stored. It then checks that the request reached the
        // server and that the names come back in the stored order.
        waitFor { crewStates().size >= 3 }
        assertTrue(Commands.CREW_STATES_REQ in server.receivedCommands)
        assertEquals(listOf("Свободен", "Занят", "Перерыв"), crewStates())
        database.shutdown()
        controller.destroy()
    }
}
