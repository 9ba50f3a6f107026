package ru.zenrenix.www.core.data.network.chat

/**
 * Who a chat message is from: the dispatcher, a client (by client id, given twice by the server
 * packets: as the client and as the chat) or another driver.
 */
sealed class ChatResponseOpponent {
    data class Operator(val name: String) : ChatResponseOpponent()
    data class Client(val name: String, val id: Int, val chatId: Int) : ChatResponseOpponent()
    data class Driver(val name: String) : ChatResponseOpponent()
}
