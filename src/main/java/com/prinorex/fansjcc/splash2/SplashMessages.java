/*
 * Splash-flow helpers: two return their boolean argument unchanged, and one formats an HTTP
 * failure line.
 */
package com.prinorex.fansjcc.splash2;

public final class SplashMessages {

    public static boolean isTrue(boolean v) {
        return v;
    }

    public static boolean isEnabledFlag(boolean v) {
        return v;
    }

    public static String formatHttpFailure(int code, String msg) {
        return "http_fail code=" + code + " msg=" + msg;
    }
}
