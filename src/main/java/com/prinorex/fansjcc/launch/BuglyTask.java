/*
 * Starts Bugly crash reporting for the stored Application when run() is called. It passes a fixed
 * app id and false for the debug flag.
 */
package com.prinorex.fansjcc.launch;

import android.app.Application;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * 初始化 Bugly。
 */
public class BuglyTask implements LaunchTask {

    public final Application app;

    /**
     * @param application 应用实例
     */
    public BuglyTask(Application application) {
        this.app = application;
    }

    @Override
    public void run() {
        CrashReport.initCrashReport(app, "YOUR_BUGLY_APP_ID", false);
    }
}
