/*
 * One message of a client's chat history, with its sent, delivered and read flags.
 */
package ru.zenrenix.www.core.data.network.chat

import java.time.LocalDateTime

data class ChatClientHistoryMessageResponse(
    val id: Int,
    val text: String,
    val date: LocalDateTime,
    val isSent: Boolean,
    val isDelivered: Boolean,
    val isRead: Boolean
)
