package com.prinorex.fansjcc.activity.teams;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settle;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.DialogStarActMoreBinding;
import com.prinorex.fansjcc.databinding.LayoutFansGroupHeaderBinding;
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

/** Job 35: a rank row opens the team page (FansTeamDetailActivity.launch); the header shows the team; quit goes to Mine. */
@RunWith(RobolectricTestRunner.class)
public class FansTeamDetailActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void teamPageShowsHeaderAndQuitOpensMine() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/fans-team.json")));
        logIn();

        Activity rankScreen = Robolectric.buildActivity(Activity.class).setup().get();
        FansTeamDetailActivity.launch(rankScreen, 7L);
        Intent intent = shadowOf(rankScreen).getNextStartedActivity();
        assertNotNull(intent);
        FansTeamDetailActivity activity = Robolectric.buildActivity(FansTeamDetailActivity.class, intent).setup().get();
        assertTrue("header shows the team: " + texts(activity),
                settleUntil(() -> texts(activity).contains("Stand-in Team") && texts(activity).contains("12/50")));

        LayoutFansGroupHeaderBinding.bind(activity.findViewById(R.id.gd)).rightBox.performClick();
        settle();
        DialogFragment more = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("StarActMoreDialog");
        DialogStarActMoreBinding.bind(more.requireView()).subtitleText.performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.K5).performClick();
        assertTrue(settleUntil(() -> nextIsMain(activity)));
    }

    private Intent started;

    private boolean nextIsMain(Activity activity) {
        if (started == null) started = shadowOf(activity).getNextStartedActivity();
        return started != null && MainActivity.class.getName().equals(started.getComponent().getClassName())
                && started.getIntExtra("target_tab", -1) == 3;
    }

    /** What the login screen does with a successful answer. */
    private static void logIn() {
        UserInfo user = new UserInfo();
        user.setUserId("1001");
        user.setAccessToken("token-1001");
        user.setNickname("Tester");
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
        settleQuietly();
    }

    private static void settleQuietly() {
        try {
            settle();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
