/*
 * Exercises member management for team 7 against a StandInApiServer primed from
 * fans-team-members.json. After the member list loads, every attached row's level badge must meet
 * a 4.5:1 contrast ratio, computed by contrast and luminance. The scrapbook part steps the main
 * looper by hand while changing the pages answer between two requests. This lets the test close
 * the sheet before the second answer lands, then check the sheet stays closed. Last, the leader
 * kicks a member out through the permission dialog, with the member list answer replaced
 * beforehand, and the refreshed list must show only Tester.
 */
package com.prinorex.fansjcc.activity.teams;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settle;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.tapWord;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.DialogScrapbookReplacePageBinding;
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
import org.robolectric.shadows.ShadowLooper;

/**
 * The Members tab's manage entry lists members; the leader may close the scrapbook page sheet before its pages
 * come back; the leader kicks one out and the list refreshes without them.
 */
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
        // The members screen is built from the intent its start method queued on the host, and
        // polling continues until the named member's row is present.
        assertTrue("members listed: " + texts(mgr), shown(() -> texts(mgr).contains("Member TwentyOne")));

        RecyclerView list = mgr.findViewById(R.id.PA);
        View row = null;
        // Scans only the attached rows; there is no break, so the last matching row wins, and row
        // stays null if none matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("Member TwentyOne")) row = list.getChildAt(i);
        }
        // Each attached row's tv_level badge must have a ColorDrawable background, or the cast
        // throws, and its text colour against that colour must reach at least 4.5:1.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView badge = list.getChildAt(i).findViewById(R.id.tv_level);
            double contrast = contrast(badge.getCurrentTextColor(), ((ColorDrawable) badge.getBackground()).getColor());
            assertTrue(badge.getText() + " badge reads at " + contrast + ":1", contrast >= 4.5);
        }
        // Scrapbook action: the first page answer has a free page, so the sheet opens; the leader closes it
        // before the sheet's own answer, which by then says no page is free.
        String pages = "fansGroup/scrapbookAppointablePages";
        // The book detail answer and a first pages answer with page 1 at pageStatus 0 are in place
        // before the scrapbook action is tapped.
        server.put("fansGroup/scrapbookBookDetail", "{\"bookId\": 5}");
        server.put(pages, "[{\"pageNo\": 1, \"pageStatus\": 0}]");
        tapWord(row, "管理");
        // The permission dialog is held by the child fragment manager of the activity's first
        // fragment, so every lookup goes through teamFm.
        FragmentManager teamFm = mgr.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
        DialogTeamPerMgrBinding.bind(((DialogFragment) teamFm.findFragmentByTag("TeamPermissonMgrDialog")).requireView()).textView4.performClick();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Runs the main looper one task at a time, sleeping 10 ms whenever nothing is queued,
        // until the server has seen the pages request, for at most 1000 rounds; stepping stops
        // right there, so the answer can be changed before the sheet asks again.
        for (int i = 0; i < 1000 && !server.asked(pages); i++) {
            if (main.isIdle()) Thread.sleep(10); else main.runOneTask();
        }
        Thread.sleep(200); // the first page answer is on its way
        // From this point the pages path answers page 1 with pageStatus 2, which is what the
        // sheet's own request will receive.
        server.put(pages, "[{\"pageNo\": 1, \"pageStatus\": 2}]");
        // Steps the looper the same way until the sheet fragment appears under its tag.
        for (int i = 0; i < 1000 && teamFm.findFragmentByTag("ScrapbookAppointPagesDialogFragment") == null; i++) {
            if (main.isIdle()) Thread.sleep(10); else main.runOneTask();
        }
        DialogFragment sheet = (DialogFragment) teamFm.findFragmentByTag("ScrapbookAppointPagesDialogFragment");
        DialogScrapbookReplacePageBinding.bind(sheet.requireView()).cancelButton.performClick();
        // executePendingTransactions applies the dismissal at once, so isAdded below already
        // reflects it.
        teamFm.executePendingTransactions();
        settle(); // the sheet's answer comes after it closed
        // The late answer has been delivered by settle, so this checks the sheet did not come
        // back.
        assertTrue("the sheet is closed", !sheet.isAdded());

        tapWord(row, "管理"); // the member's settings button shows its word
        // The list fragment and its dialog are looked up again after the second tap, since the
        // dialog is a new instance.
        Fragment listFragment = mgr.getSupportFragmentManager().getFragments().get(0);
        DialogFragment dialog = (DialogFragment) listFragment.getChildFragmentManager().findFragmentByTag("TeamPermissonMgrDialog");
        // Stored before the kick, so the member list refresh that follows returns only the leader,
        // Tester.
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

    /** WCAG contrast ratio of two opaque colours. */
    private static double contrast(int a, int b) {
        // Divides the lighter luminance plus 0.05 by the darker plus 0.05, so argument order does
        // not matter. Black and white give 1.05 / 0.05 = 21, while white on 0x808080 gives about
        // 1.05 / 0.266 ≈ 3.95, below the badge check's 4.5.
        double la = luminance(a), lb = luminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    private static double luminance(int color) {
        // Alpha is ignored; each channel is scaled to 0..1, so 0x80 becomes about 0.502.
        double[] c = {Color.red(color) / 255.0, Color.green(color) / 255.0, Color.blue(color) / 255.0};
        // Linearises each channel with the sRGB curve: values up to 0.04045 are divided by 12.92,
        // and larger ones are raised to 2.4 after the offset; 0.502 becomes about 0.216.
        for (int i = 0; i < 3; i++) c[i] = c[i] <= 0.04045 ? c[i] / 12.92 : Math.pow((c[i] + 0.055) / 1.055, 2.4);
        // Green weighs most and blue least, so a grey of 0x808080 has luminance about 0.216, the
        // same as each of its channels.
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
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
