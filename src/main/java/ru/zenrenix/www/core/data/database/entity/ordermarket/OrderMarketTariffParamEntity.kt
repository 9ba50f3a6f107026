/*
 * Declares a Room table of coded, typed parameters with default values, each tied to one
 * OrderMarketTariffs row.
 */
package ru.zenrenix.www.core.data.database.entity.ordermarket

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import ru.zenrenix.www.core.data.database.converter.order.DBOrderMarketTariffParamType

/**
 * A parameter of one market tariff; it goes when its tariff goes.
 */
@Entity(
    tableName = "OrderMarketTariffParams",
    foreignKeys = [ForeignKey(
        entity = OrderMarketTariffEntity::class,
        parentColumns = ["id"],
        childColumns = ["tariffId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("tariffId")]
)
/**
 * The property marketTariffId maps to the column tariffId, which the foreign key and the index
 * name; renaming only one side breaks the schema. defaultValue is kept as text whatever the
 * parameter's type is.
 */
data class OrderMarketTariffParamEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val code: String,
    @ColumnInfo(name = "tariffId")
    val marketTariffId: Long,
    val type: DBOrderMarketTariffParamType,
    val description: String,
    val defaultValue: String
)
