/*
 * Rebuilds a horizontal row of equal-width buttons on each setItems call; a tap hands that item's
 * payload to the listener that is current at tap time.
 */
package ru.zenrenix.www.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout

data class GroupButtonsViewItem(
    val title: String,
    val subTitle: String,
    val payload: Any?
)

/**
 * A row of buttons, one per item; a tap hands the item's payload to the listener.
 */
class GroupButtonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * The listener is read at tap time, so setting it after setItems still works; while it is
     * null, taps do nothing.
     */
    private var listener: ((Any?) -> Unit)? = null

    fun setListener(listener: (Any?) -> Unit) {
        this.listener = listener
    }

    fun setItems(items: List<GroupButtonsViewItem>) {
        removeAllViews()
        items.forEach { item ->
            addView(Button(context).apply {
                text = "${item.title} ${item.subTitle}"
                setOnClickListener { listener?.invoke(item.payload) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
