package ru.zenrenix.www.chat.chatlist.domain

import io.reactivex.Completable
import ru.zenrenix.www.core.domain.Interactor

interface ChatInteractor : Interactor<ChatState> {
    /** Keeps the state on the chat's messages and marks the incoming ones read. */
    fun observeMessages(): Completable

    /** False when the text is blank: nothing is sent. */
    fun sendMessage(text: String): Boolean

    fun toggleSelect(id: Long)

    fun startSelect(id: Long)

    fun selectAll()

    fun stopSelect()

    fun deleteSelected()
}
