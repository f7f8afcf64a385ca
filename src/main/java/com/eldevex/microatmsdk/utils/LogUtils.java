/*
 * Routes micro-ATM log messages to Android's Log, at debug or error level, under one fixed tag.
 */
package com.eldevex.microatmsdk.utils;

import android.util.Log;

/**
 * Logging for the micro-ATM code, under one tag.
 */
public class LogUtils {
    private static final String TAG = "microatm";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logException(Exception e) {
        // Passing e makes Log append its stack trace.
        Log.e(TAG, e.getMessage(), e);
    }
}
