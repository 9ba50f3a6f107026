package ru.zenrenix.www.chat.chatlist.domain

/**
 * Whom a chat is with: the dispatcher, all drivers, one driver (by the name the server gives him,
 * the code his messages go to) or one client (with the order the chat is about, 0 for none).
 */
sealed class ChatOpponent {
    object Operator : ChatOpponent()
    object Drivers : ChatOpponent()
    data class Driver(val id: String, val name: String) : ChatOpponent()
    data class Client(val id: Int, val name: String, val orderId: Int = 0) : ChatOpponent()
}
