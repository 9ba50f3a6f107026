/*
 * Sends debug messages and caught errors to the Android log under one tag.
 */
package ru.zenrenix.www.core.domain

import android.util.Log

private const val TAG = "LogUtils"

object LogUtils {

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun error(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }
}
