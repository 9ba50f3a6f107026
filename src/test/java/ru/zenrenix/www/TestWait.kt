package ru.zenrenix.www

import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until [condition] holds, for ten seconds at most; tells whether it holds. */
fun waitFor(condition: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        Thread.sleep(50)
        ShadowLooper.idleMainLooper()
    }
    return condition()
}
