/*
 * Sends the splash resource to UrlRouter when its route is valid, passing the route key and the
 * merged parameter JSON, which may be null; an invalid or null resource returns false without
 * routing.
 */
package com.prinorex.fansjcc.splash2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.prinorex.fansjcc.data.response.AppTodaySplashScreenResource;
import com.prinorex.fansjcc.session.UrlRouter;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SplashRouter {
    public static final AtomicBoolean handled = new AtomicBoolean(false);

    public static boolean tryRoute(@NonNull FragmentActivity activity, @Nullable AppTodaySplashScreenResource resource) {
        if (!SplashResourceUtil.isRouteValid(resource)) {
            return false;
        }

        String params = SplashResourceUtil.toRouteParamJson(resource);
        return UrlRouter.getInstance().route(activity, resource.getRouteKey(), params);
    }
}
