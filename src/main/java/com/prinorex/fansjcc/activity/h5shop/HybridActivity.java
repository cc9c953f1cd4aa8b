/*
 * Shows a web page in a WebView with two JavaScript bridges, and serves as their host for
 * title-bar, share and immersive-mode callbacks. The launchers pack a title, URL, data and an
 * optional referral toast into the Intent, and initData reads them back and loads the URL.
 * initView sets up the WebView settings and clients and registers both bridge objects. Each
 * finished load shows the referral toast at most once, then injects scripts that map global
 * jcc_shop_* and jcc_h5_* functions onto the bridges and posts ready notices to them. Links to
 * other http(s) hosts go to an outside browser, and onDestroy removes the bridges and destroys the
 * WebView.
 */
package com.prinorex.fansjcc.activity.h5shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.dataeye.base.ui.BaseActivity;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.buildenv.BuildEnvManager;
import com.prinorex.fansjcc.databinding.ActivityHybridBinding;
import com.prinorex.fansjcc.image.AppUpdater;
import com.prinorex.fansjcc.jccshop.JccShopBridge;
import com.prinorex.fansjcc.jccshop.MimeUtils;
import com.prinorex.fansjcc.jsbridge.JccBridge;
import com.prinorex.fansjcc.jsbridge.JccBridgeHost;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.toast.LogUtils2;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.window.WindowUtils;

/**
 * 混合页面
 */
public class HybridActivity extends BaseActivity<ActivityHybridBinding> implements JccBridgeHost {

    private static final String TAG = "HybridActivity";

    /** 推荐绑定 Toast 类型键 */
    public static final String EXTRA_REFERRAL_BIND_TOAST_TYPE = "extra_referral_bind_toast_type";
    /** 推荐绑定 Toast 文案键 */
    public static final String EXTRA_REFERRAL_BIND_TOAST_MSG = "extra_referral_bind_toast_msg";

    private String pageTitle = null;
    private String pageUrl = null;
    private String pageData = null;
    /**
     * Reset to 0 in onPageStarted and set to the 0–100 value from onProgressChanged, so it always
     * tracks the current navigation.
     */
    private int loadProgress = 0; // 页面加载进度

    /**
     * Both bridges are created in registerJsBridges and set to null in destroyWebView, which is
     * why every caller checks them for null.
     */
    private JccShopBridge shopBridge;
    private JccBridge h5Bridge;
    /**
     * Set after the first toast, so later page loads such as link clicks or reloads don't show it
     * again.
     */
    private boolean referralToastShown;
    /**
     * Makes enableImmersive run once, even if it is called more than once.
     */
    private boolean immersiveApplied;
    @Nullable
    private String referralToastMsg;

    /**
     * Launches with an empty data string and no referral toast.
     */
    public static void startHybridPage(Context context, String title, String url) {
        startHybridPageWithData(context, title, url, "");

    }

    public static void startHybridPageWithData(Context context, String title, String url, String data) {
        startHybridPageFull(context, title, url, data, null, null);

    }

    /**
     * The referral extras are added only when non-empty, so an empty string arrives in initData as
     * null.
     */
    public static void startHybridPageFull(
            Context context,
            String title,
            String url,
            String data,
            @Nullable String referralToastType,
            @Nullable String referralToastContent
    ) {
        Intent intent = new Intent(context, HybridActivity.class);
        intent.putExtra("webview_url", url);
        intent.putExtra("webview_title", title);
        intent.putExtra("webview_data", data);
        if (!TextUtils.isEmpty(referralToastType)) {
            intent.putExtra(EXTRA_REFERRAL_BIND_TOAST_TYPE, referralToastType);
        }
        if (!TextUtils.isEmpty(referralToastContent)) {
            intent.putExtra(EXTRA_REFERRAL_BIND_TOAST_MSG, referralToastContent);
        }
        context.startActivity(intent);

    }

    @Override
    public void initData() {
        super.initData();

        // 解析参数 webview_title,webview_url
        pageTitle = getIntent().getStringExtra("webview_title");
        pageUrl = getIntent().getStringExtra("webview_url");
        pageData = getIntent().getStringExtra("webview_data");
        referralToastMsg = getIntent().getStringExtra(EXTRA_REFERRAL_BIND_TOAST_MSG);

        // With a null or empty title, the title bar keeps its current text; onReceivedTitle may
        // later set one from the page.
        if (!TextUtils.isEmpty(pageTitle)) {
            binding.titleBar.setTitle(pageTitle);
        }

        LogUtils.dTag("@@share", "mUrl=" + pageUrl);
        // 加载页面
        binding.webView.loadUrl(pageUrl);


    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The back arrow goes through onBackPressed, so it steps back through web history before
        // it closes the activity.
        binding.titleBar.setLeftOnClickListener(new DebouncedClickListener() {

            @Override
            public void onDebouncedClick(View v) {
                onBackPressed();
            }
        });
        // The right button starts hidden and its click listener cleared; setShareVisible(true) is
        // what shows it.
        hideRightButton();
        setupWebView();

    }

    /**
     * Uses a white title and a 32dp back icon; the only caller is enableImmersive, where the bar
     * sits over the web content.
     */
    private void setupTitleBar() {
        binding.titleBar.setTitleColor(Color.WHITE);
        Drawable backIcon = ContextCompat.getDrawable(this, com.prinorex.fansjcc.R.drawable.ic_title_back);
        int size = SDDisplayHelper.dpToPx(32);
        binding.titleBar.setLeftIcon(backIcon, size, size, 0, 0);
    }

    private void setupWebView() {
        WebView webView = binding.webView;
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDatabaseEnabled(true);
        // Mixed content is never allowed, so an https page cannot load http subresources.
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Removing the "; wv" token makes the user agent look like a normal mobile browser instead
        // of a WebView to page scripts.
        settings.setUserAgentString(settings.getUserAgentString().replace("; wv", ""));

        webView.setVerticalScrollBarEnabled(false);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(android.webkit.PermissionRequest request) {
                // 仅本应用页面可用相机/麦克风，其余来源拒绝
                if (isOwnHost(request.getOrigin().getHost())) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                loadProgress = newProgress;
                LogUtils2.debug(TAG, "onProgressChanged: progress=" + loadProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtils2.debug(TAG, "onReceivedTitle: title=" + title);
                // Titles with '.' or '/' are ignored. For example, "host.com/page" leaves the bar
                // as it is, while "Cart" replaces the title.
                if (title != null && !title.contains(".") && !title.contains("/")) {
                    binding.titleBar.setTitle(title);
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadProgress = 0;
                LogUtils2.debug(TAG, "onPageStarted: url=" + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils2.debug(TAG, "onPageFinished: url=" + url);
                // Runs on every finished load. Scripts must be injected again each time, because a
                // new document drops the window functions defined before it.
                showReferralToastOnce();
                injectJsBridges(view);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, android.webkit.WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtils2.debug(TAG, "onReceivedError: error=" + error.getDescription());
            }

            @Nullable
            @Override
            public android.webkit.WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (url.startsWith("app-file://")) {
                    return MimeUtils.createResourceResponse(url);
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // A URL containing either of these substrings anywhere is loaded in this WebView
                // and marked handled, before the outside-link check runs.
                if (url.contains("kdocs.cn") || url.contains("wps.cn")) {
                    view.loadUrl(url);
                    return true;
                }
                // Only top-level navigations that are not redirects can be sent out; subframes and
                // redirects return false, so the WebView loads them itself.
                return request.isForMainFrame() && !request.isRedirect() && openOutside(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("kdocs.cn") || url.contains("wps.cn")) {
                    view.loadUrl(url);
                    return true;
                }
                return openOutside(url);
            }

            @Nullable
            @Override
            public android.webkit.WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (url != null && url.startsWith("app-file://")) {
                    return MimeUtils.createResourceResponse(url);
                }
                return super.shouldInterceptRequest(view, url);
            }
        });

        // 注册两套桥接
        registerJsBridges();
    }

    @Override
    public void onBackPressed() {
        // Goes back through WebView history first and finishes only when there is no entry left to
        // go back to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is torn down before super.onDestroy runs.
        destroyWebView();
        super.onDestroy();
    }

    private void destroyWebView() {
        // If the binding was never created, there is no WebView to tear down.
        if (binding == null) {
            return;
        }
        WebView webView = binding.webView;
        try {
            // Stopping the load and switching to about:blank halts the current page's scripts and
            // media before the clients and bridges are removed.
            webView.stopLoading();
            webView.loadUrl("about:blank");
            webView.clearHistory();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            // 移除注入的 JS 桥接对象
            webView.removeJavascriptInterface("JccShopBridge");
            webView.removeJavascriptInterface("JccBridge");

            // The WebView is taken out of its parent before destroy(), which the platform expects
            // to be called after a WebView is removed from the view hierarchy.
            ViewParent parent = webView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        } catch (Exception e) {
            LogUtils2.debug(TAG, "destroyWebView: " + e.getMessage());
        }
        shopBridge = null;
        h5Bridge = null;
    }

    /**
     * 本应用页面的域名：打开的页面及环境配置的 H5 / 商城 / 分享域名
     */
    private boolean isOwnHost(@Nullable String host) {
        if (host == null) {
            return false;
        }
        String[] ownUrls = {pageUrl, BuildEnvManager.getH5Host(this), BuildEnvManager.getJccShopHost(this),
                BuildEnvManager.getJccAppShareHost(this)};
        for (String ownUrl : ownUrls) {
            // Null entries are skipped, and a configured URL with no host gives null from getHost,
            // so it never matches.
            if (ownUrl != null && host.equalsIgnoreCase(Uri.parse(ownUrl).getHost())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 站外 http(s) 链接交给浏览器打开，不在挂有桥接的本页加载
     */
    private boolean openOutside(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme) || isOwnHost(uri.getHost())) {
            return false;
        }
        AppUpdater.openWebsite(url, this);
        return true;
    }

    private void hideRightButton() {
        // Finds the title bar's right-button view by its library id; clearing the listener as well
        // means a hidden button cannot start a resend.
        View rightButton = binding.titleBar.findViewById(com.dataeye.design.R.id.right);
        if (rightButton != null) {
            rightButton.setVisibility(View.GONE);
        }
        binding.titleBar.setRightOnClickListener(null);
    }

    /**
     * 注册 JS 桥接
     */
    private void registerJsBridges() {
        // Registered under the names the injected scripts read from window; destroyWebView removes
        // them using the same names.
        shopBridge = new JccShopBridge(binding.webView, binding.titleBar);
        binding.webView.addJavascriptInterface(shopBridge, "JccShopBridge");

        h5Bridge = new JccBridge(binding.webView, this);
        binding.webView.addJavascriptInterface(h5Bridge, "JccBridge");
    }

    /**
     * 商城桥接脚本注入后通知商城桥
     */
    private void onShopBridgeReady() {
        // The field is null after destroyWebView, so a posted notice that arrives after teardown
        // does nothing.
        if (shopBridge != null) {
            shopBridge.postInitCallback();
        }
    }

    /**
     * H5 桥接脚本注入后通知 H5 桥
     */
    private void onH5BridgeReady() {
        if (h5Bridge != null) {
            h5Bridge.scheduleSendInit();
        }
    }

    /**
     * 右侧按钮点击：交给 H5 桥处理
     */
    protected void onRightButtonClick() {
        // Asks the H5 bridge to resend its pending open request; it does nothing once the bridges
        // are cleared.
        if (h5Bridge != null) {
            h5Bridge.resendPendingOpen();
        }
    }

    /**
     * onPageFinished 时注入两套桥接 JS
     */
    private void injectJsBridges(WebView webView) {
        // Each wrapper runs JSON.stringify on its payload and passes it, with the callback id, to
        // the method of the same name on window.JccShopBridge. If that object is missing, the
        // script returns without defining anything.
        String shopJs = "(function(){"
                + "  var native = window.JccShopBridge;"
                + "  if(!native) return;"
                + "  window.jcc_shop_scan_code = function(p, id){ native.jcc_shop_scan_code(JSON.stringify(p), id); };"
                + "  window.jcc_shop_close = function(p, id){ native.jcc_shop_close(JSON.stringify(p), id); };"
                + "  window.jcc_shop_refresh_token = function(p, id){ native.jcc_shop_refresh_token(JSON.stringify(p), id); };"
                + "  window.jcc_shop_push_native_page = function(p, id){ native.jcc_shop_push_native_page(JSON.stringify(p), id); };"
                + "  window.jcc_shop_photo = function(p, id){ native.jcc_shop_photo(JSON.stringify(p), id); };"
                + "  window.jcc_shop_video = function(p, id){ native.jcc_shop_video(JSON.stringify(p), id); };"
                + "  window.jcc_shop_camera_permission = function(p, id){ native.jcc_shop_camera_permission(JSON.stringify(p), id); };"
                + "  window.jcc_shop_share = function(p, id){ native.jcc_shop_share(JSON.stringify(p), id); };"
                + "  window.jcc_shop_wxpay = function(p, id){ native.jcc_shop_wxpay(JSON.stringify(p), id); };"
                + "  window.jcc_shop_title_bar_config = function(p, id){ native.jcc_shop_title_bar_config(JSON.stringify(p), id); };"
                + "})();";
        evaluateScript(webView, shopJs);
        // Posted instead of called directly, so the ready notice runs on a later main-thread turn,
        // after the injection call has been queued.
        webView.post(this::onShopBridgeReady);

        // Unlike the shop wrappers, s() passes strings through, turns undefined into "{}", and any
        // falsy id becomes "__noop__". For example, jcc_h5_close() sends ("{}", "__noop__"),
        // jcc_h5_close("x", 7) sends ("x", 7), and an id of 0 also becomes "__noop__".
        String h5Js = "(function(){"
                + "var n=window.JccBridge;if(!n)return;"
                + "function s(p){return typeof p==='string'?p:JSON.stringify(p===undefined?{}:p);}"
                + "window.jcc_h5_push_native_page=function(p,id){n.jcc_h5_push_native_page(s(p),id||'__noop__');};"
                + "window.jcc_h5_close=function(p,id){n.jcc_h5_close(s(p),id||'__noop__');};"
                + "window.jcc_h5_relaunch_to_tab=function(p,id){n.jcc_h5_relaunch_to_tab(s(p),id||'__noop__');};"
                + "window.jcc_h5_on_token_invalid=function(p,id){n.jcc_h5_on_token_invalid(s(p),id||'__noop__');};"
                + "window.jcc_h5_refresh_token=function(p,id){n.jcc_h5_refresh_token(s(p),id||'__noop__');};"
                + "window.jcc_h5_on_share_web_page=function(p,id){n.jcc_h5_on_share_web_page(s(p),id||'__noop__');};"
                + "window.jcc_h5_on_open_share_web_page=function(p,id){n.jcc_h5_on_open_share_web_page(s(p),id||'__noop__');};"
                + "window.jcc_h5_on_close_share=function(p,id){n.jcc_h5_on_close_share(s(p),id||'__noop__');};"
                + "window.jcc_h5_on_enable_immersive_mode=function(p,id){n.jcc_h5_on_enable_immersive_mode(s(p),id||'__noop__');};"
                + "})();";
        // 注入 H5 桥接脚本后通知 H5 桥
        evaluateScript(webView, h5Js);
        webView.post(this::onH5BridgeReady);
    }

    private static void evaluateScript(WebView webView, String js) {
        // The result callback is null, so whatever the script returns is thrown away.
        webView.evaluateJavascript(js, null);
    }

    @Override
    public void setShareVisible(boolean visible) {
        // Does nothing if the title bar has no right-button view.
        View rightButton = binding.titleBar.findViewById(com.dataeye.design.R.id.right);
        if (rightButton == null) {
            return;
        }
        if (visible) {
            // Sets a 32dp share icon with empty text, so only the icon shows.
            Drawable shareIcon = ContextCompat.getDrawable(this, com.prinorex.fansjcc.R.drawable.ic_title_share);
            int size = SDDisplayHelper.dpToPx(32);
            binding.titleBar.setRightIcon(shareIcon, size, size, 0, 0);
            binding.titleBar.setRightText("");
            rightButton.setVisibility(View.VISIBLE);
            // Taps go to onRightButtonClick; the hide branch reuses hideRightButton, which also
            // clears this listener.
            binding.titleBar.setRightOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    onRightButtonClick();
                }
            });
        } else {
            hideRightButton();
        }
    }

    private void showReferralToastOnce() {
        // Fires on the first finished load that has a non-empty message, and never again in this
        // activity instance.
        if (referralToastShown) {
            return;
        }
        if (TextUtils.isEmpty(referralToastMsg)) {
            return;
        }
        referralToastShown = true;
        ToastUtils2.showShort(referralToastMsg);
    }

    @Override
    public void enableImmersive() {
        if (immersiveApplied) {
            return;
        }
        immersiveApplied = true;
        // Lets content draw behind the status and navigation bars, which are both made
        // transparent.
        WindowUtils.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        setupTitleBar();
        binding.titleBar.setBackgroundColor(Color.TRANSPARENT);
        // 通过 ConstraintLayout 将 WebView 顶部锚定到父布局顶部
        androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
        // clone copies the root's current constraints, so only the WebView's top anchor changes
        // when applyTo writes them back; the root must be a ConstraintLayout.
        constraintSet.clone(binding.getRoot());
        constraintSet.connect(com.prinorex.fansjcc.R.id.webView, androidx.constraintlayout.widget.ConstraintSet.TOP,
                androidx.constraintlayout.widget.ConstraintSet.PARENT_ID, androidx.constraintlayout.widget.ConstraintSet.TOP);
        constraintSet.applyTo(binding.getRoot());
        // 确保 TitleBar 在最上层
        binding.titleBar.bringToFront();
        // Lays the WebView out again so the new top anchor takes effect.
        binding.webView.requestLayout();
    }

    @Override
    public int getTitleBarHeight() {
        int h = binding.titleBar.getHeight();
        // Before the first layout getHeight() returns 0, so a 44dp fallback is given. For example,
        // a bridge asking early gets dpToPx(44).
        return h > 0 ? h : SDDisplayHelper.dpToPx(44);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to the shop bridge, which handles scan results; filtering by
        // request code is left to it.
        if (shopBridge != null) {
            shopBridge.onScanResult(requestCode, resultCode, data);
        }
    }

}
