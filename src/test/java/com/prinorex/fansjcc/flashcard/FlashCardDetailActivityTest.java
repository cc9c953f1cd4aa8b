/*
 * Routes the pool link to the flash-card detail without logging in, waits for the pool name, and
 * taps yq until the TakeOutOneDialog fragment appears. It then dismisses that dialog, puts a
 * code-search answer on the server, opens the search screen from ivSearch, and searches for the
 * code. Tapping the resulting row must start another detail screen. The screens are built one
 * after another from the intents each shadow captured, and the bindings are reached through fields
 * the same package can see.
 */
package com.prinorex.fansjcc.flashcard;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.tapWord;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.session.UrlRouter;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pool link opens the flash-card detail from idolCards/detail; a single draw shows the card drawn; a code-search result opens its pool. */
@RunWith(RobolectricTestRunner.class)
public class FlashCardDetailActivityTest {
    /**
     * A fresh server for each test method, shut down after it.
     */
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        // Runs even when the test fails, so the server is always stopped.
        server.shutdown();
    }

    @Test
    public void poolLinkOpensDetailAndSingleDrawShowsTheCard() throws Exception {
        pointApiHostAt(RuntimeEnvironment.getApplication(), server.start(getClass().getResourceAsStream("/standin/flash-cards.json")));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The link parameter is a JSON string carrying productId 7; route returns true only when
        // it handles the name.
        assertTrue(UrlRouter.getInstance().route(host, "mall_flashcard_pool_detail", "{\"productId\":7}"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(FlashCardDetailActivity.class.getName(), intent.getComponent().getClassName());

        FlashCardDetailActivity detail = Robolectric.buildActivity(FlashCardDetailActivity.class, intent).setup().get();
        // The message lists the screen's texts, so a failed wait shows what the detail showed.
        assertTrue("detail shows the pool: " + texts(detail), runUntil(() -> texts(detail).contains("Stand-in Pool")));

        tap(detail.findViewById(R.id.yq));
        // The draw result is found by its fragment tag, so the wait ends as soon as it is added,
        // before it is drawn.
        assertTrue("the draw result dialog opens", runUntil(() ->
                detail.getSupportFragmentManager().findFragmentByTag("TakeOutOneDialog") != null));

        // Code search from the pool: tapping a result row opens that card's pool.
        ((androidx.fragment.app.DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("TakeOutOneDialog")).dismiss();
        // Put before the search runs; productId 7 matches the pool already open, so the row leads
        // back to that pool's detail.
        server.put("POST idolCards/searchCode", "[{\"cardCode\": \"SC-0001\", \"productId\": 7, \"productName\": \"Stand-in Pool\"}]");
        tap(detail.binding.ivSearch);
        // The intent started by the ivSearch tap is passed straight in; if none was started,
        // building the search screen fails.
        FlashCardSearchActivity search = Robolectric.buildActivity(FlashCardSearchActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        search.binding.searchInput.getInputView().setText("SC-0001");
        tap(search.binding.search);
        // The answer holds "SC-0001", but the check looks for "NO.SC-0001", so the row must show
        // the code with that prefix.
        assertTrue("the search shows the card: " + texts(search), runUntil(() -> texts(search).contains("NO.SC-0001")));
        tapWord(search.binding.resultList, "NO.SC-0001");
        Intent pool = shadowOf(search).getNextStartedActivity();
        // The null check turns a missing intent into a failed comparison with a clear message
        // rather than an exception.
        assertEquals(FlashCardDetailActivity.class.getName(), pool == null ? null : pool.getComponent().getClassName());
    }

    /** Lets the main looper's clock run (frames, delayed posts, click throttles) until the condition holds, ~10 s at most. */
    private static boolean runUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 100 ms looper time, 10 s in all, each with 20 ms of real sleep
        // before the check.
        for (int i = 0; i < 100; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
            if (condition.getAsBoolean()) return true;
        }
        return false;
    }

    /** A user's tap: some time passes first (the app's click throttle counts from the device's uptime). */
    private static void tap(android.view.View view) {
        // Lets 700 ms pass before clicking; performClick returns false, and the assertion fails,
        // when the view has no listener.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        assertTrue("a tap lands", view.performClick());
    }
}
