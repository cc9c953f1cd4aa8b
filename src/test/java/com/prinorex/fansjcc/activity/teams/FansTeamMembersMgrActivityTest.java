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
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.DialogTeamPerMgrBinding;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 38: the Members tab's manage entry lists members; the leader kicks one out and the list refreshes without them. */
@RunWith(RobolectricTestRunner.class)
public class FansTeamMembersMgrActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void leaderKicksOutAMember() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/fans-team-members.json")));
        logIn();

        Activity teamPage = Robolectric.buildActivity(Activity.class).setup().get();
        FansTeamMembersMgrActivity.Companion.start(teamPage, 7L);
        Intent intent = shadowOf(teamPage).getNextStartedActivity();
        assertNotNull(intent);
        FansTeamMembersMgrActivity mgr = Robolectric.buildActivity(FansTeamMembersMgrActivity.class, intent).setup().get();
        assertTrue("members listed: " + texts(mgr), shown(() -> texts(mgr).contains("Member TwentyOne")));

        RecyclerView list = mgr.findViewById(R.id.PA);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("Member TwentyOne")) row = list.getChildAt(i);
        }
        row.findViewById(R.id.btn_member_setting).performClick();
        settle();
        Fragment listFragment = mgr.getSupportFragmentManager().getFragments().get(0);
        DialogFragment dialog = (DialogFragment) listFragment.getChildFragmentManager().findFragmentByTag("TeamPermissonMgrDialog");
        server.put("POST fansGroup/memberList/v2", "[{\"userId\": 1001, \"nickname\": \"Tester\", \"role\": 2, \"memberStatus\": 1}]");
        DialogTeamPerMgrBinding.bind(dialog.requireView()).textView2.performClick(); // kick out
        assertTrue("the list refreshes without the member: " + texts(mgr),
                shown(() -> !texts(mgr).contains("Member TwentyOne") && texts(mgr).contains("Tester")));
    }

    /** Settles with the clock running, so layout passes (list rows) happen; at most about ten seconds. */
    private static boolean shown(BooleanSupplier condition) throws InterruptedException {
        return settleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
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
        settle();
    }
}
