/*
 * Wraps android.util.Log at four levels. Each one-argument form uses the tag "KLog", and every
 * call does nothing unless the build flag is on.
 */
package com.taotao.driver.utils;

import android.util.Log;

import com.taotao.driver.BuildConfig;

/**
 * Log lines, written only when BuildConfig.LOG_ENABLE is on.
 */
public class KLog {
    private static final String TAG = "KLog";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        if (BuildConfig.LOG_ENABLE) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (BuildConfig.LOG_ENABLE) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        w(TAG, msg);
    }

    public static void w(String tag, String msg) {
        if (BuildConfig.LOG_ENABLE) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.LOG_ENABLE) Log.e(tag, String.valueOf(msg));
    }
}
