/*
 * Checks order filters and distributions end to end. One Network is built together with only the
 * filters and distributions parsers. The test asks the server for the system filters,
 * distributions and allowed collections, then sends the driver's own filter and turns the
 * distribution off. Answers are awaited on the parsers' observables. Plain getters such as
 * isFiltersEnabled are polled with waitFor. The sent choices are then checked in the server's
 * state.
 */
package ru.zenrenix.www.Network

import android.app.Application
import io.reactivex.Observable
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.zenrenix.www.core.data.network.OrderDistribsNetworkImpl
import ru.zenrenix.www.core.data.network.OrderFiltersNetworkImpl
import ru.zenrenix.www.core.data.orderfiltersdistrs.BaseContentValueResponse
import ru.zenrenix.www.core.data.orderfiltersdistrs.CollectionType
import ru.zenrenix.www.core.data.orderfiltersdistrs.CollectionViewTypeEnum
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFilterDistrContentItemResponse
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.stubs.StandInCollection

/**
 * F1's network: the system filters and distributions and the collections they may use, asked of
 * the stand-in (stubs/data/driver.json), and the driver's filter and distribution sent back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderFiltersNetworkTest {

    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
    /**
     * Only the first address is set; the login and password keep their defaults.
     */
    private val settings = NetworkConnectSettings(address1 = NetworkAddressSettings("127.0.0.1", server.port))
    private lateinit var filtersNetwork: OrderFiltersNetworkImpl
    private lateinit var distribsNetwork: OrderDistribsNetworkImpl
    /**
     * The receivers are filled after both parsers exist, and the packet callback reads them only
     * when a packet comes, which is after startNetwork.
     */
    private val network: Network = run {
        lateinit var receivers: NetworkReceivers
        val network = Network({ settings }) { command, buffer, size -> receivers.receive(command, buffer, size) }
        filtersNetwork = OrderFiltersNetworkImpl(network)
        distribsNetwork = OrderDistribsNetworkImpl(network)
        receivers = testReceivers(filtersNetwork, distribsNetwork)
        network
    }


    /**
     * Blocks until the first matching item, or fails after 10 seconds.
     */
    private fun <T : Any> Observable<T>.await(predicate: (T) -> Boolean): T =
        filter(predicate).timeout(10, TimeUnit.SECONDS).blockingFirst()

    @After
    fun tearDown() {
        network.finish()
        server.close()
    }

    /**
     * Polls every 20 ms for up to 10 seconds. It returns quietly on timeout, so the assert that
     * follows is what reports the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    @Test
    fun systemFiltersAndCollectionsComeAndTheDriversChoiceGoesBack() {
        network.startNetwork()
        network.observeIsConnected().await { it }

        filtersNetwork.sendFilterDistribRequest()

        val filters = filtersNetwork.systemOrderFilters.await { it.isNotEmpty() }
        assertEquals(listOf("Без предзаказов", "Только безнал"), filters.map { it.name })
        // Both filters are system ones with version 5.
        assertTrue(filters.all { it.filterType == CollectionType.SYSTEM && it.version == 5 })
        val distance = filters[0].getContentItemByType(3)!!
        assertTrue(distance.use)
        // The content item of type 3 holds the single value "5", selected.
        assertEquals(listOf(BaseContentValueResponse("5", true, "")), distance.values)
        assertFalse(filters[0].getContentItemByType(5)!!.use)
        assertFalse(filters[0].getContentItemByType(13)!!.use)
        assertTrue(filters[1].getContentItemByType(13)!!.use)
        // The versions follow the lists.
        assertEquals(5, filtersNetwork.systemOrderFiltersVersion.await { it != 0 })

        // Read without waiting, on the expectation that the distributions came in with the filters
        // awaited above.
        val distribs = filtersNetwork.systemOrderDistribs.value!!
        assertEquals(listOf("Ближние заказы"), distribs.map { it.name })
        assertEquals(listOf("3"), distribs[0].getContentItemByType(2)!!.toNameStringList(true))
        assertEquals(2, filtersNetwork.systemOrderDistribVersion.await { it != 0 })

        // What filters may use comes sorted by type, distances by their number.
        val collections = filtersNetwork.orderFilters.await { it.isNotEmpty() }
        assertEquals(listOf(3, 7, 13), collections.map { it.type })
        assertEquals(listOf("0.5", "1", "3", "10"), collections[0].values)
        // The collections carry their view type as an Int, so the expected enum values are
        // compared by ordinal.
        assertEquals(
            listOf(CollectionViewTypeEnum.SINGLE_VALUE, CollectionViewTypeEnum.MULTI_VALUE, CollectionViewTypeEnum.SWITCH)
                .map { it.ordinal },
            collections.map { it.viewType }
        )
        // isFiltersEnabled is a plain getter, not a stream, so it is polled until the settings
        // have arrived.
        waitFor { filtersNetwork.isFiltersEnabled() }
        assertTrue(filtersNetwork.isFiltersEnabled())
        val distribCollections = distribsNetwork.getOrderDistribs().await { it.isNotEmpty() }
        assertEquals(listOf("1", "3", "5"), distribCollections[0].values)
        waitFor { distribsNetwork.canTurnOffDistrib() }
        assertTrue(distribsNetwork.canTurnOffDistrib())

        // Sends two content items, one with a selected and an unselected value, and one whose
        // value has a third field "3".
        filtersNetwork.sendOrderFilters(
            listOf(
                OrderFilterDistrContentItemResponse(
                    type = 3, listItemType = 1, use = true,
                    values = listOf(BaseContentValueResponse("1", true, ""), BaseContentValueResponse("3", false, ""))
                ),
                OrderFilterDistrContentItemResponse(
                    type = 7, listItemType = 2, use = true,
                    values = listOf(BaseContentValueResponse("Курский вокзал", true, "3"))
                )
            )
        )
        distribsNetwork.sendDisabledDistribOrdersParams()

        // Waits until the server has stored the driver filter and turned the distribution off,
        // since both commands are sent without any wait.
        waitFor { server.state.orderFilters.driverFilter != null && !server.state.orderFilters.useDistrib }
        // The server kept only the selected values: "1" for type 3, and for type 7 the value's
        // third field, "3", rather than its name.
        assertEquals(
            listOf(StandInCollection(3, true, listOf("1")), StandInCollection(7, true, listOf("3"))),
            server.state.orderFilters.driverFilter
        )
        assertFalse(server.state.orderFilters.useDistrib)
        assertTrue(server.state.orderFilters.useDriverDistribParams)
        // The distribution send event is left false after the request.
        assertEquals(false, distribsNetwork.getDistribSendEvent().value)
    }
}
