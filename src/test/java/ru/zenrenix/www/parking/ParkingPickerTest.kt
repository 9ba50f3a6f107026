package ru.zenrenix.www.parking

import android.app.Activity
import android.content.Intent
import android.widget.ListView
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
import ru.zenrenix.www.core.presentation.navigation.RouterMediatorImpl
import ru.zenrenix.www.mainactivity.presentation.MainActivity
import ru.zenrenix.www.parking.parkingpicker.presentation.ParkingPickerActivity
import ru.zenrenix.www.pointAppAt
import ru.zenrenix.www.service.TMService
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.waitFor

/**
 * F2: a screen opens the parking picker through the router; the picker lists the parkings the
 * dispatch-server stand-in sends after the login (stubs/data/driver.json) with their cars, marks
 * the one passed in, and hands the one tapped back to the caller's launcher.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingPickerTest {

    private val application = RuntimeEnvironment.getApplication()
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
    /**
     * Kept so tearDown can destroy the service; it stays null if the test fails before creating
     * it, hence the safe call there.
     */
    private var service: ServiceController<TMService>? = null

    @After
    fun tearDown() {
        service?.destroy()
        server.close()
    }


    @Test
    fun pickedParkingGoesBackToTheCaller() {
        pointAppAt(server)
        val caller = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        service = Robolectric.buildService(TMService::class.java).create()
        var result: ActivityResult? = null
        // The callback only records what it gets; it fires when receiveResult below delivers the
        // picker's result to this registry under the key "parking".
        val launcher = caller.activityResultRegistry.register("parking", ActivityResultContracts.StartActivityForResult()) {
            result = it
        }

        // The picker shows the title "Стоянки", and per the class comment 3L is the parking passed
        // in, which the checks below expect as row 0, already checked.
        RouterMediatorImpl.navigateToParkingPicker(caller, "Стоянки", 3L, launcher)
        // Robolectric records the start instead of launching it, so the picker is built by hand
        // from the recorded intent.
        val request = shadowOf(caller).nextStartedActivityForResult
        assertEquals(ParkingPickerActivity::class.java.name, request.intent.component?.className)

        val picker = Robolectric.buildActivity(ParkingPickerActivity::class.java, request.intent).setup().get()
        val list = picker.binding.listParking
        waitFor { list.adapter?.count == 2 }
        assertEquals("Стоянки", picker.binding.textTitle.text.toString())
        // A row reads as the parking's name followed by its car count in brackets, e.g. "Курский
        // вокзал" with 2 cars.
        assertEquals("Курский вокзал (2)", list.adapter.getItem(0))
        assertEquals("Сокольники (0)", list.adapter.getItem(1))
        assertEquals(ListView.CHOICE_MODE_SINGLE, list.choiceMode)
        assertEquals(0, list.checkedItemPosition)

        // Tapping row 1 must finish the picker at once with RESULT_OK. The extra checked below is
        // 4L, so the returned id comes from the parking's data, not from the position or the id
        // given to the click.
        list.performItemClick(null, 1, 1L)
        assertTrue(picker.isFinishing)
        val shadowPicker = shadowOf(picker)
        assertEquals(Activity.RESULT_OK, shadowPicker.resultCode)
        // Shadow results are not delivered on their own, so the picker's code and intent are
        // handed to the caller, which routes them to the launcher's callback.
        shadowOf(caller).receiveResult(request.intent, shadowPicker.resultCode, shadowPicker.resultIntent)
        assertEquals(4L, result?.data?.getLongExtra(ParkingPickerActivity.RESULT_PARKING_ID, 0L))
    }
}
