/*
 * Declares a Room table of tariffs per market, keyed locally and linked to OrderMarkets by
 * marketId, with an index for the cascade.
 */
package ru.zenrenix.www.core.data.database.entity.ordermarket

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A tariff of one market; it goes when its market goes.
 */
@Entity(
    tableName = "OrderMarketTariffs",
    foreignKeys = [ForeignKey(
        entity = OrderMarketEntity::class,
        parentColumns = ["id"],
        childColumns = ["marketId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("marketId")]
)
/**
 * marketId holds the local OrderMarkets id, not the server id, so the market row must be inserted
 * first. isExec is stored as raw bytes in the column exec. remoteId has a default of 0 and is not
 * unique here.
 */
data class OrderMarketTariffEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val remoteId: Int = 0,
    val marketId: Long,
    val name: String,
    val version: Int,
    @ColumnInfo(name = "exec")
    val isExec: ByteArray
)
