/*
 * Opens an H5 page in HybridActivity and calls the JccBridge object its WebView exposes, as the
 * page's script would, asking for the purchase centre with activityCode EGG1 and callback id cb7.
 * The test waits for the ActivityPurchaseDialog sheet to show product data from
 * activity-purchase.json. It then taps the agreement and pay views and expects the R.string.u7
 * toast, with no evaluated script naming cb7. runUntil advances the main looper's clock in steps
 * so delayed posts run. tap moves that clock before each click so the click throttle lets it
 * through.
 */
package com.prinorex.fansjcc.activitypurchase;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.h5shop.HybridActivity;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.jsbridge.JccBridge;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Job 65: an H5 page asks for the purchase centre; the tier sheet loads the activity's products, and an
 * Alipay attempt the SDK does not confirm ends as a failure, never as a success for the page.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityPurchaseBottomSheetDialogTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void purchaseCentreShowsTiersAndUnconfirmedPayFails() throws Exception {
        pointApiHostAt(RuntimeEnvironment.getApplication(), server.start(getClass().getResourceAsStream("/standin/activity-purchase.json")));
        logIn("1001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HybridActivity.startHybridPage(host, "Stand-in activity", "https://h5.stand-in.test/#/pages/eggSmash/index");
        HybridActivity page = Robolectric.buildActivity(HybridActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The shadow records the JavaScript interfaces added to this WebView and the last script
        // it evaluated, which the bridge call and the final check both use.
        ShadowWebView web = shadowOf(findWebView(page.getWindow().getDecorView()));

        ((JccBridge) web.getJavascriptInterface("JccBridge"))
                .jcc_h5_push_native_page("{\"url\":\"activity_purchase_center\",\"params\":{\"activityCode\":\"EGG1\"}}", "cb7");
        assertTrue("the tier sheet loads the activity", runUntil(() -> {
            // The sheet is looked up by tag on every pass because it stays null until the bridge
            // request is handled, and its dialog stays null until the fragment is shown.
            DialogFragment sheet = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("ActivityPurchaseDialog");
            return sheet != null && sheet.getDialog() != null
                    && texts(sheet.getDialog().getWindow().getDecorView()).contains("Stand-in Hammer Shop");
        }));
        // Looked up again after the wait, since the lambda's local cannot leave the loop.
        DialogFragment sheet = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("ActivityPurchaseDialog");

        tap(sheet.getDialog().findViewById(com.dataeye.design.R.id.protocol_agree));
        tap(sheet.getDialog().findViewById(R.id.btnPay));
        // The expected text comes from the app's resources, so the check follows whatever that
        // string resource holds.
        String failed = page.getString(R.string.u7);
        assertTrue("the unconfirmed payment is reported as failed", runUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast())));
        String js = web.getLastEvaluatedJavascript();
        // Only the last evaluated script is checked; null means the page was never called back at
        // all, and that also passes.
        assertFalse("the page is told no success: " + js, js != null && js.contains("cb7"));
    }

    /**
     * Depth-first search in child order that returns the first WebView met, or null when the tree
     * holds none.
     */
    private static WebView findWebView(View view) {
        // A WebView is itself a ViewGroup, so this check must come first or the search would
        // descend into its children.
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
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
        for (int i = 0; i < 100; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // The real 20 ms sleep gives the server and network threads time to answer between
            // looper steps; looper time alone does not move them.
            Thread.sleep(20);
            if (condition.getAsBoolean()) return true;
        }
        return false;
    }

    /** A user's tap: some time passes first (the app's click throttle counts from the device's uptime). */
    private static void tap(View view) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        // performClick returns false when no click listener ran, so a blocked or unwired tap fails
        // here.
        assertTrue("a tap lands", view.performClick());
    }
}
