/*
 * Connects the stored Application to the app's base services, all inside run(); the constructor
 * only keeps the instance. run() first registers activity lifecycle callbacks, then applies the
 * build environment override, and then sets up routing, the H5 base URL, the activity event bus,
 * user preferences, the display helper and toasts.
 */
package com.prinorex.fansjcc.launch;

import android.app.Application;

import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.buildenv.BuildEnvManager;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.listener.AppLifecycleCallbacks;
import com.prinorex.fansjcc.navigation.UrlRouter;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.toast.UrlConfig;

/**
 * App init: wire up base dependencies in a stable order.
 */
public class AppInitTask implements LaunchTask {

    public final Application app;

    /**
     * 构造应用基础初始化任务。
     *
     * @param application 应用实例
     */
    public AppInitTask(Application application) {
        this.app = application;
    }

    @Override
    public void run() {
        app.registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(app));
        BuildEnvManager.initOverride(app);
        UrlRouter.init(app);
        // This runs after BuildEnvManager.initOverride, so the H5 host it reads comes after any
        // override that call applies.
        UrlConfig.setBaseUrl(BuildEnvManager.getH5Host(app));
        ActivityEventBus.getInstance().attach(app);
        UserSpManager.init(app);
        SDDisplayHelper.setContext(app);
        ToastUtils2.init(app);
    }
}
