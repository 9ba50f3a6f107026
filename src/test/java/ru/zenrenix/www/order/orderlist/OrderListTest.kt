package ru.zenrenix.www.order.orderlist

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.lang.reflect.Proxy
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
import org.robolectric.shadows.ShadowToast
import ru.zenrenix.www.core.data.database.AppDatabase
import ru.zenrenix.www.core.data.database.DatabaseModule
import ru.zenrenix.www.core.data.database.converter.order.DBOrderAccessType.ALWAYS_ENABLED
import ru.zenrenix.www.core.data.database.converter.order.DBOrderClientConnectType
import ru.zenrenix.www.core.data.database.converter.order.DBOrderListSortType
import ru.zenrenix.www.core.data.database.entity.UserEntity
import ru.zenrenix.www.core.data.database.entity.order.OrderSettingsEntity
import ru.zenrenix.www.core.presentation.navigation.MainActivityRouter
import ru.zenrenix.www.core.presentation.navigation.RouterMediatorImpl
import ru.zenrenix.www.core.presentation.order.AuctionOrderCategoryParcelable
import ru.zenrenix.www.core.presentation.order.OrderCategoryParcelable
import ru.zenrenix.www.mainactivity.presentation.MainActivity
import ru.zenrenix.www.order.R
import ru.zenrenix.www.order.orderlist.presentation.OrderListFragment
import ru.zenrenix.www.order.regularorder.presentation.RegularOrderFragment
import ru.zenrenix.www.pointAppAt
import ru.zenrenix.www.service.TMService
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.stubs.StandInAttribute

/**
 * O1-O3: the order lists open on the main screen through its router with the stand-in's orders,
 * an order is taken from its card (the server's refusal shows), and a tapped card opens its order
 * by kind; a card shows its order's attributes. The order settings are the test's, stored over those the server sends after the login.
 */
@RunWith(RobolectricTestRunner::class)
class OrderListTest {

    private val application = RuntimeEnvironment.getApplication()
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
    /**
     * Set only by openMainScreen, so every helper that reads the activity needs openMainScreen to
     * have run first.
     */
    private lateinit var activity: MainActivity

    /** The service the test starts, stopped after it so that its link does not outlive the test. */
    private var startedService: TMService? = null

    @After
    fun tearDown() {
        // Null when openMainScreen failed before the service was built.
        startedService?.onDestroy()
        server.close()
        // The app's database outlives the test in this process: the next one starts with no attributes.
        database { openHelper.writableDatabase.execSQL("DELETE FROM Attributes") }
    }

    /**
     * The flag goes only into the test's order settings, where it lets a test check the message
     * shown when a card is tapped before acceptance.
     */
    private fun openMainScreen(isForbidOrderDetailBeforeAccept: Boolean = false): MainActivityRouter {
        pointAppAt(server)
        // The settings wait and the update below are keyed by this id, so it has to match the id
        // the service stores settings under.
        val userId = "driver1".hashCode().toLong()
        database { userDao.insertUser(UserEntity(userId)) }
        RouterMediatorImpl.navigateToMainActivity(application)
        // The activity is built from the intent navigateToMainActivity actually started, so it
        // receives the same extras the app passes.
        activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(application).nextStartedActivity)
            .setup().get()
        // The service is the one the app started during activity setup, so nextStartedService must
        // be read after setup.
        val service = Robolectric.buildService(TMService::class.java, shadowOf(application).nextStartedService).create().get().also { startedService = it }
        // Blocks for at most 10 seconds; a timeout fails the test with a TimeoutException.
        service.network.observeIsConnected().filter { it }.timeout(10, TimeUnit.SECONDS).blockingFirst()
        // The service stores the server's order settings after the login (their last packet brings the
        // average speed); the test's settings are stored over them. Each try reads the database anew.
        database {
            // Each try waits 100 ms and retry allows 100 more, about 10 seconds in all, before the
            // test fails.
            orderSettingsDao.observeOrderSettings(userId).filter { it.defaultAvgSpeed == 30 }
                .timeout(100, TimeUnit.MILLISECONDS).retry(100).blockingFirst()
            // Updating only after the server's settings arrive keeps them from landing on top of
            // the test's row later.
            orderSettingsDao.updateOrderSettings(userId, orderSettings(userId, isForbidOrderDetailBeforeAccept))
        }
        return activity.mainActivityRouter
    }

    /**
     * Robolectric's test thread counts as the main thread, where Room refuses queries, so a fresh
     * instance works on a joined thread and is closed when done; the call returns only after the
     * action finishes.
     */
    private fun database(action: AppDatabase.() -> Unit) =
        Thread { DatabaseModule.provideAppDatabase(application).apply { action(); close() } }.apply { start() }.join()

    /**
     * Throws ClassCastException if the container holds any other fragment, such as
     * RegularOrderFragment after acceptance.
     */
    private fun orderList(): OrderListFragment =
        activity.supportFragmentManager.findFragmentById(ru.zenrenix.www.R.id.main_container) as OrderListFragment

    private fun waitFor(what: String, condition: () -> Boolean) {
        // The deadline is 10 seconds from the first check.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // Pending transactions are run so a router call made since the last pass has its
            // fragment in place.
            activity.supportFragmentManager.executePendingTransactions()
            (activity.supportFragmentManager.findFragmentById(ru.zenrenix.www.R.id.main_container)?.view
                ?.findViewById<RecyclerView>(R.id.recycler_view))?.apply {
                // RecyclerView creates child views only when measured and laid out; 1080 by 4000
                // pixels is tall enough for the handful of cards these tests expect.
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 4000)
            }
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what ${server.receivedCommands}")
    }

    /**
     * Buttons are TextViews, so their labels are collected too; hidden views are included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Only the children that exist now are returned, so cards() is meaningful only after waitFor
     * has laid the list out.
     */
    private fun cards(): List<View> =
        orderList().binding.recyclerView.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    /**
     * Throws NoSuchElementException when no card's text contains the address.
     */
    private fun card(address: String): View = cards().first { card -> texts(card).any { address in it } }

    /**
     * The count must match exactly: two addresses need exactly two cards, and a third card makes
     * the check false.
     */
    private fun showsCards(vararg addresses: String) =
        cards().size == addresses.size && addresses.all { address -> cards().any { card -> texts(card).any { address in it } } }

    private fun confirmDialog(requestCode: String) {
        waitFor("dialog $requestCode") { activity.supportFragmentManager.findFragmentByTag(requestCode) != null }
        // button1 is the dialog's positive button; the !! fails if the fragment exists but its
        // dialog has not been created.
        val dialog = (activity.supportFragmentManager.findFragmentByTag(requestCode) as DialogFragment).dialog!!
        dialog.findViewById<Button>(android.R.id.button1).performClick()
    }

    @Test
    fun eachListShowsTheServersOrders() {
        // A free order's attribute shows on its card by its short name, once the service keeps the server's attributes.
        server.state = server.state.copy(
            attributesVersion = 1,
            attributes = listOf(StandInAttribute(id = 7, name = "Детское кресло", shortName = "ДК")),
            orders = server.state.orders + ("free" to server.state.orders.getValue("free").map { it.copy(attributes = mapOf(7 to "true")) })
        )
        val router = openMainScreen()

        router.showFreeOrderList()
        waitFor("free orders") { showsCards("Тверская ул., 1", "Ленинский пр., 30") }
        // The card for order 5001 shows its sum of 450.
        assertTrue(texts(card("Тверская ул., 1")).any { "450" in it })
        // This is waited for on its own because the attributes reach the database after the orders
        // show.
        waitFor("the attribute's chip") { "ДК" in texts(card("Тверская ул., 1")) }

        router.showFreePreOrderList()
        waitFor("free pre-orders") { showsCards("Казанский вокзал") }
        // The pre-order card's accent button carries the pre-order label instead of the regular
        // "Принять".
        assertTrue(texts(card("Казанский вокзал")).contains("Взять предзаказ"))

        router.showParkingOrders(3)
        waitFor("parking orders") { showsCards("Курский вокзал") }

        router.showMyQueueOrderList()
        // An empty queue shows the no-orders text and lays out zero cards.
        waitFor("empty queue") { orderList().binding.textViewNoOrders.visibility == View.VISIBLE }
        assertEquals(0, cards().size)
    }

    @Test
    fun anOrderIsTakenFromItsCardAndARefusalShows() {
        val router = openMainScreen()
        router.showFreeOrderList()
        waitFor("free orders") { showsCards("Тверская ул., 1", "Ленинский пр., 30") }

        // Another driver takes 5002 before this driver does: the server refuses it.
        server.state = server.state.copy(orders = server.state.orders + ("free" to server.state.orders.getValue("free").filter { it.id != 5002 }))
        card("Ленинский пр., 30").findViewById<Button>(R.id.button_accent).performClick()
        confirmDialog("DIALOG_ACCEPT_ORDER")
        waitFor("refusal") { ShadowToast.getTextOfLatestToast() == "Не удалось принять заказ: заказ принял другой водитель" }

        // The refusal leaves the other card untouched, and its button still reads "Принять".
        val accept = card("Тверская ул., 1").findViewById<Button>(R.id.button_accent)
        assertEquals("Принять", accept.text.toString())
        accept.performClick()
        confirmDialog("DIALOG_ACCEPT_ORDER")
        // The taken order is the driver's current order: the main screen opens it.
        waitFor("order taken") {
            server.state.currentOrder?.id == 5001 &&
                activity.supportFragmentManager.findFragmentById(ru.zenrenix.www.R.id.main_container) is RegularOrderFragment
        }
    }

    @Test
    fun aTappedCardOpensItsOrderByKind() {
        val router = openMainScreen()
        val opened = mutableListOf<String>()
        router.showParkingOrders(4)
        waitFor("parking orders") { showsCards("Лефортово", "Измайлово") }
        // The router is swapped only after the cards show, so the proxy records only the taps;
        // each call is logged as its method name and argument list, and null is returned.
        orderList().mainActivityRouter = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(MainActivityRouter::class.java)
        ) { _, method, args -> opened += "${method.name} ${args?.toList()}"; null } as MainActivityRouter

        // "Лефортово" is the auction order 7101, and "Измайлово" is the combined order 7102.
        card("Лефортово").performClick()
        card("Измайлово").performClick()
        val parking = OrderCategoryParcelable.CategoryParkingParcelable(4)
        // The auction route also gets parking 4 as its third argument.
        assertEquals(
            listOf("showAuctionOrder ${listOf(7101, AuctionOrderCategoryParcelable(parking), 4)}", "showCombineOrder ${listOf(7102, parking)}"),
            opened
        )
    }

    @Test
    fun withoutPermissionATappedCardShowsAMessage() {
        // With detail forbidden before acceptance, tapping a card shows a message instead of
        // opening the order.
        val router = openMainScreen(isForbidOrderDetailBeforeAccept = true)
        router.showFreeOrderList()
        waitFor("free orders") { showsCards("Тверская ул., 1", "Ленинский пр., 30") }

        card("Тверская ул., 1").performClick()
        assertEquals("Подробности заказа доступны после принятия", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Every access field is ALWAYS_ENABLED and the average speed is 0, and only the detail flag
     * varies between tests. The list is sorted by START_ADDRESS_DATE, with up to 3 queued orders.
     */
    private fun orderSettings(userId: Long, isForbidOrderDetailBeforeAccept: Boolean) = OrderSettingsEntity(
        userId = userId, isOrderIdEnabled = false, customerNameAccess = ALWAYS_ENABLED,
        customerPhoneAccess = ALWAYS_ENABLED, clientNameAccess = emptyMap(),
        clientRatingAccess = ALWAYS_ENABLED, clientCommentAccess = ALWAYS_ENABLED,
        isClientChatEnabled = false, smsStatusAccess = ALWAYS_ENABLED, callStatusAccess = ALWAYS_ENABLED,
        clientConnectType = DBOrderClientConnectType.CLIENT, operatorServicePhone = "", operatorPhone = "",
        tariffAccess = ALWAYS_ENABLED, accountPayAccess = ALWAYS_ENABLED, bonusPayAccess = ALWAYS_ENABLED,
        bankCardPayAccess = ALWAYS_ENABLED, sumAccess = ALWAYS_ENABLED,
        isUseShortStartAddressBeforeConfirm = false, stopAndFinishAddressAccess = ALWAYS_ENABLED,
        routeTypeAccess = ALWAYS_ENABLED, defaultTimeToStartAddress = 0, isUseAvgSpeedToStartAddress = false,
        defaultAvgSpeed = 0, rushHourAvgSpeed = 0, speedIntervals = emptyList(), isRushHour = false,
        serviceCreatorAccess = ALWAYS_ENABLED, marketOrderAccess = ALWAYS_ENABLED, serviceCreatorPhone = "",
        isUseTemplateMinutes = false, templateMinutes = emptyList(), prizeOrderAccess = ALWAYS_ENABLED,
        mobileAppOrderAccess = ALWAYS_ENABLED, commentAccess = ALWAYS_ENABLED, meetingAttributeId = 0,
        isEnabledRefuseAfterAccept = false, enableSecondsToRefuseAfterAccept = 0,
        refuseSecondsRegularOrder = 0, isEnabledRefusePreOrders = false, refuseSecondsPreOrder = 0,
        isEnabledRefuseOrdersInQueue = false, refuseSecondsOrderInQueue = 0, isUseDelayedAccept = false,
        delayedAcceptTime = 0, isUseEnableAtPlaceInTime = false, enableAtPlaceInTime = 0,
        isUseEnableAtPlaceInDistance = false, enableAtPlaceInDistance = 0, isUseEnableAtPlaceInSpeed = false,
        enableAtPlaceInSpeed = 0, isUseEnableCalcInDistance = false, enableCalcInDistance = 0,
        isUseEnableCalcInSpeed = false, enableCalcInSpeed = 0, isMoveToAddressEnabled = false,
        isForbidOrderDetailBeforeAccept = isForbidOrderDetailBeforeAccept, isUseFastGetOrder = true,
        enabledOrdersInQueueCount = 3, canSeeMyPreOrders = true, canConfirmMyPreOrders = true,
        isBorderEnabled = false, isAllowedSelectBorderType = false, isUseAutoCloseCombineOrder = false,
        useStartWaitingState = false, orderListSortType = DBOrderListSortType.START_ADDRESS_DATE,
        distanceWayAccess = ALWAYS_ENABLED, distanceWayTimeAccess = ALWAYS_ENABLED
    )
}
