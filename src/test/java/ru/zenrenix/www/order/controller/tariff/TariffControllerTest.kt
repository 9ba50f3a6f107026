package ru.zenrenix.www.order.controller.tariff

import androidx.room.Room
import io.reactivex.Observable
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.zenrenix.www.core.data.database.AppDatabase
import ru.zenrenix.www.core.data.database.entity.order.OrderTariffEntity
import ru.zenrenix.www.pointAppAt
import ru.zenrenix.www.service.TMService
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.stubs.StandInTariff

/**
 * O15: the background service's tariff controller keeps the server's order tariffs in the
 * database: a listed one is asked for and stored, a new version takes the stored row's place,
 * and one the server no longer lists is removed.
 */
@RunWith(RobolectricTestRunner::class)
class TariffControllerTest {

    private val application = RuntimeEnvironment.getApplication()
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
    private val db = Room.databaseBuilder(application, AppDatabase::class.java, "TMDriver.db").build()

    @After
    fun tearDown() {
        db.close()
        server.close()
    }

    /** The service writes through its own database instance, so the table is read again until it holds what is asked. */
    private fun awaitTariffs(condition: (List<OrderTariffEntity>) -> Boolean): List<OrderTariffEntity> =
        Observable.interval(200, TimeUnit.MILLISECONDS)
            .map { db.orderTariffDao.getTariffs() }
            .filter(condition)
            .timeout(30, TimeUnit.SECONDS)
            .blockingFirst()

    @Test
    fun serviceKeepsTheServersTariffsByVersion() {
        pointAppAt(server)
        val service = Robolectric.buildService(TMService::class.java).create()

        val first = awaitTariffs { it.isNotEmpty() }.single()
        assertEquals(listOf(5, 3, "Город", "sum = 100 + km * 20"), listOf(first.remoteId, first.version, first.name, String(first.isExec)))

        server.state = server.state.copy(tariffs = listOf(StandInTariff(5, 4, "Город", "sum = 120 + km * 25")))
        server.dropConnections()
        val second = awaitTariffs { it.singleOrNull()?.version == 4 }.single()
        assertEquals(first.id, second.id)
        assertEquals("sum = 120 + km * 25", String(second.isExec))

        server.state = server.state.copy(tariffs = emptyList())
        server.dropConnections()
        awaitTariffs { it.isEmpty() }
        service.destroy()
    }
}
