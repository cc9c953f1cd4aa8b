/*
 * Opens the honor rank with the flag set to true and waits for a fragment tagged
 * MyStarLightDialogFragment. It checks the dialog's task row, its balance of 120, and both balance
 * labels. It then serves overview and task answers showing 170, clicks statusText, and waits both
 * for the server to record starlightRank/vipOneClickClaim and for 170 to show. A final task answer
 * with limit 10 and gift box balance 8 is served before a second click, after which the
 * ProgressBar must end at max 10 and progress 8.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.task;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.DialogMyStarLightBinding;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The honor rank opened "with my star light" shows the task dialog; a VIP one-click claim reloads the
 * tasks and the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class MyStarLightDialogFragmentTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void tasksShowAndOneClickClaimRefreshesTheBalance() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/my-star-light.json")));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        logIn(host);

        Navigator.openHonorRankWithFlag(host, true);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The cast to FragmentActivity is what gives access to getSupportFragmentManager for the
        // tag lookup below.
        FragmentActivity rank = (FragmentActivity) Robolectric.buildActivity(intentClass(intent), intent).setup().get();
        // The dialog is found only by tag, so it must be added under exactly this string.
        assertTrue(settleUntil(() -> rank.getSupportFragmentManager().findFragmentByTag("MyStarLightDialogFragment") != null));
        MyStarLightDialogFragment dialog = (MyStarLightDialogFragment) rank.getSupportFragmentManager().findFragmentByTag("MyStarLightDialogFragment");
        assertNotNull(dialog);
        assertTrue("task rows and balance: " + shown(dialog),
                settleUntil(() -> shown(dialog).contains("Task: watch a drama") && shown(dialog).contains("120")));
        // The labels are read with dialog.getString, so the expected words follow whatever
        // resources are in effect rather than fixed text.
        assertTrue("both balances carry their words: " + shown(dialog), shown(dialog).containsAll(List.of(
                dialog.getString(R.string.common_starlight), dialog.getString(R.string.limited_starlight))));

        // the claim reloads the tasks and the overview side by side, and both write the balance: both answer 170
        server.put("userStarlight/account/overview", "{\"commonStarlightBalance\":170,\"limitedStarlightBalance\":30}");
        server.put("starlightRank/v2/getUserStarlightTask", "{\"nickname\":\"Stand-in Fan\",\"isVip\":true,\"starlightGiftBoxLimit\":5,"
                + "\"starlightGiftBoxBalance\":0,\"canVipOneClickClaim\":true,\"starlightBalance\":\"170\",\"taskList\":[]}");
        // the app's click throttle counts from uptime, which Robolectric starts near 0
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // A fresh binding over the dialog's current view reaches statusText, whose click here is
        // the one-click claim.
        DialogMyStarLightBinding.bind(dialog.requireView()).statusText.performClick();
        // Waiting on server.asked separates a claim that never left the app from a balance that
        // was not redrawn.
        assertTrue("the claim reaches the server", settleUntil(() -> server.asked("starlightRank/vipOneClickClaim")));
        assertTrue("balance after the claim: " + shown(dialog),
                settleUntil(() -> shown(dialog).contains("170")));

        // a later reload raises the gift box limit past the old balance cap: the bar shows the whole balance
        server.put("starlightRank/v2/getUserStarlightTask", "{\"nickname\":\"Stand-in Fan\",\"isVip\":true,\"starlightGiftBoxLimit\":10,"
                + "\"starlightGiftBoxBalance\":8,\"canVipOneClickClaim\":true,\"starlightBalance\":\"170\",\"taskList\":[]}");
        // Another second passes, so the second click is not dropped by the throttle as coming too
        // soon after the first.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        DialogMyStarLightBinding.bind(dialog.requireView()).statusText.performClick();
        android.widget.ProgressBar bar = DialogMyStarLightBinding.bind(dialog.requireView()).dialogSdfprogressBar;
        // The wait on getMax shows that the new answer reached the bar before progress is read.
        // ProgressBar clamps progress to its max, so had the max stayed at the earlier limit of 5,
        // a balance of 8 would read back as 5.
        assertTrue("the reload reaches the bar", settleUntil(() -> bar.getMax() == 10));
        assertEquals(8, bar.getProgress());
    }

    /** The dialog's texts after a layout pass at full height (the task rows are RecyclerView children). */
    private static List<String> shown(MyStarLightDialogFragment dialog) {
        View root = dialog.requireView();
        // An UNSPECIFIED height lets the dialog take its full content height, and the layout uses
        // that measured height, so rows that would fall below a screen's height are laid out too.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return texts(dialog.requireView());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> intentClass(Intent intent) throws ClassNotFoundException {
        // Same lookup as in the fan-rank test: the component's class name is loaded and cast
        // without a runtime check.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** What the login screen does with a successful login answer. */
    private static void logIn(Activity current) {
        UserInfo user = new UserInfo();
        user.setUserId("900001");
        user.setNickname("Stand-in Fan");
        user.setToken("stand-in-token");
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
    }
}
