package ru.zenrenix.www.map

import android.content.Intent
import android.preference.PreferenceManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import ru.zenrenix.www.Network.Commands
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.Network.NetworkAddressSettings
import ru.zenrenix.www.Network.NetworkConnectSettings
import ru.zenrenix.www.Network.NetworkReceivers
import ru.zenrenix.www.Network.testReceivers
import ru.zenrenix.www.core.data.network.MapNetworkImpl
import ru.zenrenix.www.core.data.preferences.AppPreferenceImpl
import ru.zenrenix.www.core.presentation.map.MapPointParcelable
import ru.zenrenix.www.core.presentation.map.RoutePointParcelable
import ru.zenrenix.www.core.presentation.map.RoutePointTypeParcelable
import ru.zenrenix.www.core.presentation.navigation.RouterMediatorImpl
import ru.zenrenix.www.mainactivity.presentation.MainActivity
import ru.zenrenix.www.map.mapnavigator.CityGuideNavigator
import ru.zenrenix.www.map.mapnavigator.MapNavigatorDelegateImpl
import ru.zenrenix.www.map.routepointpicker.presentation.RoutePointPickerActivity
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState

/**
 * N1: a route handed to the navigator delegate opens the navigator chosen in the settings: an
 * external app with the one point, the route point picker first when the app takes one point and
 * the route has more, a route the dispatch-server stand-in builds for CityGuide, and the offer to
 * install an app that is missing.
 */
@RunWith(RobolectricTestRunner::class)
class MapNavigatorTest {

    private val application = RuntimeEnvironment.getApplication()
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
    private lateinit var mapNetwork: MapNetworkImpl
    /**
     * receivers is lateinit so the Network callback can refer to it before it exists; the lambda
     * reads it only when invoked, after testReceivers has filled it.
     */
    private val network: Network = run {
        lateinit var receivers: NetworkReceivers
        val settings = NetworkConnectSettings(address1 = NetworkAddressSettings("127.0.0.1", server.port))
        val network = Network({ settings }) { command, buffer, size -> receivers.receive(command, buffer, size) }
        // Assigned inside the block because testReceivers takes it, and each delegate must share
        // the same instance that the receivers feed.
        mapNetwork = MapNetworkImpl(network)
        receivers = testReceivers(mapNetwork)
        network
    }
    private lateinit var host: ActivityController<MainActivity>
    private lateinit var delegate: MapNavigatorDelegateImpl


    @After
    fun tearDown() {
        // finish is called even in tests that never started the network.
        network.finish()
        server.close()
    }

    private fun openDelegate(navigatorType: String) {
        // commit writes synchronously, so the navigator settings are stored before the activity
        // and delegate are created.
        PreferenceManager.getDefaultSharedPreferences(application).edit()
            .putBoolean("map_navigator_enabled", true)
            .putString("map_navigator_type", navigatorType)
            .commit()
        host = Robolectric.buildActivity(MainActivity::class.java).create()
        // The delegate is made after onCreate and before start and resume.
        delegate = MapNavigatorDelegateImpl(host.get(), RouterMediatorImpl, AppPreferenceImpl(application), mapNetwork)
        host.start().resume()
    }

    private fun point(uid: Long, type: RoutePointTypeParcelable, title: String, latitude: Double, longitude: Double) =
        RoutePointParcelable(uid, type, MapPointParcelable(title, latitude, longitude))

    private val route = listOf(
        point(1, RoutePointTypeParcelable.Start, "Тверская ул., 1", 55.757, 37.613),
        point(2, RoutePointTypeParcelable.Stop(1), "Арбат, 10", 55.751, 37.597),
        point(3, RoutePointTypeParcelable.Finish, "Шереметьево", 55.973, 37.415)
    )

    @Test
    fun oneRoutePointOpensTheExternalNavigator() {
        openDelegate("GOOGLE")

        // takeLast(1) passes only the finish, so no picker is needed and the intent carries the
        // finish coordinates.
        delegate.showNavigator(route.takeLast(1))

        val intent = shadowOf(host.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("google.navigation:q=55.973,37.415", intent.dataString)
        assertEquals("com.google.android.apps.maps", intent.`package`)
    }

    @Test
    fun aRoutePointPickedOpensTheNavigatorThatTakesOnePoint() {
        openDelegate("YANDEX")

        // Three points go to a navigator that takes one, so the delegate first asks for a point
        // through the picker.
        delegate.showNavigator(route)

        val request = shadowOf(host.get()).nextStartedActivityForResult
        assertEquals(RoutePointPickerActivity::class.java.name, request.intent.component?.className)
        val picker = Robolectric.buildActivity(RoutePointPickerActivity::class.java, request.intent).setup().get()
        val list = picker.findViewById<android.widget.ListView>(ru.zenrenix.www.map.R.id.listRoutePoints)
        // Each entry shows the role label, then the title, and the stop is numbered from its Stop
        // value.
        assertEquals("Откуда: Тверская ул., 1", list.adapter.getItem(0))
        assertEquals("Остановка 1: Арбат, 10", list.adapter.getItem(1))
        assertEquals("Куда: Шереметьево", list.adapter.getItem(2))

        // Picking position 1, the stop, makes the navigator route to the stop's coordinates.
        list.performItemClick(null, 1, 1L)
        // The picker's result is fed back by hand because Robolectric does not pass results
        // between the two activities.
        shadowOf(host.get()).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        val intent = shadowOf(host.get()).nextStartedActivity
        assertEquals("yandexnavi://build_route_on_map?lat_to=55.751&lon_to=37.597", intent.dataString)
    }

    @Test
    fun cityGuideGetsTheRouteTheServerBuilt() {
        openDelegate("CITY_GUIDE")
        network.startNetwork()
        network.observeIsConnected().filter { it }.timeout(10, TimeUnit.SECONDS).blockingFirst()

        delegate.showNavigator(route.take(2))

        val intent = startedNavigator()
        assertTrue(Commands.ROUTE_REQ in server.receivedCommands)
        assertEquals("cityguide.probki.net", intent?.`package`)
        assertEquals("geo:55.751,37.597", intent?.dataString)
        // The extra joins lat,lon pairs with semicolons. Its middle pair is neither of the two
        // points given, so it comes from the server's route, while the geo data holds the last
        // point.
        assertEquals("55.757,37.613;55.754,37.605;55.751,37.597", intent?.getStringExtra(CityGuideNavigator.EXTRA_ROUTE))

        // The same route asked again opens the navigator again.
        delegate.showNavigator(route.take(2))
        assertEquals("cityguide.probki.net", startedNavigator()?.`package`)
    }

    private fun startedNavigator(): Intent? {
        // Each pass sleeps 50 ms, idles the main looper so posted work runs, then takes the next
        // started activity; gives null after ten seconds.
        val deadline = System.currentTimeMillis() + 10_000
        var intent: Intent? = null
        while (intent == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
            intent = shadowOf(host.get()).nextStartedActivity
        }
        return intent
    }

    @Test
    fun aMissingNavigatorOffersItsInstallation() {
        // With checkActivities on, an intent no activity handles cannot be started, so the chosen
        // navigator counts as not installed.
        shadowOf(application).checkActivities(true)
        openDelegate("WAZE")

        delegate.showNavigator(route.take(1))
        host.get().supportFragmentManager.executePendingTransactions()

        val dialogFragment = host.get().supportFragmentManager.findFragmentByTag("MESSAGE_DIALOG_REQUEST_CODE") as DialogFragment
        val dialog = dialogFragment.dialog as AlertDialog
        assertEquals("Установить", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        // Turned off before the click so the store intent can be started though no activity
        // resolves it.
        shadowOf(application).checkActivities(false)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        // generateSequence stops at the first null, so this drains the started intents and keeps
        // the most recent one.
        val intent = generateSequence { shadowOf(application).nextStartedActivity }.last()
        assertEquals("market://details?id=com.waze", intent.dataString)
    }
}
