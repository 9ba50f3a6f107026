/*
 * Checks against an in-memory Room database that a second updateCurrentZones call replaces the
 * whole stored zone set instead of merging with it, and that the stored version follows the latest
 * list. Each test opens a fresh database before it runs and closes it afterwards, so no rows carry
 * over between tests.
 */
package ru.zenrenix.www.core.data.database

import androidx.room.Room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zenrenix.www.core.data.database.entity.zones.ZoneEntity

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZoneDaoTest {

    private lateinit var db: AppDatabase

    @Before
    fun openDatabase() {
        // Robolectric runs the test on the main thread, and Room rejects synchronous queries there
        // unless allowMainThreadQueries is set.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun closeDatabase() {
        db.close()
    }

    @Test
    fun updateCurrentZonesReplacesTheStoredZones() {
        val zoneDao = db.zoneDao
        zoneDao.updateCurrentZones(
            listOf(
                ZoneEntity(1, "Centre", 10f, 20f, null, 5, null, 3),
                ZoneEntity(2, "Airport", null, null, 1f, 5, "55.4;37.9", 3)
            )
        )
        // Zone 1 is missing from this second list and zone 2 returns with changed values, so the
        // assertion below checks a removal and an overwrite together. The last field goes from 3
        // to 4 in every entry.
        zoneDao.updateCurrentZones(
            listOf(
                ZoneEntity(2, "Airport", null, null, 2f, 5, "55.4;37.9", 4),
                ZoneEntity(3, "Station", 5f, 5f, 5f, 5, null, 4)
            )
        )

        assertEquals(
            listOf(
                ZoneEntity(2, "Airport", null, null, 2f, 5, "55.4;37.9", 4),
                ZoneEntity(3, "Station", 5f, 5f, 5f, 5, null, 4)
            ),
            zoneDao.selectAllZones()
        )
        // The version read back is 4, the last field of the entries from the second update, not
        // the 3 carried by the first.
        assertEquals(4, zoneDao.getZonesVersion())
    }
}
