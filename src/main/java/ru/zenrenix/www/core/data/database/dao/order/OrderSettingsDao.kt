package ru.zenrenix.www.core.data.database.dao.order

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.Observable
import ru.zenrenix.www.core.data.database.entity.order.OrderSettingsEntity

@Dao
abstract class OrderSettingsDao {

    @Insert
    internal abstract fun insert(orderSettings: OrderSettingsEntity)

    @Update
    internal abstract fun update(orderSettings: OrderSettingsEntity)

    /**
     * Keeps one row per user: the stored row, if any, takes the new values under its own id.
     */
    @Transaction
    open fun updateOrderSettings(userId: Long, orderSettings: OrderSettingsEntity) {
        val oldSettings = getOrderSettings(userId)
        if (oldSettings != null) {
            update(orderSettings.copy(id = oldSettings.id, userId = userId))
        } else {
            insert(orderSettings.copy(userId = userId))
        }
    }

    @Query("Select * From OrderSettings Where userId = :userId")
    internal abstract fun getOrderSettings(userId: Long): OrderSettingsEntity?

    @Query("Select * From OrderSettings Where userId = :userId")
    internal abstract fun queryOrderSettings(userId: Long): Observable<List<OrderSettingsEntity>>

    /**
     * Emits the user's settings on every change, and nothing while none are stored.
     */
    open fun observeOrderSettings(userId: Long): Observable<OrderSettingsEntity> =
        queryOrderSettings(userId)
            .filter { it.isNotEmpty() }
            .map { it.first() }
}
