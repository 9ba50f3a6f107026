package ru.zenrenix.www.order.controller.orderFilterDistr

import androidx.room.Room
import io.reactivex.Observable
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
import org.robolectric.android.controller.ServiceController
import ru.zenrenix.www.R
import ru.zenrenix.www.core.data.database.AppDatabase
import ru.zenrenix.www.core.data.database.entity.UserEntity
import ru.zenrenix.www.core.data.database.entity.orderfiltersdistrs.DBOrderFilterDistrType
import ru.zenrenix.www.core.data.database.entity.orderfiltersdistrs.OrderFilterDistrEntity
import ru.zenrenix.www.core.data.orderfiltersdistrs.CollectionType
import ru.zenrenix.www.mainactivity.presentation.MainActivity
import ru.zenrenix.www.menu.mainmenu.presentation.MainMenuFragment
import ru.zenrenix.www.pointAppAt
import ru.zenrenix.www.service.TMService
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.stubs.StandInZones
import ru.zenrenix.www.waitFor

/**
 * O15, M8: the background service keeps the server's order filters and distributions and its
 * tariff zones in the database, and checks the driver's own sets against the zones and parkings.
 */
@RunWith(RobolectricTestRunner::class)
class OrderFilterDistrControllersTest {

    private val application = RuntimeEnvironment.getApplication()
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
    /**
     * Robolectric runs the test on the main looper thread, and the tests call synchronous DAOs
     * from it (insert, selectAllZonePaths), so Room's main-thread check is turned off for this
     * handle.
     */
    private val db = Room.databaseBuilder(application, AppDatabase::class.java, "TMDriver.db").allowMainThreadQueries().build()
    /**
     * Every query and every inserted row uses this id, so it must equal the id the service stores
     * its rows under, or the awaits time out after 30 seconds.
     */
    private val userId = "driver1".hashCode()
    /**
     * Null until startService runs, so tearDown skips destroy when a test fails before starting
     * the service.
     */
    private var service: ServiceController<TMService>? = null

    @After
    fun tearDown() {
        service?.destroy()
        db.close()
        server.close()
    }

    /**
     * pointAppAt has to come first because the service created next reads where to connect;
     * create() runs only onCreate.
     */
    private fun startService() {
        pointAppAt(server)
        service = Robolectric.buildService(TMService::class.java).create()
    }

    /** The service writes through its own database instance, so the query runs again until it holds what is asked. */
    private fun <T : Any> await(query: AppDatabase.() -> T, condition: (T) -> Boolean): T =
        Observable.interval(200, TimeUnit.MILLISECONDS)
            .map { db.query() }
            .filter(condition)
            .timeout(30, TimeUnit.SECONDS)
            .blockingFirst()

    @Test
    fun serviceKeepsTheServersFiltersAndDistributionsAndTheMenuShowsThem() {
        startService()
        // The activity is set up after the service so that it finds the service already running.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.mainActivityRouter.showMenu()
        // Running the pending transactions now attaches the menu fragment synchronously; without
        // it, findFragmentById returns null and the cast below fails.
        activity.supportFragmentManager.executePendingTransactions()
        val menu = activity.supportFragmentManager.findFragmentById(R.id.main_container) as MainMenuFragment

        // Three rows are expected: the server's two system filters and the empty-named DISABLED
        // placeholder.
        val filters = await({ orderFiltersDao.selectAllOrderFiltersSync(userId) }) { it.size == 3 }
        // The placeholder is stored before or after the server's filters, as the two io threads go.
        assertEquals(
            setOf("" to CollectionType.DISABLED, "Без предзаказов" to CollectionType.SYSTEM, "Только безнал" to CollectionType.SYSTEM),
            filters.map { it.name to it.filterType }.toSet()
        )
        // Of the three filters, only the placeholder carries the enabled mark.
        assertTrue(filters.single { it.filterType == CollectionType.DISABLED }.enabled)
        // The distributions also settle at three rows, one of each of DEFAULT, DISABLED and
        // SYSTEM.
        val distribs = await({ orderFiltersDao.selectAllOrderDistributions(userId) }) { it.size == 3 }
        assertEquals(
            setOf(CollectionType.DEFAULT, CollectionType.DISABLED, CollectionType.SYSTEM),
            distribs.map { it.filterType }.toSet()
        )
        // The first value the selected-distribution query emits is the DEFAULT one.
        assertEquals(CollectionType.DEFAULT, db.orderFiltersDao.getSelectedDistribution(userId).blockingFirst().filterType)
        // The selected (default) distribution went to the server.
        assertTrue(waitFor { server.state.orderFilters.driverDistrib != null })
        // The menu's filter button shows once the stored filters are there.
        assertTrue(waitFor { menu.binding.buttonFilters.isShown })
    }

    @Test
    fun serviceKeepsTheServersZonesByVersion() {
        startService()
        val zones = await({ zoneDao.selectAllZones() }) { it.size == 2 }
        assertEquals(listOf("Центр" to 2, "Аэропорт" to 2), zones.map { it.name to it.version })
        // The path runs from zone 1 to zone 2 and costs 900.
        assertEquals(listOf(Triple(1, 2, 900f)), db.zonePathDao.selectAllZonePaths().map { Triple(it.fromZone, it.toZone, it.cost) })

        // Version 3 keeps only the first zone and has no paths.
        server.state = server.state.copy(zones = StandInZones(3, server.state.zones.zones.take(1), emptyList()))
        // Dropping connections makes the service reconnect, and the await below relies on it
        // taking the new version then.
        server.dropConnections()
        // A single row at version 3 shows that the older rows were replaced and not merged with
        // the new ones.
        await({ zoneDao.selectAllZones() }) { it.singleOrNull()?.version == 3 }
        // The version-2 path goes with its zones.
        assertTrue(db.zonePathDao.selectAllZonePaths().isEmpty())
    }

    @Test
    fun aDriversFilterNamingAnUnknownParkingOrZoneIsInvalid() {
        // enabled is true only for the DISABLED placeholder, and version is 0 for USER filters and
        // 5 for the rest; selected holds the rules JSON that the service checks.
        fun ownFilter(name: String, rules: String, invalid: Boolean = false, type: CollectionType = CollectionType.USER) = OrderFilterDistrEntity(
            entityType = DBOrderFilterDistrType.FILTER, name = name, enabled = type == CollectionType.DISABLED, filterType = type,
            selected = rules, userId = userId, version = if (type == CollectionType.USER) 0 else 5, invalid = invalid
        )
        // Builds one rule of the given type, with each value marked selected; the values are
        // joined with ", ".
        fun rule(type: Int, vararg values: String) =
            """{"type":$type,"listItemType":2,"use":true,"values":[${values.joinToString { """{"name":"$it","selected":true,"identity":""}""" }}]}"""
        // The user row goes in before the filters that carry the same userId.
        db.userDao.insertUser(UserEntity(userId.toLong()))
        // Parkings 3 and 4 and zones 1 and 2 are the stand-in's (types 7: parkings, 8: zones).
        // The "off" filter is chosen, as an earlier run leaves it (choosing one resets the others' marks).
        db.orderFiltersDao.insert(
            listOf(
                ownFilter("", "", type = CollectionType.DISABLED),
                ownFilter("Известные", "[${rule(7, "3")},${rule(8, "1", "2")}]"),
                ownFilter("Чужая стоянка", "[${rule(7, "3", "9")}]"),
                ownFilter("Чужая зона", "[${rule(8, "5")}]"),
                ownFilter("Снова верный", "[${rule(7, "4")}]", invalid = true)
            )
        )
        // The service starts only after the rows are stored, so its check runs over them.
        startService()

        // Waiting until "Снова верный" loses its invalid mark shows the check has run: it names
        // only the known parking 4. "Известные" names parking 3 and zones 1 and 2, so it stays
        // valid. "Чужая стоянка" is marked invalid because it adds the unknown parking 9 to the
        // known 3. "Чужая зона" names only the unknown zone 5.
        val checked = await({ orderFiltersDao.getAllEntitiesSync(userId) }) { list -> list.none { it.name == "Снова верный" && it.invalid } }
        // Only USER filters are compared, which leaves the placeholder out of the map.
        assertEquals(
            mapOf("Известные" to false, "Чужая стоянка" to true, "Чужая зона" to true, "Снова верный" to false),
            checked.filter { it.filterType == CollectionType.USER }.associate { it.name to it.invalid }
        )
    }
}
