/*
 * Gives Room access to the OrderMarketEntity table: list insert, update and delete, reads of all
 * rows as a list or an Observable, and lookup by remoteId. observeOrderMarket turns the query that
 * returns at most one row into an Optional stream. Subscribers therefore get an empty value when
 * no market with that remoteId is stored.
 */
package ru.zenrenix.www.core.data.database.dao.ordermarket

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Observable
import java.util.Optional
import ru.zenrenix.www.core.data.database.entity.ordermarket.OrderMarketEntity

@Dao
abstract class OrderMarketDao {

    @Insert
    abstract fun insert(orderMarkets: List<OrderMarketEntity>)

    @Delete
    abstract fun delete(orderMarkets: List<OrderMarketEntity>)

    @Update
    abstract fun update(orderMarkets: List<OrderMarketEntity>)

    @Query("SELECT * FROM OrderMarketEntity")
    abstract fun observeOrderMarkets(): Observable<List<OrderMarketEntity>>

    @Query("SELECT * FROM OrderMarketEntity")
    abstract fun getOrderMarkets(): List<OrderMarketEntity>

    /**
     * The remoteId column, the server's id, is matched against marketId. LIMIT 1 keeps the list at most one element
     * long.
     */
    @Query("SELECT * FROM OrderMarketEntity WHERE remoteId = :marketId LIMIT 1")
    internal abstract fun queryOrderMarkets(marketId: Int): Observable<List<OrderMarketEntity>>

    /**
     * Returns null when no row has this remoteId.
     */
    @Query("SELECT * FROM OrderMarketEntity WHERE remoteId = :marketId LIMIT 1")
    abstract fun getOrderMarket(marketId: Int): OrderMarketEntity?

    open fun observeOrderMarket(marketId: Int): Observable<Optional<OrderMarketEntity>> {
        // Each emission of the query becomes Optional.of its single row or Optional.empty, so
        // deleting the market shows up downstream as an empty value rather than as silence.
        return queryOrderMarkets(marketId)
            .map { savedMarkets ->
                if (savedMarkets.isNotEmpty()) {
                    Optional.of(savedMarkets.first())
                } else {
                    Optional.empty()
                }
            }
    }
}
