/*
 * Shows the order number only when the item is enabled and the id is positive, but it sets the
 * text either way.
 */
package ru.zenrenix.www.order.core.presentation

import androidx.core.view.isVisible
import ru.zenrenix.www.order.databinding.OrderIdBinding

fun renderOrderIdItem(binding: OrderIdBinding, orderIdItem: OrderIdItem) {
    binding.root.isVisible = orderIdItem.isEnabled && orderIdItem.orderId > 0

    binding.textOrderId.text = orderIdItem.orderId.toString()

}
