/*
 * Checks the outfit centre opened by route name: wearing the one owned frame makes it appear in
 * the worn strip. The local API server is started from dress-up.json, user 9001 is logged in and
 * the main looper is run forward one second before anything is clicked. UrlRouter must accept
 * my_outfit_center from a bare host activity, and the intent it starts is used to build
 * MyUseDressUpActivity. The owned list PA must hold one child, and the strip vq must not show the
 * gold frame yet. Clicking that child must then bring the frame's name into the strip.
 */
package com.prinorex.fansjcc.activity.mydressup;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.UrlRouter;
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

/** The outfit link lists owned frames; wearing one puts it in the "currently using" strip. */
@RunWith(RobolectricTestRunner.class)
// an ordinary phone: the owned list scrolls with the rest of the screen and is reached on it
@Config(qualifiers = "w360dp-h800dp")
public class MyUseDressUpActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void wearingAnOwnedFrameShowsItAsWorn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/dress-up.json")));
        logIn();
        // a phone has been up for a while: the app's click throttle compares against uptime
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The test requires route to return true for my_outfit_center with a null third argument;
        // false fails here before any intent is read.
        assertTrue(UrlRouter.getInstance().route(host, "my_outfit_center", null));
        Intent intent = shadowOf(host).getNextStartedActivity();
        MyUseDressUpActivity activity = Robolectric.buildActivity(MyUseDressUpActivity.class, intent).setup().get();
        RecyclerView owned = activity.findViewById(R.id.PA);
        View wornStrip = activity.findViewById(R.id.vq);
        // The list is filled from the server after setup, so the child count is polled until
        // exactly one owned frame is laid out.
        assertTrue("owned frames: " + texts(activity), settleUntil(() -> owned.getChildCount() == 1));
        // Checked before the click, so the frame's name appearing in the strip afterwards can only
        // come from wearing it.
        assertTrue("nothing worn yet", !texts(wornStrip).contains("Stand-in Gold Frame"));

        owned.getChildAt(0).performClick();
        // The strip may change only after work queued by the click has run, so its texts are
        // polled with settleUntil.
        assertTrue("worn strip: " + texts(wornStrip), settleUntil(() -> texts(wornStrip).contains("Stand-in Gold Frame")));
    }

    /**
     * Logs in the way the login page does on success, with a hand-built UserInfo. The stored login
     * state is reset and its int value set to 1 before onLoginSuccess runs with an empty callback.
     */
    private static void logIn() {
        UserInfo user = new UserInfo();
        user.setUserId("9001");
        user.setToken("stand-in-token");
        user.setNickname("Stand-in Fan");
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
    }
}
