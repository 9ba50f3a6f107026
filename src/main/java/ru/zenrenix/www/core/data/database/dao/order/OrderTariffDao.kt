/*
 * Room DAO for the OrderTariffs table. It reads all tariffs once, or as an Observable that
 * re-emits on each change. It inserts or updates one tariff and deletes a list of them.
 */
package ru.zenrenix.www.core.data.database.dao.order

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Observable
import ru.zenrenix.www.core.data.database.entity.order.OrderTariffEntity

@Dao
interface OrderTariffDao {

    @Query("SELECT * FROM OrderTariffs")
    fun getTariffs(): List<OrderTariffEntity>

    @Query("SELECT * FROM OrderTariffs")
    fun observeTariffs(): Observable<List<OrderTariffEntity>>

    @Insert
    fun insert(tariff: OrderTariffEntity)

    @Update
    fun update(tariff: OrderTariffEntity)

    @Delete
    fun delete(tariffs: List<OrderTariffEntity>)
}
