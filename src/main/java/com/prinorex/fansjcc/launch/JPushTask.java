/*
 * Initializes JPush push and the coupon popup helper, but only when the Q flag in user preferences
 * is set. Otherwise run() returns before touching either SDK.
 */
package com.prinorex.fansjcc.launch;

import android.app.Application;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.prinorex.fansjcc.privateimpush.CouponPopupHelper;
import com.prinorex.fansjcc.session.UserSpManager;

/**
 * 初始化极光推送 SDK。
 */
public class JPushTask implements LaunchTask {

    public final Application app;

    /**
     * @param application 应用实例
     */
    public JPushTask(Application application) {
        this.app = application;
    }

    @Override
    public void run() {
        if (!UserSpManager.getInstance().isFlagSetQ()) {
            return;
        }
        LogUtils.dTag("push@@", "init---");
        // 禁用 SDK 自启动
        JCollectionAuth.enableAutoWakeup(app, false);

        // 正式版本该接口设置为false.
        JPushInterface.setDebugMode(false);
        JPushInterface.init(app);
        // Collection auth is granted only after init, and auto wakeup was already switched off
        // before init.
        JCollectionAuth.setAuth(app, true);

        CouponPopupHelper.INSTANCE.init(app);
        LogUtils.d("RApplication", "通知渠道初始化完成");
    }
}
