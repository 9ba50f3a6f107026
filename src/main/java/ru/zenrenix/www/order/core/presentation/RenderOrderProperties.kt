/*
 * Rebuilds the row of property chips for an order from an OrderPropertiesItem. The container is
 * emptied, then one chip per set flag is inflated and appended in a fixed order: market, mobile
 * app, prize, then at most one trip-kind chip. A local flag records whether any chip was added.
 * The container is shown only when the item is enabled and that flag is set.
 */
package ru.zenrenix.www.order.core.presentation

import android.view.LayoutInflater
import androidx.core.view.isVisible
import ru.zenrenix.www.order.R
import ru.zenrenix.www.order.databinding.OrderPropertiesBinding
import ru.zenrenix.www.order.databinding.OrderPropertyBinding

fun renderOrderPropertyItems(
    binding: OrderPropertiesBinding,
    propertiesItem: OrderPropertiesItem
) {
    val layoutInflater = LayoutInflater.from(binding.root.context)
    // Clearing first keeps repeated calls on the same binding from piling up duplicate chips.
    binding.orderProperties.removeAllViews()

    val shouldShow = with(layoutInflater) {
        var shown = false

        if (propertiesItem.isEnabled) {
            if (propertiesItem.isMarketOrder) {
                // The receiver inflater builds the chip detached, and it joins the container only
                // through addView.
                val newItemBinding = OrderPropertyBinding.inflate(this)
                newItemBinding.chipView.apply {
                    text = binding.root.context.getString(R.string.center_exchange_orders)
                    setChipIconResource(R.drawable.ic_oec)
                }
                binding.orderProperties.addView(newItemBinding.root)

                shown = true
            }

            if (propertiesItem.isMobileAppOrder) {
                val newItemBinding = OrderPropertyBinding.inflate(this)
                newItemBinding.chipView.apply {
                    text = binding.root.context.getString(R.string.order_from_application)
                    setChipIconResource(R.drawable.ic_smart_phone)
                }
                binding.orderProperties.addView(newItemBinding.root)

                shown = true
            }

            if (propertiesItem.isPrizeOrder) {
                val newItemBinding = OrderPropertyBinding.inflate(this)
                newItemBinding.chipView.apply {
                    text = binding.root.context.getString(R.string.order_comment_prize)
                    setChipIconResource(R.drawable.ic_prize)
                }
                binding.orderProperties.addView(newItemBinding.root)

                shown = true
            }

            // Only the first matching kind gives a chip, so intercity wins over country: with both
            // flags set, just the intercity chip appears. Hourly and every other case give null
            // for both values, so no chip is added.
            val (textId, iconId) = when {
                propertiesItem.isBetweenCityOrder -> R.string.order_comment_intercity to R.drawable.ic_intercity
                propertiesItem.isCountryOrder -> R.string.order_comment_country to R.drawable.ic_country
                propertiesItem.isHourlyOrder -> null to null
                else -> null to null
            }

            if (textId != null && iconId != null) {
                val newItemBinding = OrderPropertyBinding.inflate(this)
                newItemBinding.chipView.apply {
                    text = binding.root.context.getString(textId)
                    setChipIconResource(iconId)
                }
                binding.orderProperties.addView(newItemBinding.root)

                shown = true
            }
        }

        // The block's last expression is its result, so shouldShow is true once any chip was
        // added.
        shown
    }

    binding.orderProperties.apply {
        // An enabled item with no flags set still hides the empty container.
        isVisible = propertiesItem.isEnabled && shouldShow
    }
}
