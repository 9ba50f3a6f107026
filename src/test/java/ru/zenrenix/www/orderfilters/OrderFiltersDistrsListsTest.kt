package ru.zenrenix.www.orderfilters

import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import ru.zenrenix.www.LoggedIn
import ru.zenrenix.www.core.presentation.onebutton.presentation.OneButtonFragment
import ru.zenrenix.www.forgetUserSource
import ru.zenrenix.www.logInFromTheLauncher
import ru.zenrenix.www.menu.databinding.FragmentMainMenuBinding
import ru.zenrenix.www.menu.mainmenu.presentation.MainMenuFragment
import ru.zenrenix.www.orderfilters.orderfiltersdistrsedit.presentation.OrderFiltersDistrsEditFragment
import ru.zenrenix.www.orderfilters.orderfiltersdistrslists.presentation.OrderFiltersDistrsListsFragment
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.stubs.StandInCollection
import ru.zenrenix.www.waitFor

/**
 * F1: the menu of the main screen a typed login opens opens the order filters and the
 * distributions of the driver (stubs/data/driver.json); the lists are the stand-in's system sets,
 * the one picked goes to it and is marked; a new filter is made from the collections the
 * stand-in offers, and the list then shows it, marked, as the driver's own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class OrderFiltersDistrsListsTest {

    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
    private var loggedIn: LoggedIn? = null

    init {
        forgetUserSource()
    }

    @After
    fun tearDown() {
        loggedIn?.service?.destroy()
        server.close()
    }

    private val currentFragment: Fragment?
        get() = loggedIn!!.activity.supportFragmentManager.run { executePendingTransactions(); findFragmentById(ru.zenrenix.www.R.id.main_container) }

    private fun openFromMenu(button: (FragmentMainMenuBinding) -> View): ListView {
        loggedIn = logInFromTheLauncher(server)
        // The main screen has settled on the gate (the driver is off shift) before its bar opens the menu.
        assertTrue(waitFor { currentFragment is OneButtonFragment })
        shadowOf(loggedIn!!.activity).clickMenuItem(ru.zenrenix.www.R.id.main_menu)
        val menuButton = button((currentFragment as MainMenuFragment).binding)
        // The menu shows the button once the server's sets came.
        assertTrue(waitFor { menuButton.isShown })
        menuButton.performClick()
        ShadowLooper.idleMainLooper()
        val list = (currentFragment as OrderFiltersDistrsListsFragment).binding.listItems
        assertTrue(waitFor { list.adapter != null && list.adapter.count > 1 })
        return list
    }

    /** Picks the list's item at [position] and waits for the list as it shows again. */
    private fun ListView.pick(position: Int, sent: () -> Boolean) {
        val shown = adapter
        performItemClick(getChildAt(position), position, 0)
        assertTrue(waitFor { sent() && adapter !== shown && checkedItemPosition == position })
    }

    private fun ListView.names() = (0 until adapter.count).map { adapter.getItem(it).toString() }

    @Test
    fun filtersListTheServersSetsAndThePickedOneGoesToTheServer() {
        val list = openFromMenu { it.buttonFilters }
        assertEquals(listOf("Без фильтра", "Без предзаказов", "Только безнал"), list.names())

        // The service's filter controller sends the "off" filter (an empty list) when it starts.
        list.pick(2) { server.state.orderFilters.driverFilter.orEmpty().isNotEmpty() }
        val sent = server.state.orderFilters.driverFilter!!
        assertEquals(StandInCollection(13, true, emptyList()), sent.single { it.type == 13 })
        assertTrue(sent.filter { it.type != 13 }.none { it.use })

        list.pick(0) { server.state.orderFilters.driverFilter!!.isEmpty() }
    }

    @Test
    fun distributionCanBeTurnedOffAndBackToTheDefault() {
        val list = openFromMenu { it.buttonDistrib }
        assertTrue(waitFor { list.adapter.count == 3 })
        assertEquals(listOf("По умолчанию", "Распределение выключено", "Ближние заказы"), list.names())

        list.pick(1) { !server.state.orderFilters.useDistrib }
        list.pick(2) { server.state.orderFilters.useDriverDistribParams && server.state.orderFilters.driverDistrib.orEmpty().any { it.use } }
        list.pick(0) { server.state.orderFilters.useDistrib && !server.state.orderFilters.useDriverDistribParams }
    }

    @Test
    fun aNewFilterIsMadeFromTheServersCollectionsAndSent() {
        openFromMenu { it.buttonFilters }
        val lists = currentFragment as OrderFiltersDistrsListsFragment
        assertTrue(waitFor { lists.binding.buttonAdd.isShown })
        lists.binding.buttonAdd.performClick()
        ShadowLooper.idleMainLooper()
        val edit = currentFragment as OrderFiltersDistrsEditFragment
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
        assertTrue(waitFor { server.state.orderFilters.driverFilter.orEmpty().isNotEmpty() })
        assertEquals(
            listOf(StandInCollection(3, true, listOf("3")), StandInCollection(7, false), StandInCollection(13, true)),
            server.state.orderFilters.driverFilter
        )
        // Back on the list, the filter saved shows after the server's as the driver's own, marked.
        assertTrue(waitFor { (currentFragment as? OrderFiltersDistrsListsFragment)?.binding?.listItems?.checkedItemPosition == 3 })
        assertEquals(listOf("Без фильтра", "Без предзаказов", "Только безнал", "Мой фильтр"),
            (currentFragment as OrderFiltersDistrsListsFragment).binding.listItems.names())
    }
}
