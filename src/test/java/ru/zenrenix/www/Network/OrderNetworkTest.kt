/*
 * Tests the order lists and accepting an order. A single Network is built with only
 * OrderNetworkImpl among its receivers and pointed at DispatchServerStandIn. Free, pre-order and
 * parking lists are requested and awaited on their observables. Accepting an order twice checks
 * both the current order and the server's refusal. One test skips the server entirely and calls
 * the receive methods in order with header-less packet bodies, checking what the parser publishes.
 */
package ru.zenrenix.www.Network

import android.app.Application
import android.content.Context

import io.reactivex.Observable

import java.io.File
import java.util.concurrent.TimeUnit

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

import ru.zenrenix.www.core.data.network.NetworkHolder
import ru.zenrenix.www.core.data.network.order.OrderGetAnotherDriverException
import ru.zenrenix.www.core.data.network.order.OrderNetworkImpl
import ru.zenrenix.www.core.data.network.order.OrderStateResponse
import ru.zenrenix.www.core.data.preferences.AppPreferenceImpl
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState

/**
 * The order lists and taking an order, through the client and the stand-in started on a free port
 * with stubs/data/driver.json.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderNetworkTest {

    private val context = RuntimeEnvironment.getApplication() as Context
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
    private val settings = NetworkConnectSettings(address1 = NetworkAddressSettings("127.0.0.1", server.port))
    private lateinit var orderNetwork: OrderNetworkImpl
    private val network: Network = run {
        lateinit var receivers: NetworkReceivers
        val network = Network({ settings }) { command, buffer, size -> receivers.receive(command, buffer, size) }
        // The order parser also takes the app preferences, built on the Robolectric application
        // context.
        orderNetwork = OrderNetworkImpl(network, AppPreferenceImpl(context))
        receivers = testReceivers(orderNetwork)
        network
    }


    private fun <T> Observable<T>.await(predicate: (T) -> Boolean): T =
        filter(predicate).timeout(10, TimeUnit.SECONDS).blockingFirst()

    /**
     * Returns only once the connected flag is true, so requests sent afterwards go to a live link.
     */
    private fun connect() {
        network.startNetwork()
        network.observeIsConnected().await { it }
    }

    @After
    fun tearDown() {
        network.finish()
        server.close()
    }

    @Test
    fun orderListsByCategoryReachTheObservers() {
        connect()

        orderNetwork.sendGetFreeOrders()
        val free = orderNetwork.observeFreeOrders().await { it.isNotEmpty() }
        assertEquals(listOf(5001, 5002), free.map { it.orderId })
        // The full start address keeps the path with the city, while the short one is the street
        // part alone.
        assertEquals("/Москва/Тверская ул., 1", free[0].startAddressFull)
        assertEquals("Тверская ул., 1", free[0].startAddressShort)
        assertEquals("/Москва/Арбат, 10", free[0].finishAddress)
        assertEquals(450f, free[0].sum)
        assertTrue(free[0].isCanGetOrder)
        // The count stream reports the same two free orders.
        assertEquals(2, orderNetwork.observeFreeOrdersCount().await { true })

        orderNetwork.sendGetFreePreOrders()
        val freePre = orderNetwork.observeFreePreOrders().await { it.isNotEmpty() }.single()
        assertTrue(freePre.isPreOrder)
        assertTrue(freePre.isRealPreOrder)

        orderNetwork.sendGetParkingOrders(3)
        assertEquals(listOf(7001), orderNetwork.observeParkingOrders(3).await { true }.map { it.orderId })
        // The same number is passed to the request and to both observers; the single order is also
        // found by its id.
        assertEquals(7001, orderNetwork.observeParkingOrder(7001, 3).await { it.isPresent }.get().orderId)
    }

    @Test
    fun takingAnOrderAndTheServersRefusal() {
        connect()
        orderNetwork.sendGetFreeOrders()
        orderNetwork.observeFreeOrders().await { it.isNotEmpty() }

        // blockingAwait waits until the server has answered the accept.
        orderNetwork.sendAcceptOrder(5001, 10, false, 0).blockingAwait()
        val current = orderNetwork.observeCurrentOrder().await { it is NetworkHolder.Value }.getOrNull()!!
        assertEquals(5001, current.orderId)
        assertEquals(OrderStateResponse.ACCEPTED, current.status)
        // The accepted order is removed from the free list, leaving only 5002.
        assertEquals(listOf(5002), orderNetwork.observeFreeOrders().await { it.size == 1 }.map { it.orderId })

        // The order is gone from the free list: the server says another driver took it.
        val error = assertThrows(RuntimeException::class.java) {
            orderNetwork.sendAcceptOrder(5001, 10, false, 0).blockingAwait()
        }
        assertTrue("${error.cause} ${server.receivedCommands}", error.cause is OrderGetAnotherDriverException)
    }

    @Test
    fun shortOrderInfoPacketsLeaveTheirOptionalFieldsUnset() {
        // The network is never started here: each body goes straight to a receive method, in the
        // order that opens, fills and closes a list.
        val open = Packet(Commands.ORDER_LIST, Commands.CHARSET).putInt(-1).putInt(1)
        orderNetwork.receiveOrderList(body(open))
        orderNetwork.receiveOrderInfo1(body(Packet(0, Commands.CHARSET).putInt(-1).putInt(9).putByte(0).putInt(0)))
        // The tariff and the "can take" flag are optional: packets of the order id alone.
        val idOnly = body(Packet(0, Commands.CHARSET).putInt(9))
        orderNetwork.receiveOrderInfo8(idOnly, idOnly.size)
        orderNetwork.receiveOrderInfo40(idOnly, idOnly.size)
        // An info packet of an order that was not opened is passed over.
        orderNetwork.receiveOrderInfo3(body(Packet(0, Commands.CHARSET).putInt(10).putString("x")))
        orderNetwork.receiveOrderLastInfo(idOnly)

        // The list is published only after the last info packet; it holds order 9 alone.
        val order = orderNetwork.observeFreeOrders().await { true }.single()
        assertEquals(9, order.orderId)
        // The tariff and the can-take flag stay unset because their packets held only the order
        // id.
        assertNull(order.tariffId)
        assertEquals(false, order.isCanGetOrder)
    }

    /**
     * Strips the header, leaving the body the receive methods read; toBytes is called once for the
     * copy and once for the length.
     */
    private fun body(packet: Packet): ByteArray = packet.toBytes().copyOfRange(Commands.HEADER_SIZE, packet.toBytes().size)
}
