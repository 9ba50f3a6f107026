package ru.zenrenix.www.core.presentation.extensions

import android.content.Context
import android.os.SystemClock
import android.view.View

private const val THROTTLE_INTERVAL_MS = 500L

/**
 * A click listener that lets through one click per interval, so a double tap does not open a
 * screen or start a call twice.
 */
fun View.setThrottleClickListener(onClick: () -> Unit) {
    var lastClickTime: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime.let { it == null || now - it >= THROTTLE_INTERVAL_MS }) {
            lastClickTime = now
            onClick()
        }
    }
}

fun dpToPixel(context: Context, dp: Int): Int =
    (dp * context.resources.displayMetrics.density).toInt()

@JvmName("contextDpToPixel")
fun Context.dpToPixel(dp: Int): Int = dpToPixel(this, dp)
