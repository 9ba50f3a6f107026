package ru.zenrenix.www.order.combineorder

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.zenrenix.www.LoggedIn
import ru.zenrenix.www.Network.Commands
import ru.zenrenix.www.R
import ru.zenrenix.www.forgetUserSource
import ru.zenrenix.www.core.presentation.view.SliderButtonView
import ru.zenrenix.www.logInFromTheLauncher
import ru.zenrenix.www.mainactivity.presentation.MainActivity
import ru.zenrenix.www.order.combineorder.presentation.CombineOrderFragment
import ru.zenrenix.www.order.orderlist.presentation.OrderListFragment
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.stubs.StandInAttribute
import ru.zenrenix.www.stubs.StandInOrder
import ru.zenrenix.www.stubs.StandInPhotoInspection
import ru.zenrenix.www.ui.fragments.BillFragment
import ru.zenrenix.www.waitFor
import ru.zenrenix.www.clearAppTables

/**
 * O8 through the main screen a typed login opens, against the dispatch-server stand-in: the
 * driver's current order is a combined one, which the main screen opens with a tab and a page
 * for each part, its tariff and attributes, and shows again after the bar's menu; he sets off,
 * each part is worked at the server (at place, client not out, client inside, its stop checked,
 * finish), and once all are finished the main screen shows the bill, whose closing sends the
 * final sum. A combined order of the free list is taken from its page and then refused.
 */
@RunWith(RobolectricTestRunner::class)
class CombineOrderTest {

    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
    private var loggedIn: LoggedIn? = null
    private val combined = server.state.orders.getValue("parking4").single { it.id == 7102 }.copy(tariffId = 5, attributes = mapOf(7 to "Иванов"))

    init {
        forgetUserSource()
    }

    @After
    fun tearDown() {
        loggedIn?.service?.destroy()
        server.close()
        clearAppTables("CurrentCombineOrderParts", "CurrentOrder")
    }

    /** The main screen a typed login opens, the driver on shift with [current] as his current order. */
    private fun logIn(current: StandInOrder?): MainActivity {
        server.state = server.state.copy(
            photoInspection = StandInPhotoInspection(),
            shift = server.state.shift.copy(isOpen = true),
            currentOrder = current,
            attributesVersion = 1,
            attributes = listOf(StandInAttribute(id = 7, name = "Табличка", shortName = "ТБ", color = 0x1565C0, type = 3))
        )
        return logInFromTheLauncher(server).also { loggedIn = it }.activity
    }

    private fun MainActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.main_container)

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).filter { view.getChildAt(it).isShown }.flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** Slides the shown slider with the given title to its end, as the driver does. */
    private fun slide(screen: Fragment, title: String) {
        val slider = views(screen.requireView()).filterIsInstance<SliderButtonView>().single { it.isShown && it.text == title }
        val seekBar = slider.getChildAt(0) as SeekBar
        seekBar.progress = seekBar.max
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
    }

    private fun partStatus(partId: Int) = server.state.currentOrderPartStatuses[partId]

    @Test
    fun eachPartIsWorkedToItsFinish() {
        val activity = logIn(current = combined)

        assertTrue(waitFor { activity.screen() is CombineOrderFragment })
        val screen = activity.screen()!!
        assertTrue(waitFor { "Часть 1, заказ № 7103" in texts(screen.requireView()) })
        // The bar's menu, then Back: the page comes back with its parts.
        shadowOf(activity).clickMenuItem(R.id.main_menu)
        activity.supportFragmentManager.executePendingTransactions()
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { activity.screen() === screen && "Часть 1, заказ № 7103" in texts(screen.requireView()) })
        // The order came before the attributes the service keeps: its next state names them.
        slide(screen, "Еду к клиенту")
        val shown = listOf("Сборный заказ: частей 2", "Часть 1", "Часть 2", "Сокольники, Москва", "Остановок: 1", "Город", "Табличка (Иванов)", "На месте")
        assertTrue("${texts(screen.requireView())}", waitFor { texts(screen.requireView()).containsAll(shown) })

        slide(screen, "На месте")
        assertTrue(waitFor { partStatus(7103) == AT_PLACE && "Клиент в машине" in texts(screen.requireView()) })
        views(screen.requireView()).filterIsInstance<Button>().single { it.text == "Клиент не выходит" }.performClick()
        assertTrue(waitFor { partStatus(7103) == CLIENT_NOT_OUT && ShadowToast.getTextOfLatestToast() == "Оператор уведомлён" })
        slide(screen, "Клиент в машине")
        assertTrue(waitFor { partStatus(7103) == CLIENT_INSIDE && "Остановка пройдена" in texts(screen.requireView()) })
        slide(screen, "Остановка пройдена")
        assertTrue(waitFor { "Завершить часть" in texts(screen.requireView()) })
        slide(screen, "Завершить часть")
        assertTrue(waitFor { partStatus(7103) == FINISHED && "Завершить часть" !in texts(screen.requireView()) })

        views(screen.requireView()).filterIsInstance<Button>().single { it.text == "Часть 2" }.performClick()
        assertTrue(waitFor { texts(screen.requireView()).containsAll(listOf("Часть 2, заказ № 7104", "На месте")) })
        slide(screen, "На месте")
        assertTrue(waitFor { partStatus(7104) == AT_PLACE && "Клиент в машине" in texts(screen.requireView()) })
        slide(screen, "Клиент в машине")
        assertTrue(waitFor { partStatus(7104) == CLIENT_INSIDE && "Завершить часть" in texts(screen.requireView()) })
        slide(screen, "Завершить часть")
        assertTrue(waitFor { activity.screen() is BillFragment })
        assertEquals(mapOf(7103 to FINISHED, 7104 to FINISHED), server.state.currentOrderPartStatuses)
        activity.screen()!!.requireView().findViewById<View>(R.id.btnCloseOrder).performClick()
        assertTrue(waitFor { server.state.currentOrder == null })
        assertTrue(Commands.ORDER_SUM in server.receivedCommands)
    }

    @Test
    fun aFreeCombinedOrderIsTakenFromItsPageThenRefused() {
        server.state = server.state.copy(refuseReasons = emptyList(), orders = server.state.orders + ("free" to listOf(combined)))
        val activity = logIn(current = null)
        assertTrue(waitFor { (activity.screen() as? OrderListFragment)?.view?.let { "Сборный заказ (2)" in texts(it) } == true })
        val cards = (activity.screen() as OrderListFragment).binding.recyclerView
        (0 until cards.childCount).map { cards.getChildAt(it) }.single { "Сборный заказ (2)" in texts(it) }.performClick()

        assertTrue(waitFor { activity.screen() is CombineOrderFragment })
        val screen = activity.screen()!!
        assertTrue(waitFor { texts(screen.requireView()).containsAll(listOf("Город", "Табличка (Иванов)", "Принять заказ")) })
        assertTrue(!(screen as CombineOrderFragment).binding.buttonRefuse.isShown)
        slide(screen, "Принять заказ")
        assertTrue(waitFor { server.state.currentOrder?.id == 7102 })

        // The main screen shows it as the current order, which may be refused after a confirmation.
        assertTrue(waitFor { (activity.screen() as? CombineOrderFragment)?.takeIf { it !== screen }?.binding?.buttonRefuse?.isShown == true })
        (activity.screen() as CombineOrderFragment).binding.buttonRefuse.performClick()
        assertTrue(waitFor { activity.supportFragmentManager.findFragmentByTag("DIALOG_REFUSE_ORDER_REQUEST_CODE") != null })
        (activity.supportFragmentManager.findFragmentByTag("DIALOG_REFUSE_ORDER_REQUEST_CODE") as DialogFragment).dialog!!
            .findViewById<Button>(android.R.id.button1).performClick()
        assertTrue(waitFor { server.state.currentOrder == null })
        assertEquals(7102, server.receivedRefusals.single().orderId)
    }

    private companion object {
        /** The order states the stand-in keeps (OrderStateResponse codes). */
        const val AT_PLACE = 4
        const val CLIENT_NOT_OUT = 5
        const val CLIENT_INSIDE = 6
        const val FINISHED = 9
    }
}
