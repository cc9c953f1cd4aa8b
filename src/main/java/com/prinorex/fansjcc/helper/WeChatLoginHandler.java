/*
 * Singleton that starts WeChat authorization and routes the result. requestLogin sends a SendAuth
 * request through the shared IWXAPI; WXEntryActivity then passes its intent to handleIntent, and
 * the SDK calls onResp on this instance. A successful auth response delivers the code to the login
 * callback if it is set, otherwise to the fallback callback, and each setter clears the other
 * callback. Any auth response, success or not, finishes the stored entry activity and drops the
 * reference.
 */
package com.prinorex.fansjcc.helper;

import android.content.Intent;

import com.prinorex.fansjcc.listener.WeChatFallbackListener;
import com.prinorex.fansjcc.listener.WeChatLoginListener;
import com.prinorex.fansjcc.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信登录处理器
 * 采用静态内部类单例模式
 */
public class WeChatLoginHandler implements IWXAPIEventHandler {

    /**
     * 静态内部类持有单例实例
     */
    public static class WeChatLoginHandlerHolder {
        /**
         * The holder class is initialized only on first access, and the JVM makes that class
         * initialization thread-safe.
         */
        public static final WeChatLoginHandler INSTANCE = new WeChatLoginHandler();
        
        public static WeChatLoginHandler getInstance() {
            return INSTANCE;
        }
    }

    public static WeChatLoginHandler getInstance() {
        return WeChatLoginHandlerHolder.getInstance();
    }

    public WeChatLoginListener loginCallback;
    public WeChatFallbackListener fallbackCallback;
    public WXEntryActivity entryActivity;
    
    /**
     * 发起微信登录请求
     */
    public void requestLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk";
        // Throws IllegalStateException if WeChatApiManager.init has not run. Unlike handleIntent,
        // this call does not catch it.
        IWXAPI api = WeChatApiManager.getApi();
        api.sendReq(req);
    }
    
    /**
     * 清除所有回调引用
     */
    public void clearCallbacks() {
        // onResp never clears the callbacks, so they stay set across responses until this is
        // called; entryActivity is not touched here.
        loginCallback = null;
        fallbackCallback = null;
    }
    
    /**
     * 处理 Intent（供 WXEntryActivity 调用）
     */
    public void handleIntent(Intent intent) {
        try {
            IWXAPI api = WeChatApiManager.getApi();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            // Any exception, including an SDK that was never initialized, is only printed, so
            // onResp never runs and the entry activity is not finished from here.
            e.printStackTrace();
        }
    }
    /**
     * 设置回退方案回调
     * 注意：设置此回调前会自动清除普通登录回调
     */
    public void setFallbackCallback(WeChatFallbackListener callback) {
        this.loginCallback = null;
        this.fallbackCallback = callback;
    }
    
    /**
     * 设置普通登录回调
     * 注意：设置此回调前会自动清除回退方案回调
     */
    public void setLoginCallback(WeChatLoginListener callback) {
        this.fallbackCallback = null;
        this.loginCallback = callback;
    }
    /**
     * 设置 WXEntryActivity 引用（用于关闭 Activity）
     */
    public void setEntryActivity(WXEntryActivity entryActivity) {
        this.entryActivity = entryActivity;
    }

    @Override
    public void onReq(BaseReq baseReq) { }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses that are not auth responses leave entryActivity alone.
        if (baseResp instanceof SendAuth.Resp) {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            // On cancel or error neither callback is called; only the activity is closed.
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                String code = resp.code;
                // 优先调用普通登录回调，否则调用回退方案回调
                if (loginCallback != null) {
                    loginCallback.onAuthCode(code);
                } else if (fallbackCallback != null) {
                    // 调用回退方案回调
                    fallbackCallback.onCodeReceived(code);
                }
            }
            
            // 关闭 WXEntryActivity
            if (entryActivity != null && !entryActivity.isFinishing() && !entryActivity.isDestroyed()) {
                entryActivity.finish();
            }
            // Cleared after finishing, so a later response cannot act on the same activity again.
            entryActivity = null;
        }
    }
}
