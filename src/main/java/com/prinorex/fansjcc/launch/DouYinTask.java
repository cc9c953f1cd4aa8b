/*
 * Hands the stored Application to DouYinSdkHelper.initDouYin when run() is called; the task keeps
 * no other state and makes no checks.
 */
package com.prinorex.fansjcc.launch;

import android.app.Application;

import com.prinorex.fansjcc.helper.DouYinSdkHelper;

/**
 * Delegates DouYin SDK init.
 */
public class DouYinTask implements LaunchTask {

    public final Application app;

    /**
     * @param application 应用实例
     */
    public DouYinTask(Application application) {
        this.app = application;
    }

    @Override
    public void run(){
        DouYinSdkHelper.initDouYin(app);
    }
}
