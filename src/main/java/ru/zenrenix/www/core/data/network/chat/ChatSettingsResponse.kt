/*
 * Chat settings: driver messages, client messages, client allowed, and messages while moving; all
 * off by default.
 */
package ru.zenrenix.www.core.data.network.chat

data class ChatSettingsResponse(
    val isEnabledDriverMessages: Boolean = false,
    val isEnabledClientMessages: Boolean = false,
    val isClientAllowed: Boolean = false,
    val isEnabledMessagesInMovement: Boolean = false
)
