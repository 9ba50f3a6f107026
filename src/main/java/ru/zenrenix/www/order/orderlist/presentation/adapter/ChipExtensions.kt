package ru.zenrenix.www.order.orderlist.presentation.adapter

import androidx.annotation.ColorRes
import com.google.android.material.chip.Chip

/**
 * The chip's background by colour resource, written as a property (Chip has only its setter).
 */
internal var Chip.chipBackgroundColorResource: Int
    @ColorRes get() = throw UnsupportedOperationException("write-only")
    set(@ColorRes value) = setChipBackgroundColorResource(value)
