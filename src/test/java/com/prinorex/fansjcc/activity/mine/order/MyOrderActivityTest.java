/*
 * Follows an order from the list to a submitted refund. The local API server is started from
 * orders.json, user 1001 is logged in, and Navigator.openMyOrders starts MyOrderActivity, whose
 * list PA must show one row with the card's name. The row's refund button starts
 * MyOrderApplyRefundActivity. There a reason is typed into D9 and HZ is tapped, then the preview
 * dialog is awaited, and cQ is tapped on it and then on the dialog that follows. The refund page
 * must then be finishing with RESULT_OK and extra_order_id 501. runUntil and tap advance the main
 * looper's clock so that delayed posts and click throttles get their time.
 */
package com.prinorex.fansjcc.activity.mine.order;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The orders screen lists personal/order/listV2; the refund form submits, confirms and returns the order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MyOrderActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void orderListLeadsToASubmittedRefund() throws Exception {
        pointApiHostAt(RuntimeEnvironment.getApplication(), server.start(getClass().getResourceAsStream("/standin/orders.json")));
        logIn("1001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openMyOrders(host);
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = orders.findViewById(R.id.PA);
        // getChildCount counts the laid-out rows, so this needs exactly one row and the card's
        // name somewhere on screen.
        assertTrue("the order row shows: " + texts(orders), runUntil(() -> list.getChildCount() == 1 && texts(orders).contains("Stand-in Monthly Card")));

        tap(list.getChildAt(0).findViewById(R.id.tv_order_apply_refund));
        Intent refundIntent = shadowOf(orders).getNextStartedActivity();
        MyOrderApplyRefundActivity refund = Robolectric.buildActivity(MyOrderApplyRefundActivity.class, refundIntent).setup().get();
        // The result of this wait is not asserted; it only gives the page time to show the order
        // before the reason is typed.
        runUntil(() -> texts(refund).contains("Stand-in Monthly Card"));
        ((EditText) refund.findViewById(R.id.D9)).setText("The stand-in reason is long enough");
        tap(refund.findViewById(R.id.HZ));
        // isShowing requires the latest dialog to be showing and to contain the preview text, so
        // an earlier or hidden dialog does not pass.
        assertTrue("the refund preview opens", runUntil(() -> isShowing(ShadowDialog.getLatestDialog(), "Stand-in refund preview")));

        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cQ));
        // A one-element array holds the preview so the lambda below can read it, because a lambda
        // may only capture effectively final locals.
        Dialog[] preview = {ShadowDialog.getLatestDialog()};
        // Passes only once a dialog other than the preview is showing, which is the one the first
        // cQ tap leads to.
        assertTrue("the refund is confirmed", runUntil(() -> ShadowDialog.getLatestDialog() != preview[0] && ShadowDialog.getLatestDialog().isShowing()));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cQ));
        // No polling here: the finish and the result must already be set when the last tap's
        // performClick returns.
        assertTrue(refund.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(refund).getResultCode());
        // 0 is the default getLongExtra gives when extra_order_id is missing, so the check fails
        // unless the order id 501 was put in the result.
        assertEquals(501L, shadowOf(refund).getResultIntent().getLongExtra("extra_order_id", 0));
    }

    /**
     * A null dialog gives false, so callers can pass getLatestDialog before any dialog has been
     * shown.
     */
    private static boolean isShowing(Dialog dialog, String text) {
        return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text);
    }

    /** What the login screen does with a successful login answer. */
    private static void logIn(String userId) {
        // Builds the UserInfo field by field instead of from JSON, then resets the stored login
        // state and sets its int value to 1 before onLoginSuccess.
        UserInfo user = new UserInfo();
        user.setUserId(userId);
        user.setAccessToken("stand-in-token");
        user.setNickname("Stand-in Fan");
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
    }

    /** Lets the main looper's clock run (frames, delayed posts, click throttles) until the condition holds, ~10 s at most. */
    private static boolean runUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // 100 rounds of 100 ms give up to 10 s of looper time. The 20 ms real sleep gives
        // background threads time between checks. The condition is checked only after idling, so
        // even a condition that already holds costs one 100 ms step.
        for (int i = 0; i < 100; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
            if (condition.getAsBoolean()) return true;
        }
        return false;
    }

    /** A user's tap: some time passes first (the app's click throttle counts from the device's uptime). */
    private static void tap(android.view.View view) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        // performClick returns false when no click listener ran, so this fails on a tap that
        // reaches nothing.
        assertTrue("a tap lands", view.performClick());
    }
}
