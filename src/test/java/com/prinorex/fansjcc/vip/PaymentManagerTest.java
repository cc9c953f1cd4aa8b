package com.prinorex.fansjcc.vip;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.api.ApiManager;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.res.StringRes2;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 64: the VIP sheet shows the price list; paying with Alipay creates the order and nothing counts as paid. */
@RunWith(RobolectricTestRunner.class)
public class PaymentManagerTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void vipSheetShowsPricesAndAlipayOrderStaysUnpaid() throws Exception {
        pointApiHostAt(RuntimeEnvironment.getApplication(), server.start(getClass().getResourceAsStream("/standin/vip.json")));
        logIn("1001");
        // The user leaves the page before the first price list arrives: no sheet on a stopped page.
        ActivityController<FragmentActivity> left = Robolectric.buildActivity(FragmentActivity.class).setup();
        PaymentManager.getInstance().open(left.get(), null);
        left.pause().stop();
        assertTrue("the price list arrives", runUntil(() -> PaymentManager.getInstance().getPriceList() != null));
        assertNull(left.get().getSupportFragmentManager().findFragmentByTag("PaymentDialog"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String[] preOrder = {null};
        PaymentManager.getInstance().openWithCallback(host, null, new PayCallback() {
            @Override
            public void onSuccess(String orderNo, String channel) {
                preOrder[0] = orderNo;
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
        assertTrue("the VIP sheet opens", runUntil(() -> host.getSupportFragmentManager().findFragmentByTag("PaymentDialog") != null));
        DialogFragment sheet = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("PaymentDialog");
        assertTrue("it shows the price list: " + texts(sheet.getDialog().getWindow().getDecorView()),
                texts(sheet.getDialog().getWindow().getDecorView()).contains("Stand-in 12 months"));

        tap(sheet.getDialog().findViewById(com.dataeye.design.R.id.protocol_agree));
        tap(sheet.getDialog().findViewById(R.id.actionBtnText));
        runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("the Alipay order was created", "VIP-0001", preOrder[0]);
        assertNotEquals("no success without the SDK's word", host.getString(StringRes2.paySuccess), ShadowToast.getTextOfLatestToast());
        assertTrue("the sheet stays open", sheet.isAdded());
    }

    @Test
    public void closingTheSheetBeforeTheUserInfoArrivesKeepsTheAppRunning() throws Exception {
        pointApiHostAt(RuntimeEnvironment.getApplication(), server.start(getClass().getResourceAsStream("/standin/vip.json")));
        // The payment calls' service is built once and keeps the address of the first stand-in.
        Field api = ApiManager.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(ApiManager.getInstance(), null);
        server.put("personCenter/getInfo", "{\"userId\": \"1001\", \"nickname\": \"Stand-in Fan\", \"membershipType\": 1, \"memberStatus\": 1, \"endTime\": \"2099-01-01T00:00:00\"}");
        logIn("1001");
        PaymentManager.getInstance().setUserInfo(null);
        if (PaymentManager.getInstance().getPriceList() == null) {
            // The price list is fetched first, from a page the user has left, so no sheet opens yet.
            ActivityController<FragmentActivity> left = Robolectric.buildActivity(FragmentActivity.class).setup();
            PaymentManager.getInstance().open(left.get(), null);
            left.pause().stop();
            assertTrue("the price list arrives", runUntil(() -> PaymentManager.getInstance().getPriceList() != null));
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaymentManager.getInstance().open(host, null);
        host.getSupportFragmentManager().executePendingTransactions();
        // The member closes the sheet before their user info arrives.
        ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("PaymentDialog")).dismissNow();
        assertTrue("the user info arrives", runUntil(() -> PaymentManager.getInstance().getUserInfo() != null));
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
            Thread.sleep(20);
            if (condition.getAsBoolean()) return true;
        }
        return false;
    }

    /** A user's tap: some time passes first (the app's click throttle counts from the device's uptime). */
    private static void tap(android.view.View view) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        assertTrue("a tap lands", view.performClick());
    }
}
