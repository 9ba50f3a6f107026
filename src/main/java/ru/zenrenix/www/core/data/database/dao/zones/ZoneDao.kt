/*
 * Keeps the zones table in step with an incoming list keyed by id, and reports the highest stored
 * version. updateCurrentZones reads all rows once, then in one transaction deletes ids absent from
 * the list, rewrites rows whose zone fields differ and inserts ids not yet stored. getZonesVersion
 * falls back to 0 when the table is empty.
 */
package ru.zenrenix.www.core.data.database.dao.zones

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import ru.zenrenix.www.core.data.database.entity.zones.ZoneEntity

@Dao
abstract class ZoneDao {

    @Query("SELECT * FROM ${ZonesTable.NAME} ORDER BY id")
    abstract fun selectAllZones(): List<ZoneEntity>

    /**
     * MAX over an empty table yields NULL, hence the nullable return.
     */
    @Query("SELECT MAX(version) FROM ${ZonesTable.NAME}")
    internal abstract fun getVersion(): Int?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(list: List<ZoneEntity>)

    @Delete
    abstract fun delete(list: List<ZoneEntity>)

    @Update
    abstract fun update(list: List<ZoneEntity>)

    fun getZonesVersion() = getVersion() ?: 0

    /**
     * The method is open so Room's generated subclass can wrap it in a transaction. An exception
     * in a later step rolls back the earlier deletes and updates.
     */
    @Transaction
    open fun updateCurrentZones(newList: List<ZoneEntity>) {
        val currentZones = selectAllZones()

        // Remove zones
        val removingZone = currentZones.filterNot { zone -> newList.any { zone.id == it.id } }
        if (removingZone.isNotEmpty()) {
            delete(removingZone)
        }

        // Update zones
        val updatingList = mutableListOf<ZoneEntity>()
        currentZones.forEach { zone ->
            newList.firstOrNull {
                // Only rows whose values actually changed are updated. A match on id with every
                // compared field equal adds nothing.
                zone.id == it.id && (zone.name != it.name
                        || zone.inCost != it.inCost
                        || zone.outCost != it.outCost
                        || zone.stopCost != it.stopCost
                        || zone.cityId != it.cityId
                        || zone.coordinates != it.coordinates
                        || zone.version != it.version)
            }?.let {
                updatingList.add(
                    zone.copy(
                        name = it.name,
                        inCost = it.inCost,
                        outCost = it.outCost,
                        stopCost = it.stopCost,
                        cityId = it.cityId,
                        coordinates = it.coordinates,
                        version = it.version
                    )
                )
            }
        }
        if (updatingList.isNotEmpty()) {
            update(updatingList)
        }

        // Add new zones
        val addedList = newList.filterNot { zone -> currentZones.any { zone.id == it.id } }
        if (addedList.isNotEmpty()) {
            insert(addedList)
        }
    }
}
