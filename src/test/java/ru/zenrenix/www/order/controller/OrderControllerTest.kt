package ru.zenrenix.www.order.controller

import androidx.room.Room
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.zenrenix.www.Network.Commands
import ru.zenrenix.www.core.data.database.AppDatabase
import ru.zenrenix.www.core.data.database.converter.order.DBOrderAccessType
import ru.zenrenix.www.core.data.database.converter.order.DBOrderStatus
import ru.zenrenix.www.core.data.preferences.AppPreferenceImpl
import ru.zenrenix.www.core.data.usersource.UserSourceImpl
import ru.zenrenix.www.forgetUserSource
import ru.zenrenix.www.pointAppAt
import ru.zenrenix.www.service.TMService
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState

/**
 * O15: the background service's order controller keeps the order settings and the current order
 * from the dispatch-server stand-in in the local database.
 */
@RunWith(RobolectricTestRunner::class)
class OrderControllerTest {

    private val application = RuntimeEnvironment.getApplication()
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
    /** The file the app's database is kept in, opened apart from the service's own instance. */
    private val db = Room.databaseBuilder(application, AppDatabase::class.java, "TMDriver.db").build()

    /** The driver the app's user source names (one per process, as in the app). */
    private val userId by lazy {
        UserSourceImpl.getInstance(db.userDao, AppPreferenceImpl(application)).observeUser()
            .subscribeOn(Schedulers.io()).blockingFirst().id
    }

    init {
        forgetUserSource()
    }

    /** The service the test starts, stopped after it so that its link does not outlive the test. */
    private var startedService: TMService? = null

    @After
    fun tearDown() {
        startedService?.onDestroy()
        db.close()
        server.close()
    }

    /** The service writes through its own database instance, so the row is read again until it is there. */
    private fun <T : Any> awaitStored(query: () -> Observable<T>): T =
        Observable.interval(200, TimeUnit.MILLISECONDS)
            .concatMapMaybe { query().firstElement().timeout(150, TimeUnit.MILLISECONDS).onErrorComplete() }
            .timeout(30, TimeUnit.SECONDS)
            .blockingFirst()

    @Test
    fun serviceKeepsOrderSettingsAndTheCurrentOrderInTheDatabaseUntilItIsGone() {
        pointAppAt(server)
        // The free order runs on the server's tariff 5, which the service keeps under its own row id.
        server.state = server.state.copy(orders = server.state.orders + ("free" to server.state.orders.getValue("free").map { it.copy(tariffId = 5) }))
        val service = Robolectric.buildService(TMService::class.java).create().get().also { startedService = it }

        val settings = awaitStored {
            db.orderSettingsDao.observeOrderSettings(userId).filter { it.defaultAvgSpeed == 30 }
        }
        assertTrue(settings.isOrderIdEnabled)
        assertEquals(DBOrderAccessType.ALWAYS_ENABLED, settings.customerNameAccess)
        assertTrue(settings.isMoveToAddressEnabled)
        assertTrue(settings.isEnabledRefuseAfterAccept)
        assertEquals(60, settings.enableSecondsToRefuseAfterAccept)
        assertTrue(settings.isUseAvgSpeedToStartAddress)

        val tariff = awaitStored { Observable.fromCallable { db.orderTariffDao.getTariffs() }.filter { it.isNotEmpty() } }.single()
        service.network.sendAcceptOrder(5001, 5, false, 0)
        val order = awaitStored {
            db.currentOrderDao.observeCurrentOrder(userId).filter { it.isPresent }.map { it.get() }
        }
        assertEquals(5001, order.remoteId)
        assertEquals(DBOrderStatus.ACCEPTED, order.status)
        assertEquals("/Москва/Тверская ул., 1", order.startAddressFull)
        assertEquals(450f, order.sum)
        assertEquals(tariff.id, order.tariffId)
        assertEquals("5 km at the settings' 30 km/h", 10, order.timeToStartAddress)

        service.network.sendOrderAction(5001, Commands.ORDER_ACTION_MOVE_TO_ADDRESS, 0)
        service.network.sendOrderAction(5001, Commands.ORDER_ACTION_AT_PLACE, 0)
        service.network.sendOrderAction(5001, Commands.ORDER_ACTION_CLIENT_INSIDE, 0)
        awaitStored {
            db.currentOrderDao.observeCurrentOrder(userId).filter { it.isPresent && it.get().status == DBOrderStatus.CLIENT_INSIDE }
        }

        service.network.sendCancelOrder(5001, false, 0, "")
        awaitStored {
            db.currentOrderDao.observeCurrentOrder(userId).filter { !it.isPresent }
        }
    }
}
