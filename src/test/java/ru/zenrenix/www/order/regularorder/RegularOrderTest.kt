package ru.zenrenix.www.order.regularorder

import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import io.reactivex.Observable
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import ru.zenrenix.www.LoggedIn
import ru.zenrenix.www.Network.Commands
import ru.zenrenix.www.core.data.database.AppDatabase
import ru.zenrenix.www.core.data.database.entity.refusereason.RefuseReasonEntity
import ru.zenrenix.www.forgetUserSource
import ru.zenrenix.www.logInFromTheLauncher
import ru.zenrenix.www.mainactivity.presentation.MainActivity
import ru.zenrenix.www.map.routepointpicker.presentation.RoutePointPickerActivity
import ru.zenrenix.www.order.R
import ru.zenrenix.www.order.meetinglogo.presentation.MeetingLogoFragment
import ru.zenrenix.www.order.orderlist.presentation.OrderListFragment
import ru.zenrenix.www.order.regularorder.presentation.RegularOrderFragment
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.stubs.StandInAttribute
import ru.zenrenix.www.stubs.StandInOrder
import ru.zenrenix.www.stubs.StandInPhotoInspection
import ru.zenrenix.www.stubs.StandInRoutePoint
import ru.zenrenix.www.ui.fragments.OrderFragment
import ru.zenrenix.www.waitFor

/**
 * O4-O7 through the main screen a typed login opens, against the dispatch-server stand-in: a free
 * order's card opens the regular order, whose block names its tariff; the server's refusal to let
 * it be taken tells its reason, then it is accepted there; the current order goes on my way, I'm
 * here (with the waiting timer), client inside; its menu and information block follow the
 * server's settings, its navigator item offers its route's points, stops numbered from 1; it is
 * refused after a confirmation or with a reason and a comment; the current order that came before
 * the tariffs names its tariff once they are stored. O11: the order's meeting attribute
 * opens the client meeting sign, which is saved to the gallery.
 */
@RunWith(RobolectricTestRunner::class)
class RegularOrderTest {

    private val application = RuntimeEnvironment.getApplication()
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
    private val order = StandInOrder(id = 8001, startAddress = "/Москва/Тверская ул., 1", finishAddress = "/Москва/Арбат, 10", cost = 450f)
    private lateinit var activity: MainActivity

    init {
        forgetUserSource()
    }

    /** The main screen and the service the login starts, stopped after it so that its link does not outlive the test. */
    private var loggedIn: LoggedIn? = null

    @After
    fun tearDown() {
        loggedIn?.service?.destroy()
        server.close()
        // The app's database outlives the test in this process: the next one starts with no current order or reasons.
        database { listOf("CurrentOrder", "RefuseReasons", "Attributes").forEach { openHelper.writableDatabase.execSQL("DELETE FROM $it") } }
    }

    private fun database(action: AppDatabase.() -> Unit) = Thread {
        Room.databaseBuilder(application, AppDatabase::class.java, "TMDriver.db").build().run { action(); close() }
    }.apply { start() }.join()

    /** The main screen and its service, the driver on shift, with [current] as his current order in [status] when given. */
    private fun openMainScreen(status: Int? = null, current: StandInOrder = order) {
        server.state = server.state.copy(
            photoInspection = StandInPhotoInspection(),
            shift = server.state.shift.copy(isOpen = true),
            currentOrder = current.takeIf { status != null },
            currentOrderStatus = status ?: 0
        )
        activity = logInFromTheLauncher(server).also { loggedIn = it }.activity
        // Logged in: the service stores the server's order settings (their last packet brings the average speed) and tariffs.
        database {
            orderSettingsDao.observeOrderSettings("driver1".hashCode().toLong()).filter { it.defaultAvgSpeed == 30 }
                .timeout(100, TimeUnit.MILLISECONDS).retry(150).blockingFirst()
            Observable.fromCallable { orderTariffDao.getTariffs() }.filter { it.isNotEmpty() }.repeat().take(1)
                .timeout(10, TimeUnit.SECONDS).blockingFirst()
        }
    }

    private fun screen(): Fragment? = activity.supportFragmentManager.findFragmentById(ru.zenrenix.www.R.id.main_container)

    private fun orderScreen(): RegularOrderFragment? = screen() as? RegularOrderFragment

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shows(text: String) = orderScreen()?.view?.let { view -> texts(view).any { text in it } } == true

    private fun until(condition: () -> Boolean) =
        assertTrue("${screen()?.javaClass?.simpleName} ${screen()?.view?.let { texts(it) }}", waitFor(condition))

    private fun slider() = orderScreen()!!.binding.buttonSlider

    private fun menuRow(text: String): View =
        orderScreen()!!.binding.orderMenu.layoutMenu.let { menu -> (0 until menu.childCount).map { menu.getChildAt(it) } }
            .first { it is TextView && it.text == text }

    private fun dialogButton(tag: String, id: Int) {
        until { activity.supportFragmentManager.findFragmentByTag(tag) != null }
        (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.findViewById<Button>(id).performClick()
    }

    @Test
    fun aFreeOrderIsSeenAndAcceptedFromItsScreen() {
        val free = server.state.orders.getValue("free").map { it.copy(tariffId = 5) }
        server.state = server.state.copy(orders = server.state.orders + ("free" to free))
        openMainScreen()
        // The main screen has settled on the server's state (shift, photo inspection) once it lists the free orders.
        until { (screen() as? OrderListFragment)?.view?.let { view -> texts(view).any { "Тверская ул., 1" in it } } == true }
        val cards = (screen() as OrderListFragment).binding.recyclerView
        (0 until cards.childCount).map { cards.getChildAt(it) }.first { card -> texts(card).any { "Тверская ул., 1" in it } }.performClick()

        until { shows("Тверская ул., 1") && shows("Город") && slider().text.startsWith("Принять заказ") }
        assertTrue(orderScreen()!!.binding.toolbar.isShown)
        // Another driver took it a moment before: the server refuses it, and says why.
        server.state = server.state.copy(orders = server.state.orders + ("free" to free.drop(1)))
        slider().performClick()
        until { ShadowToast.getTextOfLatestToast() == "Не удалось принять заказ: заказ принял другой водитель" }
        server.state = server.state.copy(orders = server.state.orders + ("free" to free))
        slider().performClick()

        until { server.state.currentOrder?.id == 5001 }
        // The main screen shows the current order: the driver is asked to set off.
        until { slider().text == "Еду к клиенту" && !orderScreen()!!.binding.toolbar.isShown }
    }

    @Test
    fun theCurrentOrderGoesOnMyWayImHereAndClientInsideWithTheWaitingTimer() {
        openMainScreen(status = ACCEPTED)
        until { orderScreen()?.view != null && slider().text == "Еду к клиенту" }
        slider().performClick()
        until { server.state.currentOrderStatus == MOVE_TO_ADDRESS && slider().text == "Я на месте" }
        slider().performClick()
        until { server.state.currentOrderStatus == AT_PLACE && slider().text == "Клиент в машине" }
        until { orderScreen()!!.binding.orderTopPanel.textView.text.matches(Regex("Ожидание 00:0\\d")) }
        slider().performClick()
        until { server.state.currentOrderStatus == CLIENT_INSIDE }
        until { screen() is OrderFragment }
    }

    @Test
    fun theMenuAndTheInformationBlockFollowTheServersSettings() {
        PreferenceManager.getDefaultSharedPreferences(application).edit()
            .putBoolean("map_navigator_enabled", true).putString("map_navigator_type", "YANDEX").commit()
        val route = listOf(StandInRoutePoint(0, "Тверская ул., 1", 55.757f, 37.613f), StandInRoutePoint(1, "Пушкинская пл., 2", 55.765f, 37.606f),
            StandInRoutePoint(2, "Арбат, 10", 55.751f, 37.597f))
        openMainScreen(status = AT_PLACE, current = order.copy(route = route))
        until { shows("Тверская ул., 1") && shows("8001") }
        // The server lets the driver see the order's id and start address only: no sum, no destination.
        assertFalse(shows("Арбат"))
        assertFalse(shows("450"))
        // No operator phone: no call; the alarm (on a long press, as the server says) and the refusal.
        until { orderScreen()!!.binding.orderMenu.layoutMenu.isShown && shows("Тревога") }
        assertFalse(shows("Диспетчер"))
        menuRow("Тревога").performClick()
        assertFalse(Commands.ALARM in server.receivedCommands)
        menuRow("Тревога").performLongClick()
        until { Commands.ALARM in server.receivedCommands }
        assertTrue(shows("Отказаться"))

        // The navigator takes one point: the driver picks it of the route's, its stops numbered from 1.
        menuRow("Навигатор").performClick()
        val picker = Robolectric.buildActivity(RoutePointPickerActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup().get()
        assertEquals("Остановка 1: Пушкинская пл., 2", picker.findViewById<ListView>(R.id.listRoutePoints).adapter.getItem(1))
    }

    @Test
    fun anOrderIsRefusedAfterAConfirmationOrWithAReasonAndAComment() {
        // The server gives no reasons: refusing asks for a confirmation.
        server.state = server.state.copy(refuseReasons = emptyList())
        openMainScreen(status = ACCEPTED)
        until { orderScreen()?.binding?.buttonRefuse?.isShown == true }
        orderScreen()!!.binding.buttonRefuse.performClick()
        dialogButton("DIALOG_REFUSE_ORDER_REQUEST_CODE", android.R.id.button2)
        assertEquals(8001, server.state.currentOrder?.id)

        database {
            refuseReasonDao.updateRefuseReasons(
                listOf(RefuseReasonEntity(remoteId = 3, name = "Далеко", isNeedComment = false),
                    RefuseReasonEntity(remoteId = 7, name = "Другое", isNeedComment = true))
            )
        }
        // The refuse button takes one tap in half a second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        orderScreen()!!.binding.buttonRefuse.performClick()
        val tag = "RefuseReasonDialogFragment"
        until { (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view
            ?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 2 }
        val dialog = activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
        val reasons = dialog.findViewById<RecyclerView>(R.id.recycler_view).apply {
            measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1000, 1000)
        }
        (0 until 2).map { reasons.getChildAt(it) as TextView }.first { it.text == "Другое" }.performClick()
        val done = dialog.findViewById<Button>(R.id.button_done)
        assertFalse(done.isEnabled)
        dialog.findViewById<TextView>(R.id.edit_text_comment).text = "Колесо спустило"
        assertTrue(done.isEnabled)
        done.performClick()

        until { server.state.currentOrder == null }
        assertEquals(DispatchServerStandIn.ReceivedRefusal(8001, 7, "Колесо спустило"), server.receivedRefusals.single())
        until { screen() is OrderListFragment }
    }

    @Test
    fun theCurrentOrderNamesItsTariffOnceTheTariffsAreStored() {
        // No tariff is stored at the login: the current order comes before its tariff.
        database { openHelper.writableDatabase.execSQL("DELETE FROM OrderTariffs") }
        openMainScreen(status = ACCEPTED, current = order.copy(tariffId = 5))
        until { shows("Город") }
    }

    @Test
    fun theMeetingAttributeOpensTheSignThatIsSavedToTheGallery() {
        server.state = server.state.copy(
            attributesVersion = 1,
            attributes = listOf(StandInAttribute(id = 7, name = "Табличка", shortName = "ТБ", color = 0x1565C0, type = STRING)),
            orderSettings = server.state.orderSettings.copy(meetingAttributeId = 7)
        )
        openMainScreen(status = ACCEPTED, current = order.copy(attributes = mapOf(7 to "Иванов"), tariffId = 5))
        // The service keeps the server's attributes. The current order came before them: its next state links them.
        database { attributeDao.observeAttributes(listOf(7)).filter { it.isNotEmpty() }.timeout(100, TimeUnit.MILLISECONDS).retry(150).blockingFirst() }
        until { orderScreen()?.view != null && slider().text == "Еду к клиенту" }
        slider().performClick()
        until { server.state.currentOrderStatus == MOVE_TO_ADDRESS && shows("Табличка (Иванов)") && shows("Город") }

        orderScreen()!!.requireView().findViewById<TextView>(R.id.text_attribute_value).performClick()
        until { (screen() as? MeetingLogoFragment)?.binding?.run { textAttributeValue.text == "Иванов" && imageLogo.isShown } == true }
        (screen() as MeetingLogoFragment).binding.buttonSave.performClick()
        until { ShadowToast.getTextOfLatestToast() == "Табличка сохранена" }
    }

    private companion object {
        /** The order states the stand-in keeps (OrderStateResponse codes). */
        const val ACCEPTED = 2
        const val MOVE_TO_ADDRESS = 3
        const val AT_PLACE = 4
        const val CLIENT_INSIDE = 6
        /** A text attribute (AttributeTypeResponse's number). */
        const val STRING = 3
    }
}
