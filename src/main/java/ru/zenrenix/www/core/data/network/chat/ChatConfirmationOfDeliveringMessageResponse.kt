/*
 * Confirms that a message was delivered, by id and guid.
 */
package ru.zenrenix.www.core.data.network.chat

data class ChatConfirmationOfDeliveringMessageResponse(
    val id: Int = 0,
    val guid: String = ""
)
