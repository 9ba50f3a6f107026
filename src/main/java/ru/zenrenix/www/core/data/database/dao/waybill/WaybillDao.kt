/*
 * Gives Room access to the Waybill table. It offers a reactive read of the stored waybill, a
 * one-off lookup by user, and the BaseDao insert, overridden to replace on conflict.
 */
package ru.zenrenix.www.core.data.database.dao.waybill

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Observable
import ru.zenrenix.www.core.data.database.dao.BaseDao
import ru.zenrenix.www.core.data.database.entity.waybill.WaybillEntity

@Dao
interface WaybillDao : BaseDao<WaybillEntity> {

    /**
     * A key clash replaces the stored waybill.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun insert(entity: WaybillEntity): Long

    /**
     * Room re-runs this query whenever the Waybill table changes. The return type is a single
     * entity, not a list, so each emission carries one row.
     */
    @Query("Select * from Waybill")
    fun observeWaybill(): Observable<WaybillEntity>

    /**
     * A blocking one-shot read that returns null when that user has no waybill row.
     */
    @Query("Select * from Waybill where userId=:userId")
    fun getWaybill(userId: Long): WaybillEntity?
}
