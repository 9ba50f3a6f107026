/*
 * Formats seconds as hours, minutes and seconds. For example, -3725 becomes "-01:02:05", with the
 * sign added back after formatting the absolute value. Hours are not capped.
 */
@file:JvmName("OneButtonFragmentKt")

package ru.zenrenix.www.core.presentation.onebutton.presentation

import java.util.Locale
import kotlin.math.abs

internal fun Long.sec2String(): String {
    val t = this

    val absSeconds = abs(t)

    val sec = String.format(
        Locale.ENGLISH, "%02d:%02d:%02d", absSeconds / 3600, (absSeconds % 3600 / 60), (absSeconds % 60)
    )

    return if (t < 0) "-$sec" else sec
}
