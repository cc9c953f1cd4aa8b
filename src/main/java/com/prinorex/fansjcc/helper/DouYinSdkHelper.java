/*
 * Initializes the DouYin open SDK at most once, guarded by the synchronized method and the
 * initialized flag, and provides a helper that swaps an empty string for a fallback. A null
 * context skips setup and leaves the flag false, so a later call can still initialize.
 */
package com.prinorex.fansjcc.helper;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;

public final class DouYinSdkHelper {

    public static boolean initialized;

    public static synchronized void initDouYin(Context context) {
        if (initialized || context == null) {
            return;
        }

        DouYinOpenApiFactory.init(new DouYinOpenConfig("YOUR_DOUYIN_CLIENT_KEY"));
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String valueOrFallback(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }
}
