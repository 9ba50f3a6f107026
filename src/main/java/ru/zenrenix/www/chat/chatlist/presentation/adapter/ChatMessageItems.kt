/*
 * List items of the chat screen: incoming messages, outgoing messages and day headers. Each item's
 * type id is its enum ordinal, which must match the view type the holder creators register.
 */
package ru.zenrenix.www.chat.chatlist.presentation.adapter

import java.time.LocalDate
import java.time.LocalDateTime
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem

/**
 * Reordering these entries changes the ordinals used as view types.
 */
enum class ChatMessageItemType {
    INCOMING_MESSAGE,
    OUTCOMING_MESSAGE,
    DATE
}

data class ChatIncomingMessageItem(
    override val id: Long,
    val opponent: String?,
    val text: CharSequence,
    val date: LocalDateTime,
    val isRead: Boolean,
    val isSelected: Boolean,
    val isSelectMode: Boolean
) : BaseListItem {
    override val typeId: Int = ChatMessageItemType.INCOMING_MESSAGE.ordinal
}

data class ChatOutComingMessageItem(
    override val id: Long,
    val text: CharSequence,
    val date: LocalDateTime,
    val isDelivered: Boolean,
    val isRead: Boolean,
    val isSelected: Boolean,
    val isSelectMode: Boolean
) : BaseListItem {
    override val typeId: Int = ChatMessageItemType.OUTCOMING_MESSAGE.ordinal
}

/** The day the messages under it were written. */
data class ChatMessageDateItem(
    val date: LocalDate
) : BaseListItem {
    /**
     * The header's id is its epoch day, so the same day keeps the same id across renders.
     */
    override val id: Long = date.toEpochDay()
    override val typeId: Int = ChatMessageItemType.DATE.ordinal
}
