/*
 * Walks from the Mine settings screen to the privacy page and changes the message privacy. A
 * StandInApiServer loaded from privacy-settings.json serves as the API host. A JSON login answer
 * is parsed into UserInfo and passed to LoginManager, and Navigator.openMine starts MineActivity
 * from a bare host activity. Clicking the privacy row must start PrivacySettingsActivity, and its
 * label must show the stored choice. The picker dialog is then opened and an option is clicked,
 * and the test checks both the label and the body the server stored for updateUserPrivacyType.
 */
package com.prinorex.fansjcc.userdynamic.activity;

import static com.prinorex.fansjcc.support.AppTestSupport.findText;
import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settle;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.mine.MineActivity;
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

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Settings -> privacy row; the stored message privacy shows, and a new choice is sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingsActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void messagePrivacyShowsAndChanges() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String base = server.start(getClass().getResourceAsStream("/standin/privacy-settings.json"));
        pointApiHostAt(app, base);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Gson fills UserInfo from these keys by field name, so a key that matches no field is
        // dropped.
        UserInfo user = logIn("{\"userId\":\"u6006\",\"nickname\":\"Private Fan\",\"accessToken\":\"tok-6006\"}");
        // Drops any Intent already queued on host, so the read after openMine gets the one that
        // openMine started.
        shadowOf(host).getNextStartedActivity();

        Navigator.openMine(host, user);
        // MineActivity is built from the exact Intent that openMine started, with whatever extras
        // it carries.
        MineActivity settings = Robolectric.buildActivity(MineActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.Is).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        // The started class is asserted by name, so a row that opens any other screen fails here.
        assertEquals(PrivacySettingsActivity.class.getName(), intent.getComponent().getClassName());
        PrivacySettingsActivity page = Robolectric.buildActivity(PrivacySettingsActivity.class, intent).setup().get();
        TextView messageLabel = page.findViewById(R.id.EL);
        // The check polls because the stored choice comes from the server's answer delivered on
        // the main looper.
        assertTrue("the stored choice shows", settleUntil(() -> "互相关注的人".equals(messageLabel.getText().toString())));

        // uptime past the screen's click throttle (600 ms), as on any phone that has been on a while
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.dC).performClick();
        // One settle lets the picker's fragment transaction run before the lookup. The tag must
        // match the one the page shows the picker with.
        settle();
        DialogFragment picker = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("PrivateMessagePrivacyPickerDialog");
        // findText matches the option's exact text, but the match can be a child TextView. The
        // loop below therefore climbs parents to the first view that holds a click listener.
        View option = findText(picker.getDialog().getWindow().getDecorView(), "不允许任何人");
        assertNotNull("the picker lists the choices", option);
        while (!option.hasOnClickListeners()) option = (View) option.getParent();
        option.performClick();
        assertTrue(settleUntil(() -> "不允许任何人".equals(messageLabel.getText().toString())));
        // The server keeps the page's posted body at that path, and the body must contain
        // privacyType 4 after the choice.
        assertTrue("the server got the new choice", settleUntil(() -> stored(base).contains("\"privacyType\":4")));
    }

    private static String stored(String base) {
        // A GET of the path returns what the server stored from the page's POST. Any failure
        // yields "", so settleUntil keeps polling.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(base + "personCenter/updateUserPrivacyType").build()).execute()) {
            return r.body().string();
        } catch (Exception e) {
            return "";
        }
    }

    /** What the login page does with a successful login answer. */
    private static UserInfo logIn(String json) {
        // The parsed user is returned so the test can pass the same object to Navigator.openMine.
        UserInfo user = new Gson().fromJson(json, UserInfo.class);
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
        return user;
    }
}
