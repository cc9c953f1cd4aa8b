// Stand-in for JCore's JCollectionAuth (cn.jiguang.sdk:jcore), which no registry serves here. The
// stand-in push SDK collects nothing and never wakes itself, so there is nothing to switch.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    public static void enableAutoWakeup(Context context, boolean enable) {
    }

    public static void setAuth(Context context, boolean auth) {
    }
}
