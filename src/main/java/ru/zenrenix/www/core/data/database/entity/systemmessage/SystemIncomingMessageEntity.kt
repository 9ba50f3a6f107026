/*
 * A Room row for a system message: its received time, text, read flag, message id and owning user
 * id.
 */
package ru.zenrenix.www.core.data.database.entity.systemmessage

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * The time column is a LocalDateTime, which Room stores only through a converter.
 */
@Entity(tableName = "SystemMessages")
data class SystemIncomingMessageEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val time: LocalDateTime,
    val text: String,
    val isRead: Boolean,
    val messageId: Int,
    val systemMessagesUserId: Long
)
