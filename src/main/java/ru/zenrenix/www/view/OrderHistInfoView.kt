/*
 * Shows one history order as three stacked text lines that setOrder fills: a title with the order
 * number and date, the route, and the sum.
 */
package ru.zenrenix.www.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import java.time.format.DateTimeFormatter
import java.util.Locale
import ru.zenrenix.www.R
import ru.zenrenix.www.core.presentation.extensions.epochSecondToLocalDateTime
import ru.zenrenix.www.core.presentation.utils.getAddressWithoutCity
import ru.zenrenix.www.misc.OrderHistoryItem

/**
 * One order of the history: its number and date, the route and the sum.
 */
class OrderHistInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Hours and minutes come before the day, the month and a two-digit year, and the order's epoch
     * seconds are first turned into a LocalDateTime.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("HH:mm dd.MM.yy")
    private val textTitle = TextView(context)
    private val textRoute = TextView(context)
    private val textSum = TextView(context)

    init {
        orientation = VERTICAL
        addView(textTitle)
        addView(textRoute)
        addView(textSum)
    }

    fun setOrder(activity: AppCompatActivity, order: OrderHistoryItem) {
        textTitle.text = activity.getString(
            R.string.order_history_title, order.id, dateFormatter.format(epochSecondToLocalDateTime(order.date))
        )
        // Empty addresses are dropped, so an order with no finish shows only its start and no
        // arrow. Each address has its city cut off first.
        textRoute.text = listOf(order.startAddress, order.finishAddress)
            .filter { it.isNotEmpty() }
            .joinToString(" → ") { getAddressWithoutCity(it) }
        // The device locale is used, so the decimal mark may be a comma: 450.5 may show as
        // "450,50".
        textSum.text = String.format(Locale.getDefault(), "%.2f", order.sum)
    }
}
