/*
 * Keeps the zone paths table in step with an incoming list keyed by id, and reports its highest
 * version. updateCurrentZonePaths takes one snapshot, then in a single transaction deletes paths
 * whose ids are gone, updates those whose endpoints, cost, group or version changed, and inserts
 * new ids. getZonesVersion turns the NULL from an empty table into 0.
 */
package ru.zenrenix.www.core.data.database.dao.zones

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import ru.zenrenix.www.core.data.database.entity.zones.ZonePathEntity

@Dao
abstract class ZonePathDao {

    @Query("SELECT * FROM ${ZonesPathTable.NAME} ORDER BY id")
    abstract fun selectAllZonePaths(): List<ZonePathEntity>

    @Query("SELECT MAX(version) FROM ${ZonesPathTable.NAME}")
    abstract fun getVersion(): Int?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(list: List<ZonePathEntity>)

    @Delete
    abstract fun delete(list: List<ZonePathEntity>)

    @Update
    abstract fun update(list: List<ZonePathEntity>)

    fun getZonesVersion() = getVersion() ?: 0

    /**
     * Example: stored ids 5 and 6 with incoming 6 at a new cost and 7 delete 5, update 6 and
     * insert 7. An empty list clears the table.
     */
    @Transaction
    open fun updateCurrentZonePaths(newList: List<ZonePathEntity>) {
        val currentList = selectAllZonePaths()

        // Remove zones path
        val removingList = currentList.filterNot { path -> newList.any { path.id == it.id } }
        if (removingList.isNotEmpty()) {
            delete(removingList)
        }

        // Update zones path
        val updatingList = mutableListOf<ZonePathEntity>()
        currentList.forEach { path ->
            newList.firstOrNull {
                path.id == it.id && (path.fromZone != it.fromZone
                        || path.toZone != it.toZone
                        || path.cost != it.cost
                        || path.groupId != it.groupId
                        || path.version != it.version)
            }?.let {
                // Copying the stored path keeps every other field at its stored value.
                updatingList.add(
                    path.copy(
                        fromZone = it.fromZone,
                        toZone = it.toZone,
                        cost = it.cost,
                        groupId = it.groupId,
                        version = it.version
                    )
                )
            }
        }
        if (updatingList.isNotEmpty()) {
            update(updatingList)
        }

        // Add new zones path
        val addedList = newList.filterNot { path -> currentList.any { path.id == it.id } }
        if (addedList.isNotEmpty()) {
            insert(addedList)
        }
    }
}
