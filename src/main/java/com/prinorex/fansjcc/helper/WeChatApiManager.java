package com.prinorex.fansjcc.helper;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信 API 管理类
 * 负责微信 SDK 的初始化和 IWXAPI 实例管理
 */
public class WeChatApiManager {

    public static IWXAPI api = null;

    /**
     * 初始化回调接口
     */
    public interface InitListener {
        void onInitialized(Context context);
    }
    public static String appId; // 微信开放平台 AppID
    public static Context appContext; // 保存传入的 Context
    public static InitListener initListener; // 初始化回调监听器
    public static volatile boolean initialized = false; // 初始化标志

    /**
     * 初始化微信 SDK
     * @param context ApplicationContext 或 Activity
     * @param appId 微信开放平台申请的 AppID
     */
    public static void init(Context context, String appId) {
        // 如果已经初始化，直接返回
        if (initialized) {
            // Once initialized, later calls return here and keep the first appId.
            return;
        }

        // 保存传入 Context 对应的 ApplicationContext
        appContext = context.getApplicationContext();

        // 初始化微信 SDK（线程安全）
        synchronized (WeChatApiManager.class) {
            // Checked again under the lock, so two racing callers create and register the API only
            // once.
            if (!initialized) {
                WeChatApiManager.appId = appId;
                // Uses the application context so the SDK does not hold a reference to an
                // Activity.
                api = WXAPIFactory.createWXAPI(context.getApplicationContext(), WeChatApiManager.appId, true);
                // 注册微信 SDK，让 SDK 知道应用 ID
                api.registerApp(WeChatApiManager.appId);
                // Set last, so a reader that sees true through the volatile flag also sees api
                // assigned.
                initialized = true;
            }
        }
    }
    /**
     * 获取微信 API 实例
     * @return IWXAPI 实例
     * @throws IllegalStateException 如果未初始化
     */
    public static IWXAPI getApi() {
        if (!initialized || api == null) {
            throw new IllegalStateException("微信 SDK 未初始化，请先调用 WeChatApiManager.init()");
        }
        return api;
    }
    /**
     * 检查是否已初始化
     * @return true 表示已初始化
     */
    public static boolean isInitialized() {
        return initialized;
    }
    /**
     * 获取 AppID
     */
    public static String getAppId() {
        return appId;
    }
    /**
     * 获取初始化时保存的 Context
     */
    public static Context getAppContext() {
        return appContext;
    }
    /**
     * 设置初始化回调
     * @param listener 初始化回调监听器
     */
    public static void setInitListener(InitListener listener) {
        initListener = listener;
    }
    /**
     * 获取初始化回调监听器
     */
    public static InitListener getInitListener() {
        return initListener;
    }
    /**
     * 检查微信是否已安装
     */
    public static boolean isWeChatInstalled() {
        // Returns false instead of throwing when init has not run.
        return initialized && api != null && api.isWXAppInstalled();
    }
}
