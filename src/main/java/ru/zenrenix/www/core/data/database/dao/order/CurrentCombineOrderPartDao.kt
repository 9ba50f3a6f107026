/*
 * Stores the parts of a combined current order in CurrentCombineOrderParts, linked to the order by
 * parentId and matched to incoming data by remoteId. The transactional methods read the stored
 * parts, sort them into groups to delete, update or insert, and pass each non-empty group to the
 * internal list writes, so each sync runs as one unit. None of these three methods lowers a stored
 * status: they compare DBOrderStatus values with maxOf or >. observeOrderParts re-emits the
 * order's parts whenever the table changes.
 */
package ru.zenrenix.www.core.data.database.dao.order

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.Observable
import ru.zenrenix.www.core.data.database.converter.order.DBOrderStatus
import ru.zenrenix.www.core.data.database.entity.order.CurrentCombineOrderPartEntity

@Dao
abstract class CurrentCombineOrderPartDao {

    @Insert
    internal abstract fun insert(list: List<CurrentCombineOrderPartEntity>)

    @Delete
    internal abstract fun delete(list: List<CurrentCombineOrderPartEntity>)

    @Update
    internal abstract fun update(list: List<CurrentCombineOrderPartEntity>)

    @Update
    internal abstract fun update(orderPartEntity: CurrentCombineOrderPartEntity)

    /**
     * Makes the stored parts of the order equal the given list, matched by remoteId. A stored part
     * keeps its id, and its status when that is further on than the new one.
     */
    @Transaction
    open fun updateOrderParts(orderId: Long, list: List<CurrentCombineOrderPartEntity>) {
        // This read runs inside the transaction, so the groups below are built from one snapshot
        // of the rows.
        val oldParts = getOrderParts(orderId)

        // Example: with stored remoteIds 1 and 2 and incoming 2 and 3, part 1 is deleted, part 2
        // updated and part 3 inserted.
        val deletedList = oldParts.filterNot { old -> list.any { it.remoteId == old.remoteId } }
        if (deletedList.isNotEmpty()) {
            delete(deletedList)
        }

        // Each match keeps the stored id so @Update finds its row. A lower incoming status leaves
        // the stored one in place. Every matched part is written, even when nothing changed.
        val updatingList = oldParts.mapNotNull { old ->
            list.firstOrNull { it.remoteId == old.remoteId }?.let { new ->
                new.copy(id = old.id, parentId = orderId, status = maxOf(new.status, old.status))
            }
        }
        if (updatingList.isNotEmpty()) {
            update(updatingList)
        }

        // Incoming parts are stamped with this orderId, whatever parentId they carried.
        val addedList = list
            .filterNot { new -> oldParts.any { it.remoteId == new.remoteId } }
            .map { it.copy(parentId = orderId) }
        if (addedList.isNotEmpty()) {
            insert(addedList)
        }
    }

    /**
     * The status only moves forward, as for the current order.
     */
    @Transaction
    open fun updateOrderPartState(orderPartId: Int, status: DBOrderStatus) {
        // The lookup is by remoteId, not by row id, and an unknown remoteId writes nothing.
        getOrderPart(orderPartId)?.let { orderPart ->
            if (status > orderPart.status) {
                update(orderPart.copy(status = status))
            }
        }
    }

    @Transaction
    open fun updateOrderPartsState(orderId: Long, status: DBOrderStatus) {
        // Only parts behind the given status are rewritten. Parts already at or past it are left
        // out of the update.
        val updatingList = getOrderParts(orderId)
            .filter { status > it.status }
            .map { it.copy(status = status) }
        if (updatingList.isNotEmpty()) {
            update(updatingList)
        }
    }

    @Query("Select * From CurrentCombineOrderParts Where parentId = :orderId")
    internal abstract fun getOrderParts(orderId: Long): List<CurrentCombineOrderPartEntity>

    @Query("Select * From CurrentCombineOrderParts Where remoteId = :orderPartId")
    internal abstract fun getOrderPart(orderPartId: Int): CurrentCombineOrderPartEntity?

    @Query("Select * From CurrentCombineOrderParts Where parentId = :orderId")
    abstract fun observeOrderParts(orderId: Long): Observable<List<CurrentCombineOrderPartEntity>>

    /**
     * Emits a list that stays empty while no part has this remoteId. Room re-emits it on each
     * table change.
     */
    @Query("Select * From CurrentCombineOrderParts Where remoteId = :orderPartId")
    internal abstract fun queryOrderPart(orderPartId: Int): Observable<List<CurrentCombineOrderPartEntity>>
}
