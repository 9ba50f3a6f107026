/*
 * Shows one system message in the list, with its text rendered with links and its time shown only
 * as hours and minutes.
 */
package ru.zenrenix.www.systemmessage.messagelist.presentation.adapter

import android.view.View
import java.time.format.DateTimeFormatter
import ru.zenrenix.www.core.presentation.extensions.renderLinks
import ru.zenrenix.www.core.presentation.listadapter.BaseViewHolder
import ru.zenrenix.www.systemmessage.databinding.ItemSystemMessageBinding

class SystemMessageViewHolder(itemView: View) : BaseViewHolder<SystemMessageItem>(itemView) {

    /**
     * This is a 24-hour clock with no date, so a message from 14:05 on any day shows as "14:05".
     */
    private val dateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    private val binding = ItemSystemMessageBinding.bind(itemView)

    override fun bind(listItem: SystemMessageItem) {
        with(binding) {
            textMessage.renderLinks(listItem.text, true)
            textTime.text = listItem.date.format(dateTimeFormatter)
        }
    }
}
