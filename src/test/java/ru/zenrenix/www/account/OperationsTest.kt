/*
 * Tests the operations screen opened from the balance screen. openOperations puts four operations
 * into the server state before open(). Each test then checks which rows are shown after a sort, a
 * type filter, another day, a reset to defaults, or another account is chosen. The rows are read
 * through the text_source view of each RecyclerView child, top to bottom.
 */
package ru.zenrenix.www.account

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import java.time.LocalDate
import java.time.ZoneId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import ru.zenrenix.www.account.operations.presentation.OperationsFragment
import ru.zenrenix.www.core.presentation.dialog.CalendarDialogFragment
import ru.zenrenix.www.stubs.StandInOperation
import ru.zenrenix.www.waitFor

/**
 * P2: the operations open from the balance screen; they come from the dispatch server for the
 * account and the day chosen, and the type filter and the sort work on them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class OperationsTest {

    private val screens = AccountScreens()
    /**
     * today is taken once, when the test instance is created, and both the operation times and the
     * date picker use it.
     */
    private val today = LocalDate.now()

    /**
     * Returns the epoch seconds, as an Int, of the given hour on date in the system zone.
     */
    private fun at(date: LocalDate, hour: Int) =
        date.atTime(hour, 0).atZone(ZoneId.systemDefault()).toEpochSecond().toInt()

    @After
    fun tearDown() = screens.close()

    /** The sources of the operations shown, top to bottom. */
    private fun shownSources(fragment: OperationsFragment): List<String> =
        (0 until fragment.binding.recyclerOperations.childCount).map {
            fragment.binding.recyclerOperations.getChildAt(it)
                .findViewById<TextView>(R.id.text_source).text.toString()
        }

    private fun findRadio(view: View, label: String): RadioButton? = when (view) {
        is RadioButton -> view.takeIf { it.text == label }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRadio(view.getChildAt(it), label) }
        else -> null
    }

    private fun openOperations(): OperationsFragment {
        // Three operations are from today and one from yesterday. At first only ids 1 and 2 are
        // expected: id 4 is from yesterday, and id 3 shows only once the Бонусный account is
        // chosen.
        screens.server.state = screens.server.state.copy(
            operations = listOf(
                StandInOperation(1, at(today, 9), 0, "Карта", "P-1", 1000f, 0),
                StandInOperation(2, at(today, 11), 1, "Комиссия", "4001", 200f, 0),
                StandInOperation(3, at(today, 10), 0, "Бонус", "", 50f, 2),
                StandInOperation(4, at(today.minusDays(1), 12), 1, "Терминал", "", 300f, 0)
            )
        )
        screens.open().router.showAccountBalance()
        screens.click("Детализация")
        val operations = screens.currentFragment as OperationsFragment
        assertTrue(waitFor { shownSources(operations).size == 2 })
        return operations
    }

    @Test
    fun operationsOfTheDayAreFilteredSortedAndResetToDefault() {
        val operations = openOperations()
        // Newest first: Комиссия at 11:00 comes before Карта at 9:00. Its sum starts with a minus
        // sign character, not a hyphen.
        assertEquals(listOf("Комиссия", "Карта"), shownSources(operations))
        assertEquals("−200.00", operations.binding.recyclerOperations.getChildAt(0)
            .findViewById<TextView>(R.id.text_sum).text.toString())
        assertFalse(operations.binding.chipResetToDefault.isShown)

        // Oldest first, then withdrawals only.
        operations.binding.chipSortType.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The radio button is checked directly, without a click, and only the positive button
        // applies the choice.
        findRadio(dialog.window!!.decorView, "Сначала старые")!!.isChecked = true
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Карта", "Комиссия"), shownSources(operations))
        assertEquals("Сначала старые", operations.binding.chipSortType.text.toString())
        assertTrue(operations.binding.chipResetToDefault.isShown)

        operations.binding.chipOperationType.performClick()
        val filterDialog = ShadowDialog.getLatestDialog() as AlertDialog
        findRadio(filterDialog.window!!.decorView, "Списания")!!.isChecked = true
        filterDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // Of today's two rows, only Комиссия is kept: it is the one with 1 in its third field,
        // like Терминал.
        assertEquals(listOf("Комиссия"), shownSources(operations))

        // Another day is asked of the server.
        operations.binding.chipDate.performClick()
        operations.parentFragmentManager.executePendingTransactions()
        val calendar = operations.parentFragmentManager.fragments.filterIsInstance<CalendarDialogFragment>().single()
        val picker = calendar.dialog as DatePickerDialog
        val yesterday = today.minusDays(1)
        // DatePickerDialog counts months from zero, hence monthValue - 1.
        picker.updateDate(yesterday.year, yesterday.monthValue - 1, yesterday.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Терминал has 1 in its third field, like Комиссия, so it fits the withdrawals filter
        // chosen earlier.
        assertTrue(waitFor { shownSources(operations) == listOf("Терминал") })

        // The reset brings back today's operations, newest first.
        operations.binding.chipResetToDefault.performClick()
        assertTrue(waitFor { shownSources(operations) == listOf("Комиссия", "Карта") })
        assertFalse(operations.binding.chipResetToDefault.isShown)
    }

    @Test
    fun anotherAccountAndAnOrderOperation() {
        val operations = openOperations()

        // An operation paid for an order opens it only if the order history holds it.
        operations.binding.recyclerOperations.getChildAt(0).performClick()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "Заказ недоступен" })

        (screens.findText(operations.view, "Бонусный")!!.parent as View).performClick()
        assertTrue(waitFor { shownSources(operations) == listOf("Бонус") })
    }
}
