/*
 * Receives WeChat login and share callbacks and forwards the incoming Intent to three handlers:
 * WeChatLoginHandler, WeChatShareHandler and the WeChatShare at index 0 of ShareManager's handler
 * list. When WeChatApiManager reports that it is initialized, onCreate and onNewIntent give this
 * activity and its intent to each handler and set registered. Otherwise they pass the activity to
 * the init listener and finish. onDestroy clears the handlers' activity references only if
 * registered was set.
 */
package com.prinorex.fansjcc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.prinorex.fansjcc.helper.WeChatApiManager;
import com.prinorex.fansjcc.helper.WeChatLoginHandler;
import com.prinorex.fansjcc.helper.WeChatShareHandler;
import com.prinorex.fansjcc.share.ShareManager;
import com.prinorex.fansjcc.share.WeChatShare;

/**
 * 微信登录与分享回调 Activity
 *
 */
public class WXEntryActivity extends Activity {
    /**
     * This flag is set by registerHandlers and by onNewIntent, and onDestroy reads it to decide
     * whether handler references need clearing.
     */
    public boolean registered = false; // 标记是否已注册

    /**
     * For each handler, setEntryActivity runs before handleIntent, so the handler already holds
     * this activity while it processes the intent.
     */
    public final void registerHandlers() {
        registered = true;
        // 向微信API注册回调
        WeChatLoginHandler.getInstance().setEntryActivity(this);
        WeChatLoginHandler.getInstance().handleIntent(getIntent());
        // This expects the handler list to be non-empty, with its first entry either a WeChatShare
        // or null; the null check covers only the null case.
        WeChatShare wechatShareLogin = (WeChatShare) ShareManager.getInstance().getHandlers().get(0);
        if (wechatShareLogin != null){
            wechatShareLogin.setEntryActivity(this);
            wechatShareLogin.handleIntent(this.getIntent());
        }
        WeChatShareHandler.getInstance().setEntryActivity(this);
        WeChatShareHandler.getInstance().handleIntent(getIntent());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String TAG = "WxJumpHelper";
        Log.e(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // 先检查是否初始化完成
        if (WeChatApiManager.isInitialized()) {
            // 已初始化，注册回调
            registerHandlers();
        } else {
            // 未初始化，获取监听器并通知
            WeChatApiManager.InitListener listener = WeChatApiManager.getInitListener();
            // When there is no listener, the activity neither registers handlers nor finishes.
            if (listener != null) {
                // 调用监听器回调，并传递当前Activity实例
                Log.e(TAG, "noInitJump");
                // The listener is called before finish(), while this activity is still live.
                listener.onInitialized(this);
                finish();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        String TAG = "WxJumpHelper";
        Log.e(TAG, "onDestroy");
        // Only references that registration set are cleared, which resets all three handlers to
        // null.
        if (registered) {
            WeChatLoginHandler.getInstance().setEntryActivity(null);
            WeChatShareHandler.getInstance().setEntryActivity(null);
            WeChatShare wechatShareLogin = (WeChatShare) ShareManager.getInstance().getHandlers().get(0);
            if (wechatShareLogin != null){
                wechatShareLogin.setEntryActivity(null);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String TAG = "WxJumpHelper";
        Log.e(TAG, "onNewIntent");
        if (WeChatApiManager.isInitialized()) {
            Log.e(TAG, "onNewIntent "+" WeChatApiManager.isInitialized()");
            registered = true;
            // setIntent must come first so that the getIntent() calls below return the new intent.
            // Without it, the handlers would process the intent from onCreate again.
            setIntent(intent);
            // Unlike registerHandlers, both singleton handlers get the activity here before either
            // of them handles the intent.
            WeChatLoginHandler.getInstance().setEntryActivity(this);
            WeChatShareHandler.getInstance().setEntryActivity(this);
            WeChatLoginHandler.getInstance().handleIntent(getIntent());
            WeChatShareHandler.getInstance().handleIntent(getIntent());
            WeChatShare wechatShareLogin = (WeChatShare) ShareManager.getInstance().getHandlers().get(0);
            if (wechatShareLogin != null){
                wechatShareLogin.setEntryActivity(this);
                wechatShareLogin.handleIntent(getIntent());
            }
        } else {
            // 未初始化，获取监听器并通知
            Log.e(TAG, "getListener");
            WeChatApiManager.InitListener listener = WeChatApiManager.getInitListener();
            if (listener != null) {
                // 调用监听器回调，并传递当前Activity实例
                Log.e(TAG, "noInitJump");
                listener.onInitialized(this);
                finish();
            }
        }
    }
}
