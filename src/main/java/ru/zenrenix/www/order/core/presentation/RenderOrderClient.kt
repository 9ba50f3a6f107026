/*
 * Binds an order client item to its card, showing or hiding the whole card by the enabled flag.
 * Each optional line (type, rating, comment, passenger, phone, chat badge) is hidden when its
 * value is null, empty or not positive. Taps on the phone icon and the chat area are forwarded to
 * the given callbacks.
 */
package ru.zenrenix.www.order.core.presentation

import androidx.core.view.isVisible
import ru.zenrenix.www.core.presentation.extensions.setThrottleClickListener
import ru.zenrenix.www.order.R
import ru.zenrenix.www.order.core.domain.OrderClientType
import ru.zenrenix.www.order.databinding.OrderClientBinding

fun OrderClientBinding.renderOrderClientItem(
    clientItem: OrderClientItem,
    phoneClick: () -> Unit,
    chatClick: () -> Unit
) {
    root.isVisible = clientItem.isEnabled

    // The customer name takes priority over the client name, and when both are empty a generic
    // string resource is shown.
    textClientName.text = when {
        clientItem.customerName.isNotEmpty() -> clientItem.customerName
        clientItem.clientName.isNotEmpty() -> clientItem.clientName
        else -> root.context.getString(R.string.opponent_name_client)
    }
    textClientType.isVisible = clientItem.clientType != null
    // With a null type the view is hidden and its text cleared.
    textClientType.text = when (clientItem.clientType) {
        OrderClientType.PERSON -> root.context.getString(R.string.order_str_fiz_person)
        OrderClientType.COMPANY -> root.context.getString(R.string.order_str_jur_person)
        else -> null
    }
    // The rating is formatted with two decimals in the default locale, so 4.5 becomes "4.50". It
    // is hidden when zero or negative.
    textClientRating.text = RATING_FORMAT.format(clientItem.clientRating)
    textClientRating.isVisible = clientItem.clientRating > 0
    textClientComment.text = clientItem.clientComment
    textClientComment.isVisible = clientItem.clientComment.isNotEmpty()
    textClientPassenger.text = clientItem.passengerName
    textClientPassenger.isVisible = clientItem.passengerName.isNotEmpty()
    imagePhone.isVisible = clientItem.isPhoneEnabled
    // The listener is attached whatever the visibility, and a hidden icon receives no taps.
    imagePhone.setThrottleClickListener {
        phoneClick.invoke()
    }

    layoutChat.isVisible = clientItem.isButtonChatVisible

    layoutChat.setThrottleClickListener {
        chatClick.invoke()
    }
    // Zero or negative counts hide the badge, while 150 is shown as "99".
    textUnreadMessages.isVisible = clientItem.unreadMessagesCount > 0
    // Counts of 99 and more are capped at "99"
    textUnreadMessages.text = if (clientItem.unreadMessagesCount >= 99) {
        MAX_CHAT_MESSAGES
    } else {
        "${clientItem.unreadMessagesCount}"
    }
}

private const val MAX_CHAT_MESSAGES = "99"

private const val RATING_FORMAT = "%.2f"
