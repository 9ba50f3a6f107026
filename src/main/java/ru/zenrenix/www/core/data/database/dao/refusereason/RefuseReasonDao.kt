/*
 * Syncs the stored refuse reasons with an incoming list, matching rows by remoteId inside one
 * transaction. Stored rows missing from the list are deleted, and matching rows whose name or
 * isNeedComment differ are updated. Incoming entries with no stored match are inserted. All three
 * steps work from one snapshot read at the start.
 */
package ru.zenrenix.www.core.data.database.dao.refusereason

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import ru.zenrenix.www.core.data.database.entity.refusereason.RefuseReasonEntity

@Dao
abstract class RefuseReasonDao {

    @Query("SELECT * FROM ${RefuseReasonTable.NAME} ORDER BY id")
    abstract fun getRefuseReasons(): List<RefuseReasonEntity>

    @Query("SELECT COUNT(*) FROM ${RefuseReasonTable.NAME}")
    abstract fun getRefuseReasonsCount(): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    internal abstract fun insert(list: List<RefuseReasonEntity>)

    @Delete
    internal abstract fun delete(list: List<RefuseReasonEntity>)

    @Update
    internal abstract fun update(list: List<RefuseReasonEntity>)

    /**
     * For example, stored remoteIds 1 and 2 with incoming 2 (renamed) and 3 delete 1, update 2 and
     * insert 3. An empty incoming list deletes every stored row.
     */
    @Transaction
    open fun updateRefuseReasons(list: List<RefuseReasonEntity>) {
        val refuseReasons = getRefuseReasons()

        // Remove reasons
        val deletedList = refuseReasons.filterNot { reason -> list.any { reason.remoteId == it.remoteId } }
        if (deletedList.isNotEmpty()) {
            delete(deletedList)
        }

        // Update reasons
        val updatingList = mutableListOf<RefuseReasonEntity>()
        refuseReasons.forEach { reason ->
            val reasonFromCapability = list.firstOrNull { reason.remoteId == it.remoteId && (reason.name != it.name || reason.isNeedComment != it.isNeedComment) }
            reasonFromCapability?.let {
                // The stored row is copied, not the incoming one, so it keeps its own key, which
                // is what Room's update matches on.
                updatingList.add(reason.copy(name = it.name, isNeedComment = it.isNeedComment))
            }
        }
        if (updatingList.isNotEmpty()) {
            update(updatingList)
        }

        // Add new reasons
        val addedList = list.filterNot { reason -> refuseReasons.any { reason.remoteId == it.remoteId } }
        if (addedList.isNotEmpty()) {
            insert(addedList)
        }
    }
}
