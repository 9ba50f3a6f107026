/*
 * A Room row holding a nullable video url and a watched flag stored as a byte; Room assigns id
 * when it is left 0.
 */
package ru.zenrenix.www.core.data.database.entity.ManualVideo

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ManualVideos")
data class ManualVideoEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val url: String?,
    val watched: Byte
)
