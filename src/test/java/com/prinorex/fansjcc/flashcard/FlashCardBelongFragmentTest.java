/*
 * Opens another user's home page on a given tab and checks that its flash-card grid shows one
 * owned card, and that clicking the card starts the preview. The Config qualifier fixes a 360x800
 * dp screen so the grid is laid out and has child rows to count. Since the fragment's view appears
 * later, each poll scans the activity's fragments for a FlashCardBelongFragment. Clicks here are
 * made directly, without the idle other tests do before a tap.
 */
package com.prinorex.fansjcc.flashcard;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.homepage.HomePageActivity;
import com.prinorex.fansjcc.data.params.HomePageParams;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A user's page on its flash-card tab lists the cards the user owns; a card opens its preview. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class FlashCardBelongFragmentTest {
    /**
     * Created anew for each test method and stopped in tearDown.
     */
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        // Runs even after a failed assertion, so the server is always stopped.
        server.shutdown();
    }

    @Test
    public void usersFlashCardTabListsOwnedCardsAndOpensThePreview() throws Exception {
        // The fixture supplies the card lists this page asks for; it must be in place before the
        // activity is built.
        pointApiHostAt(RuntimeEnvironment.getApplication(), server.start(getClass().getResourceAsStream("/standin/my-flash-cards.json")));
        logIn("1001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // User 2002 differs from the logged-in 1001, so this is someone else's page; the intent is
        // captured on the host's shadow.
        Navigator.openHomePage(host, new HomePageParams("2002", null, 7));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), intent.getComponent().getClassName());
        HomePageActivity page = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();

        // A one-element array, so the lambda can store the grid it finds for use after the wait.
        RecyclerView[] grid = {null};
        assertTrue("the flash-card tab shows the user's card: " + texts(page), runUntil(() -> {
            // Rescanned on every poll, because the fragment and its view are created only after
            // the tabs settle.
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof FlashCardBelongFragment && f.getView() != null) grid[0] = f.getView().findViewById(R.id.PA);
            }
            // Passes only with exactly one laid-out row whose texts include the pool name.
            return grid[0] != null && grid[0].getChildCount() == 1 && texts(grid[0].getChildAt(0)).contains("Stand-in Pool");
        }));

        // Clicks the only row at once, with no idle first, so no click throttle is waited out
        // here.
        grid[0].getChildAt(0).performClick();
        // getNextStartedActivity returns null when nothing was started, and getComponent then
        // fails with an exception.
        Intent preview = shadowOf(page).getNextStartedActivity();
        assertEquals(FlashPreviewActivity.class.getName(), preview.getComponent().getClassName());
        FlashPreviewActivity previewScreen = Robolectric.buildActivity(FlashPreviewActivity.class, preview).setup().get();
        // Any text containing the prefix passes, so the exact card title is not checked.
        assertTrue("the preview shows the card", runUntil(() -> texts(previewScreen).stream().anyMatch(t -> t.contains("Stand-in"))));
    }

    /** What the login screen does with a successful login answer. */
    private static void logIn(String userId) {
        // Clears earlier login state, then hands the user to onLoginSuccess with a callback that
        // does nothing.
        UserInfo user = new UserInfo();
        user.setUserId(userId);
        user.setAccessToken("stand-in-token");
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
    }

    /** Lets the main looper's clock run (frames, delayed posts, click throttles) until the condition holds, ~10 s at most. */
    private static boolean runUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Waits at most 100 polls; each polls 100 ms of looper time and 20 ms of real time, so the
        // looper clock stops at 10 s.
        for (int i = 0; i < 100; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
            if (condition.getAsBoolean()) return true;
        }
        return false;
    }
}
