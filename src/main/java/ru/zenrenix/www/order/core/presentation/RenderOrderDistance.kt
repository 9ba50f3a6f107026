/*
 * Formats the distance and travel time to the order's start address into one text line, choosing a
 * miles or kilometre string resource. It shows the row only when the item is enabled and that text
 * exists.
 */
package ru.zenrenix.www.order.core.presentation

import androidx.core.view.isVisible
import ru.zenrenix.www.order.R
import ru.zenrenix.www.order.databinding.OrderDistanceBinding

fun renderOrderDistanceItem(
    binding: OrderDistanceBinding,
    item: OrderDistanceItem
) {
    // Both values must be above zero; for example, distance 3 with time 0 gives null, which hides
    // the row and clears the text.
    val textDistance = if (item.distanceToStartAddress > 0 && item.timeToStartAddress > 0) {
        if (item.isUsedMiles) {
            binding.root.context.getString(
                R.string.order_distance_mile,
                item.distanceToStartAddress,
                item.timeToStartAddress
            )
        } else {
            binding.root.context.getString(
                R.string.order_distance,
                item.distanceToStartAddress,
                item.timeToStartAddress
            )
        }
    } else {
        null
    }

    binding.root.isVisible = item.isEnabled && textDistance != null
    binding.textDistance.text = textDistance
}
