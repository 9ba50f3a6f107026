/*
 * Declares a Room table of order tariffs with a generated local id and a unique server id.
 */
package ru.zenrenix.www.core.data.database.entity.order

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Because remoteId is unique, a second insert of the same server tariff conflicts with the first.
 */
@Entity(
    tableName = "OrderTariffs",
    indices = [Index("remoteId", unique = true)]
)
/**
 * The isExec property is stored as raw bytes in a column named exec.
 */
data class OrderTariffEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val remoteId: Int = 0,
    val name: String,
    val version: Int,
    @ColumnInfo(name = "exec")
    val isExec: ByteArray
)
