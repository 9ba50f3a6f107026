package ru.zenrenix.www.core.presentation.utils

import android.graphics.Color

/**
 * The server sends colours as 0x00BBGGRR; the result is an opaque Android colour.
 */
fun bgrColorToRgbColor(bgrColor: Int): Int =
    Color.rgb(bgrColor and 0xFF, (bgrColor shr 8) and 0xFF, (bgrColor shr 16) and 0xFF)

/**
 * Black text on a light background, white on a dark one.
 */
fun textColorOnBackgroundColor(backgroundColor: Int): Int =
    if (androidx.core.graphics.ColorUtils.calculateLuminance(backgroundColor) > 0.5) Color.BLACK else Color.WHITE
