package com.prinorex.fansjcc.log;

import android.util.Log;

/**
 * Debug log lines and caught exceptions of the upgrade-warning parser.
 */
public final class Logger2 {

    private Logger2() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(Throwable e) {
        Log.e("Logger2", Log.getStackTraceString(e));
    }
}
