/*
 * Turns off file and content URL access, geolocation and mixed content in a WebView's settings,
 * and removes three named JavaScript interfaces. hardenWebView runs every step on one WebView
 * through its settings object.
 */
package com.prinorex.fansjcc.webview;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView配置加固工具
 */
public class WebViewHardener {
    
    /**
     * 禁用文件访问
     */
    public static void disableFileAccess(WebSettings webSettings) {
        webSettings.setAllowFileAccess(false);
        // 同时禁用跨域文件访问
        webSettings.setAllowFileAccessFromFileURLs(false);
        // Stops pages loaded from file URLs from making requests to any origin.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
    }
    
    /**
     * 移除不必要的JavaScript接口
     */
    public static void removeJsBridges(WebView webView) {
        // 移除搜索框桥接
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        
        // 移除无障碍桥接
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }
    
    /**
     * 预留的设置步骤，当前不做任何修改
     */
    public static void noOpSettings(WebSettings webSettings) {
    }
    
    /**
     * 禁用地理位置
     */
    public static void disableGeolocation(WebSettings webSettings) {
        webSettings.setGeolocationEnabled(false);
    }
    
    /**
     * 阻止混合内容
     */
    public static void blockMixedContent(WebSettings webSettings) {
        // MIXED_CONTENT_NEVER_ALLOW makes HTTPS pages refuse to load HTTP subresources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }
    
    /**
     * 禁用内容访问
     */
    public static void disallowContentAccess(WebSettings webSettings) {
        webSettings.setAllowContentAccess(false);
    }
    
    /**
     * 应用 所有 安全加固措施
     */
    public static void hardenWebView(WebView webView) {
        // Every step changes this one settings object, so the changes apply to this WebView.
        WebSettings webSettings = webView.getSettings();
        
        // 启用安全设置
        disableFileAccess(webSettings);      // 禁用文件访问
        removeJsBridges(webView);            // 移除JS桥接
        noOpSettings(webSettings);           // 预留设置
        disableGeolocation(webSettings);     // 禁用地理位置
        blockMixedContent(webSettings);      // 阻止混合内容
        disallowContentAccess(webSettings);  // 禁用内容访问
    }
}
