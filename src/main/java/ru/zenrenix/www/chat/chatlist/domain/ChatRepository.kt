package ru.zenrenix.www.chat.chatlist.domain

import io.reactivex.Observable

interface ChatRepository {
    fun observeMessages(): Observable<List<ChatMessage>>

    /** Each message from the server as it comes, those that came while no one observed first. */
    fun observeIncomingMessages(): Observable<ChatMessage>

    fun sendMessage(opponent: ChatOpponent, text: String)

    fun deleteMessages(ids: Set<Long>)

    /** Tells the server the messages of this chat were read. */
    fun readMessages(opponent: ChatOpponent)
}

/** Whether a message belongs to the chat with [opponent]. */
fun ChatMessage.isOf(opponent: ChatOpponent): Boolean = when (opponent) {
    is ChatOpponent.Driver -> this.opponent is ChatOpponent.Driver &&
        (this.opponent.id == opponent.id || this.opponent.name == opponent.name)
    is ChatOpponent.Client -> this.opponent is ChatOpponent.Client && this.opponent.id == opponent.id
    // Every driver's message to this driver shows in the chat with all drivers too.
    is ChatOpponent.Drivers -> this.opponent == opponent || isIncoming && this.opponent is ChatOpponent.Driver
    else -> this.opponent == opponent
}
