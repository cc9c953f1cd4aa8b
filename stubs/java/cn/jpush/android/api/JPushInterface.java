// Stand-in for JPush's JPushInterface (cn.jiguang.sdk:jpush), which no registry serves here. No push
// service is reached: init() gives this install a registration id, made once and kept in
// SharedPreferences.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ID = "registration_id";
    private static volatile boolean debugMode;
    private static volatile boolean initialized;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static synchronized void init(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getString(KEY_ID, null) == null) {
            prefs.edit().putString(KEY_ID, UUID.randomUUID().toString().replace("-", "")).apply();
        }
        initialized = true;
        if (debugMode) {
            Log.d("JPushInterface", "init, registration id " + prefs.getString(KEY_ID, null));
        }
    }

    /** The id made by init(), or null before init() has run in this process. */
    public static String getRegistrationID(Context context) {
        if (!initialized) {
            return null;
        }
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ID, null);
    }
}
