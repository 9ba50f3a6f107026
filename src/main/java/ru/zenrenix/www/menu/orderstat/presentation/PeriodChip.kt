package ru.zenrenix.www.menu.orderstat.presentation

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.Chip

/**
 * A checkable chip of the period row.
 */
class PeriodChip(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : Chip(context, attrs, defStyleAttr) {

    init {
        isCheckable = true
    }
}
