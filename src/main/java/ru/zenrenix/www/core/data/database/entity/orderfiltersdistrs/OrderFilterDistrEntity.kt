package ru.zenrenix.www.core.data.database.entity.orderfiltersdistrs

import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.zenrenix.www.core.data.orderfiltersdistrs.CollectionType

/**
 * An order filter or an order distribution, told apart by entityType. selected holds the chosen
 * content items as JSON.
 */
@Entity(tableName = "OrderFiltersDistrs")
data class OrderFilterDistrEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val entityType: DBOrderFilterDistrType,
    val name: String,
    val enabled: Boolean,
    val filterType: CollectionType,
    val selected: String,
    val userId: Int?,
    val version: Int,
    val invalid: Boolean = false
)
