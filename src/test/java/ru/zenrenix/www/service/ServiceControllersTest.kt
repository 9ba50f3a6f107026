package ru.zenrenix.www.service

import androidx.room.Room
import io.reactivex.Observable
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.zenrenix.www.core.data.database.AppDatabase
import ru.zenrenix.www.core.data.preferences.AppPreferenceImpl
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.stubs.StandInPollType

/**
 * M8: the background service's poll and car attribute controllers keep what the server sends
 * after the login in the database.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceControllersTest {

    private val application = RuntimeEnvironment.getApplication()
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
    private val db = Room.databaseBuilder(application, AppDatabase::class.java, "TMDriver.db").build()

    @Before
    fun logIn() {
        AppPreferenceImpl(application).apply {
            serverAddress1 = "127.0.0.1"
            serverPort1 = server.port.toString()
            login = "driver1"
            setPassword("secret")
        }
    }

    @After
    fun tearDown() {
        db.close()
        server.close()
    }

    /** The service writes through its own database instance, so the table is read again until it holds what is asked. */
    private fun awaitRows(sql: String, condition: (List<List<String>>) -> Boolean): List<List<String>> =
        Observable.interval(200, TimeUnit.MILLISECONDS)
            .map {
                db.query(sql, null).use { cursor ->
                    generateSequence { cursor.takeIf { it.moveToNext() } }
                        .map { row -> List(row.columnCount) { row.getString(it) } }.toList()
                }
            }
            .filter(condition)
            .timeout(30, TimeUnit.SECONDS)
            .blockingFirst()

    @Test
    fun pollTypesOfTheAnnouncedVersionAreKeptWithTheirCities() {
        val service = Robolectric.buildService(TMService::class.java).create()
        awaitRows("SELECT remoteId FROM PollTypes") { it == listOf(listOf("1")) }
        assertEquals(listOf(listOf("77", "1")), awaitRows("SELECT remoteId, pollTypeId FROM PollAttributes") { true })

        val polls = server.state.polls
        server.state = server.state.copy(polls = polls.copy(version = 2, types = listOf(StandInPollType(4, "Опрос 2", "Удобно ли приложение?"))))
        server.dropConnections()
        awaitRows("SELECT remoteId FROM PollTypes") { it == listOf(listOf("4")) }
        assertEquals(emptyList<List<String>>(), awaitRows("SELECT remoteId FROM PollAttributes") { true })
        service.destroy()
    }

    @Test
    fun carAttributeValuesAreKeptForTheDriversCar() {
        val service = Robolectric.buildService(TMService::class.java).create()
        val rows = awaitRows("SELECT userId, carId, remoteId, value FROM CarAttributeValues ORDER BY remoteId") { it.size == 2 }
        val userId = "driver1".hashCode().toString()
        assertEquals(listOf(listOf(userId, "7", "31", "false"), listOf(userId, "7", "32", "2.0")), rows)
        service.destroy()
    }
}
