/*
 * Writes app messages to Android's log under one fixed tag: info, debug, or error with the stack
 * trace.
 */
package com.nj.baijiayun.logger.log;

import android.util.Log;

/** The app's log, on Android's Log. */
public class Logger {

    private static final String TAG = "Logger";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(Throwable throwable) {
        // String.valueOf turns a null message into the text "null", so Log.e always gets a message
        // string.
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
