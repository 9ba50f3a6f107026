/*
 * Confirms that a client read the message with this id.
 */
package ru.zenrenix.www.core.data.network.chat

data class ChatConfirmationOfClientReadMessageResponse(
    val id: Int = 0
)
