/*
 * Declares a Room table of refuse reasons, whose name comes from RefuseReasonTable.
 */
package ru.zenrenix.www.core.data.database.entity.refusereason

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import ru.zenrenix.www.core.data.database.dao.refusereason.RefuseReasonTable

/**
 * Because remoteId is unique, a repeated server reason clashes on insert.
 */
@Entity(
    tableName = RefuseReasonTable.NAME,
    indices = [Index("remoteId", unique = true)]
)
/**
 * remoteId keeps the server's id apart from the generated local id.
 */
data class RefuseReasonEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val remoteId: Int,
    val name: String,
    val isNeedComment: Boolean
)
