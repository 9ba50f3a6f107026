/*
 * Formats a signed second count as [-][h:]mm:ss. For example, -3725 gives "-1:02:05" and 59 gives
 * "00:59". Hours appear only when nonzero.
 */
package ru.zenrenix.www.core.presentation.utils

import java.util.Locale
import kotlin.math.abs

import ru.zenrenix.www.core.domain.LogUtils

fun sec2String(seconds: Int): String {
    val result = StringBuilder()
    try {
        val hr = abs(seconds) / 3600
        val min = abs(seconds) % 3600 / 60
        val sec = abs(seconds) % 60
        if (seconds < 0) {
            result.append("-")
        }
        if (hr != 0) {
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
            result.append(String.format(Locale.ENGLISH, "%d:", hr))
        }

        result.append(String.format(Locale.ENGLISH, "%02d:%02d", min, sec))
    } catch (e: NullPointerException) {
        LogUtils.error(e)
    }
    return result.toString()
}
