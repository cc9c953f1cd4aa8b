/*
 * Exercises three club-management entries against club-manage.json after logIn.
 * ClubManagementActivity is built for club 55, and its layoutFirst, layoutSecond and layoutThird
 * each start a screen that is built from the recorded intent. On the blacklist, remove_view and
 * the confirm view eV must reload the list without the user once the server's answer is replaced.
 * On the members screen, iv_more then JL must post userId 42 to fansClub/blacklist/add. On the
 * team screen, the applicant's audit_button must open a detail that names them.
 */
package com.prinorex.fansjcc.activity.clubs;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.sent;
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
import android.view.ViewGroup;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.ActivityClubManagementBinding;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * Club management -> blacklist; removing a user (confirmed) reloads the list without them. Members:
 * a member's menu adds them to the blacklist. The assistant team shows an application, whose detail opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubBlackListMgrActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void staffRemovesAUserFromTheBlacklist() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String base = server.start(getClass().getResourceAsStream("/standin/club-manage.json"));
        pointApiHostAt(app, base);
        logIn();

        Activity clubHeader = Robolectric.buildActivity(Activity.class).setup().get();
        ClubManagementActivity.Companion.start(clubHeader, "55");
        Activity management = start(shadowOf(clubHeader).getNextStartedActivity());
        // management stays alive and is reused for all three entries; each click's intent is
        // popped from its shadow in turn.
        ActivityClubManagementBinding.bind(content(management)).layoutFirst.performClick();
        Activity blacklist = start(shadowOf(management).getNextStartedActivity());
        assertTrue("blacklisted user listed: " + texts(blacklist), shown(() -> texts(blacklist).contains("Troll Forty-One")));

        blacklist.findViewById(R.id.remove_view).performClick();
        settle();
        // server.put replaces the answer to POST fansClub/blacklist with an empty list before the
        // confirm click, so the reload after removal returns no users. Set after the confirm, the
        // reload could still get the original list.
        server.put("POST fansClub/blacklist", "[]");
        // One second on the paused clock before tapping the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // getLatestDialog is the dialog opened by remove_view, which the settle() above let show.
        ShadowDialog.getLatestDialog().findViewById(R.id.eV).performClick(); // confirm
        assertTrue("the list reloads without the user: " + texts(blacklist),
                shown(() -> !texts(blacklist).contains("Troll Forty-One")));

        ActivityClubManagementBinding.bind(content(management)).layoutSecond.performClick();
        Activity members = start(shadowOf(management).getNextStartedActivity());
        assertTrue("member listed: " + texts(members), shown(() -> texts(members).contains("Member Forty-Two")));
        members.findViewById(R.id.iv_more).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.JL).performClick(); // add to blacklist
        // The posted body must hold userId 42 as a JSON number; a quoted "42" would not match.
        assertTrue("the member is added", shown(() -> sent(base + "fansClub/blacklist/add").contains("\"userId\":42")));

        ActivityClubManagementBinding.bind(content(management)).layoutThird.performClick();
        Activity team = start(shadowOf(management).getNextStartedActivity());
        assertTrue("application listed: " + texts(team), shown(() -> texts(team).contains("Applicant Forty-Four")));
        // row picks the innermost group holding the applicant, so the click reaches that row's own
        // audit_button rather than the first one found on the screen.
        row(content(team), "Applicant Forty-Four").findViewById(R.id.audit_button).performClick();
        Activity detail = start(shadowOf(team).getNextStartedActivity());
        assertTrue("application detail: " + texts(detail), shown(() -> texts(detail).contains("Applicant Forty-Four")));
    }

    /** The innermost group below root that shows the text and an audit button (a list row). */
    private static ViewGroup row(ViewGroup root, String text) {
        // Depth-first: children are searched before root itself, so the deepest matching group
        // wins. For example, in list > row > label, the row holds both the text and audit_button
        // and is returned before the list, which holds them too.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof ViewGroup) {
                ViewGroup hit = row((ViewGroup) root.getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        // texts covers root's whole subtree, and findViewById searches root and its descendants,
        // so root matches when both are found anywhere below it.
        return texts(root).contains(text) && root.findViewById(R.id.audit_button) != null ? root : null;
    }

    /** Settles with the clock running, so layout passes (list rows) happen; at most about ten seconds. */
    private static boolean shown(BooleanSupplier condition) throws InterruptedException {
        return settleUntil(() -> {
            // idleFor advances the paused main clock 100 ms per poll, so posted layout and delayed
            // tasks run while waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static ViewGroup content(Activity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static Activity start(Intent intent) throws Exception {
        // Fails clearly when nothing was started, before getComponent would throw on a null
        // intent.
        assertNotNull(intent);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** What the login screen does with a successful answer. */
    private static void logIn() throws InterruptedException {
        // Same login order as the other tests: resetLoginState, setIntValue(1), then
        // onLoginSuccess, with settle() letting posted tasks run before any screen is built.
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
