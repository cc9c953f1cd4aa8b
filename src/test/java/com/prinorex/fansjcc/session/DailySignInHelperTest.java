/*
 * Runs the daily sign-in flow on a plain AppCompatActivity after a direct login. A
 * DailySignInHelper is built on it, and the test waits for the helper's inActivity and canClaim
 * fields. It then asks for reward progress so a DailySignInDialogFragment is added, clicks the
 * strip's textView2 once that is enabled, and waits for a toast whose view names the VIP expiry.
 * Every step is reached only by polling, since the helper's state, the dialog and the toast appear
 * only after the looper runs.
 */
package com.prinorex.fansjcc.session;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.DialogDailyCheckInBinding;
import com.prinorex.fansjcc.dialog4.DailySignInDialogFragment;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Find tab's sign-in button opens the progress strip; claiming shows the reward and the VIP expiry. */
@RunWith(RobolectricTestRunner.class)
public class DailySignInHelperTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void claimShowsVipRewardAndExpiry() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // daily-sign-in.json supplies the server's answers, including the expiry text the toast
        // must show.
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/daily-sign-in.json")));
        logIn();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        // What the Find tab does: one helper on its activity, its floating button asks for the reward progress.
        DailySignInHelper helper = new DailySignInHelper(host, (shouldShow, canClaim) -> { });
        // The listener given to the helper ignores its callbacks, so the test reads the helper's
        // fields directly. requestRewardProgress is called only once both fields are true.
        assertTrue(settleUntil(() -> helper.inActivity && helper.canClaim));
        helper.requestRewardProgress(true);
        assertTrue(settleUntil(() -> host.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DailySignInDialogFragment)));
        // The dialog is found by type among the host's fragments; findFirst().get() cannot throw
        // here because the wait above already saw one.
        Fragment dialog = host.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DailySignInDialogFragment).findFirst().get();
        // Binding to the fragment's existing view gives typed access to the strip without
        // inflating a new layout.
        DialogDailyCheckInBinding strip = DialogDailyCheckInBinding.bind(dialog.requireView());
        // The click waits until textView2 is enabled, then fires.
        assertTrue(settleUntil(() -> strip.textView2.isEnabled()));
        strip.textView2.performClick();

        assertTrue("the reward toast names the VIP expiry", settleUntil(() -> {
            Toast toast = ShadowToast.getLatestToast();
            // getView() is null for a toast built without a custom view, so such a toast never
            // matches, and only text inside the view is searched.
            return toast != null && toast.getView() != null && texts(toast.getView()).contains("会员过期时间:2027-01-31");
        }));
    }

    /** What the login screen does with a successful login answer. */
    private static void logIn() {
        // Any earlier login state is reset, setIntValue(1) is stored, then onLoginSuccess runs
        // with an empty callback.
        UserInfo user = new UserInfo();
        user.setUserId("900001");
        user.setNickname("Stand-in Fan");
        user.setToken("stand-in-token");
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
    }
}
