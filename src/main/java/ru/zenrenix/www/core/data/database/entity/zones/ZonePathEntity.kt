package ru.zenrenix.www.core.data.database.entity.zones

import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.zenrenix.www.core.data.database.dao.zones.ZonesPathTable

/**
 * id is the server's path id, not generated here.
 */
@Entity(tableName = ZonesPathTable.NAME)
data class ZonePathEntity(
    @PrimaryKey
    val id: Int,
    val fromZone: Int,
    val toZone: Int,
    val cost: Float?,
    val groupId: Int?,
    val version: Int
)
