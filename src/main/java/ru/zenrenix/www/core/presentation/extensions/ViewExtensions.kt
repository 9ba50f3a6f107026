package ru.zenrenix.www.core.presentation.extensions

import android.os.SystemClock
import android.view.View

private const val THROTTLE_INTERVAL_MS = 500L

/**
 * A click listener that lets through one click per interval, so a double tap does not open a
 * screen or start a call twice.
 */
fun View.setThrottleClickListener(onClick: () -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= THROTTLE_INTERVAL_MS) {
            lastClickTime = now
            onClick()
        }
    }
}
