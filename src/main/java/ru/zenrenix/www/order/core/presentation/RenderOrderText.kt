/*
 * Shows the title-and-body block only when the item is enabled and both strings are non-empty, and
 * writes both texts even while the block is hidden.
 */
package ru.zenrenix.www.order.core.presentation

import androidx.core.view.isVisible
import ru.zenrenix.www.order.databinding.OrderTextBinding

fun renderOrderText(
    binding: OrderTextBinding,
    orderText: OrderTextItem
) {
    val shouldVisible = with(orderText) {
        isEnabled && title.isNotEmpty() && body.isNotEmpty()
    }

    binding.root.apply {
        isVisible = shouldVisible
    }

    binding.textTitle.text = orderText.title

    binding.textBody.text = orderText.body
}
