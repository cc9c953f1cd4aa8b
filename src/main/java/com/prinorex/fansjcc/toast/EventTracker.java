/*
 * Every event-sending method ends in trackEvent, which returns without sending when the context or
 * event id is null, copies the caller's properties into a fresh map, adds the user id while the
 * registered LoginProvider reports a login, and hands the map to MobclickAgent with the
 * application context. The page-view and exposure methods send the page name itself as the event
 * id. The start and end methods skip trackEvent and pass the page name straight to MobclickAgent's
 * page timing, so each start needs a later end with the identical name.
 */
package com.prinorex.fansjcc.toast;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 友盟统计埋点：自定义事件与页面时长。已登录时事件属性带上 user_id。
 */
public final class EventTracker {

    /**
     * Stays null until setLoginProvider runs; while it is null, no event carries user_id.
     */
    private static LoginProvider loginProvider;

    private EventTracker() {
    }

    public static void setLoginProvider(LoginProvider provider) {
        loginProvider = provider;
    }

    public static void trackEvent(Context context, String eventId, Map<String, ?> properties) {
        if (context == null || eventId == null) {
            return;
        }
        // A new map, so adding user_id never writes into the caller's map, and null properties
        // still give an empty attribute map.
        Map<String, Object> values = new HashMap<>();
        if (properties != null) {
            values.putAll(properties);
        }
        // Read once into a local so the login check and the id lookup use the same provider
        // object.
        LoginProvider provider = loginProvider;
        if (provider != null && provider.isLoggedIn()) {
            // Put after the caller's properties, so it replaces any user_id the caller passed.
            values.put("user_id", provider.getCurrentUserId());
        }
        MobclickAgent.onEventObject(context.getApplicationContext(), eventId, values);
    }

    public static void track(Context context, String eventId, Map<String, ?> properties) {
        trackEvent(context, eventId, properties);
    }

    public static void onEvent(Context context, String eventId, Map<String, ?> properties) {
        trackEvent(context, eventId, properties);
    }

    public static void onEvent(Context context, String eventId) {
        trackEvent(context, eventId, null);
    }

    public static void logEvent(Context context, String eventId) {
        trackEvent(context, eventId, null);
    }

    /** 页面曝光记为同名事件。 */
    public static void trackPageView(Context context, String page) {
        trackEvent(context, page, null);
    }

    public static void trackExposure(Context context, String page) {
        trackEvent(context, page, null);
    }

    public static void onPageExposure(Context context, String page) {
        trackEvent(context, page, null);
    }

    /**
     * Page timing is keyed by the page name alone, so onPageEnd must later receive the same
     * string.
     */
    public static void onPageStart(Context context, String page) {
        MobclickAgent.onPageStart(page);
    }

    public static void onPageEnd(Context context, String page) {
        MobclickAgent.onPageEnd(page);
    }

    public static void trackPageStart(Context context, String page) {
        onPageStart(context, page);
    }

    public static void trackPageEnd(Context context, String page) {
        onPageEnd(context, page);
    }

    public static void pageStart(Context context, String page) {
        onPageStart(context, page);
    }

    public static void pageEnd(Context context, String page) {
        onPageEnd(context, page);
    }

    public static void trackEnter(Context context, String page) {
        onPageStart(context, page);
    }

    public static void trackLeave(Context context, String page) {
        onPageEnd(context, page);
    }
}
