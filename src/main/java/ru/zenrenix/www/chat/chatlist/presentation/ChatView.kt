/*
 * Screen side of the chat. Every command uses the add-to-end-single strategy, so only the latest
 * call of each command is kept and replayed to a view that attaches again.
 */
package ru.zenrenix.www.chat.chatlist.presentation

import moxy.viewstate.strategy.alias.AddToEndSingle
import ru.zenrenix.www.chat.chatlist.domain.ChatState
import ru.zenrenix.www.core.presentation.BaseView
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem

interface ChatView : BaseView<ChatState> {

    @AddToEndSingle
    fun renderList(list: List<BaseListItem>)

    @AddToEndSingle
    fun renderEditTextMessage(text: String)

    @AddToEndSingle
    fun switchActionMode(isSelectMode: Boolean)

    @AddToEndSingle
    fun renderSelectCount(count: Int)

    @AddToEndSingle
    fun renderMessagePanelVisibility(isVisible: Boolean)

    @AddToEndSingle
    fun renderDeleteButton(isVisible: Boolean)
}
