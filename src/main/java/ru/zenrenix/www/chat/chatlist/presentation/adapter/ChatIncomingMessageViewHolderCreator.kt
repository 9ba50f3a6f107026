/*
 * Produces incoming-message holders for the list adapter under the INCOMING_MESSAGE ordinal and
 * the chat_incoming_message_item layout, and hands its three callbacks to each holder it creates.
 */
package ru.zenrenix.www.chat.chatlist.presentation.adapter

import android.view.View
import ru.zenrenix.www.chat.R
import ru.zenrenix.www.core.domain.location.LatLng
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.core.presentation.listadapter.BaseViewHolderCreator

/**
 * The view type is an enum ordinal, so reordering ChatMessageItemType's constants changes the
 * number this creator is registered under.
 */
class ChatIncomingMessageViewHolderCreator(
    private val onItemClick: (BaseListItem) -> Unit,
    private val onItemLongClick: (BaseListItem) -> Unit,
    private val onLocationClick: (LatLng) -> Unit

) : BaseViewHolderCreator<ChatIncomingMessageItem, ChatIncomingMessageViewHolder>(
    viewType = ChatMessageItemType.INCOMING_MESSAGE.ordinal,
    layoutResId = R.layout.chat_incoming_message_item

) {

    /**
     * A new holder is built on each call, and the creator keeps no reference to it.
     */
    override fun createViewHolder(itemView: View) =
        ChatIncomingMessageViewHolder(itemView, onItemClick, onItemLongClick, onLocationClick)

}
