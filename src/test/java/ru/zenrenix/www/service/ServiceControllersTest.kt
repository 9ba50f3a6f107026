/*
 * Starts TMService against a DispatchServerStandIn loaded from the driver file. It then polls a
 * second Room handle on the app's database until the rows each controller writes appear. To change
 * what the server sends, a test replaces server.state and calls dropConnections, then waits for
 * the new rows and checks that kept rows keep their local ids. Each test instance owns its own
 * server and database handle. tearDown destroys the service, empties RefuseReasons and Attributes,
 * then closes the database and the server.
 */
package ru.zenrenix.www.service

import androidx.room.Room
import io.reactivex.Observable
import java.io.File
import java.util.Optional
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import ru.zenrenix.www.core.data.database.AppDatabase
import ru.zenrenix.www.forgetUserSource
import ru.zenrenix.www.pointAppAt
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.stubs.StandInAttribute
import ru.zenrenix.www.stubs.StandInPollType

/**
 * M8: the background service's locale settings, waybill, refuse reason, poll, car attribute and
 * order attribute controllers keep what the server sends after the login in the database, where the app reads it.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceControllersTest {

    private val application = RuntimeEnvironment.getApplication()
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
    /**
     * Opened under the same file name as the service's database, so rows the service commits
     * through its own instance can be read here.
     */
    private val db = Room.databaseBuilder(application, AppDatabase::class.java, "TMDriver.db").build()
    private lateinit var service: ServiceController<TMService>

    init {
        forgetUserSource()
    }

    @After
    fun tearDown() {
        service.destroy()
        // The app's database outlives the test in this process: the next one starts with no reasons or attributes.
        Thread { listOf("RefuseReasons", "Attributes").forEach { db.openHelper.writableDatabase.execSQL("DELETE FROM $it") } }.apply { start() }.join()
        db.close()
        server.close()
    }

    /**
     * pointAppAt(server) runs before create(), so whatever it sets is in place when the service
     * starts.
     */
    private fun startService() {
        pointAppAt(server)
        service = Robolectric.buildService(TMService::class.java).create()
    }

    /** The service writes through its own database instance, so the table is read again until [read] gives what is asked. */
    private fun <T : Any> await(read: () -> T?, condition: (T) -> Boolean): T =
        Observable.interval(200, TimeUnit.MILLISECONDS)
            .map { Optional.ofNullable(read()) }
            .filter { it.isPresent && condition(it.get()) }
            .map { it.get() }
            .timeout(30, TimeUnit.SECONDS)
            .blockingFirst()

    /** The rows of [sql], read again as [await] does until [condition] holds for them. */
    private fun awaitRows(sql: String, condition: (List<List<String>>) -> Boolean): List<List<String>> =
        await({
            // Each poll runs a fresh query. The sequence yields the cursor itself while
            // moveToNext() succeeds, and because it is lazy it maps each row to its column strings
            // before the next move, so every row is read in place. An empty table gives an empty
            // list, never null, so await gets a value on every poll, and use closes the cursor
            // each time.
            db.query(sql, null).use { cursor ->
                generateSequence { cursor.takeIf { it.moveToNext() } }
                    .map { row -> List(row.columnCount) { row.getString(it) } }.toList()
            }
        }, condition)

    @Test
    fun serviceKeepsTheCurrencyAsTheOrderControllerReadsIt() {
        startService()
        // await polls every 200 ms, up to its 30 s timeout, until the settings row carries the
        // currency; only the miles flag is checked after that.
        val settings = await({ db.localeSettingsDao.getLocaleSettings() }) { it.currencyName == "руб." }
        assertEquals(false, settings.isUsedMiles)
    }

    @Test
    fun serviceKeepsTheDriversWaybillAndReplacesItWhenItsStateChanges() {
        startService()
        // Waybill rows are looked up by the String hash code of "driver1" as a Long; the car
        // attribute test uses the same value as text.
        val userId = "driver1".hashCode().toLong()
        val first = await({ db.waybillDao.getWaybill(userId) }) { it.version == 1 }
        assertEquals(77, first.remoteId)

        // Only the waybill's state changes. dropConnections makes the service connect again and
        // receive it, after which the stored version is expected to go from 1 to 2.
        server.state = server.state.copy(waybill = server.state.waybill?.copy(state = 2))
        server.dropConnections()
        val second = await({ db.waybillDao.getWaybill(userId) }) { it.version == 2 }
        // Comparing pairs checks that the replaced waybill keeps both its local id and remote id
        // 77.
        assertEquals(first.id to 77, second.id to second.remoteId)
    }

    @Test
    fun serviceKeepsTheRefuseReasonsAsTheRefuseDialogReadsThem() {
        startService()
        val reasons = await({ db.refuseReasonDao.getRefuseReasons() }) { it.size == 2 }
        assertEquals(listOf("Клиент не вышел" to false, "Другая причина" to true), reasons.map { it.name to it.isNeedComment })

        // Dropping the first of the two reasons leaves only remote id 2, which must replace the
        // stored list rather than be added to it.
        server.state = server.state.copy(refuseReasons = server.state.refuseReasons.drop(1))
        server.dropConnections()
        assertEquals(listOf(2), await({ db.refuseReasonDao.getRefuseReasons() }) { it.size == 1 }.map { it.remoteId })
    }

    @Test
    fun pollTypesOfTheAnnouncedVersionAreKeptWithTheirCities() {
        startService()
        awaitRows("SELECT remoteId FROM PollTypes") { it == listOf(listOf("1")) }
        // The condition true takes the first read without waiting, so the attribute row must
        // already be there once the poll type row is: remote id 77 linked to poll type 1.
        assertEquals(listOf(listOf("77", "1")), awaitRows("SELECT remoteId, pollTypeId FROM PollAttributes") { true })

        val polls = server.state.polls
        // Version 2 with only type 4 replaces type 1, and the old type's attribute rows are
        // expected to be gone rather than carried over.
        server.state = server.state.copy(polls = polls.copy(version = 2, types = listOf(StandInPollType(4, "Опрос 2", "Удобно ли приложение?"))))
        server.dropConnections()
        awaitRows("SELECT remoteId FROM PollTypes") { it == listOf(listOf("4")) }
        assertEquals(emptyList<List<String>>(), awaitRows("SELECT remoteId FROM PollAttributes") { true })
    }

    @Test
    fun carAttributeValuesAreKeptForTheDriversCar() {
        startService()
        // ORDER BY remoteId fixes the row order, so the list comparison does not depend on insert
        // order; every value is compared as the text getString gives.
        val rows = awaitRows("SELECT userId, carId, remoteId, value FROM CarAttributeValues ORDER BY remoteId") { it.size == 2 }
        val userId = "driver1".hashCode().toString()
        assertEquals(listOf(listOf(userId, "7", "31", "false"), listOf(userId, "7", "32", "2.0")), rows)
    }

    @Test
    fun orderAttributesOfANewVersionReplaceTheStoredOnesWhichKeepTheirRows() {
        // The server state is set before startService, so the first login already sends version 1
        // with three attributes, two of them created with type 3.
        val text = 3
        server.state = server.state.copy(attributesVersion = 1, attributes = listOf(
            StandInAttribute(7, "Табличка", type = text), StandInAttribute(8, "Багаж"), StandInAttribute(9, "Имя", type = text)
        ))
        startService()
        val sql = "SELECT remoteId, id, typeId FROM Attributes ORDER BY remoteId"
        val first = awaitRows(sql) { it.size == 3 }
        // Equal types share their row.
        assertEquals(first[0][2], first[2][2])
        // Attribute 8, created with the default type, must point to a different type row than
        // attributes 7 and 9.
        assertNotEquals(first[0][2], first[1][2])

        // Version 2 comes without attribute 7. The two left must keep their local ids and type
        // ids, so their rows equal the last two rows of the first read.
        server.state = server.state.copy(attributesVersion = 2, attributes = server.state.attributes.drop(1))
        server.dropConnections()
        assertEquals(first.drop(1), awaitRows(sql) { it.size == 2 })
    }
}
