/*
 * Builds three stacked TextViews in code and fills them from updateAddress. Start and finish come
 * from AddressViewItem and are hidden when null. The stops row shows a count and is hidden at
 * zero.
 */
package ru.zenrenix.www.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import ru.zenrenix.www.core.R

/**
 * An order's route in rows: the start address, the number of stops and the finish address. A row
 * without its value is hidden.
 */
class AddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val textStart = TextView(context)
    private val textStops = TextView(context)
    private val textFinish = TextView(context)

    init {
        orientation = VERTICAL
        addView(textStart)
        addView(textStops)
        addView(textFinish)
    }

    fun updateAddress(start: AddressViewItem?, stopsCount: Int, finish: AddressViewItem?) {
        textStart.render(start)
        textStops.isVisible = stopsCount > 0
        // The text is set even when the row is hidden, and a negative count hides the row as well.
        textStops.text = context.getString(R.string.address_stops_count, stopsCount)
        textFinish.render(finish)
    }

    private fun TextView.render(item: AddressViewItem?) {
        isVisible = item != null
        // Example: address "Lenina 5" with city "Moscow" shows "Lenina 5, Moscow"; an empty city
        // shows the address alone.
        text = item?.let { if (it.cityText.isEmpty()) it.addressText else "${it.addressText}, ${it.cityText}" }
    }
}
