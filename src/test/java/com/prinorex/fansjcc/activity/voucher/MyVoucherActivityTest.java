/*
 * Drives the voucher flow through the app's own navigation: the server answers from vouchers.json,
 * a session is logged in, and Navigator starts from a bare host activity. Each screen is built
 * from the intent its predecessor recorded: first MyVoucherActivity, then ExchangeResourceActivity
 * from the action button's intent. The order of steps therefore follows the user's path, and a
 * screen cannot be built before the previous one has started it.
 */
package com.prinorex.fansjcc.activity.voucher;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.voucher.fragment.mini.AlreadyDeployedMiniFragment;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The voucher list shows the user's vouchers; a voucher's button opens its exchange state. */
@RunWith(RobolectricTestRunner.class)
public class MyVoucherActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        // JUnit makes a new instance, and so a new server, for each test; stopping it here keeps
        // it from outliving that test.
        server.shutdown();
    }

    @Test
    public void voucherListLeadsToItsDeliveredState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/vouchers.json")));
        logIn();
        // a phone has been up for a while: the app's click throttle compares against uptime
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Navigator needs an activity to start from; Robolectric records the intent it fires
        // instead of launching it, so the next lines build the list from that recorded intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openMyVouchers(host);
        MyVoucherActivity list = Robolectric.buildActivity(MyVoucherActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // On failure the message prints every text on the list screen, showing what was loaded
        // instead.
        assertTrue("vouchers: " + texts(list), settleUntil(() -> texts(list).contains("Stand-in Screen Voucher")));

        // findViewById returns the first match in the hierarchy, so this clicks the first
        // voucher's button.
        list.findViewById(R.id.actionButton).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertNotNull("the voucher button opens the exchange screen", next);
        ExchangeResourceActivity exchange = Robolectric.buildActivity(ExchangeResourceActivity.class, next).setup().get();
        // Only visible fragments count, so an AlreadyDeployedMiniFragment that is added but hidden
        // would not satisfy the check.
        assertTrue("the delivered voucher shows the already-deployed step", settleUntil(() -> exchange.getSupportFragmentManager()
                .getFragments().stream().filter(Fragment::isVisible).anyMatch(f -> f instanceof AlreadyDeployedMiniFragment)));
    }

    private static void logIn() {
        UserInfo user = new UserInfo();
        user.setUserId("9001");
        user.setToken("stand-in-token");
        user.setNickname("Stand-in Fan");
        // Stored login state is reset before onLoginSuccess, so the new user does not mix with
        // what an earlier test in the same process left behind.
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
    }
}
