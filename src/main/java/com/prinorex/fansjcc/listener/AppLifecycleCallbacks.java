/*
 * Tracks app-wide activity state for every activity in the application, all held in static fields
 * that other code can read. When an activity is created it gets screen adaptation, and
 * MainActivity is flagged. Start and stop calls adjust a counter, and crossing 0 and 1 tells
 * PrivateImChatPush whether the app is in the foreground. Each resume records the activity and may
 * show the invite-bind dialog. Each destroy unregisters that activity from the session managers
 * and the cleanup helper.
 */
package com.prinorex.fansjcc.listener;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.dialogtask.ActivityInviteBindTask;
import com.prinorex.fansjcc.onekeylogin.ActivityCleanup;
import com.prinorex.fansjcc.privateimpush.PrivateImChatPush;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.StarlightBalanceManager;
import com.prinorex.fansjcc.toast.LogUtils2;
import com.prinorex.fansjcc.toast.ScreenAdapter;
import com.prinorex.fansjcc.toast.ScreenAdapter2;

public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final Application application;

    /**
     * Set on each resume and not cleared on pause or destroy, so it holds the most recently
     * resumed activity.
     */
    public static Activity currentActivity;
    /**
     * Number of activities between onActivityStarted and onActivityStopped; only its moves between
     * 0 and 1 are reported.
     */
    public static int startedCount;
    /**
     * True from a MainActivity's creation until a MainActivity is destroyed; pause and stop do not
     * change it.
     */
    public static boolean mainActivityVisible;

    public AppLifecycleCallbacks(Application application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        LogUtils2.error("AppLifecycleCallBacks", "onActivityCreated:" + activity.getClass().getName());
        if (ScreenAdapter.shouldApply(activity)) {
            ScreenAdapter.apply(activity.findViewById(android.R.id.content));
        }
        if (activity instanceof MainActivity) {
            mainActivityVisible = true;
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        ScreenAdapter2.adaptScreen(activity, application);
        startedCount++;
        // Only the first start reports the foreground. For example, starting B while A is started
        // moves the count from 1 to 2 and sends nothing.
        if (startedCount == 1) {
            PrivateImChatPush.setAppInForeground(activity, true);
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        LogUtils2.error("AppLifecycleCallBacks", "onActivityResumed:" + activity.getClass().getName());
        currentActivity = activity;
        ActivityInviteBindTask.showIfEligible(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedCount--;
        // Clamping to zero means an unmatched stop cannot leave the count negative, which would
        // keep the next start from reaching 1.
        if (startedCount <= 0) {
            startedCount = 0;
            PrivateImChatPush.setAppInForeground(activity, false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }


    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Each of these three calls drops what is held for this activity, so nothing stays
        // registered for it after destruction.
        StarlightBalanceManager.getInstance().removeListeners(activity);
        LoginManager.getInstance().removeActivityListeners(activity);
        ActivityCleanup.clear(activity);
        if (activity instanceof MainActivity) {
            mainActivityVisible = false;
        }
    }
}
