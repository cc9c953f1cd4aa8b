package com.prinorex.fansjcc.onekeylogin;

import android.app.Activity;
import android.app.Application;

import com.mobile.auth.gatewayauth.TokenResultListener;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Entry to one-key login: keeps one OneKeyLoginManager per activity that asks for login and drops
 * it when that activity is destroyed.
 */
public final class ActivityCleanup {
    public static Application application;
    public static final Map<Activity, OneKeyLoginManager> managers = new WeakHashMap<>();

    public static void init(Application app) {
        application = app;
    }

    /**
     * Opens login for the activity: the carrier auth page when the environment check has not
     * failed, else straight to the SMS login page. shareToken travels with either.
     */
    public static void openUrl(Activity activity, String shareToken) {
        OneKeyLoginManager manager = managers.get(activity);
        if (manager == null) {
            OneKeyLoginManager created = manager = OneKeyLoginManager.create(activity);
            managers.put(activity, manager);
            manager.setShareToken(shareToken);
            // The environment check has not answered yet: decide once it has, so that its answer
            // does not reach the token request's listener too.
            manager.authHelper.setAuthListener(new TokenResultListener() {
                @Override
                public void onTokenSuccess(String ret) {
                    created.preTokenListener.onTokenSuccess(ret);
                    open(activity, created);
                }

                @Override
                public void onTokenFailed(String ret) {
                    created.preTokenListener.onTokenFailed(ret);
                    open(activity, created);
                }
            });
            return;
        }
        manager.setShareToken(shareToken);
        open(activity, manager);
    }

    private static void open(Activity activity, OneKeyLoginManager manager) {
        if (!manager.authEnabled) {
            activity.startActivity(manager.buildLoginIntent(activity));
            return;
        }
        manager.startTokenRequest(activity);
    }

    public static void clear(Activity activity) {
        managers.remove(activity);
    }
}
