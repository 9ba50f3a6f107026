/*
 * Turns chat state into list items and view calls, and passes taps on to the interactor. When the
 * first view attaches, it starts the message stream and renders each state. The stream keeps the
 * state in line and marks messages read. The presenter remembers the select mode it last showed,
 * so the action mode, message panel and delete button switch only when that mode changes.
 */
package ru.zenrenix.www.chat.chatlist.presentation

import javax.inject.Inject
import ru.zenrenix.www.chat.chatlist.domain.ChatInteractor
import ru.zenrenix.www.chat.chatlist.domain.ChatState
import ru.zenrenix.www.chat.chatlist.presentation.adapter.ChatIncomingMessageItem
import ru.zenrenix.www.chat.chatlist.presentation.adapter.ChatMessageDateItem
import ru.zenrenix.www.chat.chatlist.presentation.adapter.ChatOutComingMessageItem
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.BasePresenter
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem

/**
 * Shows the chat's messages by day, sends the driver's text, template or location, and picks
 * messages to delete while select mode is on.
 */
class ChatPresenter @Inject constructor(
    private val chatInteractor: ChatInteractor
) : BasePresenter<ChatState, ChatView>(chatInteractor) {

    /**
     * The mode last shown, which render compares with each new state.
     */
    private var isSelectMode = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Errors of the message stream are only logged.
        addDisposable(chatInteractor.observeMessages().subscribe({}, { LogUtils.error(it) }))
        addDisposable(chatInteractor.observeState().subscribe(::render))
    }

    fun onItemClick(item: BaseListItem) {
        // Taps toggle a message only in select mode; otherwise they do nothing.
        if (chatInteractor.state.isSelectMode) {
            chatInteractor.toggleSelect(item.id)
        }
    }

    fun onItemLongClick(item: BaseListItem) {
        // A long press starts select mode with that message picked; in select mode it is ignored.
        if (!chatInteractor.state.isSelectMode) {
            chatInteractor.startSelect(item.id)
        }
    }

    fun onActivityResultLocation(location: String) {
        // Location text goes out as a plain message, and blank text is dropped by the interactor.
        chatInteractor.sendMessage(location)
    }

    fun onDeleteMessages() {
        chatInteractor.deleteSelected()
    }

    fun onTemplateMessage(text: String) {
        chatInteractor.sendMessage(text)
    }

    fun onSendMessageClick(text: String) {
        // The input is cleared only when something was sent, so blank text stays in the field.
        if (chatInteractor.sendMessage(text)) {
            viewState.renderEditTextMessage("")
        }
    }

    fun onDestroyActionMode() {
        // Acts only in select mode, so a close that follows leaving select mode does not update
        // the state a second time.
        if (chatInteractor.state.isSelectMode) {
            chatInteractor.stopSelect()
        }
    }

    fun onSelectAllClick() {
        chatInteractor.selectAll()
    }

    private fun render(state: ChatState) {
        val list = mutableListOf<BaseListItem>()
        state.messages.forEach { message ->
            val day = message.date.toLocalDate()
            // Messages are kept in arrival order, so a header is added whenever a message's day
            // differs from the last header's. Two messages on one day followed by one on the next
            // give header, message, message, header, message.
            if ((list.lastOrNull { it is ChatMessageDateItem } as ChatMessageDateItem?)?.date != day) {
                list.add(ChatMessageDateItem(day))
            }
            val isSelected = message.id in state.selectedIds
            list.add(
                if (message.isIncoming) {
                    ChatIncomingMessageItem(message.id, message.senderName, message.text, message.date,
                        message.isRead, isSelected, state.isSelectMode)
                } else {
                    ChatOutComingMessageItem(message.id, message.text, message.date, message.isDelivered,
                        message.isRead, isSelected, state.isSelectMode)
                }
            )
        }
        viewState.renderList(list)
        // The action mode and the menu are made once each time select mode starts or ends.
        if (state.isSelectMode != isSelectMode) {
            isSelectMode = state.isSelectMode
            viewState.switchActionMode(state.isSelectMode)
            viewState.renderMessagePanelVisibility(!state.isSelectMode)
            viewState.renderDeleteButton(state.isSelectMode)
        }
        // The count is sent on every state, so it shows 0 right after select mode ends.
        viewState.renderSelectCount(state.selectedIds.size)
    }
}
