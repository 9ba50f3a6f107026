/*
 * A client's history messages; by default they come from an empty client with ids 0.
 */
package ru.zenrenix.www.core.data.network.chat

data class ChatClientHistoryMessagesResponse(
    val origin: ChatResponseOpponent = ChatResponseOpponent.Client("", 0, 0),
    val messages: List<ChatClientHistoryMessageResponse> = emptyList()
)
