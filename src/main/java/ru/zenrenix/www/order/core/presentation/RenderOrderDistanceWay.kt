/*
 * Builds the trip summary line: a fixed prefix, then " ~", then an optional distance and an
 * optional duration. The distance uses a miles or kilometre string resource. Each part is included
 * only when its own flag is set and its value is positive. The row is shown only when the finish
 * address is enabled and at least one part exists.
 */
package ru.zenrenix.www.order.core.presentation

import androidx.core.view.isVisible
import ru.zenrenix.www.order.R
import ru.zenrenix.www.order.databinding.OrderDistanceWayBinding

fun renderOrderDistanceWay(binding: OrderDistanceWayBinding, item: OrderDistanceWayItem) {
    val distanceWay =
        if (item.isDistanceWayEnabled && item.distanceWay > 0) if (item.isUsedMiles) {
            binding.root.context.getString(R.string.distance_ml, item.distanceWay)
        } else {
            binding.root.context.getString(R.string.distance_km, item.distanceWay)
        } else null

    val distanceTime =
        if (item.isDistanceWayTimeEnabled && item.distanceWayTime > 0) binding.root.context.getString(
            R.string.distance_time_min,
            item.distanceWayTime
        ) else null

    // The text is always assembled, even when the row ends up hidden. With only a duration, the
    // result is the prefix, " ~" and that duration, each part separated by a space.
    binding.textWay.text = StringBuilder().apply {
        append(binding.root.context.getString(R.string.in_way))
        append(" ~")
        if (distanceWay != null) {
            append(" $distanceWay")
        }
        if (distanceTime != null) {
            append(" $distanceTime")
        }
    }

    binding.root.isVisible =
        item.isFinishAddressEnabled && (distanceWay != null || distanceTime != null)
}
