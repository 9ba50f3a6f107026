/*
 * A Room row for an order market: its server id, its name, its market type through a converter,
 * and a market-connect flag.
 */
package ru.zenrenix.www.core.data.database.entity.ordermarket

import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.zenrenix.www.core.data.database.converter.order.DBOrderMarketType

@Entity(tableName = "OrderMarkets")
data class OrderMarketEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val remoteId: Int = 0,
    val name: String,
    val type: DBOrderMarketType,
    val isUseMarketConnect: Boolean
)
