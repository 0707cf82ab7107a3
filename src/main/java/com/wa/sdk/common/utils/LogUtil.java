package com.wa.sdk.common.utils;

import android.util.Log;

/**
 * Writes the SDK's log lines to logcat under the given tag.
 */
public final class LogUtil {

    private LogUtil() { }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
