/*
 * Tests the sign-wall tab on a fixed w360dp-h800dp screen inside a plain AppCompatActivity. After
 * a direct login, the tab fragment is added into android.R.id.content and the fans' requests are
 * awaited. The leave-message dialog is then shown, its input area starts
 * MyFlashCardBookUnSignedActivity, and picking the first row must finish that picker. Each wait
 * advances the main looper by 100 ms per poll, so work posted with a delay gets to run between
 * checks.
 */
package com.prinorex.fansjcc.personal_sign;

import static com.prinorex.fansjcc.support.AppTestSupport.findText;
import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settle;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.homepage.HomePageActivity;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.personal_sign.dialogs.PersonalSignWallLeaveMessageDialogFragment;
import com.prinorex.fansjcc.session.LoginManager;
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
import org.robolectric.shadows.ShadowDialog;

/** The actor page's sign-wall tab shows the fans' requests for a signed card; leaving a message picks an unsigned card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ActorPersonalSignWallFragmentTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void signWallShowsRequests() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // sign-wall.json is handed to server.start, and its base URL becomes the API host before
        // the login and the page are set up.
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/sign-wall.json")));
        logIn();

        // A bare AppCompatActivity hosts the tab, so only the fragment's own views and requests
        // take part; HomePageActivity provides nothing but the factory method.
        AppCompatActivity actorPage = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment tab = HomePageActivity.newPersonalSignWallFragment("55", "Alan Stand-in", 9L);
        // commitNow attaches the fragment synchronously, so its views exist before polling starts.
        actorPage.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertTrue("requests shown: " + texts(actorPage), settleUntil(() -> {
            // idleFor moves the looper clock forward as well as running due tasks, which plain
            // idling would not do for delayed posts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return texts(actorPage).contains("Please sign my card");
        }));

        // Called directly with the same arguments the tab was built with, standing in for the
        // page's button. settle lets the dialog appear before ShadowDialog is queried.
        PersonalSignWallLeaveMessageDialogFragment.show(actorPage.getSupportFragmentManager(), "55", "Alan Stand-in", 9L); // the page's leave-message button
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.inputLayout).performClick();
        // The picker is built from the intent the host recorded after the inputLayout click, so it
        // receives that intent's extras.
        MyFlashCardBookUnSignedActivity picker = Robolectric.buildActivity(MyFlashCardBookUnSignedActivity.class, shadowOf(actorPage).getNextStartedActivity()).setup().get();
        assertTrue("the unsigned card's name shows", settleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View name = findText(picker.getWindow().getDecorView(), "Stand-in Card");
            // Presence alone is not enough. isShown requires every ancestor to be visible, and
            // getWidth stays 0 until a layout pass has measured the name view, so the row must
            // really be laid out.
            return name != null && name.isShown() && name.getWidth() > 0;
        }));
        ((RecyclerView) picker.findViewById(R.id.PA)).getChildAt(0).findViewById(R.id.f).performClick();
        // Checks the click just above on R.id.f in the first row of R.id.PA; isFinishing turns
        // true as soon as finish() is called, before Robolectric destroys the activity.
        assertTrue("the card is picked", picker.isFinishing());
    }

    /** What the login screen does with a successful answer. */
    private static void logIn() throws InterruptedException {
        UserInfo user = new UserInfo();
        user.setUserId("1001");
        // This login sets an access token through setAccessToken, where the other tests' logins
        // call setToken.
        user.setAccessToken("token-1001");
        user.setNickname("Tester");
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
        // settle runs the work posted by the login before the page is built, so the tab starts out
        // logged in.
        settle();
    }
}
