/*
 * Checks the profile edit flow reached from Settings. The local API server is started from
 * edit-info.json, and its base URL is kept both to point the app's API host at and to read back
 * what was stored. User u4004 is logged in, Settings is opened through Navigator.openMine, and the
 * Ks row must start EditInfoActivity. The test waits for the nickname field to read Old Nick,
 * checks that each field label is on screen, types New Nick and clicks d and then Y8. It waits for
 * the page to finish, then fetches personCenter/editInfo with OkHttp to find the new nickname in
 * the body.
 */
package com.prinorex.fansjcc.activity.mine.editinfo;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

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

/** Settings -> profile row; the form is prefilled from the server, a new nickname is submitted and the page closes. */
@RunWith(RobolectricTestRunner.class)
public class EditInfoActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void newNicknameIsSubmitted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Held in a local because the final check builds its own request from this base URL.
        String base = server.start(getClass().getResourceAsStream("/standin/edit-info.json"));
        pointApiHostAt(app, base);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserInfo user = logIn("{\"userId\":\"u4004\",\"nickname\":\"Old Nick\",\"accessToken\":\"tok-4004\"}");
        shadowOf(host).getNextStartedActivity();

        Navigator.openMine(host, user);
        MineActivity settings = Robolectric.buildActivity(MineActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.Ks).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(EditInfoActivity.class.getName(), intent.getComponent().getClassName());
        EditInfoActivity page = Robolectric.buildActivity(EditInfoActivity.class, intent).setup().get();
        EditText nickname = page.findViewById(R.id.d9);
        // The prefill arrives after setup, so the field is polled until it reads Old Nick, not
        // checked straight after building the page.
        assertTrue("the nickname is prefilled", settleUntil(() -> "Old Nick".equals(nickname.getText().toString())));
        // with no gender, birthday or region set, each row still names its field
        for (int word : new int[]{R.string.edit_nickname, R.string.edit_gender, R.string.scrapbook_theme_birthday, R.string.edit_region,
                R.string.edit_height, R.string.edit_school, R.string.edit_intro, R.string.wechat}) {
            // Each label is resolved through the page's own resources, so the check follows the
            // active locale. The failure message lists every text on screen.
            assertTrue(page.getString(word) + " shown: " + texts(page), texts(page).contains(page.getString(word)));
        }

        // Sets the field's text directly, with no key events, before the two clicks, so the submit
        // sees New Nick.
        nickname.setText("New Nick");
        page.findViewById(R.id.d).performClick();
        page.findViewById(R.id.Y8).performClick();
        // the loading dialog stays at least 400 ms before the page may close
        assertTrue("a saved profile closes the page", settleUntil(() -> {
            // Each poll also advances the main looper by 100 ms, so the 400 ms minimum is passed
            // after four polls (4 × 100 ms).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return page.isFinishing();
        }));
        // A plain OkHttp GET to base + "personCenter/editInfo" reads what the server holds;
        // try-with-resources closes the response.
        try (Response stored = new OkHttpClient().newCall(new Request.Builder().url(base + "personCenter/editInfo").build()).execute()) {
            // Matches the exact fragment "nickname":"New Nick", so any spacing around the colon in
            // the server's JSON would break the match.
            assertTrue("the server got the new nickname", stored.body().string().contains("\"nickname\":\"New Nick\""));
        }
    }

    /** What the login page does with a successful login answer. */
    private static UserInfo logIn(String json) {
        UserInfo user = new Gson().fromJson(json, UserInfo.class);
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
        return user;
    }
}
