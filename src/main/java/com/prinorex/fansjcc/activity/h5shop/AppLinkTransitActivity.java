/*
 * Receives an app link and sends it onward. The intent is cached in AppLinkManager. If the main
 * activity is not visible, the app goes through SplashActivity; otherwise the cached link runs at
 * once. onNewIntent repeats the same routing for a reused instance.
 */
package com.prinorex.fansjcc.activity.h5shop;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseActivity;
import com.prinorex.fansjcc.session.AppLinkManager;
import com.prinorex.fansjcc.activity.SplashActivity;
import com.prinorex.fansjcc.databinding.ActivityAppLinkTransitBinding;
import com.prinorex.fansjcc.listener.AppLifecycleCallbacks;
import com.prinorex.fansjcc.toast.LogUtils2;

public class AppLinkTransitActivity extends BaseActivity<ActivityAppLinkTransitBinding> {
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        handleIntent(getIntent());
    }

    public final void handleIntent(Intent intent) {
        // With jump_splash set, the app goes straight to the splash and the intent is never
        // cached, so no link is run afterwards.
        boolean jumpSplash = intent.getBooleanExtra("jump_splash", false);
        LogUtils2.debug("AppLinkTransitActivity", "AppLinkTransitActivity-jumpSplash:" + jumpSplash);
        if (jumpSplash) {
            Intent splashIntent = new Intent(this, SplashActivity.class);
            startActivity(splashIntent);
            finish();
            return;
        }
        // The intent is cached before branching, so it is still available when the splash route
        // runs later.
        AppLinkManager.getInstance().cacheIntent(intent);
        if (!AppLifecycleCallbacks.mainActivityVisible) {
            Intent splashIntent = new Intent(this, SplashActivity.class);
            // The splash is told to skip its cold-start marketing screen, since an app link is
            // waiting.
            splashIntent.putExtra("extra_skip_cold_marketing_splash_for_app_link", true);
            startActivity(splashIntent);
            finish();
        } else {
            AppLinkManager.getInstance().executeCachedLink(this);

        }
    }

    @Override
    public void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        // A reused instance gets new links here rather than through initView, so both paths share
        // handleIntent.
        handleIntent(intent);
    }
}
