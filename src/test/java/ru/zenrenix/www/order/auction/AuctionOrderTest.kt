package ru.zenrenix.www.order.auction

import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.room.Room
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowToast
import ru.zenrenix.www.R
import ru.zenrenix.www.core.data.database.AppDatabase
import ru.zenrenix.www.forgetUserSource
import ru.zenrenix.www.core.presentation.navigation.RouterMediatorImpl
import ru.zenrenix.www.mainactivity.presentation.MainActivity
import ru.zenrenix.www.order.auction.auctionorder.presentation.AuctionOrderFragment
import ru.zenrenix.www.pointAppAt
import ru.zenrenix.www.service.TMService
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.stubs.StandInOrder
import ru.zenrenix.www.stubs.StandInPhotoInspection
import ru.zenrenix.www.waitFor
import ru.zenrenix.www.clearAppTables

/**
 * O9 through the main screen as the app opens it, against the dispatch-server stand-in: the
 * server offers an auction order after the login (limits: +20 %, -10 % of the client's cost); the
 * main screen shows it, the driver bids within the limits or refuses.
 */
@RunWith(RobolectricTestRunner::class)
class AuctionOrderTest {

    private val application = RuntimeEnvironment.getApplication()
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
    /**
     * Null until openAuctionOrder builds the service. tearDown destroys it only when it exists.
     */
    private var service: ServiceController<TMService>? = null
    /**
     * Client cost 300. With the limits of -10 % and +20 % this gives 270 to 360, the range the
     * screen shows.
     */
    private val offer = StandInOrder(id = 7001, startAddress = "/Москва/Тверская ул., 7", finishAddress = "/Москва/Арбат, 1", cost = 300f, isAuction = true)

    /**
     * JUnit builds a new instance for each test, so this reset runs before every test.
     */
    init {
        forgetUserSource()
    }

    @After
    fun tearDown() {
        service?.destroy()
        server.close()
        clearAppTables("CurrentOrder")
    }

    private fun openAuctionOrder(): Pair<MainActivity, AuctionOrderFragment> {
        // copy keeps the rest of the loaded driver state. The shift is opened, a photo inspection
        // is set, the offer is appended to the free list, and the auction points at the offer's
        // id.
        server.state = server.state.copy(
            photoInspection = StandInPhotoInspection(),
            shift = server.state.shift.copy(isOpen = true),
            orders = server.state.orders + ("free" to server.state.orders.getValue("free") + offer),
            auction = server.state.auction.copy(offerId = offer.id)
        )
        pointAppAt(server)
        RouterMediatorImpl.navigateToMainActivity(application)
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(application).nextStartedActivity)
            .setup().get()
        service = Robolectric.buildService(TMService::class.java).create()
        // The main screen switches to the auction once the service has the offer, so the test
        // polls for the fragment.
        assertTrue(waitFor { activity.screen() is AuctionOrderFragment })
        val auction = activity.screen() as AuctionOrderFragment
        // The cost field is filled with the client's 300 once the offer is shown, and only then is
        // the screen returned.
        assertTrue(waitFor { auction.binding.orderChangeCost.editCost.text.toString() == "300" })
        return activity to auction
    }

    private fun MainActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.main_container)

    /**
     * The field is focused before its text is set, as typing into it would do.
     */
    private fun AuctionOrderFragment.typeCost(cost: String) = binding.orderChangeCost.editCost.run {
        requestFocus()
        setText(cost)
    }

    private fun AuctionOrderFragment.slideConfirm() {
        // The slider button's first child is its SeekBar. Setting progress does not end a drag, so
        // the listener's stop-tracking call is made through the shadow.
        val slider = binding.buttonConfirmOrder.getChildAt(0) as SeekBar
        slider.progress = slider.max
        shadowOf(slider).onSeekBarChangeListener.onStopTrackingTouch(slider)
    }

    @Test
    fun theDriverBidsWithinTheLimitsAndWinsTheOrder() {
        val (activity, auction) = openAuctionOrder()
        assertTrue(waitFor { auction.binding.textAuctionTitle.text.toString() == "Аукцион: Тверская ул., 7 → Арбат, 1" })
        assertEquals("Принять за 300", auction.binding.buttonConfirmOrder.text.toString())
        assertEquals("Цена от 270 до 360", auction.binding.orderChangeCost.textCostLimit.text.toString())

        // Over the limit: nothing is offered.
        auction.typeCost("400")
        // 400 is above 360, so the button turns off.
        assertFalse(auction.binding.buttonConfirmOrder.isEnabled)
        // This slide has no effect, which is why the only bid recorded below is 330.
        auction.slideConfirm()
        // 330 lies within 270 to 360. The button turns on again and now offers the typed cost
        // instead of accepting 300.
        auction.typeCost("330")
        assertTrue(auction.binding.buttonConfirmOrder.isEnabled)
        assertEquals("Предложить 330", auction.binding.buttonConfirmOrder.text.toString())

        auction.slideConfirm()
        assertTrue(waitFor { server.state.currentOrder?.id == 7001 })
        assertEquals(listOf(7001 to 330f), server.receivedAuctionBids.toList())
        // After the bid, the main screen shows the auction-waiting dialog under this tag.
        assertTrue(waitFor { activity.supportFragmentManager.findFragmentByTag("AUCTION_WAITING_STATUS_DIALOG") != null })
        assertTrue(waitFor { activity.screen() !is AuctionOrderFragment })
        // The won order is the driver's current order, at his cost.
        assertTrue(waitFor { currentOrder() == 7001 to 330f })
    }

    @Test
    fun aRefusedOfferIsToldToTheServerAndClosed() {
        val (activity, auction) = openAuctionOrder()
        auction.binding.buttonRefuse.performClick()
        assertTrue(waitFor { server.receivedAuctionRefusals.toList() == listOf(7001) })
        assertTrue(waitFor { activity.screen() !is AuctionOrderFragment })
        // Refusing sends no bid.
        assertTrue(server.receivedAuctionBids.isEmpty())
    }

    @Test
    fun aNewClientCostIsToldAndMovesTheLimits() {
        val (_, auction) = openAuctionOrder()
        // Replaces the free list with the offer at 350, and sendAuctionOffer pushes it to the app.
        server.state = server.state.copy(orders = server.state.orders + ("free" to listOf(offer.copy(cost = 350f))))
        server.sendAuctionOffer()
        assertTrue(waitFor { auction.binding.orderChangeCost.editCost.text.toString() == "350" })
        assertEquals("Клиент изменил цену", ShadowToast.getTextOfLatestToast())
        // 350 × 0.9 = 315 and 350 × 1.2 = 420.
        assertEquals("Цена от 315 до 420", auction.binding.orderChangeCost.textCostLimit.text.toString())
        assertEquals("Принять за 350", auction.binding.buttonConfirmOrder.text.toString())
    }

    /**
     * Opens the app's TMDriver.db through a second Room instance on a new thread and reads the
     * first CurrentOrder row. It returns null when the table is empty.
     */
    private fun currentOrder(): Pair<Int, Float>? {
        var order: Pair<Int, Float>? = null
        Thread {
            Room.databaseBuilder(application, AppDatabase::class.java, "TMDriver.db").build().run {
                openHelper.readableDatabase.query("SELECT remoteId, sum FROM CurrentOrder").use {
                    // remoteId and sum are read by column position 0 and 1, as listed in the
                    // SELECT.
                    if (it.moveToFirst()) order = it.getInt(0) to it.getFloat(1)
                }
                close()
            }
        }.apply { start() }.join()
        return order
    }
}
