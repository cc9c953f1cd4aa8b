/*
 * Shares a link card to Douyin contacts through the Douyin open SDK. Each early stop is reported
 * to the listener, if one is set, with platform type 1. shareContent checks in a fixed order:
 * content, Activity, SDK initialisation, installation, link, API, and contact-share support. Only
 * after all of these does it build the ContactHtmlObject request. The listener and share id are
 * parked in ShareCallbackHolder just before the request is sent, and they are cleared again if the
 * SDK rejects it.
 */
package com.prinorex.fansjcc.share;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.ShareToContact;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.bytedance.sdk.open.douyin.model.ContactHtmlObject;
import com.prinorex.fansjcc.helper.DouYinSdkHelper;
import com.prinorex.fansjcc.listener.AppLifecycleCallbacks;
import com.prinorex.share.ShareContent;

/**
 * 抖音「分享到好友」，拆分为三段：
 * <ol>
 *   <li>init：保存应用 Context 并初始化 {@link DouYinSdkHelper}；</li>
 *   <li>isAppInstalled：用 {@link PackageManager} 查询抖音包名；</li>
 *   <li>share：Activity 上下文、已安装、分享链接非空、抖音 SDK 可用后，再构建分享内容并调起分享。</li>
 * </ol>
 */
public class DouYinShareProvider implements ShareProvider {

    /**
     * Holds the application context, or null if init received null; it is only a fallback and can
     * never yield an Activity.
     */
    public Context context;
    /**
     * Set through setListener; ShareManager.share replaces it before every share.
     */
    public ShareListener listener;

    public void init(Context context, String clientKey, String secret) {
        this.context = context != null ? context.getApplicationContext() : null;
        if (context != null) {
            // The SDK helper receives the context as passed, not the application context stored
            // above.
            DouYinSdkHelper.initDouYin(context);
        }
    }

    @Override
    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isAppInstalled(Context context) {
        // Falls back to the stored context. The result is true if any one of the three package
        // names is found.
        Context ctx = context != null ? context : this.context;
        if (ctx == null) {
            return false;
        }
        PackageManager pm = ctx.getPackageManager();
        return isPackageInstalled(pm, "com.ss.android.ugc.aweme")
                || isPackageInstalled(pm, "com.ss.android.ugc.aweme.lite")
                || isPackageInstalled(pm, "com.ss.android.ugc.live");
    }

    @Override
    public void share(ShareContent content) {
        // The stored context is the application context, which holds no Activity, so the activity
        // in front is used; with none, shareContent falls back to the stored context and reports it.
        shareContent(AppLifecycleCallbacks.currentActivity, content);
    }

    @Override
    public void shareContent(Context context, ShareContent content) {
        if (content == null) {
            // No share id is available here, so the error carries null.
            notifyError(null, -102, "share content is null");
            return;
        }
        // An application context has no Activity in its wrapper chain, so sharing with it ends
        // here with -102.
        Activity activity = findActivity(context != null ? context : this.context);
        if (activity == null) {
            notifyError(content.getShareId(), -102, "需要 Activity 才能分享到抖音");
            return;
        }
        // Initialises the helper late when init was skipped or received null.
        if (!DouYinSdkHelper.isInitialized()) {
            DouYinSdkHelper.initDouYin(activity);
        }
        if (!isAppInstalled(activity)) {
            notifyError(content.getShareId(), -100, "抖音未安装");
            return;
        }

        String html = content.getLink();
        if (TextUtils.isEmpty(html)) {
            notifyError(content.getShareId(), -102, "分享链接为空");
            return;
        }
        Log.i("DouYinShare", "shareToContacts html=" + html);

        DouYinOpenApi api = DouYinOpenApiFactory.create(activity);
        if (api == null) {
            notifyError(content.getShareId(), -101, "抖音 SDK 不可用");
            return;
        }
        if (!api.isAppSupportShareToContacts()) {
            notifyError(content.getShareId(), -101, "当前抖音版本不支持分享到好友");
            return;
        }

        ContactHtmlObject object = new ContactHtmlObject();
        object.setHtml(html);
        // Missing title or description is replaced by a fallback, so the card never has null text.
        object.setTitle(DouYinSdkHelper.valueOrFallback(content.getTitle(), "剧查查粉丝版"));
        object.setDiscription(DouYinSdkHelper.valueOrFallback(content.getDescription(), ""));
        if (!TextUtils.isEmpty(content.getThumbUrl())) {
            object.setThumbUrl(content.getThumbUrl());
        }

        ShareToContact.Request request = new ShareToContact.Request();
        request.htmlObject = object;
        request.callerLocalEntry = "com.prinorex.fansjcc.douyinapi.DouYinEntryActivity";

        // The listener is stored before the request so a later result can take it. Clearing it on
        // rejection keeps a stale listener from answering the next share.
        ShareCallbackHolder.store(listener, content.getShareId());
        boolean accepted = api.shareToContacts(request);
        if (!accepted) {
            ShareCallbackHolder.clear();
            notifyError(content.getShareId(), -101, "调起抖音分享失败");
        }
    }

    public static boolean isPackageInstalled(PackageManager pm, String pkg) {
        // An empty package name is treated as not installed.
        if (TextUtils.isEmpty(pkg)) {
            return false;
        }
        try {
            // getPackageInfo throws for an unknown package, and any exception here counts as not
            // installed.
            pm.getPackageInfo(pkg, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Walks base contexts until it finds an Activity. It returns null for null, for a non-wrapper
     * context, or when the chain ends without one.
     */
    public static Activity findActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    /**
     * Does nothing when no listener is set, so early stops then pass silently.
     */
    public final void notifyError(String shareId, int errorCode, String errorMsg) {
        if (listener != null) {
            listener.onError(1, shareId, errorCode, errorMsg);
        }
    }
}
