package ru.zenrenix.www.chat.chatlist.domain

/**
 * Whom a chat is with: the dispatcher, all drivers, one driver or one client.
 */
sealed class ChatOpponent {
    object Operator : ChatOpponent()
    object Drivers : ChatOpponent()
    data class Driver(val id: Int, val name: String) : ChatOpponent()
    data class Client(val id: Int, val name: String) : ChatOpponent()
}
