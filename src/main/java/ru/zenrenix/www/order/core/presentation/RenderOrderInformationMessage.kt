/*
 * Chooses the status banner for an order from the order's category, status and confirmation flags:
 * which message to show, which icon and background to use, or whether to hide it. One branch per
 * category sets three local values. These values start with the confirmed look, and the text view
 * is updated from them once at the end.
 */
package ru.zenrenix.www.order.core.presentation

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ru.zenrenix.www.order.R
import ru.zenrenix.www.order.core.domain.OrderCategory
import ru.zenrenix.www.order.core.domain.OrderStatus
import ru.zenrenix.www.order.databinding.OrderInformationMessageBinding

fun renderOrderInformationMessageItem(
    binding: OrderInformationMessageBinding,
    infoItem: OrderInformationMessageItem,
) {
    // The defaults are the confirmed icon and background. Only the waiting-for-confirmation and
    // warning branches override them, and hidden branches leave the text null.
    var text: String? = null
    var imageResource = R.drawable.ic_confirmed_order
    var backgroundResource = R.drawable.order_confirmed_background

    var isVisible = true
    if (infoItem.orderCategory == OrderCategory.CategoryCurrent) {
        // A current order shows a banner only while its status is ordered before ACCEPTED. A null
        // status hides it.
        if (infoItem.orderStatus != null && infoItem.orderStatus < OrderStatus.ACCEPTED) {
            // In that window, a pre-order shows the confirmed message only when it is confirmed in
            // the pre list, and a regular order only when it is confirmed in the queue.
            // Unconfirmed current orders never get the waiting message.
            if (infoItem.isPreOrder) {
                if (infoItem.isConfirmedInMyPre) {
                    text = binding.root.context.getString(R.string.pre_order_was_confirmed)
                } else {
                    isVisible = false
                }
            } else if (infoItem.isConfirmedInMyQueue) {
                text = binding.root.context.getString(R.string.order_was_accepted_in_queue)
            } else {
                isVisible = false
            }
        } else {
            isVisible = false
        }
    } else if (infoItem.orderCategory == OrderCategory.CategoryMyQueue) {
        // In the queue category, a banner is always shown. Unconfirmed items get the waiting
        // message with the not-confirmed icon and background, whether or not they are pre-orders.
        if (infoItem.isPreOrder) {
            if (infoItem.isConfirmedInMyPre) {
                text = binding.root.context.getString(R.string.pre_order_was_confirmed)
            } else {
                text = binding.root.context.getString(R.string.wait_your_confirmation)
                imageResource = R.drawable.ic_not_confirmed_order
                backgroundResource = R.drawable.order_not_confirmed_background
            }
        } else {
            if (infoItem.isConfirmedInMyQueue) {
                text = binding.root.context.getString(R.string.order_was_accepted_in_queue)
            } else {
                text = binding.root.context.getString(R.string.wait_your_confirmation)
                imageResource = R.drawable.ic_not_confirmed_order
                backgroundResource = R.drawable.order_not_confirmed_background
            }
        }
    } else if (infoItem.orderCategory == OrderCategory.CategoryMyPre) {
        // For the pre category, the waiting message appears only when confirming is enabled;
        // otherwise an unconfirmed item is hidden.
        if (infoItem.isConfirmedInMyPre) {
            text = binding.root.context.getString(R.string.pre_order_was_confirmed)
        } else if (infoItem.isConfirmMyPreEnabled) {
            text = binding.root.context.getString(R.string.wait_your_confirmation)
            imageResource = R.drawable.ic_not_confirmed_order
            backgroundResource = R.drawable.order_not_confirmed_background
        } else {
            isVisible = false
        }
    } else {
        // Any other category shows only the warning that the crew cannot take the order, with the
        // warning icon and background, and is hidden when taking the order is possible.
        if (!infoItem.isCanGetOrder) {
            text = binding.root.context.getString(R.string.order_crew_cant_get_order)
            imageResource = R.drawable.ic_warning
            backgroundResource = R.drawable.order_warning_background
        } else {
            isVisible = false
        }
    }

    // Icon and background are set even when the view is hidden, so every call overwrites whatever
    // a previous call left on this view.
    binding.textView.isVisible = isVisible
    binding.textView.text = text
    binding.textView.setCompoundDrawablesWithIntrinsicBounds(imageResource, 0, 0, 0)
    binding.textView.background = ContextCompat.getDrawable(binding.textView.context, backgroundResource)
}
