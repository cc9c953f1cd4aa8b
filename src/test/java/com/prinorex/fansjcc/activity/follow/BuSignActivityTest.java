/*
 * Opens the check-in calendar and picks a day marked "补". It first tries to back-fill that day
 * with no cards, where an offer dialog appears and 确定 dismisses it. After the home answer is
 * swapped and the screen resumed, it tries again with two cards and expects the success dialog.
 * Finally it opens the card list from the calendar and checks its count line. Every view check
 * waits through shown(), which advances the clock so that list rows get laid out.
 */
package com.prinorex.fansjcc.activity.follow;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settle;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.tapWord;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.ActivityBuSignBinding;
import com.prinorex.fansjcc.databinding.ActivityMyBuSignCardBinding;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The check-in calendar; picking a missed day and back-filling it with a card reports success. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class BuSignActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void backfillAMissedDayWithACard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/bu-sign.json")));
        logIn();
        // The first home answer has no cards; a later put gives two, and that put must come before
        // the screen resumes.
        server.put("checkin/home", "{\"checkinCardNum\": 0, \"checkinDays\": 3}");

        Activity actorInfo = Robolectric.buildActivity(Activity.class).setup().get();
        // The test calls the host activity actorInfo; it starts the calendar with "55".
        BuSignActivity.Companion.start(actorInfo, "55");
        Intent intent = shadowOf(actorInfo).getNextStartedActivity();
        assertNotNull(intent);
        ActivityController<BuSignActivity> controller = Robolectric.buildActivity(BuSignActivity.class, intent).setup();
        BuSignActivity calendar = controller.get();
        ActivityBuSignBinding binding = ActivityBuSignBinding.bind(((ViewGroup) calendar.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue("the missed day is offered: " + texts(binding.recyclerView), shown(() -> missedDay(binding.recyclerView) != null));

        missedDay(binding.recyclerView).performClick();
        settle();
        // The count text is compared with contentEquals, so any CharSequence holding exactly "0"
        // matches the checkinCardNum in the answer.
        assertTrue("no card left", shown(() -> "0".contentEquals(binding.sendUserInfo.tvTxt3.getText())));
        binding.signText.performClick();
        // The offer's texts come from resources, so the check holds in whatever language the
        // resources resolve to.
        String[] offer = {app.getString(R.string.sign_cards_short), app.getString(R.string.sign_cards_short_tip)};
        assertTrue("too few cards: the offer says so", shown(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList(offer));
        }));
        Dialog offerDialog = ShadowDialog.getLatestDialog();
        // The offer must not carry a close word, as checked by text, not by view id.
        assertFalse("no close that does nothing", texts(offerDialog.getWindow().getDecorView()).contains(app.getString(R.string.close)));
        tapWord(offerDialog.getWindow().getDecorView(), app.getString(R.string.ok));
        // Checked right after the tap, without a wait, so 确定 must dismiss the dialog at once.
        assertFalse("确定 leaves the offer for the payment sheet", offerDialog.isShowing());

        server.put("checkin/home", "{\"checkinCardNum\": 2, \"checkinDays\": 3}");
        // A pause and resume is enough here: the test relies on resume fetching checkin/home again
        // so that the count of 2 shows.
        controller.pause().resume();
        assertTrue("cards again after the purchase", shown(() -> "2".contentEquals(binding.sendUserInfo.tvTxt3.getText())));
        binding.signText.performClick();
        assertTrue("back-fill succeeds", shown(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains("补签成功");
        }));

        server.put("checkin/cardCnt", "[{\"key\": 1, \"value\": 2}]"); // no entry for unlimited cards
        // Each call removes one recorded intent, so the loop empties the queue and the next intent
        // taken is the card list's.
        while (shadowOf(calendar).getNextStartedActivity() != null) { } // screens opened before
        binding.sendUserInfo.tvSendTime.performClick();
        MySignCardsActivity cards = Robolectric.buildActivity(MySignCardsActivity.class, shadowOf(calendar).getNextStartedActivity()).setup().get();
        TextView counts = ActivityMyBuSignCardBinding.bind(((ViewGroup) cards.findViewById(android.R.id.content)).getChildAt(0)).textView;
        // With a single entry in the answer, the other count in the line must read 0, spacing
        // included.
        assertTrue("card counts: " + counts.getText(), shown(() -> "限时补签卡：2张      不限时补签卡：0张".contentEquals(counts.getText())));
    }

    /** The calendar cell marked "补" (missed, can be back-filled). */
    private static View missedDay(RecyclerView list) {
        // Returns the first laid-out cell whose texts contain "补". It returns null when no such
        // cell has been laid out yet, and shown then retries.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("补")) return list.getChildAt(i);
        }
        return null;
    }

    /** Settles with the clock running, so layout passes (list rows) happen; at most about ten seconds. */
    private static boolean shown(BooleanSupplier condition) throws InterruptedException {
        // Advances the clock by 100 ms before each check, so the condition sees views after
        // layout.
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
        // settle lets any work that the login queued finish before the calendar opens.
        settle();
    }
}
