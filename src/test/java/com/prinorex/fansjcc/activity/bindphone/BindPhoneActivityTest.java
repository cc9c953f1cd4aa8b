/*
 * Walks a first phone bind with bind-phone.json. logIn builds a UserInfo from JSON and logs it in.
 * Navigator.openEditInfo opens EditInfoActivity, and clicking Ax there must start
 * BindPhoneActivity. On that page the test types a number, ticks the agree check, presses next and
 * waits for the code field. It checks that the field is tall enough for what it measures, then
 * types a six-digit code. Finally it polls for a dialog holding Zk, reads 88 in N5, clicks Zk and
 * waits for the page to finish.
 */
package com.prinorex.fansjcc.activity.bindphone;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settle;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.mine.editinfo.EditInfoActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Edit profile -> phone row (no phone yet) -> number, SMS code; the first bind shows the DKP reward and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class BindPhoneActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void firstBindShowsTheRewardAndCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/bind-phone.json")));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserInfo user = logIn("{\"userId\":\"u1010\",\"nickname\":\"Phoneless Fan\",\"accessToken\":\"tok-1010\"}");
        // Pops any start the host has recorded so far, so the read after openEditInfo returns that
        // intent rather than an earlier one.
        shadowOf(host).getNextStartedActivity();

        Navigator.openEditInfo(host, user);
        EditInfoActivity profile = Robolectric.buildActivity(EditInfoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // uptime past the row's click debounce, as on a phone that has been on a while
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        profile.findViewById(R.id.Ax).performClick();
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), intent.getComponent().getClassName());
        BindPhoneActivity page = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        // Lets the page's startup tasks run before any input is given.
        settle();

        ((EditText) page.findViewById(R.id.bind_phone_input)).setText("13900139000");
        // The agree check is clicked after the number is typed and before next, the order a user
        // follows.
        page.findViewById(R.id.bind_phone_agree_check).performClick();
        page.findViewById(R.id.bind_phone_next).performClick();
        // isShown is true only when the field and every ancestor are visible and attached, so this
        // waits for the code step to be on screen.
        assertTrue("the sent code moves to the code page", settleUntil(() -> page.findViewById(R.id.bind_code_input).isShown()));
        View code = page.findViewById(R.id.bind_code_input);
        // height is what layout gave the field. Measuring again with the same exact width and an
        // UNSPECIFIED height gives the height the content asks for. For example, 120 px laid out
        // against 150 px wanted fails, because the slots would be cut off.
        int height = code.getHeight();
        code.measure(MeasureSpec.makeMeasureSpec(code.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertTrue("the six code slots lie within the field: " + height + " < " + code.getMeasuredHeight(), height >= code.getMeasuredHeight());
        ((EditText) page.findViewById(R.id.bind_code_input)).setText("135790");
        assertTrue("the bind result shows", settleUntil(() -> {
            // Each poll advances the clock 100 ms. The dialog must be showing and must contain Zk,
            // so an earlier dialog without that view does not count.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.Zk) != null;
        }));
        Dialog result = ShadowDialog.getLatestDialog();
        // Checks only that N5's text contains 88 somewhere.
        assertTrue("the reward is shown", ((TextView) result.findViewById(R.id.N5)).getText().toString().contains("88"));
        result.findViewById(R.id.Zk).performClick();
        // Clicking Zk must close the page; isFinishing turns true as soon as finish has been
        // called.
        assertTrue(settleUntil(page::isFinishing));
    }

    /** What the login page does with a successful login answer. */
    private static UserInfo logIn(String json) {
        // Gson fills UserInfo from the JSON keys, so each test can log in the user it needs. The
        // result is returned for openEditInfo.
        UserInfo user = new Gson().fromJson(json, UserInfo.class);
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
        return user;
    }
}
