/*
 * Reads and interprets the cached splash resource and the day markers kept in preferences. It
 * builds route parameters and checks image and route validity. It also decides whether today's
 * splash may show, which needs the cached flag, the first-main marker and an image URL.
 */
package com.prinorex.fansjcc.splash2;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prinorex.fansjcc.data.response.AppTodaySplashScreenResource;
import com.prinorex.fansjcc.image.VersionUtils;
import com.prinorex.fansjcc.prefs.PreferenceStore;
import com.prinorex.fansjcc.session.UserSpManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class SplashResourceUtil {

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance.
     */
    public static final ThreadLocal<SimpleDateFormat> DATE_FORMAT =
            ThreadLocal.withInitial(SplashResourceUtil::createDateFormat);

    @Nullable
    public static String toRouteParamJson(@Nullable AppTodaySplashScreenResource resource) {
        if (resource == null) {
            return null;
        }
        // Example: route params {"a":1} with celebrityId x give {"a":1,"celebrityId":"x"}; an
        // existing celebrityId key is kept, and if nothing is merged the method returns null
        // rather than "{}".
        JsonObject merged = new JsonObject();
        JsonObject routeParam = resource.getRouteParam();
        if (routeParam != null) {
            for (Map.Entry<String, JsonElement> entry : routeParam.entrySet()) {
                merged.add(entry.getKey(), entry.getValue());
            }
        }
        if (!TextUtils.isEmpty(resource.getCelebrityId()) && !merged.has("celebrityId")) {
            merged.addProperty("celebrityId", resource.getCelebrityId());
        }
        return merged.size() == 0 ? null : merged.toString();
    }

    @Nullable
    public static AppTodaySplashScreenResource getTodayResource() {
        return UserSpManager.getInstance().getSplashResource();
    }

    /**
     * Whether the resource has an image URL.
     */
    public static boolean hasImageUrl(@Nullable AppTodaySplashScreenResource resource) {
        return resource != null
                && !TextUtils.isEmpty(resource.getImageUrl());
    }

    /**
     * Produces an eight-digit year-month-day key in the device's default time zone; Locale.US
     * keeps the digits ASCII.
     */
    public static SimpleDateFormat createDateFormat() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf;
    }

    public static void markShownToday() {
        PreferenceStore.markHotMarketingSplashShownDay(getTodayKey());
    }

    /**
     * Sets the first-main-done marker if it is not already set; later calls have no effect.
     */
    public static void clearShownFlagIfNeeded() {
        if (!PreferenceStore.getMarketingSplashFirstMainDone()) {
            PreferenceStore.markMarketingSplashFirstMainDone();
        }
    }

    public static boolean canShowTodaySplash() {
        return isCachedReady()
                && PreferenceStore.getMarketingSplashFirstMainDone() && hasImageUrl(getTodayResource());
    }

    /**
     * @return the cached splash flag
     */
    public static boolean isCachedReady() {
        return UserSpManager.getInstance().isSplashFlagSet();
    }

    /**
     * Check if splash route is valid
     *
     * @param resource splash resource
     */
    public static boolean isRouteValid(@Nullable AppTodaySplashScreenResource resource) {
        // Needs a non-empty route key and a passing min-version check from VersionUtils; a null
        // resource is invalid.
        return resource != null
                && !TextUtils.isEmpty(resource.getRouteKey())
                && VersionUtils.isNotNewerThanBaseline(resource.getMinVersion());
    }

    public static String getTodayKey() {
        return DATE_FORMAT.get().format(new Date());
    }
}
