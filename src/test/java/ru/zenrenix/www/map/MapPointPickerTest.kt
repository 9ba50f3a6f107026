/*
 * Drives the map point picker end to end under Robolectric. A DispatchServerStandIn is loaded from
 * the driver state file, and TMService is created so the network authorizes.
 * MapNavigatorDelegateImpl, built on the MainActivity caller, then launches the picker through a
 * launcher registered on the caller's ActivityResultRegistry. The intent it starts is replayed
 * into a fresh picker activity, and the picker's map and wrapper buttons are exercised. Its result
 * is then handed back to the caller by hand, so the registered callback captures it. A second
 * picker, opened with no point, shows that the centre and zoom carried over from the first one.
 */
package ru.zenrenix.www.map

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.MapNetworkImpl
import ru.zenrenix.www.core.data.preferences.AppPreferenceImpl
import ru.zenrenix.www.core.presentation.map.MapPointParcelable
import ru.zenrenix.www.core.presentation.navigation.RouterMediatorImpl
import ru.zenrenix.www.core.presentation.view.mapview.MapViewWrapper
import ru.zenrenix.www.mainactivity.presentation.MainActivity
import ru.zenrenix.www.map.databinding.ActivityMapPointPickerBinding
import ru.zenrenix.www.map.mapnavigator.MapNavigatorDelegateImpl
import ru.zenrenix.www.map.mappointpicker.presentation.MapPointPickerActivity
import ru.zenrenix.www.pointAppAt
import ru.zenrenix.www.service.TMService
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.waitFor

/**
 * N2 and N3: the map point picker opened through the navigator delegate shows the map widget on
 * the point passed in; its zoom buttons change the zoom, a long press on the alarm button (the
 * server's alarm settings of stubs/data/driver.json ask for one) raises the alarm at the
 * dispatch-server stand-in, the point under the mark goes back to the caller, and the next picker
 * opens where the map was left; its back button closes it.
 */
@RunWith(RobolectricTestRunner::class)
class MapPointPickerTest {

    private val application = RuntimeEnvironment.getApplication()
    /**
     * The server starts as each test instance is built, before the test body, so pointAppAt can
     * aim the app at it; tearDown closes it.
     */
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
    /**
     * Nullable because the service is only created inside the test body; tearDown skips destroying
     * it if the test stopped before that.
     */
    private var service: ServiceController<TMService>? = null

    @After
    fun tearDown() {
        service?.destroy()
        server.close()
    }


    /**
     * Rebuilds the picker's view binding from the parent of the mapViewWrapper view, so the test
     * reads picker views through binding fields.
     */
    private val MapPointPickerActivity.binding
        get() = ActivityMapPointPickerBinding.bind(findViewById<View>(R.id.mapViewWrapper).parent as View)

    /** The map, then the back, alarm, zoom in, zoom out and location buttons, as the wrapper adds them. */
    private fun MapViewWrapper.button(index: Int): View = getChildAt(index)

    @Test
    fun pickedPointGoesBackAndTheMapKeepsWhereItWasLeft() {
        pointAppAt(server)
        val callerController = Robolectric.buildActivity(MainActivity::class.java).create()
        val caller = callerController.get()
        service = Robolectric.buildService(TMService::class.java).create()
        // The delegate below is handed Network.getInstance(), so polling waits until that instance
        // exists and reports it is authorized.
        waitFor { Network.getInstance()?.isAuthorized == true }
        // A further half second is waited out through waitFor rather than a sleep, giving the app
        // time after authorization before the delegate is built.
        val settled = System.currentTimeMillis() + 500
        waitFor { System.currentTimeMillis() > settled }
        val delegate = MapNavigatorDelegateImpl(caller, RouterMediatorImpl, AppPreferenceImpl(application), MapNetworkImpl(Network.getInstance()))
        callerController.start().resume()
        var result: ActivityResult? = null
        // Registering with an explicit key and no lifecycle owner is allowed after resume; the
        // callback stores the result for the asserts at the end.
        val launcher = caller.activityResultRegistry.register("point", ActivityResultContracts.StartActivityForResult()) {
            result = it
        }

        delegate.showMapPointPicker(caller, "Точка встречи", MapPointParcelable("Арбат, 10", 55.751, 37.597), launcher)
        // Robolectric records the started activity instead of running it, so the recorded intent
        // is replayed into buildActivity to run the picker.
        val request = shadowOf(caller).nextStartedActivityForResult
        val pickerController = Robolectric.buildActivity(MapPointPickerActivity::class.java, request.intent).setup()
        val picker = pickerController.get()
        val wrapper = picker.binding.mapViewWrapper
        assertEquals("Точка встречи", picker.binding.textTitle.text.toString())
        assertEquals(55.751, wrapper.mapView.getCenter().latitude, 1e-9)
        assertEquals(37.597, wrapper.mapView.getCenter().longitude, 1e-9)
        // The map opens centred on the passed point within 1e-9, at zoom 12.0.
        assertEquals(12.0, wrapper.mapView.getZoom(), 0.0)

        // Index 3 is zoom in and 4 is zoom out, as the button helper lists them: two steps in and
        // one out take 12 to 13.
        wrapper.button(3).performClick()
        wrapper.button(3).performClick()
        wrapper.button(4).performClick()
        assertEquals(13.0, wrapper.mapView.getZoom(), 0.0)

        // Button 2 is the alarm button. A plain click must not raise the alarm, so after the long
        // press exactly one ALARM command is counted at the server.
        assertEquals(View.VISIBLE, wrapper.button(2).visibility)
        wrapper.button(2).performClick()
        wrapper.button(2).performLongClick()
        waitFor { Commands.ALARM in server.receivedCommands }
        assertEquals(1, server.receivedCommands.count { it == Commands.ALARM })

        // Picking finishes the picker with a result. Robolectric does not deliver it, so
        // receiveResult hands the picker's code and intent to the caller, which routes them to the
        // launcher callback.
        picker.binding.buttonPick.performClick()
        assertTrue(picker.isFinishing)
        shadowOf(caller).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals(Activity.RESULT_OK, result?.resultCode)
        // The point comes back with the same coordinates, but its title is the coordinates with
        // six decimals, not the address passed in.
        assertEquals(
            MapPointParcelable("55.751000, 37.597000", 55.751, 37.597),
            result?.data?.getParcelableExtra<MapPointParcelable>(MapPointPickerActivity.RESULT_MAP_POINT)
        )
        // The first picker is destroyed before the next one opens, so what the next one shows
        // comes from what was kept when the first was left.
        pickerController.pause().stop().destroy()

        // With a null point the picker opens where the map was left: latitude 55.751 and zoom 13.0
        // from the clicks above.
        delegate.showMapPointPicker(caller, "Точка", null, launcher)
        val next = Robolectric.buildActivity(MapPointPickerActivity::class.java, shadowOf(caller).nextStartedActivityForResult.intent)
            .setup().get()
        val nextWrapper = next.binding.mapViewWrapper
        assertEquals(55.751, nextWrapper.mapView.getCenter().latitude, 1e-9)
        assertEquals(13.0, nextWrapper.mapView.getZoom(), 0.0)
        // Button 1 is the back button; clicking it finishes the picker.
        nextWrapper.button(1).performClick()
        assertTrue(next.isFinishing)
    }
}
