/*
 * Binds one outgoing chat message item to its row view in the same way as the incoming holder, but
 * without a sender name. Callbacks are attached first, then the background, linked text, time,
 * status icon and selection check are rendered in turn. Each render writes its property on every
 * bind, so recycled rows carry no stale state.
 */
package ru.zenrenix.www.chat.chatlist.presentation.adapter

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import java.time.format.DateTimeFormatter
import ru.zenrenix.www.chat.R
import ru.zenrenix.www.chat.databinding.ChatOutcomingMessageItemBinding
import ru.zenrenix.www.core.domain.location.LatLng
import ru.zenrenix.www.core.presentation.extensions.renderLinks
import ru.zenrenix.www.core.presentation.extensions.setThrottleClickListener
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.core.presentation.listadapter.BaseViewHolder

class ChatOutComingMessageViewHolder(
    itemView: View,
    private val onItemClick: (BaseListItem) -> Unit,
    private val onItemLongClick: (BaseListItem) -> Unit,
    private val onLocationClick: (LatLng) -> Unit

) : BaseViewHolder<ChatOutComingMessageItem>(itemView) {

    companion object {
        /**
         * A 24-hour, zero-padded pattern, so a message sent at 9:07 pm shows as 21:07.
         */
        private const val DATE_TIME_FORMAT = "HH:mm"
    }

    private val dateTimeFormatter =
        DateTimeFormatter.ofPattern(DATE_TIME_FORMAT)

    private val binding =
        ChatOutcomingMessageItemBinding.bind(itemView)

    override fun bind(listItem: ChatOutComingMessageItem) {
        itemView.setThrottleClickListener {
            onItemClick(listItem)
        }
        // Returning true marks the long press as handled, so no regular click follows it.
        itemView.setOnLongClickListener {
            onItemLongClick(listItem)
            return@setOnLongClickListener true
        }
        renderMessageLayout(listItem)
        renderMessage(listItem)
        renderTime(listItem)
        renderStatus(listItem)
        renderSelect(listItem)
    }

    private fun renderMessageLayout(listItem: ChatOutComingMessageItem) {
        // Selected rows switch to the select background, and renderSelect shows the selection
        // check separately.
        val backgroundResId = if (listItem.isSelected) {
            R.drawable.chat_outcoming_select_message_background
        } else {
            R.drawable.chat_outcoming_message_background
        }
        binding.messageLayout.setBackgroundResource(backgroundResId)
    }

    private fun renderMessage(listItem: ChatOutComingMessageItem) {
        // The negated isSelectMode flag goes to link handling, and any LatLng it reports is passed
        // to onLocationClick.
        binding.textMessage.renderLinks(listItem.text, !listItem.isSelectMode) {
            onLocationClick(it)
        }
    }

    private fun renderTime(listItem: ChatOutComingMessageItem) {
        binding.textTime.text = listItem.date.format(dateTimeFormatter)
    }

    private fun renderStatus(listItem: ChatOutComingMessageItem) {
        // Icon and tint are picked independently: isDelivered chooses the check or the clock, and
        // isRead chooses blue or light gray.
        val statusResId =
            if (listItem.isDelivered) {
                R.drawable.ic_check_old
            } else {
                R.drawable.ic_clock
            }
        val colorResId = if (listItem.isRead) {
            R.color.blue_main
        } else {
            R.color.c_light_gray
        }
        with(binding.imageStatus) {
            setImageResource(statusResId)
            // SRC_ATOP paints the tint over the icon's opaque pixels only, so the icon keeps its
            // shape.
            setColorFilter(
                ContextCompat.getColor(itemView.context, colorResId),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    private fun renderSelect(listItem: ChatOutComingMessageItem) {
        binding.imageSelect.isVisible = listItem.isSelected
    }


}
