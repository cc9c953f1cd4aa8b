/*
 * Registers the WeChat API through WeChatApiManager.init with the stored Application and a fixed
 * app id when run() is called; no preference flag gates it.
 */
package com.prinorex.fansjcc.launch;

import android.app.Application;

import com.prinorex.fansjcc.helper.WeChatApiManager;

/**
 * Handler for WeChat SDK initialization.
 */
public class WxTask implements LaunchTask {

    public final Application app;

    /**
     * @param application 应用实例
     */
    public WxTask(Application application) {
        this.app = application;
    }

    @Override
    public void run(){
        WeChatApiManager.init(app, "YOUR_WECHAT_APP_ID");
    }
}
