package ru.zenrenix.www.core.presentation.utils

import android.graphics.Color

/**
 * The server sends colours as 0x00BBGGRR; the result is an opaque Android colour.
 */
fun bgrColorToRgbColor(bgrColor: Int): Int =
    Color.rgb(bgrColor and 0xFF, (bgrColor shr 8) and 0xFF, (bgrColor shr 16) and 0xFF)
