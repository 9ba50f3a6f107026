package ru.zenrenix.www.orderfilters

import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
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
import ru.zenrenix.www.account.AccountScreens
import ru.zenrenix.www.menu.databinding.FragmentMainMenuBinding
import ru.zenrenix.www.menu.mainmenu.presentation.MainMenuFragment
import ru.zenrenix.www.orderfilters.orderfiltersdistrsedit.presentation.OrderFiltersDistrsEditFragment
import ru.zenrenix.www.orderfilters.orderfiltersdistrslists.presentation.OrderFiltersDistrsListsFragment
import ru.zenrenix.www.stubs.StandInCollection
import ru.zenrenix.www.waitFor

/**
 * F1: the main menu opens the order filters and the distributions of the logged-in driver
 * (stubs/data/driver.json); the lists are the stand-in's system sets, and the one picked goes to it;
 * a new filter is made from the collections the stand-in offers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class OrderFiltersDistrsListsTest {

    private val screens = AccountScreens()

    @After
    fun tearDown() = screens.close()

    private fun openFromMenu(button: (FragmentMainMenuBinding) -> View): ListView {
        screens.open().router.showMenu()
        val menuButton = button((screens.currentFragment as MainMenuFragment).binding)
        // The menu shows the button once the server's sets came.
        assertTrue(waitFor { menuButton.isShown })
        menuButton.performClick()
        ShadowLooper.idleMainLooper()
        val lists = screens.currentFragment as OrderFiltersDistrsListsFragment
        val list = lists.binding.listItems
        assertTrue(waitFor { list.adapter != null && list.adapter.count > 1 })
        return list
    }

    private fun ListView.names() = (0 until adapter.count).map { adapter.getItem(it).toString() }

    @Test
    fun filtersListTheServersSetsAndThePickedOneGoesToTheServer() {
        val list = openFromMenu { it.buttonFilters }
        assertEquals(listOf("Без фильтра", "Без предзаказов", "Только безнал"), list.names())

        list.performItemClick(list.getChildAt(2), 2, 0)
        // The service's filter controller sends the "off" filter (an empty list) when it starts.
        assertTrue(waitFor { screens.server.state.orderFilters.driverFilter.orEmpty().isNotEmpty() })
        val sent = screens.server.state.orderFilters.driverFilter!!
        assertEquals(StandInCollection(13, true, emptyList()), sent.single { it.type == 13 })
        assertTrue(sent.filter { it.type != 13 }.none { it.use })
        // The list marks the filter last sent.
        assertTrue(waitFor { list.checkedItemPosition == 2 })

        list.performItemClick(list.getChildAt(0), 0, 0)
        assertTrue(waitFor { screens.server.state.orderFilters.driverFilter!!.isEmpty() })
    }

    @Test
    fun distributionCanBeTurnedOffAndBackToTheDefault() {
        val list = openFromMenu { it.buttonDistrib }
        assertTrue(waitFor { list.adapter.count == 3 })
        assertEquals(listOf("По умолчанию", "Распределение выключено", "Ближние заказы"), list.names())

        list.performItemClick(list.getChildAt(1), 1, 0)
        assertTrue(waitFor { !screens.server.state.orderFilters.useDistrib })
        assertTrue(waitFor { list.checkedItemPosition == 1 })

        list.performItemClick(list.getChildAt(0), 0, 0)
        assertTrue(waitFor { screens.server.state.orderFilters.useDistrib })
        assertFalse(screens.server.state.orderFilters.useDriverDistribParams)
    }

    @Test
    fun aNewFilterIsMadeFromTheServersCollectionsAndSent() {
        openFromMenu { it.buttonFilters }
        val lists = screens.currentFragment as OrderFiltersDistrsListsFragment
        assertTrue(waitFor { lists.binding.buttonAdd.isShown })
        lists.binding.buttonAdd.performClick()
        ShadowLooper.idleMainLooper()
        val edit = screens.currentFragment as OrderFiltersDistrsEditFragment
        val rules = edit.binding.listContent
        assertTrue(waitFor { rules.adapter != null })
        assertEquals(
            listOf("Расстояние до заказа, км: ", "Стоянки подачи: ", "Безналичные заказы: нет"),
            (0 until rules.adapter.count).map { rules.adapter.getItem(it).toString() }
        )
        assertFalse(edit.binding.buttonSave.isEnabled)

        rules.performItemClick(null, 2, 0)
        assertTrue(edit.binding.buttonSave.isEnabled)
        rules.performItemClick(null, 0, 0)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val values = dialog.listView
        assertEquals(listOf("0.5", "1", "3", "10"), (0 until values.adapter.count).map { values.adapter.getItem(it).toString() })
        values.performItemClick(null, 2, 0)
        ShadowLooper.idleMainLooper()
        assertEquals("Расстояние до заказа, км: 3", rules.adapter.getItem(0).toString())

        edit.binding.buttonSave.performClick()
        assertTrue(waitFor { screens.server.state.orderFilters.driverFilter.orEmpty().isNotEmpty() })
        assertEquals(
            listOf(StandInCollection(3, true, listOf("3")), StandInCollection(7, false), StandInCollection(13, true)),
            screens.server.state.orderFilters.driverFilter
        )
        assertTrue(waitFor { screens.currentFragment is OrderFiltersDistrsListsFragment })
    }
}
