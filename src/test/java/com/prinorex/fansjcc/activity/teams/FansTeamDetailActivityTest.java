/*
 * Walks from the Find tab of MainActivity to the team page and on to the Mine tab. It runs under
 * native graphics on a 360x800 dp screen, so text is measured as a device would measure it. The
 * server starts with the find-tab.json routes, and each top-level entry of fans-team.json is added
 * on top of them. The test scrolls the Find list with synthetic swipes until the team card is
 * fully in view, taps it and follows the started intent to FansTeamDetailActivity, then checks the
 * header. Last it opens the more dialog, takes its quit path and waits for a MainActivity intent
 * aimed at tab 3.
 */
package com.prinorex.fansjcc.activity.teams;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settle;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.RApplication;
import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.DialogStarActMoreBinding;
import com.prinorex.fansjcc.databinding.LayoutFansGroupHeaderBinding;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The Find tab's my-fans-team card opens the team page; the header shows the team; quit goes to Mine. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text metrics: the list's length is what a phone shows
@Config(qualifiers = "w360dp-h800dp")
public class FansTeamDetailActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void findTabCardOpensTheTeamPageAndQuitOpensMine() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/find-tab.json")));
        // Each key becomes a server path and its value's JSON text becomes the answer; because
        // toString serialises JSON, a string value would keep its quotes.
        JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/standin/fans-team.json"), StandardCharsets.UTF_8))
                .getAsJsonObject().entrySet().forEach(e -> server.put(e.getKey(), e.getValue().toString()));
        UserSpManager.getInstance().clearFlagA(); // the agreement was accepted at an earlier start
        UserSpManager.getInstance().setFlag(true); // the splash's app/version/dynamicResource answer
        RApplication.initModules(app);
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        View screen = main.getWindow().getDecorView();
        // Each poll advances the clock by 100 ms and looks the card up again, since shownView
        // returns whichever copy with that id is shown at that moment.
        assertTrue("my fans team card: " + texts(main), settleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View card = shownView(screen, R.id.find_top_fans_group_view);
            return card != null && texts(card).contains("Gathering: Alan Fan Team");
        }));
        View card = shownView(screen, R.id.find_top_fans_group_view), list = card;
        // The fixture's totalDkp of 88000 must appear as 880, so the number on the card is that
        // value divided by 100.
        assertTrue("the card shows the team's DKP: " + texts(card), texts(card).contains("团DKP 880")); // totalDkp 88000
        while (!(list instanceof RecyclerView)) list = (View) list.getParent(); // the Find list that holds the card
        // At most 12 swipes, each pushing 300 px upward from y 600, and the loop stops as soon as
        // the list can no longer scroll toward its end.
        for (int i = 0; i < 12 && list.canScrollVertically(1); i++) {
            swipe(main, 600, -300); // a finger pushes the Find list up
        }
        Rect onScreen = new Rect();
        list.getGlobalVisibleRect(onScreen);
        // The list's visible rect is only as tall as the list itself when no part of the list is
        // cut off by the screen.
        assertEquals("the end of the Find list can be scrolled into view", list.getHeight(), onScreen.height());
        // getGlobalVisibleRect returns false when none of the card shows, and the height check
        // requires the whole card to be visible.
        assertTrue("the whole card shows", card.getGlobalVisibleRect(onScreen) && onScreen.height() == card.getHeight());
        // A swipe with dy 0 is a plain tap, here at the card's vertical centre and the screen's
        // horizontal centre.
        swipe(main, onScreen.centerY(), 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // getNextStartedActivity pops one intent per call, so intents for other screens are
        // skipped until one names FansTeamDetailActivity; intent is null if the queue runs out
        // first.
        while (intent != null && !FansTeamDetailActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull("a tap on the card opens the team", intent);
        FansTeamDetailActivity activity = Robolectric.buildActivity(FansTeamDetailActivity.class, intent).setup().get();
        assertTrue("header shows the team: " + texts(activity),
                settleUntil(() -> texts(activity).contains("Stand-in Team") && texts(activity).contains("12/50")));

        // The header is found by its gd id and its rightBox is tapped; settle lets the dialog
        // fragment's transaction run before the lookup by tag.
        LayoutFansGroupHeaderBinding.bind(activity.findViewById(R.id.gd)).rightBox.performClick();
        settle();
        DialogFragment more = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("StarActMoreDialog");
        DialogStarActMoreBinding.bind(more.requireView()).subtitleText.performClick();
        settle();
        // getLatestDialog returns the dialog shown most recently, here the one that appeared after
        // the subtitle tap; its K5 view is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.K5).performClick();
        assertTrue(settleUntil(() -> nextIsMain(activity)));
    }

    /** The view with this id that the screen shows (the Find list binds its header more than once). */
    private static View shownView(View view, int id) {
        // Depth-first search that checks the node itself before its children, in order; a matching
        // view that is not shown is passed over, but its children are still searched.
        if (view.getId() == id && view.isShown()) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownView(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** A finger down at y, moved by dy in small steps, lifted. */
    private static void swipe(Activity activity, float y, float dy) {
        View root = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        float x = root.getWidth() / 2f;
        // Every event shares down time t, each move is stamped 16 ms after the last and the lift
        // comes at 400 ms; with y 600 and dy -300 the finger passes 570, 540 and so on down to
        // 300.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y + dy, 0));
        // One second of clock time after the lift lets scroll, fling and click work posted by the
        // gesture run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Holds the first intent found, so repeated polls compare that same intent rather than popping
     * later ones.
     */
    private Intent started;

    private boolean nextIsMain(Activity activity) {
        // Once an intent is held, it is never replaced; if it is not MainActivity with target_tab
        // 3, every later poll stays false. A missing extra reads as -1.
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

    /**
     * Rethrows an interrupt from settle as a RuntimeException, so logIn here needs no throws
     * clause.
     */
    private static void settleQuietly() {
        try {
            settle();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
