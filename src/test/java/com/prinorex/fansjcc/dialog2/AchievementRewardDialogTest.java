/*
 * Checks Main's startup popups in one run: a server loaded from startup-popups.json, a logged-in
 * session, and a JPush custom message received while notifications are disabled. Building
 * MainActivity must show the kept message popup at once and then the reward popup. Clicking
 * R.id.d3 on the reward popup must close it and lead to a popup whose list lays out two boxes side
 * by side. Last, tapping 取消 on the kept popup must close it without starting any activity. Every
 * popup is found through ShadowDialog's record of shown dialogs.
 */
package com.prinorex.fansjcc.dialog2;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.tapWord;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.RApplication;
import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.push.JccJPushMessageReceiver;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import cn.jpush.android.api.CustomMessage;

/** At Main start the online-activity reward popup appears; claiming grants the reward and closes it. */
@RunWith(RobolectricTestRunner.class)
public class AchievementRewardDialogTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void onlineRewardPopupShowsAtMainStartAndClaimCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/startup-popups.json")));
        logIn();
        // a pushed message that could not go to the bar (notifications off) is kept for Main
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        CustomMessage message = new CustomMessage();
        message.message = "Stand-in coupon";
        // The receiver is called directly with the application as context, so the message reaches
        // the app without the push SDK's delivery.
        new JccJPushMessageReceiver().onMessage(app, message);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // Read right after setup, with no settling, so the kept popup must already be shown during
        // Main's creation.
        Dialog kept = ShadowDialog.getShownDialogs().stream()
                .filter(d -> texts(d.getWindow().getDecorView()).contains("Stand-in coupon")).findFirst().orElse(null);
        assertTrue("kept message popup shows 查看", kept != null && kept.isShowing() && texts(kept.getWindow().getDecorView()).contains("查看"));
        // The latest dialog is read again on every poll because the reward popup may only appear
        // after further looper work.
        assertTrue("reward popup", settleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("online_act_reward_target 30")));
        Dialog popup = ShadowDialog.getLatestDialog();

        // Moves the looper clock 700 ms first so the app's click throttle accepts this click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        popup.findViewById(R.id.d3).performClick();
        assertTrue("the claim closes the popup", settleUntil(() -> !popup.isShowing()));
        assertTrue("two boxes show side by side in the next popup", settleUntil(() -> {
            Dialog boxes = ShadowDialog.getLatestDialog();
            RecyclerView list = boxes.findViewById(R.id.fo);
            // A width above zero shows the rows were laid out, and the second child's left edge at
            // or past the first's right edge means they sit in one row rather than stacked.
            return boxes.isShowing() && list != null && list.getChildCount() == 2
                    && list.getChildAt(0).getWidth() > 0 && list.getChildAt(1).getLeft() >= list.getChildAt(0).getRight()
                    && texts(list).containsAll(Arrays.asList("Box Star Alan", "Box Star Bea"));
        }));

        // Intents started earlier are cleared, so the null check below sees only what 取消 starts.
        shadowOf(main).clearNextStartedActivities();
        tapWord(kept.getWindow().getDecorView(), "取消");
        assertFalse("取消 closes the kept message popup", kept.isShowing());
        assertNull("取消 opens nothing", shadowOf(main).getNextStartedActivity());
    }

    /** What the login screen does after a successful login answer. */
    private static void logIn() {
        // clearFlagA and initModules come first, the steps the splash takes when its agreement is
        // confirmed, before the login is replayed.
        UserSpManager.getInstance().clearFlagA();
        RApplication.initModules(RuntimeEnvironment.getApplication());
        UserInfo user = new UserInfo();
        user.setUserId("900001");
        user.setNickname("Tester");
        user.setToken("stand-in-token");
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
    }
}
