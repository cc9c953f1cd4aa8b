/*
 * Writes a one-line debug summary of a successful payload for the callback classes: its simple
 * class name, plus an element count for collections.
 */
package com.prinorex.fansjcc.callback;

import com.google.gson.Gson;
import com.prinorex.fansjcc.toast.LogUtils2;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ResultLogger {
    public static final Gson gson = new Gson();
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static String describe(Object data) {
        final String typeName = data.getClass().getSimpleName();
        // Only the size is logged, never the elements, e.g. an ArrayList of three items gives
        // success type=ArrayList size=3.
        if (data instanceof Collection) {
            return "success type=" + typeName + " size=" + ((Collection<?>) data).size();
        }
        if (data instanceof List) {
            return "success type=" + typeName + " size=" + ((List<?>) data).size();
        }
        return "success type=" + typeName;
    }

    public static void logSuccess(Object data) {
        // A null payload is logged explicitly, since describe would fail when calling getClass on
        // null.
        if (data == null) {
            LogUtils2.debug("BaseCallBack", "success data=" + "null");
            return;
        }
        LogUtils2.debug("BaseCallBack", describe(data));
    }
}
