package com.android.petbnb.petbnbforseller.utils;

import android.util.Log;

/**
 * Writes the app's debug messages to logcat at error level under one fixed tag.
 */
public class LogUtils {

    private static final String TAG = "petbnb";

    public static void e(String msg) {
        // Error level, so the messages still show when logcat is filtered down to errors.
        Log.e(TAG, msg);
    }
}
