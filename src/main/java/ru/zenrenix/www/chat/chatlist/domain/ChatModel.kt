/*
 * Runs one open chat. It narrows the repository's list to the injected opponent and keeps the
 * state's messages and selection in line with that list. Sends and deletions are passed on to the
 * repository.
 */
package ru.zenrenix.www.chat.chatlist.domain

import io.reactivex.Completable
import javax.inject.Inject
import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.RxSchedulers

class ChatModel @Inject constructor(
    private val chatOpponent: ChatOpponent,
    private val chatRepository: ChatRepository,
    schedulers: RxSchedulers
) : BaseModel<ChatState>(ChatState(), schedulers), ChatInteractor {

    /**
     * Selected ids of messages no longer in the list are dropped, so the count shown never
     * includes deleted messages.
     */
    override fun observeMessages(): Completable =
        chatRepository.observeMessages()
            .map { list -> list.filter { it.isOf(chatOpponent) } }
            .observeOn(schedulers.main())
            .doOnNext { messages ->
                updateState { copy(messages = messages, selectedIds = selectedIds.filter { id -> messages.any { it.id == id } }.toSet()) }
                // Runs on every emission; the repository's early return stops the loop this would
                // otherwise cause.
                chatRepository.readMessages(chatOpponent)
            }
            .ignoreElements()

    override fun sendMessage(text: String): Boolean {
        // Blank text is refused; other text is trimmed, so "  hi " goes out as "hi".
        if (text.isBlank()) return false
        chatRepository.sendMessage(chatOpponent, text.trim())
        return true
    }

    override fun toggleSelect(id: Long) {
        updateState { copy(selectedIds = if (id in selectedIds) selectedIds - id else selectedIds + id) }
    }

    override fun startSelect(id: Long) {
        updateState { copy(isSelectMode = true, selectedIds = selectedIds + id) }
    }

    override fun selectAll() {
        // Picks only this chat's messages, as they are held in the state.
        updateState { copy(selectedIds = messages.map { it.id }.toSet()) }
    }

    override fun stopSelect() {
        updateState { copy(isSelectMode = false, selectedIds = emptySet()) }
    }

    override fun deleteSelected() {
        chatRepository.deleteMessages(state.selectedIds)
        // Deleting also clears the selection and leaves select mode.
        stopSelect()
    }
}
