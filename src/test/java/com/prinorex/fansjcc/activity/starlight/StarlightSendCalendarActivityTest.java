/*
 * Runs the retroactive send flow end to end. The byRange answer is replaced with three days: two
 * days ago and today are sent, and yesterday alone is unsent and sendable. From the honor rank
 * opened with the flag, the test waits for MyStarLightDialogFragment and clicks its content. It
 * builds StarlightSendCalendarActivity from the resulting Intent, visits the card page, and picks
 * yesterday with zero cards, which brings up the offer dialog. It then changes the home answer to
 * 3 cards, resumes the calendar, and sends again. The ordering matters, because each server.put
 * must come before the load it is meant to feed.
 */
package com.prinorex.fansjcc.activity.starlight;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.tapWord;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.ActivityMyButouCardBinding;
import com.prinorex.fansjcc.databinding.ActivityStarlightSendCalendarBinding;
import com.prinorex.fansjcc.databinding.DialogMyStarLightBinding;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.Scanner;

/** My star light dialog -> send calendar; a missed day is sent retroactively with a card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class StarlightSendCalendarActivityTest {
    /**
     * A new server for each test instance; tearDown stops it after every test.
     */
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void missedDayIsSentRetroactively() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String base = server.start(getClass().getResourceAsStream("/standin/send-calendar.json"));
        pointApiHostAt(app, base);
        // The dates come from the device clock, so the three entries are always two days ago,
        // yesterday and today whenever the test runs.
        String today = day(0), yesterday = day(-1);
        // server.put replaces the answer for the byRange POST key. Only yesterday has sendStatus 0
        // with canSend 1, and today carries isToday 1.
        server.put("POST starlightRank/sendStar/byRange", "[{\"sendDate\":\"" + day(-2) + "\",\"sendStatus\":1,\"canSend\":0},"
                + "{\"sendDate\":\"" + yesterday + "\",\"sendStatus\":0,\"canSend\":1},"
                + "{\"sendDate\":\"" + today + "\",\"sendStatus\":1,\"canSend\":0,\"isToday\":1}]");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        logIn();

        Navigator.openHonorRankWithFlag(host, true);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The Intent's target class is resolved by name through intentClass, then cast to
        // FragmentActivity to reach its fragment manager.
        FragmentActivity rank = (FragmentActivity) Robolectric.buildActivity(intentClass(intent), intent).setup().get();
        // The dialog fragment is added asynchronously, so the test waits for the tag before using
        // it.
        assertTrue(settleUntil(() -> rank.getSupportFragmentManager().findFragmentByTag("MyStarLightDialogFragment") != null));
        Fragment dialog = rank.getSupportFragmentManager().findFragmentByTag("MyStarLightDialogFragment");
        // A click before the listener is set would do nothing, so the test waits until content has
        // one.
        assertTrue(settleUntil(() -> DialogMyStarLightBinding.bind(dialog.requireView()).content.hasOnClickListeners()));
        DialogMyStarLightBinding.bind(dialog.requireView()).content.performClick();

        Intent calendarIntent = shadowOf(rank).getNextStartedActivity();
        assertEquals(StarlightSendCalendarActivity.class.getName(), calendarIntent.getComponent().getClassName());
        // Set before the calendar is built, so its first load reports zero cards with
        // continuousDays 1 and maxDays 5.
        server.put("starlightRank/sendStar/home", "{\"userId\": 900001, \"userName\": \"Stand-in Fan\", \"cardCount\": 0, \"continuousDays\": 1, \"maxDays\": 5}");
        // The controller is kept so the activity can be paused and resumed later to trigger a
        // fresh load.
        ActivityController<StarlightSendCalendarActivity> controller = Robolectric.buildActivity(StarlightSendCalendarActivity.class, calendarIntent).setup();
        Activity calendar = controller.get();
        ActivityStarlightSendCalendarBinding binding = ActivityStarlightSendCalendarBinding.bind(((ViewGroup) calendar.findViewById(android.R.id.content)).getChildAt(0));
        RecyclerView days = binding.calendarList;
        // Three rows, one for each byRange entry set above.
        assertTrue(settleUntil(() -> days.getChildCount() == 3));
        assertTrue("the card entry names the cards", texts(binding.userInfoBinding.buTouCardLayout).contains(app.getString(R.string.makeup_vote_cards)));
        tapWord(binding.userInfoBinding.buTouCardLayout, app.getString(R.string.makeup_vote_cards));
        Intent cardsIntent = shadowOf(calendar).getNextStartedActivity();
        // The card page is built from its Intent only to check which of the three markers is
        // visible on opening.
        Activity cardsPage = Robolectric.buildActivity(intentClass(cardsIntent), cardsIntent).setup().get();
        ActivityMyButouCardBinding cards = ActivityMyButouCardBinding.bind(((ViewGroup) cardsPage.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("the cards open on 未使用, marked", Arrays.asList(View.VISIBLE, View.INVISIBLE, View.INVISIBLE),
                Arrays.asList(cards.viewFirst.getVisibility(), cards.viewSecond.getVisibility(), cards.viewThird.getVisibility()));
        // Adapter position 1 is yesterday, the middle byRange entry and the only one with canSend
        // 1.
        days.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue("no card left", settleUntil(() -> "0".contentEquals(binding.userInfoBinding.cardCountText.getText())));
        // With yesterday picked and no cards, the headerText click is expected to show the offer
        // dialog whose two texts are checked below.
        binding.headerText.performClick();
        String[] offer = {app.getString(R.string.makeup_vote_cards_short), app.getString(R.string.makeup_vote_cards_short_tip)};
        assertTrue("too few cards: the offer says so", settleUntil(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() && texts(shown.getWindow().getDecorView()).containsAll(Arrays.asList(offer));
        }));
        Dialog offerDialog = ShadowDialog.getLatestDialog();
        // The dialog must not contain the close string at all.
        assertFalse("no close that does nothing", texts(offerDialog.getWindow().getDecorView()).contains(app.getString(R.string.close)));
        tapWord(offerDialog.getWindow().getDecorView(), app.getString(R.string.ok));
        // Tapping ok must dismiss the offer dialog.
        assertFalse("确定 leaves the offer for the payment sheet", offerDialog.isShowing());

        // The new home answer gives 3 cards; the next load picks it up.
        server.put("starlightRank/sendStar/home", "{\"userId\": 900001, \"userName\": \"Stand-in Fan\", \"cardCount\": 3, \"continuousDays\": 1, \"maxDays\": 5}");
        // pause then resume runs onPause and onResume; the poll below expects the count to read 3
        // after this.
        controller.pause().resume();
        assertTrue("cards again after the purchase", settleUntil(() -> "3".contentEquals(binding.userInfoBinding.cardCountText.getText())));
        assertEquals("a non-member shows no member level icon", View.GONE, binding.userInfoBinding.memberLevelIcon.getVisibility());
        binding.headerText.performClick();

        // The expected text is Hh formatted with "2", one less than the 3 cards set in the home
        // answer.
        String remaining = app.getString(R.string.Hh, "2");
        assertTrue("the card count left after the send", settleUntil(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && texts(shown.getWindow().getDecorView()).contains(remaining);
        }));
        String sent = get(base + "starlightRank/sendRetroactively");
        // The stored body must name yesterday and must not name today, which was already sent.
        assertTrue("the missed day is sent: " + sent, sent.contains(yesterday) && !sent.contains(today));
    }

    /**
     * Returns today's date shifted by offset days as yyyy-MM-dd. add carries into month and year,
     * so on the first of a month day(-1) gives the last day of the previous month.
     */
    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
    }

    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            // The \A delimiter makes the whole stream one token; next() throws
            // NoSuchElementException on an empty body, which fails the test.
            return in.useDelimiter("\\A").next();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> intentClass(Intent intent) throws ClassNotFoundException {
        // The cast is unchecked: a component class that is not an Activity fails later, when
        // buildActivity uses it, not here.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** What the login screen does with a successful login answer. */
    private static void logIn() {
        // Repeats the login success steps with a fixed id, nickname and token.
        UserInfo user = new UserInfo();
        user.setUserId("900001");
        user.setNickname("Stand-in Fan");
        user.setToken("stand-in-token");
        // Login state is reset first so nothing from an earlier test carries over, then set to 1
        // before onLoginSuccess.
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
    }
}
