/*
 * Checks that the default scrapbook entry opens HeartNoteActivity in creation mode and that saving
 * a draft shows its toast. A bare activity plays the team page that calls Navigator, and the
 * recorded intent is launched by hand. The test waits for the title bar's secondary button to be
 * shown, lets time pass, clicks it, and waits for the exact toast text.
 */
package com.prinorex.fansjcc.activity.heart_note;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settle;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.prinorex.fansjcc.R;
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
import org.robolectric.shadows.ShadowToast;

/** The Activity tab's scrapbook entry opens the editor in creation (its background image fails to load); saving the page reports the saved draft. */
@RunWith(RobolectricTestRunner.class)
public class HeartNoteActivityTest {
    /**
     * Fed the heart-note fixture and shut down after each test.
     */
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void editorEntersCreationAndSavesTheDraft() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/heart-note.json")));
        logIn();

        // A plain activity is enough, because openHeartNoteDefault only needs a context to start
        // from, and the start is recorded on it.
        Activity teamPage = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openHeartNoteDefault(teamPage);
        Intent intent = shadowOf(teamPage).getNextStartedActivity();
        assertNotNull(intent);
        HeartNoteActivity editor = Robolectric.buildActivity(HeartNoteActivity.class, intent).setup().get();
        assertTrue("creation opens the page for editing", settleUntil(() -> {
            // Each poll advances the clock by 100 ms so layout and delayed posts run; isShown is
            // true only when the button and all its ancestors are visible.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View save = editor.findViewById(R.id.edit_titlebar_secondary_action_button);
            return save != null && save.isShown();
        }));

        // Lets a second pass after the button appears; the tap helpers in this suite note that the
        // app's click throttle counts from uptime.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        editor.findViewById(R.id.edit_titlebar_secondary_action_button).performClick();
        // The toast must match the text exactly; the failure message shows the latest toast
        // actually produced.
        assertTrue("saved: " + ShadowToast.getTextOfLatestToast(),
                settleUntil(() -> "草稿已保存".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** What the login screen does with a successful answer. */
    private static void logIn() throws InterruptedException {
        UserInfo user = new UserInfo();
        user.setUserId("1001");
        user.setAccessToken("token-1001");
        user.setNickname("Tester");
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
        // Settling once lets whatever the login success posts run before the editor opens.
        settle();
    }
}
