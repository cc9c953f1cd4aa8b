/*
 * Delegates one-key login setup to ActivityCleanup.init with the stored Application when run() is
 * called; the task keeps no other state.
 */
package com.prinorex.fansjcc.launch;

import android.app.Application;

import com.prinorex.fansjcc.onekeylogin.ActivityCleanup;

/**
 * 初始化一键登录 SDK。
 */
public class OneKeyLoginTask implements LaunchTask {

    public final Application app;

    /**
     * @param application 应用实例
     */
    public OneKeyLoginTask(Application application) {
        this.app = application;
    }

    @Override
    public void run() {
        ActivityCleanup.init(app);
    }
}
