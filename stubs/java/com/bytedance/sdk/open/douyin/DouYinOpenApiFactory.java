// Stand-in for the Douyin open SDK's DouYinOpenApiFactory (opensdk-china-external), which no
// registry serves here. The Douyin app is not installed here, so the api it makes can share nothing.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinOpenApiFactory {
    private static DouYinOpenConfig config;

    public static void init(DouYinOpenConfig openConfig) {
        config = openConfig;
    }

    /** Null until init() has been given a config. */
    public static DouYinOpenApi create(Activity activity) {
        if (config == null) {
            return null;
        }
        return new DouYinOpenApi() {
            @Override
            public boolean isAppSupportShareToContacts() {
                return false;
            }

            @Override
            public boolean shareToContacts(ShareToContact.Request request) {
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IApiEventHandler handler) {
                return false;
            }
        };
    }
}
