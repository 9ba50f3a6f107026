package ru.zenrenix.www.core.data.database.entity.zones

import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.zenrenix.www.core.data.database.dao.zones.ZonesTable

/**
 * id is the server's zone id, not generated here.
 */
@Entity(tableName = ZonesTable.NAME)
data class ZoneEntity(
    @PrimaryKey
    val id: Long,
    val name: String,
    val inCost: Float?,
    val outCost: Float?,
    val stopCost: Float?,
    val cityId: Int,
    val coordinates: String?,
    val version: Int
)
