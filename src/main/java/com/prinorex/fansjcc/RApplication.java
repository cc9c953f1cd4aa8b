/*
 * Bootstraps the app process. onCreate checks whether it is the main process and gives WebView a
 * separate data directory in any other process. It then runs the core startup tasks, and runs the
 * SDK tasks only when the stored SDK-init flag is on. After that it routes WeChat's init and share
 * callbacks to the app-link manager, registers the two bind tasks' lifecycle hooks, and gives
 * EventTracker a login provider that asks LoginManager on every call. The static instance, set at
 * the start of that work, is what getAppContext reads.
 */
package com.prinorex.fansjcc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.webkit.WebView;

import com.prinorex.fansjcc.helper.WeChatApiManager;
import com.prinorex.fansjcc.helper.WeChatShareHandler;
import com.prinorex.fansjcc.launch.AppInitTask;
import com.prinorex.fansjcc.launch.BuglyTask;
import com.prinorex.fansjcc.launch.DouYinTask;
import com.prinorex.fansjcc.launch.HsTask;
import com.prinorex.fansjcc.launch.IMTask;
import com.prinorex.fansjcc.launch.JPushTask;
import com.prinorex.fansjcc.launch.LogTask;
import com.prinorex.fansjcc.launch.NetTask;
import com.prinorex.fansjcc.launch.OneKeyLoginTask;
import com.prinorex.fansjcc.launch.TaskRunner;
import com.prinorex.fansjcc.launch.UmTask;
import com.prinorex.fansjcc.launch.WxTask;
import com.prinorex.fansjcc.session.AppLinkManager;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.toast.EventTracker;
import com.prinorex.fansjcc.toast.LoginProvider;
import com.prinorex.fansjcc.dialogtask.ActivityInviteBindTask;
import com.prinorex.fansjcc.dialogtask.ReferralRecallBindTask;
import com.prinorex.fansjcc.splash2.SplashLogger;

public class RApplication extends Application {
    /**
     * Null until onCreate assigns it, so getAppContext returns null if called before then.
     */
    public static RApplication instance;

    public static void initModules(Application application) {
        if (UserSpManager.getInstance().isSdkInitEnabled()) {
            // Gated on the persisted flag, so when it is off none of these eight tasks is even
            // constructed.
            new TaskRunner.Builder().add(new OneKeyLoginTask(application)).add(new HsTask(application)).add(new JPushTask(application)).add(new WxTask(application)).add(new DouYinTask(application)).add(new BuglyTask(application)).add(new UmTask(application)).add(new IMTask(application)).build().runAll();
        }
    }

    public static void attachActivity(Context context) {
        // The cast requires the caller to pass an Activity; any other Context throws
        // ClassCastException.
        AppLinkManager.getInstance().jumpToSplash((Activity) context);
    }

    public static Context getAppContext() {
        if (instance != null) {
            return instance.getApplicationContext();
        }
        return null;
    }

    /**
     * Called from onCreate with no process or flag check, so these four tasks start in every
     * process of the app.
     */
    public final void initCoreModules() {
        new TaskRunner.Builder().add(new AppInitTask(this)).add(new LogTask(this)).add(new UmTask(this)).add(new NetTask(this)).build().runAll();
    }

    @Override // android.app.Application
    public void onCreate() {
        // Stays true below API 28, where the process name is not read, so on older devices every
        // process counts as main.
        boolean isMainProcess = true;
        super.onCreate();
        long launchStart = SystemClock.elapsedRealtime();
        boolean samePackage = true;
        String processName = null;
        // Application.getProcessName is only available from API 28.
        if (Build.VERSION.SDK_INT >= 28) {
            processName = getProcessName();
            if (!getPackageName().equals(processName)) {
                samePackage = false;
            }
            // Secondary processes need their own WebView data directory
            if (!samePackage) {
                WebView.setDataDirectorySuffix(processName);
                isMainProcess = samePackage;
            } else {
                isMainProcess = samePackage;
            }
        }
        // The finally block still reports launch time if a task or registration throws, and the
        // exception propagates after the report.
        try {
            // Assigned before any task runs, so tasks that call getAppContext get a non-null
            // context.
            instance = this;
            initCoreModules();
            initModules(this);
            // Forwards WeChat's init callback to attachActivity, so the context it supplies must
            // be an Activity.
            WeChatApiManager.setInitListener(context -> attachActivity(context));
            WeChatShareHandler.getInstance().setShareListener(AppLinkManager.getInstance());
            ReferralRecallBindTask.registerLifecycle(this);
            ActivityInviteBindTask.registerForegroundObserver(this);
            EventTracker.setLoginProvider(new LoginProvider() {
                @Override
                public boolean isLoggedIn() {
                    return LoginManager.getInstance().isLoggedIn();
                }

                @Override
                public String getCurrentUserId() {
                    return LoginManager.getInstance().getCurrentUserId();
                }
            });
        } finally {
            if (isMainProcess) {
                // Milliseconds since just after super.onCreate, e.g. a start of 1000 and an end of
                // 1350 reports 350; the SDK flag is read again here.
                SplashLogger.reportLaunchCost(SystemClock.elapsedRealtime() - launchStart, UserSpManager.getInstance().isSdkInitEnabled());
            }
        }
    }
}
