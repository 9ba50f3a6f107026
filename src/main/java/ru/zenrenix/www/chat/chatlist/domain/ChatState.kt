package ru.zenrenix.www.chat.chatlist.domain

/**
 * The messages of the open chat and the ones picked while select mode is on.
 */
data class ChatState(
    val messages: List<ChatMessage> = emptyList(),
    val selectedIds: Set<Long> = emptySet(),
    val isSelectMode: Boolean = false
)
