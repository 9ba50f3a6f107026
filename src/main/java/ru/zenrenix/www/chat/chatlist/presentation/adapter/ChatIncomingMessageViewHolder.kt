/*
 * Binds one incoming chat message item to its row view. It attaches click and long-click callbacks
 * to the row, then runs a fixed series of render steps that set the bubble background, sender
 * name, message text with links, time, read tint and selection check. Each step writes its view
 * property on every bind, so a recycled row does not keep state from the item it showed before.
 */
package ru.zenrenix.www.chat.chatlist.presentation.adapter

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import java.time.format.DateTimeFormatter
import ru.zenrenix.www.chat.R
import ru.zenrenix.www.chat.databinding.ChatIncomingMessageItemBinding
import ru.zenrenix.www.core.domain.location.LatLng
import ru.zenrenix.www.core.presentation.extensions.renderLinks
import ru.zenrenix.www.core.presentation.extensions.setThrottleClickListener
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.core.presentation.listadapter.BaseViewHolder

class ChatIncomingMessageViewHolder(
    itemView: View,
    private val onItemClick: (BaseListItem) -> Unit,
    private val onItemLongClick: (BaseListItem) -> Unit,
    private val onLocationClick: (LatLng) -> Unit

) : BaseViewHolder<ChatIncomingMessageItem>(itemView) {

    companion object {
        /**
         * A 24-hour, zero-padded pattern, so a message at 9:07 pm is shown as 21:07.
         */
        private const val DATE_TIME_FORMAT = "HH:mm"
    }

    private val dateTimeFormatter =
        DateTimeFormatter.ofPattern(DATE_TIME_FORMAT)

    private val binding =
        ChatIncomingMessageItemBinding.bind(itemView)

    override fun bind(listItem: ChatIncomingMessageItem) {
        itemView.setThrottleClickListener {
            onItemClick(listItem)
        }
        // Returning true consumes the long press, so the ordinary click listener does not also
        // fire after it.
        itemView.setOnLongClickListener {
            onItemLongClick(listItem)
            return@setOnLongClickListener true
        }
        renderMessageLayout(listItem)
        renderOpponent(listItem)
        renderMessage(listItem)
        renderTime(listItem)
        renderStatus(listItem)
        renderSelect(listItem)
    }

    private fun renderMessageLayout(listItem: ChatIncomingMessageItem) {
        val backgroundResId = if (listItem.isSelected) {
            R.drawable.chat_incoming_select_message_background
        } else {
            R.drawable.chat_incoming_message_background
        }
        binding.messageLayout.setBackgroundResource(backgroundResId)
    }

    private fun renderOpponent(listItem: ChatIncomingMessageItem) {
        with(binding.textOpponent) {
            text = listItem.opponent
            // The name is hidden when opponent is null, because isVisible false sets GONE instead
            // of leaving an old name on a reused row.
            isVisible = listItem.opponent != null
        }
    }

    private fun renderMessage(listItem: ChatIncomingMessageItem) {
        // The negation of isSelectMode goes to link handling, and any LatLng it reports is
        // forwarded to onLocationClick.
        binding.textMessage.renderLinks(listItem.text, !listItem.isSelectMode) {
            onLocationClick(it)
        }
    }

    private fun renderTime(listItem: ChatIncomingMessageItem) {
        binding.textTime.text = listItem.date.format(dateTimeFormatter)
    }

    private fun renderStatus(listItem: ChatIncomingMessageItem) {
        val colorIntId = if (listItem.isRead) {
            R.color.blue_main
        } else {
            R.color.c_light_gray
        }
        // Only the tint changes here, and the icon comes from the layout. It is blue when read and
        // light gray otherwise, and SRC_ATOP paints the colour over the icon's opaque pixels only.
        binding.imageStatus.setColorFilter(
            ContextCompat.getColor(itemView.context, colorIntId),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    private fun renderSelect(listItem: ChatIncomingMessageItem) {
        binding.imageSelect.isVisible = listItem.isSelected
    }

}
