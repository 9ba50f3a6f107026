/*
 * Tests DashboardFragment hosted in MainActivity while TMService talks to a DispatchServerStandIn.
 * openDashboard points the app at the server, sets up the activity, creates the service and
 * commits the dashboard into main_container at once. The dashboard's pages are OrderStatFragment
 * children, and page() picks the resumed one. A tab or range change is therefore followed by
 * polling page() until the new page shows its card. One test walks the period tabs and chips,
 * counting GET_ORDER_STAT requests at the server; the other types a range into the
 * MaterialDatePicker's text input and checks the sums for those days.
 */
package ru.zenrenix.www.menu

import android.view.View
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import androidx.fragment.app.FragmentActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import ru.zenrenix.www.Network.Commands
import ru.zenrenix.www.R
import ru.zenrenix.www.mainactivity.presentation.MainActivity
import ru.zenrenix.www.menu.dashboard.presentation.DashboardFragment
import ru.zenrenix.www.menu.orderstat.presentation.OrderStatFragment
import ru.zenrenix.www.pointAppAt
import ru.zenrenix.www.service.TMService
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.waitFor
import com.google.android.material.R as MaterialR

/**
 * M5 and M6: the earnings dashboard of a logged-in driver shows its period tabs once the
 * dispatch-server stand-in allows the statistics; each tab's page asks for its checked period and
 * shows the placeholder until the stand-in's sums for that period come.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    private val application = RuntimeEnvironment.getApplication()
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
    private var service: ServiceController<TMService>? = null

    @After
    fun tearDown() {
        service?.destroy()
        server.close()
    }


    private fun openDashboard(): DashboardFragment {
        pointAppAt(server)
        val activity: FragmentActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        service = Robolectric.buildService(TMService::class.java).create()
        val fragment = DashboardFragment.newInstance()
        // commitNow attaches the fragment synchronously, so its binding can be read as soon as
        // this returns.
        activity.supportFragmentManager.beginTransaction().replace(R.id.main_container, fragment).commitNow()
        return fragment
    }

    /**
     * Only the resumed page counts, since the child manager can hold pages of other tabs; it is
     * null until one is resumed.
     */
    private fun DashboardFragment.page(): OrderStatFragment? =
        childFragmentManager.fragments.filterIsInstance<OrderStatFragment>().firstOrNull { it.isResumed }

    @Test
    fun tabsShowTheStandInSumsOfTheirPeriods() {
        val dashboard = openDashboard()

        // The tab row shows only once the server allows statistics: four tabs, the first titled
        // День.
        waitFor { dashboard.binding.tabDatePeriodPicker.visibility == View.VISIBLE }
        assertEquals(4, dashboard.binding.tabDatePeriodPicker.tabCount)
        assertEquals("День", dashboard.binding.tabDatePeriodPicker.getTabAt(0)!!.text)

        // Today: two orders of 450 and 800, 17.5 km, profit 360 + 640.
        waitFor { dashboard.page()?.binding?.orderStatCard?.root?.visibility == View.VISIBLE }
        val day = dashboard.page()!!
        assertTrue(Commands.GET_ORDER_STAT in server.receivedCommands)
        // The shimmer placeholder is hidden once the day's sums came. Sums print with two decimals
        // and a currency suffix, e.g. 450 + 800 as 1250.00 руб.
        assertEquals(View.GONE, day.binding.shimmerLayout.visibility)
        assertEquals("Заказы: 2", day.binding.orderStatCard.textOrdersCaption.text.toString())
        assertEquals("1250.00 руб.", day.binding.orderStatCard.textOrderSum.text.toString())
        assertEquals("17.5 км", day.binding.orderStatCard.textOrderDistance.text.toString())
        assertEquals("1000.00 руб.", day.binding.textProfit.text.toString())
        assertEquals("1 ч00 мин", day.binding.orderStatCard.textOrderTime.text.toString())

        // Yesterday's chip: no orders; the placeholder shows until the answer comes.
        val requests = server.receivedCommands.count { it == Commands.GET_ORDER_STAT }
        val chips = day.binding.chipGroupPeriod
        // The chip second from last is yesterday's. Clicking it shows the shimmer again at once,
        // before the answer comes.
        chips.getChildAt(chips.childCount - 2).performClick()
        assertEquals(View.VISIBLE, day.binding.shimmerLayout.visibility)
        waitFor { day.binding.orderStatCard.textOrdersCaption.text.toString() == "Заказы: 0" }
        assertEquals(requests + 1, server.receivedCommands.count { it == Commands.GET_ORDER_STAT })
        assertEquals("0.00 руб.", day.binding.orderStatCard.textOrderSum.text.toString())

        // The month tab: this month's page counts today's orders too, not the one 40 days back.
        dashboard.binding.tabDatePeriodPicker.getTabAt(2)!!.select()
        // Waits for a page that is not the day page object and shows its card, so the count read
        // below comes from the month page.
        waitFor { dashboard.page()?.let { it !== day && it.binding.orderStatCard.root.visibility == View.VISIBLE } == true }
        assertEquals("Заказы: 2", dashboard.page()!!.binding.orderStatCard.textOrdersCaption.text.toString())
    }

    @Test
    fun calendarRangeShowsTheStandInSumsOfThePickedDays() {
        val dashboard = openDashboard()
        waitFor { dashboard.binding.buttonCalendar.visibility == View.VISIBLE }
        dashboard.binding.buttonCalendar.performClick()
        // The picker is shown through the parent fragment manager under this tag; the lambda looks
        // it up afresh on each call.
        val picker = { dashboard.parentFragmentManager.findFragmentByTag("CALENDAR_REQUEST_CODE") as? MaterialDatePicker<*> }
        assertTrue(waitFor { picker()?.isResumed == true })

        // The range from 50 days back to today, typed in the picker's text fields.
        val dialog = picker()!!.requireDialog()
        // The header toggle switches the picker from the calendar to text input; idling the main
        // looper lets the switch finish before the fields are looked up.
        dialog.findViewById<View>(MaterialR.id.mtrl_picker_header_toggle).performClick()
        ShadowLooper.idleMainLooper()
        // Widens the locale's short date pattern to dd, MM and yyyy, so the typed dates carry full
        // fields; e.g. M/d/yy becomes MM/dd/yyyy.
        val format = (DateFormat.getDateInstance(DateFormat.SHORT) as SimpleDateFormat).toPattern()
            .replace(Regex("d+"), "dd").replace(Regex("M+"), "MM").replace(Regex("y+"), "yyyy")
        // Sets the text of the EditText inside the TextInputLayout with the given id, formatted
        // with that pattern.
        val type = { id: Int, date: LocalDate ->
            dialog.findViewById<TextInputLayout>(id).editText!!.setText(date.format(DateTimeFormatter.ofPattern(format)))
        }
        type(MaterialR.id.mtrl_picker_text_input_range_start, LocalDate.now().minusDays(50))
        // A day after today lies outside the range: no end is taken, so the range cannot be confirmed.
        type(MaterialR.id.mtrl_picker_text_input_range_end, LocalDate.now().plusDays(1))
        // Idling lets the picker take in the typed end before the confirm button is checked.
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.findViewById<View>(MaterialR.id.confirm_button).isEnabled)
        // With today as the end, the range can be confirmed, and the click applies it to the
        // dashboard.
        type(MaterialR.id.mtrl_picker_text_input_range_end, LocalDate.now())
        dialog.findViewById<View>(MaterialR.id.confirm_button).performClick()

        // The calendar page counts the order 40 days back with today's two.
        assertTrue(waitFor { dashboard.page()?.binding?.orderStatCard?.textOrdersCaption?.text?.toString() == "Заказы: 3" })
        // 2750.00 is today's 1250.00 plus 1500.00 for the order 40 days back.
        assertEquals("2750.00 руб.", dashboard.page()!!.binding.orderStatCard.textOrderSum.text.toString())
    }
}
