/*
 * Checks the H5 shop flow from routing to the bridge handshake. The common_h5_webview route is
 * sent from a bare host activity, and the recorded intent opens HybridActivity. Robolectric's
 * WebView runs no page, so the test fires the client's page callbacks itself and reads back the
 * JavaScript the activity evaluates. It then calls the injected bridge object directly as the page
 * would, and polls until the callback script carries the callback id and the login data.
 */
package com.prinorex.fansjcc.activity.h5shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.jccshop.JccShopBridge;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.UrlRouter;
import com.prinorex.fansjcc.session.UserSpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** An H5 shop link opens the hybrid page; a finished page gets the bridge functions; the page's init call through the bridge gets the logged-in token. */
@RunWith(RobolectricTestRunner.class)
public class HybridActivityTest {
    /**
     * A hash-routed URL; the loaded URL is compared to this exact string, fragment included.
     */
    private static final String SHOP = "https://shop.stand-in.test/#/pages/mall/index";

    @Test
    public void shopLinkLoadsThePageAndBridgeHandsOverTheLogin() throws Exception {
        logIn("1001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // route returns true when it handles the path; the start it makes is recorded on host.
        assertTrue(UrlRouter.getInstance().route(host, "common_h5_webview", SHOP));
        Intent intent = shadowOf(host).getNextStartedActivity();
        HybridActivity page = Robolectric.buildActivity(HybridActivity.class, intent).setup().get();

        // The WebView is found by walking the decor view, so the test needs no view id.
        WebView webView = findWebView(page.getWindow().getDecorView());
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(SHOP, shadow.getLastLoadedUrl());
        // ShadowWebView only records loadUrl, so the WebViewClient's start and finish callbacks
        // are invoked by hand.
        shadow.getWebViewClient().onPageStarted(webView, SHOP, null);
        shadow.getWebViewClient().onPageFinished(webView, SHOP); // before the progress reports 100
        // String.valueOf turns a null script into "null", so the check fails as an assertion
        // instead of throwing.
        assertTrue("bridge functions injected", String.valueOf(shadow.getLastEvaluatedJavascript()).contains("jcc_h5_close"));

        // Looked up by the name it was registered under with addJavascriptInterface.
        JccShopBridge bridge = (JccShopBridge) shadow.getJavascriptInterface("JccShopBridge");
        // Empty JSON params; "cb1" is the callback id that the reply script must name.
        bridge.jcc_shop_init("{}", "cb1");
        // The reply can arrive later, so the test polls; it needs the quoted id, the token set in
        // logIn and user id 1001 all in one script.
        assertTrue("the page gets the login: " + shadow.getLastEvaluatedJavascript(), runUntil(() -> {
            String js = shadow.getLastEvaluatedJavascript();
            return js != null && js.contains("\"cb1\"") && js.contains("stand-in-token") && js.contains("1001");
        }));
    }

    /**
     * Depth-first in child order; returns the first WebView found, or null if the tree has none.
     */
    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** What the login screen does with a successful login answer. */
    private static void logIn(String userId) {
        UserInfo user = new UserInfo();
        user.setUserId(userId);
        user.setAccessToken("stand-in-token");
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
    }

    /** Lets the main looper's clock run (frames, delayed posts, click throttles) until the condition holds, ~10 s at most. */
    private static boolean runUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // 100 rounds of 100 ms on the looper clock make ten simulated seconds; each round's 20 ms
        // real sleep gives other threads wall time too.
        for (int i = 0; i < 100; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
            if (condition.getAsBoolean()) return true;
        }
        return false;
    }
}
