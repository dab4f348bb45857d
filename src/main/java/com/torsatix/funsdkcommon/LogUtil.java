/*
 * Filters by one static threshold: each method writes only when the threshold is at or below its
 * own level, so with WARN set i() is silent, and with ERROR only e() writes.
 */
package com.torsatix.funsdkcommon;

import android.util.Log;

/**
 * Writes through android.util.Log under one tag, dropping messages below the level set; the
 * levels are android.util.Log's constants.
 */
public class LogUtil {
    private static final String TAG = "FunSDK";
    /**
     * INFO by default, so i(), w() and e() all write until setLogLevel changes it.
     */
    private static int logLevel = Log.INFO;

    public static int getLogLevel() { return logLevel; }

    public static void setLogLevel(int level) { logLevel = level; }

    public static void i(String msg) {
        if (logLevel <= Log.INFO) Log.i(TAG, msg);
    }

    public static void w(String msg) {
        if (logLevel <= Log.WARN) Log.w(TAG, msg);
    }

    public static void w(String msg, Throwable tr) {
        if (logLevel <= Log.WARN) Log.w(TAG, msg, tr);
    }

    public static void e(String msg) {
        if (logLevel <= Log.ERROR) Log.e(TAG, msg);
    }

    public static void e(String msg, Throwable tr) {
        if (logLevel <= Log.ERROR) Log.e(TAG, msg, tr);
    }
}
