/*
 * Singleton that handles WeChat events for the entry activity when WeChat opens the app from a
 * shared message. handleIntent hands the intent to the SDK, which calls onReq or onResp on this
 * instance. onReq logs the message's messageExt string and passes it to the share listener as an
 * app link, using the entry activity as its host. The matching show-message response finishes that
 * activity. Both the listener and the entry activity must be set beforehand, or the link is only
 * logged.
 */
package com.prinorex.fansjcc.helper;

import android.content.Intent;
import android.util.Log;

import com.prinorex.fansjcc.applink.AppLinkHandler;
import com.prinorex.fansjcc.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信分享处理器
 * 采用静态内部类单例模式
 */
public class WeChatShareHandler implements IWXAPIEventHandler {

    /**
     * 静态内部类持有单例实例
     * 只有在首次调用getInstance时才会加载WeChatShareHandlerHolder类
     * JVM保证了类的初始化过程是线程安全的
     */
    public static class WeChatShareHandlerHolder {
        public static final WeChatShareHandler INSTANCE = new WeChatShareHandler();
        
        public static WeChatShareHandler getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 获取单例实例
     * @return WeChatShareHandler实例
     */
    public static WeChatShareHandler getInstance() {
        return WeChatShareHandlerHolder.getInstance();
    }
    public AppLinkHandler shareListener;
    public WXEntryActivity entryActivity;
    private static final String TAG = "@@share";
    /**
     * 处理 Intent（供 WXEntryActivity 调用）
     */
    public void handleIntent(Intent intent) {
        try {
            IWXAPI api = WeChatApiManager.getApi();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            // Any exception, including an SDK that was never initialized, is printed and
            // swallowed, so no link is handled and the activity stays open.
            e.printStackTrace();
        }
    }
    /**
     * 设置分享监听器
     */
    public void setShareListener(AppLinkHandler shareListener) {
        this.shareListener = shareListener;
    }
    /**
     * 设置 WXEntryActivity 引用（用于关闭 Activity）
     */
    public void setEntryActivity(WXEntryActivity entryActivity) {
        this.entryActivity = entryActivity;
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Both the type check and the instanceof must pass before the cast; every other request
        // type is ignored.
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && baseReq instanceof ShowMessageFromWX.Req) {
            ShowMessageFromWX.Req wxReq = (ShowMessageFromWX.Req) baseReq;
            WXMediaMessage wxMsg = wxReq.message;
            // A missing message gives a null param, which is logged as "null" and still handed to
            // the listener.
            String param = wxMsg != null ? wxMsg.messageExt : null;
            Log.d(TAG, String.valueOf(param));
            // If either reference is unset, the request is dropped after logging.
            if (entryActivity != null && shareListener != null) {
                shareListener.handleAppLink(entryActivity, param);
            }
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 处理分享响应结果
        if (baseResp.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            if (baseResp instanceof ShowMessageFromWX.Resp) {
                // 关闭 WXEntryActivity
                if (entryActivity != null && !entryActivity.isFinishing() && !entryActivity.isDestroyed()) {
                    entryActivity.finish();
                }
                // Cleared after finishing, so a later response cannot finish the same activity
                // again.
                entryActivity = null;
            }
        }
    }
}
