/*
 * Creates the holders for the chat list's day headers under the DATE type's ordinal. Each header
 * shows its day as two-digit day, two-digit month and four-digit year, separated by dots.
 */
package ru.zenrenix.www.chat.chatlist.presentation.adapter

import android.view.View
import android.widget.TextView
import java.time.format.DateTimeFormatter
import ru.zenrenix.www.chat.R
import ru.zenrenix.www.core.presentation.listadapter.BaseViewHolder
import ru.zenrenix.www.core.presentation.listadapter.BaseViewHolderCreator

class ChatMessageDateViewHolderCreator :
    BaseViewHolderCreator<ChatMessageDateItem, ChatMessageDateViewHolder>(
        viewType = ChatMessageItemType.DATE.ordinal,
        layoutResId = R.layout.chat_date_item
    ) {

    override fun createViewHolder(itemView: View) = ChatMessageDateViewHolder(itemView)
}

class ChatMessageDateViewHolder(itemView: View) : BaseViewHolder<ChatMessageDateItem>(itemView) {

    /**
     * One formatter per holder, reused across binds.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")

    /**
     * The layout's root view must be a TextView; the cast fails otherwise.
     */
    override fun bind(listItem: ChatMessageDateItem) {
        (itemView as TextView).text = listItem.date.format(dateFormatter)
    }
}
