/*
 * Shows a web page in a WebView under a title bar. start and startWithData pass the title, URL and
 * optional HTML through intent extras. initView configures the WebView, and initData reads the
 * extras afterwards, following the BaseActivity order. It sets the title, then loads either the
 * HTML with url as its base or url itself. Titles reported by the page replace the title bar text,
 * and links to the listed document hosts are loaded in the same view.
 */
package com.dataeye.base.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.dataeye.base.databinding.ActivityWebviewBinding;

public class CommonWebViewActivity extends BaseActivity<ActivityWebviewBinding> {

    /**
     * These fields stay null until initData reads the intent extras.
     */
    public String title = null;
    public String url = null;
    public String data = null;

    public static void start(Context context, String title, String url) {
        // An empty data string makes initData take the loadUrl branch.
        startWithData(context, title, url, "");
    }

    public static void startWithData(Context context, String title, String url, String data) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("webview_url", url);
        intent.putExtra("webview_title", title);
        intent.putExtra("webview_data", data);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        title = getIntent().getStringExtra("webview_title");
        url = getIntent().getStringExtra("webview_url");
        data = getIntent().getStringExtra("webview_data");
        // An empty or missing title leaves the title bar as it is; a title reported later by the
        // page can still replace it.
        if (!TextUtils.isEmpty(title)) {
            binding.titleBar.setTitle(title);
        }

        if (!TextUtils.isEmpty(data)) {
            // Relative references inside data resolve against url, which is passed as the base
            // URL.
            binding.webView.loadDataWithBaseURL(url, data, "text/html", "utf-8", null);
        } else {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initWebView();
    }

    public final void initWebView() {
        WebView webView = binding.webView;
        //构建WebSettings对象
        WebSettings settings = webView.getSettings();
        //支持JavaScript脚本语言
        settings.setJavaScriptEnabled(true);
        //支持DOM存储功能（视你情况而定）
        settings.setDomStorageEnabled(true);
        //禁止WebView读取手机本地文件
        settings.setAllowFileAccess(false);
        //支持开启数据库功能（视你情况而定）
        settings.setDatabaseEnabled(true);
        //禁止加载混合模式的网页内容
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        //去掉 UA 中的 WebView 标识
        String ua = settings.getUserAgentString();
        // Removes every occurrence of the exact substring "; wv" from the user agent, leaving the
        // rest unchanged.
        ua = ua.replace("; wv", "");
        settings.setUserAgentString(ua);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are skipped, so a page with no title keeps the title from the
                // intent.
                if (!TextUtils.isEmpty(title)) {
                    binding.titleBar.setTitle(title);
                }
            }
        });
        // 处理重定向
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // WPS 重定向链接
                if (url.contains("kdocs.cn") || url.contains("wps.cn")) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // WPS 重定向链接
                if (url.contains("kdocs.cn") || url.contains("wps.cn")) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });
    }
}
