/*
 * Keeps each user's current order row in Room and offers it as a stream or as one-off reads. Every
 * write helper reads the stored row first, inside a transaction. A status is replaced only by one
 * that compares greater with >, and the wait start date is written only while it still equals
 * LocalDateTime.now().min. An incoming order that matches no stored row replaces all of that
 * user's rows. observeCurrentOrder reduces the user's row list to its first element.
 */
package ru.zenrenix.www.core.data.database.dao.order

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.Observable
import java.time.LocalDateTime
import java.util.Optional
import ru.zenrenix.www.core.data.database.converter.order.DBOrderStatus
import ru.zenrenix.www.core.data.database.entity.order.CurrentOrderEntity
import ru.zenrenix.www.core.domain.extensions.min

@Dao
abstract class CurrentOrderDao {
    @Insert
    internal abstract fun insert(currentOrder: CurrentOrderEntity)

    @Update
    internal abstract fun update(currentOrder: CurrentOrderEntity)

    @Query("DELETE FROM CurrentOrderEntity WHERE userId = :userId")
    abstract fun deleteCurrentOrder(userId: Long)

    @Query("UPDATE CurrentOrderEntity SET status = :status, statusDate = :statusDate WHERE id = :orderId")
    internal abstract fun updateCurrentOrderStatus(orderId: Int, status: DBOrderStatus, statusDate: LocalDateTime)

    @Query("UPDATE CurrentOrderEntity SET startWaitDate = :waitDate WHERE id = :orderId")
    internal abstract fun updateCurrentOrderStartWaitDate(orderId: Int, waitDate: LocalDateTime)

    @Query("SELECT * FROM CurrentOrderEntity WHERE userId = :userId")
    internal abstract fun queryCurrentOrder(userId: Long): Observable<List<CurrentOrderEntity>>

    /**
     * Emits Optional.empty when the user has no row, and otherwise the first row the query
     * returns; any further rows are dropped.
     */
    open fun observeCurrentOrder(userId: Long): Observable<Optional<CurrentOrderEntity>> =
        queryCurrentOrder(userId)
            .map { currentOrders ->
                if (currentOrders.isNotEmpty()) {
                    Optional.of(currentOrders.first())
                } else {
                    Optional.empty()
                }
            }

    @Query("SELECT * FROM CurrentOrderEntity WHERE userId = :userId")
    internal abstract fun getCurrentOrder(userId: Long): List<CurrentOrderEntity>

    @Query("SELECT * FROM CurrentOrderEntity WHERE userId = :userId AND id = :orderId")
    abstract fun getCurrentOrder(userId: Long, orderId: Int): CurrentOrderEntity?

    @Transaction
    open fun updateCurrentOrder(userId: Long, currentOrder: CurrentOrderEntity) {
        // A stored border order matches any incoming border order whose remoteId is above 0,
        // whatever the two remoteIds are. A stored non-border row must have the same remoteId as
        // the incoming one. find keeps the first match.
        val currentOrderWithOldStatus = getCurrentOrder(userId)
            .find { itemOrder ->
                if (itemOrder.isBorderOrder) {
                    (currentOrder.isBorderOrder && currentOrder.remoteId > 0)
                } else {
                    itemOrder.remoteId == currentOrder.remoteId
                }
            }

        if (currentOrderWithOldStatus != null) {
            // Status never goes back. For example, if the stored status compares greater than the
            // incoming one, the stored status and date are kept, while every other field still
            // comes from the incoming order.
            val status = if (currentOrder.status > currentOrderWithOldStatus.status) {
                currentOrder.status to currentOrder.statusDate
            } else {
                currentOrderWithOldStatus.status to currentOrderWithOldStatus.statusDate
            }

            // The copy takes the stored id so that @Update writes to the existing row rather than
            // to whatever id the incoming entity carries.
            update(
                currentOrder.copy(
                    id = currentOrderWithOldStatus.id,
                    status = status.first,
                    statusDate = status.second,
                )
            )
        } else {
            // Deleting first leaves the user with only the inserted row; both steps run in the
            // same transaction.
            deleteCurrentOrder(userId)
            insert(currentOrder)
        }
    }

    @Transaction
    open fun updateCurrentOrderState(userId: Long, orderId: Int, status: DBOrderStatus, statusDate: LocalDateTime) {
        // An unknown user or order id makes this a no-op, and an equal or lower status is ignored.
        getCurrentOrder(userId, orderId)?.let { currentOrder ->
            if (status > currentOrder.status) {
                updateCurrentOrderStatus(orderId, status, statusDate)
            }
        }
    }

    @Transaction
    open fun updateCurrentOrderWaitDate(userId: Long, orderId: Int, waitDate: LocalDateTime) {
        val currentOrder = getCurrentOrder(userId, orderId)
        if (currentOrder != null) {
            // Only the first wait date is stored; once the column holds a different value, later
            // calls leave it unchanged.
            if (currentOrder.startWaitDate == LocalDateTime.now().min) {
                updateCurrentOrderStartWaitDate(orderId, waitDate)
            }
        }
    }
}
