/*
 * Lays out one equal-width button per title. A tap reports the tab's index, and selectTab marks
 * only that one button selected.
 */
package ru.zenrenix.www.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout

/**
 * A row of tabs, one button each; the chosen one is selected and a tap reports its index.
 */
class TabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var listener: (Int) -> Unit = {}

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun setItems(titles: List<String>) {
        // The same titles in the same order keep the existing buttons, so their selected state
        // survives a repeated call.
        if (titles == (0 until childCount).map { (getChildAt(it) as Button).text.toString() }) return
        removeAllViews()
        titles.forEachIndexed { index, title ->
            addView(Button(context).apply {
                text = title
                setOnClickListener { listener(index) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    /**
     * An index outside 0 until childCount deselects every tab.
     */
    fun selectTab(index: Int) {
        (0 until childCount).forEach { getChildAt(it).isSelected = it == index }
    }
}
