/*
 * Formats a signed count of seconds as a clock-style duration string.
 */
package ru.zenrenix.www.order.orderlist.presentation.adapter

import java.util.Locale
import kotlin.math.abs

import ru.zenrenix.www.core.domain.LogUtils

private const val DATE_FORMAT = "HH:mm dd.MM.yy"


fun sec2String(seconds: Int): String {
    val builder = StringBuilder()
    try {
        // For example, -3725 gives h=1, m=2, s=5 and returns "-1:02:05", while 65 gives h=0, so
        // the hour part is dropped and it returns "01:05".
        val h: Int = abs(seconds) / 3600
        val m: Int = (abs(seconds) % 3600) / 60
        val s: Int = abs(seconds) % 60
        if (seconds < 0) builder.append("-")
        if (h != 0) builder.append(String.format(Locale.ENGLISH, "%d:", h))
        builder.append(String.format(Locale.ENGLISH, "%02d:%02d", m, s))
    } catch (ex: NullPointerException) {
        LogUtils.error(ex)
    }
    return builder.toString()
}
