package ru.zenrenix.www.chat.chatlist.domain

import java.time.LocalDateTime

/**
 * A chat message kept while the app runs. An outgoing one has its [guid] and gets its [remoteId]
 * when the server confirms it; an incoming one names its [senderName].
 */
data class ChatMessage(
    val id: Long,
    val remoteId: Int,
    val guid: String,
    val opponent: ChatOpponent,
    val senderName: String?,
    val text: String,
    val date: LocalDateTime,
    val isIncoming: Boolean,
    val isDelivered: Boolean,
    val isRead: Boolean
)
