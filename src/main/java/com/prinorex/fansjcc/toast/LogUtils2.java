/*
 * Sends a message to Logcat at debug, error or warning level, splitting long text into fixed-size
 * pieces so none of it is cut off. Each public level method routes through logChunked, which hands
 * every piece to printByLevel for the matching Log call.
 */
package com.prinorex.fansjcc.toast;

import android.util.Log;

/**
 * 日志工具：超长消息分段输出，最后一段附带当前线程名。
 */
public class LogUtils2 {

    // ===================== 公共 API =====================
    public static void debug(String tag, String msg) {
        logChunked("type_D", tag, msg);
    }

    public static void error(String tag, String msg) {
        logChunked("type_E", tag, msg);
    }

    public static void warn(String tag, String msg) {
        logChunked("type_W", tag, msg);
    }

    // ===================== 分段输出 =====================

    public static void logChunked(String type, String tag, String msg) {
        // 1. 空安全
        tag = tag == null ? "" : tag;
        msg = msg == null ? "" : msg;

        // 2. 计算单段最大长度
        int maxStrLength = 2001 - tag.length();

        // 3. 超长消息逐段输出
        while (msg.length() > maxStrLength) {
            printByLevel(type, tag, msg.substring(0, maxStrLength));
            msg = msg.substring(maxStrLength);
        }

        // 4. 打印剩余部分
        printByLevel(type, tag, "threadName=" + Thread.currentThread().getName()+" "+msg);
    }

    public static void printByLevel(String type, String tag, String msg) {
        switch (type) {
            case "type_D":
                Log.d(tag, msg);
                break;
            case "type_E":
                Log.e(tag, msg);
                break;
            case "type_I":
                Log.i(tag, msg);
                break;
            case "type_W":
                Log.w(tag, msg);
                break;
            // A type string that is not recognised prints nothing.
            default:
                break;
        }
    }
}
