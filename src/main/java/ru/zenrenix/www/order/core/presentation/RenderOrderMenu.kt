/*
 * Fills a menu container with one row per menu item, in list order, and wires each row to call the
 * given callback with its item. The container is cleared on every call and hidden when the list is
 * empty. For each item, a when block picks the text, text colour, icon and icon tint. Alarm items
 * are added through a separate alarm layout instead of the plain row. A thin inset divider goes
 * between consecutive rows but not after the last one.
 */
package ru.zenrenix.www.order.core.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ru.zenrenix.www.core.presentation.extensions.dpToPixel
import ru.zenrenix.www.core.presentation.view.LongClickTextView
import ru.zenrenix.www.order.R
import ru.zenrenix.www.order.databinding.ItemAlarmBinding
import ru.zenrenix.www.order.databinding.ItemMenuBinding
import ru.zenrenix.www.order.databinding.OrderMenuBinding

fun renderOrderMenuItem(
    binding: OrderMenuBinding,
    items: List<OrderMenuItem>,
    onItemClick: (OrderMenuItem) -> Unit
) {
    // The inflater and the three colours are resolved once per call and shared by every row.
    val inflater = LayoutInflater.from(binding.root.context)

    val colorDefaultText = ContextCompat.getColor(binding.root.context, R.color.uikit_text)
    val redColor = ContextCompat.getColor(binding.root.context, R.color.Red_3)
    val grayColor = ContextCompat.getColor(binding.root.context, R.color.order_icon_background)

    with(binding.layoutMenu) {
        val isEnable = items.isNotEmpty()
        isVisible = isEnable
        // Clearing first keeps repeated calls from stacking duplicate rows under earlier ones.
        removeAllViews()

        if (isEnable) {
            items.forEachIndexed { index, item ->
                var isNeedAlarmItem = false

                // These are declared without values, so the compiler requires every branch of the
                // when below to assign all five before use.
                val textItem: String
                val textColorItem: Int
                val iconColorItem: Int
                val drawableIdItem: Int
                val isLongClickable: Boolean

                // Object cases are matched by equality, while Alarm and TariffScriptButton are
                // matched by type because they carry their own data. Anything else falls back to
                // an empty label with the platform help icon.
                when (item) {
                    OrderMenuItem.Navigator -> {
                        textItem = binding.root.context.getString(R.string.menu_navigation)
                        textColorItem = colorDefaultText
                        drawableIdItem = R.drawable.ic_order_navigation
                        isLongClickable = false
                        iconColorItem = grayColor
                    }

                    OrderMenuItem.CallOperator -> {
                        textItem = binding.root.context.getString(R.string.opponent_name_disp)
                        textColorItem = colorDefaultText
                        drawableIdItem = R.drawable.ic_order_phone
                        isLongClickable = false
                        iconColorItem = grayColor
                    }

                    is OrderMenuItem.Alarm -> {
                        textItem = binding.root.context.getString(R.string.btn_alarm)
                        textColorItem = colorDefaultText
                        drawableIdItem = R.drawable.ic_order_alarm
                        isLongClickable = false
                        isNeedAlarmItem = true
                        iconColorItem = grayColor
                    }

                    OrderMenuItem.RefuseOrder -> {
                        textItem = binding.root.context.getString(R.string.refuse)
                        // Refuse is the only entry drawn in red, for both its text and its icon
                        // tint.
                        textColorItem = redColor
                        drawableIdItem = R.drawable.ic_order_refuse
                        isLongClickable = false
                        iconColorItem = redColor
                    }

                    OrderMenuItem.ClientNotOut -> {
                        textItem = binding.root.context.getString(R.string.client_not_out)
                        textColorItem = colorDefaultText
                        drawableIdItem = R.drawable.ic_client_not_out
                        isLongClickable = false
                        iconColorItem = grayColor
                    }

                    OrderMenuItem.Taximeter -> {
                        textItem = binding.root.context.getString(R.string.btn_taxometr)
                        textColorItem = colorDefaultText
                        drawableIdItem = R.drawable.ic_taximeter_2
                        isLongClickable = false
                        iconColorItem = grayColor
                    }

                    is OrderMenuItem.TariffScriptButton -> {
                        // Script buttons take their label and long-click mode from the item
                        // itself. The other fixed entries are set to react to an ordinary click.
                        textItem = item.name
                        textColorItem = colorDefaultText
                        drawableIdItem = R.drawable.ic_add
                        isLongClickable = item.isLongClickable
                        iconColorItem = grayColor
                    }

                    else -> {
                        textItem = ""
                        textColorItem = colorDefaultText
                        drawableIdItem = android.R.drawable.ic_menu_help
                        isLongClickable = false
                        iconColorItem = grayColor
                    }
                }

                val itemBinding = getMenuItemBinding(
                    inflater = inflater,
                    text = textItem,
                    textColor = textColorItem,
                    iconColor = iconColorItem,
                    drawableRes = drawableIdItem,
                    isLongClickable = isLongClickable,
                    item = item,
                    onItemClick = onItemClick
                )

                // The cast holds because only the Alarm branch sets this flag. The alarm layout
                // receives the label and icon chosen above but not the text or icon colours.
                if (isNeedAlarmItem) {
                    addView(getMenuAlarmBinding(
                        inflater = inflater,
                        text = textItem,
                        drawableRes = drawableIdItem,
                        isLongClickable = (item as OrderMenuItem.Alarm).isLongClickable,
                        item = item,
                        onItemClick = onItemClick
                    ).root)
                } else {
                    addView(itemBinding.root)
                }

                // Dividers go only between rows. With three items, dividers follow indices 0 and
                // 1, so the container ends up with five child views.
                if (index < items.size - 1) {
                    addView(
                        View(binding.root.context).apply {
                            // Each divider is 1 dp high and full width, inset 16 dp at both ends.
                            // The sizes are converted to pixels for the current display.
                            layoutParams = ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                context.dpToPixel(1)
                            ).apply {
                                marginStart = context.dpToPixel(16)
                                marginEnd = context.dpToPixel(16)
                            }
                            setBackgroundResource(R.color.uikit_gray5_gray2)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Inflates a plain menu row without a parent and sets its label and text colour. It places the
 * chosen icon at the start and a next arrow at the end, then tints only the start icon.
 */
private fun getMenuItemBinding(
    inflater: LayoutInflater,
    text: String,
    textColor: Int,
    iconColor: Int,
    @DrawableRes drawableRes: Int,
    isLongClickable: Boolean,
    item: OrderMenuItem,
    onItemClick: (OrderMenuItem) -> Unit
): ItemMenuBinding {
    return ItemMenuBinding.inflate(inflater).apply {
        textView.text = text
        textView.setTextColor(textColor)

        textView.setCompoundDrawablesWithIntrinsicBounds(
            drawableRes,
            0,
            R.drawable.ic_navigate_next,
            0
        )

        // Index 0 is the left drawable set just above, so drawableRes must name a real drawable
        // for this tint to have something to act on.
        textView.compoundDrawables[0].setTint(iconColor)

        // A row listens either for long presses or for plain clicks, never both. The long-click
        // handler returns true to mark the press as consumed.
        if (isLongClickable) {
            root.setOnLongClickListener {
                onItemClick.invoke(item)
                true
            }
        } else {
            root.setOnClickListener {
                onItemClick.invoke(item)
            }
        }
    }
}

/**
 * Builds the alarm row. Its button gets the label, the long-click mode, and the icon with a next
 * arrow through the button's own setters, and no colours are applied.
 */
private fun getMenuAlarmBinding(
    inflater: LayoutInflater,
    text: String,
    @DrawableRes drawableRes: Int,
    isLongClickable: Boolean,
    item: OrderMenuItem,
    onItemClick: (OrderMenuItem) -> Unit
): ItemAlarmBinding {
    return ItemAlarmBinding.inflate(inflater).apply {
        buttonAlarm.also {
            it.text = text
            it.setLongClickEnabled(isLongClickable)
            it.setCompoundDrawable(
                leftDrawable = drawableRes,
                topDrawable = 0,
                rightDrawable = R.drawable.ic_navigate_next,
                bottomDrawable = 0
            )
        }

        // Listeners go on the row's root rather than the button, using the same choice between a
        // long press and a click as the plain row.
        if (isLongClickable) {
            root.setOnLongClickListener {
                onItemClick.invoke(item)
                true
            }
        } else {
            root.setOnClickListener {
                onItemClick.invoke(item)
            }
        }
    }
}
