/*
 * Writes a throwable's message and stack trace to the Android error log under one tag.
 */
package ru.zenrenix.www.utils;

import android.util.Log;

/**
 * Log of the legacy core.
 */
public class Logger {

    private static final String TAG = "TMDriver";

    public static void error(Throwable throwable) {
        Log.e(TAG, throwable.getMessage(), throwable);
    }
}
