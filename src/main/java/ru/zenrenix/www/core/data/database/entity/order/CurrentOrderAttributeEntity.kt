/*
 * A Room entity that links the current order to attribute rows and keeps one set of typed values
 * per link. Both foreign-key columns are indexed, so cascading deletes and lookups by order or
 * attribute don't scan the table.
 */
package ru.zenrenix.www.core.data.database.entity.order

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import ru.zenrenix.www.core.data.database.entity.attribute.AttributeEntity

/**
 * The value an attribute has in the current order. It goes when the order or the attribute goes.
 */
@Entity(
    tableName = "CurrentOrderAttributes",
    foreignKeys = [
        ForeignKey(entity = CurrentOrderEntity::class, parentColumns = ["id"], childColumns = ["orderId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = AttributeEntity::class, parentColumns = ["id"], childColumns = ["attributeId"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index("orderId"), Index("attributeId")]
)
/**
 * All three value columns are always filled; nothing in the row says which of them applies.
 * remoteId has no unique index, so the same server attribute can appear more than once for an
 * order.
 */
data class CurrentOrderAttributeEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val remoteId: Int,
    val attributeId: Long,
    val orderId: Long,
    val booleanValue: Boolean,
    val stringValue: String,
    val doubleValue: Double
)
