package ru.zenrenix.www.core.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.zenrenix.www.core.data.database.converter.order.DBOrderClientType

/**
 * Leave id as 0 on insert so Room assigns one; remoteId is the server's id of the client.
 */
@Entity(tableName = "Clients")
data class ClientEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val name: String,
    val remoteId: Int,
    val type: DBOrderClientType? = null,
    val groupId: Int = 0,
    val groupName: String = "",
    val rating: Float = 0f,
    val info: String = ""
)
