package com.prinorex.fansjcc.launch;

import android.app.Application;

import com.heisha.hssecure.HSClient;
import com.prinorex.fansjcc.api.WaitForInitInterceptor;

/**
 * 初始化 HSClient SDK。
 */
public class HsTask implements LaunchTask {

    public final Application app;

    /**
     * @param application 应用实例
     */
    public HsTask(Application application) {
        this.app = application;
    }

    @Override
    public void run() {
        // Runs unconditionally, unlike the tasks gated on the Q flag.
        HSClient.initSDK(app);
        // Requests held by WaitForInitInterceptor go out once the SDK is ready to sign them.
        WaitForInitInterceptor.getInstance().markInitialized();
    }
}
