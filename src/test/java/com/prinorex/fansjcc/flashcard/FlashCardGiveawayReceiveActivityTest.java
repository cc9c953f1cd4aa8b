/*
 * Exercises the shared pack link from both sides against a server loaded from the giveaway
 * fixture. As user u1, the link for bag BAG1 sent by 9009 shows the pack as available, and
 * btnOpenBag ends in the success toast. The test then puts answers for the bag list and bag
 * detail, logs in as 9009, and follows the same link to the records entry. From there it checks
 * the list's received count and opens the share poster, which must show the detail answered for
 * BAG7. Expected texts come from string resources, so the checks follow whichever strings the app
 * ships.
 */
package com.prinorex.fansjcc.flashcard;

import static com.prinorex.fansjcc.support.AppTestSupport.findText;
import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.tapWord;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.UrlRouter;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A shared pack link opens the receive screen from idolCardBag/detail; opening the pack receives it; sharing a bag from the sender's records loads that bag. */
@RunWith(RobolectricTestRunner.class)
public class FlashCardGiveawayReceiveActivityTest {
    /**
     * A new server for each test method, stopped in tearDown.
     */
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        // Runs even when an assertion fails, so the server is always stopped.
        server.shutdown();
    }

    @Test
    public void packLinkShowsAvailablePackAndReceivesIt() throws Exception {
        pointApiHostAt(RuntimeEnvironment.getApplication(), server.start(getClass().getResourceAsStream("/standin/flash-giveaway.json")));
        // u1 is not the sender 9009 named in the link, so the screen opens as a receiver.
        logIn("u1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The link parameter names bag BAG1 and sender 9009; route returns true only when it
        // handles this link name.
        assertTrue(UrlRouter.getInstance().route(host, "mall_flashcard_pack_detail", "{\"id\":\"BAG1\",\"userId\":\"9009\"}"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(FlashCardGiveawayReceiveActivity.class.getName(), intent.getComponent().getClassName());

        FlashCardGiveawayReceiveActivity screen = Robolectric.buildActivity(FlashCardGiveawayReceiveActivity.class, intent).setup().get();
        String available = screen.getString(R.string.flash_giveaway_title_guest_available);
        // The expected title is read from resources before the wait, so the lambda compares
        // against a fixed string.
        assertTrue("the pack shows as available: " + texts(screen), runUntil(() -> texts(screen).contains(available)));

        tap(screen.findViewById(R.id.btnOpenBag));
        String received = screen.getString(R.string.flash_giveaway_receive_success);
        // getTextOfLatestToast is compared with equals, so only this exact toast text ends the
        // wait.
        assertTrue("receiving is confirmed", runUntil(() -> received.equals(ShadowToast.getTextOfLatestToast())));

        // the sender shares a bag already made from the records; its poster loads that bag
        server.put("POST idolCardBag/list", "[{\"bagNo\":\"BAG7\",\"productId\":7,\"productName\":\"Stand-in Pool\",\"status\":1,\"totalCount\":3,\"receivedCount\":1}]");
        // Keyed with bagNo BAG7, the bag from the list answer, rather than BAG1 from the link; the
        // poster's later check looks for this answer's celebrity name.
        server.put("idolCardBag/detail?bagNo=BAG7&userId=9009", "{\"bagNo\":\"BAG7\",\"status\":1,\"senderUserId\":9009,\"celebrityName\":\"Stand-in Star Bea\",\"productId\":7,\"totalCount\":3}");
        // Logging in as 9009, the sender named in the link, makes the same link show the sender's
        // side with its records entry.
        logIn("9009");
        // A new host is built, so the intent read next is the one this route call starts.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(UrlRouter.getInstance().route(host, "mall_flashcard_pack_detail", "{\"id\":\"BAG1\",\"userId\":\"9009\"}"));
        FlashCardGiveawayReceiveActivity pack = Robolectric.buildActivity(FlashCardGiveawayReceiveActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        String records = pack.getString(R.string.giveaway_record);
        assertTrue("the sender sees the records entry: " + texts(pack), runUntil(() -> texts(pack).contains(records)));

        // findText locates the view showing the records label, and the tap then needs that view to
        // have a click listener.
        tap(findText(pack.getWindow().getDecorView(), records));
        Intent recordsIntent = shadowOf(pack).getNextStartedActivity();
        MyFlashCardGiveawayRecordActivity list = Robolectric.buildActivity(MyFlashCardGiveawayRecordActivity.class, recordsIntent).setup().get();
        // The wait ends as soon as the view with id j exists, not when its text has loaded.
        assertTrue("the sent bag is listed: " + texts(list), runUntil(() -> list.findViewById(R.id.j) != null));
        // The texts are joined first, so "1/3" matches even when it is split over several views;
        // it comes from receivedCount 1 and totalCount 3 in the list answer.
        assertTrue("the received count reads over the total: " + texts(list), String.join("", texts(list)).contains("1/3"));

        // tapWord taps the text equal to the share string anywhere in the list's window.
        tapWord(list.getWindow().getDecorView(), list.getString(R.string.share));
        Intent preview = shadowOf(list).getNextStartedActivity();
        assertEquals(MyFlashCardGiveawayPreviewActivity.class.getName(), preview.getComponent().getClassName());
        MyFlashCardGiveawayPreviewActivity poster = Robolectric.buildActivity(MyFlashCardGiveawayPreviewActivity.class, preview).setup().get();
        // Matching on the celebrity name ties the poster to the BAG7 detail answer put above.
        assertTrue("the poster shows the detail asked for with that bag number: " + texts(poster),
                runUntil(() -> texts(poster).stream().anyMatch(t -> t.contains("Stand-in Star Bea"))));
    }

    /** What the login screen does with a successful login answer. */
    private static void logIn(String userId) {
        // Also sets a nickname; clears earlier login state, then passes the user to onLoginSuccess
        // with a callback that does nothing.
        UserInfo user = new UserInfo();
        user.setUserId(userId);
        user.setAccessToken("stand-in-token");
        user.setNickname("Stand-in Fan");
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
    }

    /** Lets the main looper's clock run (frames, delayed posts, click throttles) until the condition holds, ~10 s at most. */
    private static boolean runUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 100 polls, each advancing 100 ms of looper time and sleeping 20 ms of real time,
        // so the looper clock stops at 10 s.
        for (int i = 0; i < 100; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
            if (condition.getAsBoolean()) return true;
        }
        return false;
    }

    /** A user's tap: some time passes first (the app's click throttle counts from the device's uptime). */
    private static void tap(android.view.View view) {
        // Lets 700 ms pass before clicking; a view without a click listener makes performClick
        // return false and fails the test.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        assertTrue("a tap lands", view.performClick());
    }
}
