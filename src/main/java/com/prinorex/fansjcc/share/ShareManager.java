/*
 * Keeps one registry of share providers keyed by platform number and routes availability checks
 * and share requests to the provider for the content's platform. The constructor fills the
 * registry, so key 0 holds a WeChatShare and key 1 a DouYinShareProvider. Both are set up with the
 * application context from WeChatApiManager.
 */
package com.prinorex.fansjcc.share;

import android.content.Context;

import com.prinorex.fansjcc.helper.WeChatApiManager;
import com.prinorex.share.ShareContent;

import java.util.HashMap;
import java.util.Map;

/**
 * 分享统一入口：分平台 handler（宿主 {@link ShareProvider}）。
 * 平台模板：微信 {@link WeChatShare}，抖音 {@link DouYinShareProvider}（分享到好友）。
 */
public class ShareManager {

    public static ShareManager instance;

    public final Map<Integer, ShareProvider> handlers = new HashMap<>();
    public final Context context;

    public ShareManager() {
        // Every provider and every context fallback in this class uses this application context.
        this.context = WeChatApiManager.getAppContext();
        registerHandlers();
    }

    public static ShareManager getInstance() {
        if (instance == null) {
            synchronized (ShareManager.class) {
                if (instance == null) {
                    instance = new ShareManager();
                }
            }
        }
        return instance;
    }

    public final void registerHandlers() {
        WeChatShare wechat = new WeChatShare();
        wechat.registerApp(context, WeChatApiManager.getAppId(), "");
        handlers.put(0, wechat);

        DouYinShareProvider douyin = new DouYinShareProvider();
        douyin.init(context, "YOUR_DOUYIN_CLIENT_KEY", "");
        handlers.put(1, douyin);
    }

    public Map<Integer, ShareProvider> getHandlers() {
        return handlers;
    }

    /**
     * 检测平台对应的目标 App 是否已安装（微信：wx；抖音：com.ss.android 系列包名）。
     */
    public boolean isAvailable(int platform, Context context) {
        ShareProvider h = handlers.get(platform);
        if (h == null) {
            return false;
        }
        // Falls back to the application context, which is enough for a package lookup.
        Context ctx = context != null ? context : this.context;
        return h.isAppInstalled(ctx);
    }

    /**
     * 调起分享，结果回调给 {@link ShareListener}。
     */
    public void share(Context activityContext, ShareContent content, ShareListener listener) {
        // Null content or an unregistered platform returns without calling the listener at all.
        if (content == null) {
            return;
        }
        ShareProvider handler = handlers.get(content.getPlatform());
        if (handler == null) {
            return;
        }
        // Providers are shared, so this replaces the listener of any earlier share on the same
        // platform.
        handler.setListener(listener);

        Context ctx = activityContext != null ? activityContext : this.context;
        handler.shareContent(ctx, content);
    }

    /**
     * 使用应用 Context 分享。
     */
    public void shareWithAppContext(ShareContent content, ShareListener listener) {
        // With the application context, the Douyin provider finds no Activity and reports -102, so
        // this path suits only providers that need no Activity.
        share(context, content, listener);
    }
}
