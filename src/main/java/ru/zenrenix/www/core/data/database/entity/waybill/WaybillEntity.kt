/*
 * Declares a Room table of waybills per user, each with an optional local Uri.
 */
package ru.zenrenix.www.core.data.database.entity.waybill

import android.net.Uri
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A unique remoteId, together with REPLACE in WaybillDao, swaps out a waybill that has the same
 * server id.
 */
@Entity(
    tableName = "Waybill",
    indices = [Index("remoteId", unique = true)]
)
data class WaybillEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val remoteId: Int,
    val version: Int,
    val userId: Long,
    val waybillUri: Uri?
)
