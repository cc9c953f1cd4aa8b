/*
 * Static shortcuts over WeChatApiManager: an installed check that stays false until the SDK is
 * initialized, and a constant code of 0.
 */
package com.prinorex.fansjcc.helper;

/**
 * 微信工具类
 */
public class WeChatHelper {

    /**
     * 检查微信是否已安装
     */
    public static boolean isWeChatAppInstalled() {
        return WeChatApiManager.isWeChatInstalled();
    }

    /**
     * 固定返回 0
     */
    public static int defaultCode() {
        return 0;
    }
}
