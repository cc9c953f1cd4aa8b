/*
 * Checks the actor page's fans-club fragment on its own host. The fragment from HomePageActivity's
 * factory is committed into a bare AppCompatActivity, and the latest posts must appear first. A
 * click on the binding's follow text switches to the check-in wall. A separately built
 * ActorInfoView then runs the follow-or-check-in handler, which should open a dialog holding the
 * streak text. The shown helper advances the looper clock between polls so list rows get laid out.
 */
package com.prinorex.fansjcc.activity.homepage.fragment;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settle;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.prinorex.fansjcc.activity.homepage.HomePageActivity;
import com.prinorex.fansjcc.data.response.ActorInfoResponse;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.FragmentActorFansDomBinding;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;
import com.prinorex.fansjcc.view.ActorInfoView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The actor page's fans-club tab lists the latest posts; the check-in wall tab lists check-in posts; checking in shows the streak popup. */
@RunWith(RobolectricTestRunner.class)
public class ActorFansDomFragmentTest {
    /**
     * Fed the fans-club fixture and shut down after each test.
     */
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void fansClubTabsListPosts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/fans-club.json")));
        logIn();

        AppCompatActivity actorPage = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The factory takes the actor id "55" and name; the cast relies on it returning an
        // ActorFansDomFragment.
        ActorFansDomFragment tab = (ActorFansDomFragment) HomePageActivity.newFansDomFragment("55", "Alan Stand-in");
        // commitNow attaches the fragment at once, so requireView() below works without a pending
        // transaction.
        actorPage.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertTrue("latest posts: " + texts(actorPage), shown(() -> texts(actorPage).contains("Hello club")));

        // A second passes before the tab click, the same pause taken before clicks elsewhere in
        // this suite.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Binding onto the fragment's existing root view gives typed access to its views without
        // inflating new ones.
        FragmentActorFansDomBinding.bind(tab.requireView()).followText.performClick(); // the check-in wall tab
        assertTrue("check-in wall: " + texts(actorPage), shown(() -> texts(actorPage).contains("My check-in")));

        // The actor header's follow button, for a follower not yet checked in: the check-in popup shows the streak.
        ActorInfoResponse actor = new ActorInfoResponse();
        // Only the celebrity id is set, and it matches the "55" given to the fragment.
        actor.setCelebrityId("55");
        // A fresh header view is built on the same activity just to call its handler, so the
        // dialog it opens belongs to actorPage.
        new ActorInfoView(actorPage).handleFollowOrCheckIn(actorPage, actor, true, false);
        // The popup is read through the latest dialog's window decor view, because it lies outside
        // the activity's own view tree.
        assertTrue("check-in popup", shown(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Sf...12")));
    }

    /** Settles with the clock running, so layout passes (list rows) happen; at most about ten seconds. */
    private static boolean shown(BooleanSupplier condition) throws InterruptedException {
        // Each poll adds 100 ms of clock time on top of whatever settleUntil does, with
        // settleUntil's own limit still in force.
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
        // Settling after the login lets its posted work finish before the fragment is added.
        settle();
    }
}
