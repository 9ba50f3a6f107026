/*
 * Turns one system message into a list item and supplies the holder creator for its row type.
 */
package ru.zenrenix.www.systemmessage.messagelist.presentation.adapter

import android.view.View
import java.time.LocalDateTime
import ru.zenrenix.www.R
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.core.presentation.listadapter.BaseViewHolderCreator

/**
 * The item and its creator share this type id, which lets the adapter pair them.
 */
private const val SYSTEM_MESSAGE_ITEM = 0

/** A dispatcher's message of the list, with the time it came. */
data class SystemMessageItem(
    override val id: Long,
    val text: String,
    val date: LocalDateTime
) : BaseListItem {
    override val typeId: Int = SYSTEM_MESSAGE_ITEM
}

/**
 * Builds holders from item_system_message for items of type SYSTEM_MESSAGE_ITEM.
 */
class SystemMessageViewHolderCreator :
    BaseViewHolderCreator<SystemMessageItem, SystemMessageViewHolder>(SYSTEM_MESSAGE_ITEM, R.layout.item_system_message) {

    override fun createViewHolder(itemView: View) = SystemMessageViewHolder(itemView)
}
