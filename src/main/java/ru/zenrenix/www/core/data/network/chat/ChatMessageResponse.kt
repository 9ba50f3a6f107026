/*
 * An incoming chat message; by default it is empty and from an unnamed operator.
 */
package ru.zenrenix.www.core.data.network.chat

data class ChatMessageResponse(
    val id: Int = 0,
    val text: String = "",
    val origin: ChatResponseOpponent = ChatResponseOpponent.Operator("")
)
