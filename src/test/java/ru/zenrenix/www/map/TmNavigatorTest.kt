/*
 * Checks the app's own navigator under Robolectric against a DispatchServerStandIn. openNavigator
 * turns the navigator on in the default shared preferences, then builds MainActivity and TMService
 * and waits for a connection. It then hands a two-point route to the main activity's
 * mapNavigatorDelegate and replays the TmNavigatorActivity intent that this starts. The map view
 * is cast to StandInMapView, so the tests read the route points and markers it was given. One test
 * follows a road event marker into RoadEventViewerActivity; the other sets the road event types
 * version to 0 and expects only the route markers.
 */
package ru.zenrenix.www.map

import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import java.io.File
import java.util.concurrent.TimeUnit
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
import org.robolectric.shadows.ShadowLooper
import ru.zenrenix.www.Network.Commands
import ru.zenrenix.www.core.presentation.map.MapPointParcelable
import ru.zenrenix.www.core.presentation.map.RoutePointParcelable
import ru.zenrenix.www.core.presentation.map.RoutePointTypeParcelable
import ru.zenrenix.www.mainactivity.presentation.MainActivity
import ru.zenrenix.www.map.roadeventviewer.presentation.RoadEventViewerActivity
import ru.zenrenix.www.map.tmnavigator.presentation.TmNavigatorActivity
import ru.zenrenix.www.pointAppAt
import ru.zenrenix.www.service.TMService
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.stubs.StandInMapView
import ru.zenrenix.www.waitFor

/**
 * N4: the route handed to the navigator delegate opens the app's own navigator, which shows the
 * route the dispatch-server stand-in builds and its road events; a tap on one opens it.
 */
@RunWith(RobolectricTestRunner::class)
class TmNavigatorTest {

    private val application = RuntimeEnvironment.getApplication()
    /**
     * Started per test instance; each test may change its state before the app connects, and
     * tearDown closes it.
     */
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
    private var service: ServiceController<TMService>? = null

    /**
     * Start and finish with ids 1 and 2; their addresses become the first two marker titles
     * checked below.
     */
    private val route = listOf(
        RoutePointParcelable(1, RoutePointTypeParcelable.Start, MapPointParcelable("Тверская ул., 1", 55.757, 37.613)),
        RoutePointParcelable(2, RoutePointTypeParcelable.Finish, MapPointParcelable("Арбат, 10", 55.751, 37.597))
    )

    @After
    fun tearDown() {
        service?.destroy()
        server.close()
    }

    /** Opens the navigator from the main screen as a route handed to its navigator delegate does. */
    private fun openNavigator(): TmNavigatorActivity {
        pointAppAt(server)
        // commit writes synchronously, so the TM_NAVIGATOR choice is stored before showNavigator
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(application).edit()
            .putBoolean("map_navigator_enabled", true)
            .putString("map_navigator_type", "TM_NAVIGATOR")
            .commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        service = Robolectric.buildService(TMService::class.java).create()
        // Blocks until the first true connection state, at most ten seconds; the timeout throws
        // and fails the test if the app never connects.
        service!!.get().network.observeIsConnected().filter { it }.timeout(10, TimeUnit.SECONDS).blockingFirst()

        main.mapNavigatorDelegate.showNavigator(route)

        val intent = startedActivity(TmNavigatorActivity::class.java.name)
        return Robolectric.buildActivity(TmNavigatorActivity::class.java, intent).setup().get()
    }

    /**
     * Pulls intents off the application's queue of started activities until one names the class,
     * dropping earlier ones; generateSequence ends at the first null, so first throws if no intent
     * matches.
     */
    private fun startedActivity(className: String): Intent =
        generateSequence { shadowOf(application).nextStartedActivity }.first { it.component?.className == className }

    @Test
    fun theNavigatorShowsTheRouteAndItsRoadEventsAndOpensOne() {
        val navigator = openNavigator()
        val mapView = navigator.binding.mapViewWrapper.mapView as StandInMapView

        // The drawn route has three points for the two given; the middle one, at latitude 55.754,
        // lies between the ends' 55.757 and 55.751.
        assertTrue(waitFor { mapView.route.size == 3 })
        assertEquals(55.754, mapView.route[1].latitude, 1e-6)
        // Four markers: the two route ends in route order, then two road events.
        assertTrue(waitFor { mapView.markers.size == 4 })
        assertEquals(listOf("Тверская ул., 1", "Арбат, 10", "ДТП", "Камера"), mapView.markers.map { it.title })
        assertEquals(View.GONE, navigator.binding.progressRoute.visibility)

        // Calling the marker's onClick starts the viewer, whose intent is fetched and replayed the
        // same way as the navigator's.
        mapView.markers.first { it.title == "ДТП" }.onClick!!.invoke()
        val viewer = Robolectric.buildActivity(
            RoadEventViewerActivity::class.java,
            startedActivity(RoadEventViewerActivity::class.java.name)
        ).setup().get()

        // Polls until the event details load: then the progress bar is gone, the comment shows and
        // the two attribute rows read through the adapter's toString.
        assertTrue(waitFor { viewer.binding.textRoadEventType.text.toString() == "ДТП" })
        assertEquals(View.GONE, viewer.binding.progressBar.visibility)
        assertEquals(View.VISIBLE, viewer.binding.textRoadEventComment.visibility)
        assertEquals("Занята правая полоса", viewer.binding.textRoadEventComment.text.toString())
        val attributes = viewer.binding.listRoadEventAttributes.adapter
        assertEquals(listOf("Добавлено: 10:15", "Подтвердили: 3 водителя"), (0 until attributes.count).map { attributes.getItem(it).toString() })
    }

    @Test
    fun roadEventTypesOfNoVersionNameNoEventOnTheMap() {
        // The types version is changed before the app connects, so the app only ever sees version
        // 0.
        server.state = server.state.copy(roadEvents = server.state.roadEvents.copy(typesVersion = 0))
        val navigator = openNavigator()
        val mapView = navigator.binding.mapViewWrapper.mapView as StandInMapView

        // Waits for both the route and the ROAD_EVENTS_REQ command at the server, so the check
        // below comes after events were asked for.
        assertTrue(waitFor { mapView.route.size == 3 && Commands.ROAD_EVENTS_REQ in server.receivedCommands })
        // A one-second sleep, then draining the main looper, gives any road event answer time to
        // arrive and be applied; the markers must still be only the two route ends.
        Thread.sleep(1_000)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Тверская ул., 1", "Арбат, 10"), mapView.markers.map { it.title })
    }
}
