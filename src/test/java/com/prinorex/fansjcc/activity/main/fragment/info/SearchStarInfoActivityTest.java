/*
 * Starts from the main screen's Find tab and serves a search history of three entries, one of them
 * LONG_SEARCH, plus one hot entry. It logs in, then taps the search word and builds
 * SearchStarInfoActivity from the intent this starts. It checks that the history chips appear and
 * that the long chip gets a width, and that typing shows the clear icon drawn from
 * placeholder_close. It also checks that tapping a chip shows moviesStatus, while retyping without
 * submitting hides it and shows starsStatus. The binding fields are read directly from the
 * activity, which ties this test to that layout's field names.
 */
package com.prinorex.fansjcc.activity.main.fragment.info;

import static com.prinorex.fansjcc.support.AppTestSupport.findText;
import static com.prinorex.fansjcc.support.AppTestSupport.settle;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.tapWord;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.prinorex.fansjcc.AppStartTest;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The Find tab's search entry opens the aggregated search, which shows the search-history chips. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text metrics: a long search fills the chip row
@Config(qualifiers = "w360dp-h800dp")
public class SearchStarInfoActivityTest {
    /**
     * Used twice: as the third history entry in the served answer, and as the text looked up when
     * checking the chip's width.
     */
    private static final String LONG_SEARCH = "Moonlight Harbour behind the scenes interview with the whole cast";
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void searchOpensWithHistoryChips() throws Exception {
        Activity main = AppStartTest.launchToMain(server); // the Find tab
        // The history answer is put after launchToMain but before the search page opens, so it is
        // in place when that page asks for it; LONG_SEARCH is spliced into the inline JSON as the
        // third history item.
        server.put("common/search/history", "{\"searchHistory\": [\"Alan Stand-in\", \"Moonlight Harbour\", \"" + LONG_SEARCH + "\"], \"hotSearchHistory\": [\"Cara Stand-in\"]}");
        // logIn settles at its end, so the login's queued work finishes before the search word is
        // tapped.
        logIn();
        tapWord(main.getWindow().getDecorView(), "搜索"); // the search entry shows its word
        Intent intent = shadowOf(main).getNextStartedActivity();
        // No settle runs before getNextStartedActivity, so tapWord must start the search page
        // during the tap itself.
        assertEquals(SearchStarInfoActivity.class.getName(), intent.getComponent().getClassName());
        SearchStarInfoActivity activity = Robolectric.buildActivity(SearchStarInfoActivity.class, intent).setup().get();

        assertTrue("history chips shown: " + texts(activity), settleUntil(() ->
                texts(activity).contains("Alan Stand-in") && texts(activity).contains("Moonlight Harbour")));
        // A search wider than the chip row still gets its chip laid out.
        assertTrue("long search chip laid out", settleUntil(() -> {
            View chip = findText(activity.getWindow().getDecorView(), LONG_SEARCH);
            // A width above zero shows the chip was placed by a layout pass, not only created; a
            // view never laid out keeps width 0.
            return chip != null && chip.getWidth() > 0;
        }));

        // Typed text shows the clear control, drawn as the close shape.
        activity.binding.headerBinding.searchInput.getInputView().setText("Alan");
        settle();
        ImageView clear = activity.binding.headerBinding.searchInput.getCloseIconView();
        assertEquals(View.VISIBLE, clear.getVisibility());
        // The drawables are compared by the resource they resolve to. getValue with resolveRefs
        // set to true fills string with the file path, both for the id the clear icon's drawable
        // was created from and for placeholder_close. String.valueOf turns a null string into
        // "null" instead of throwing.
        TypedValue shown = new TypedValue(), close = new TypedValue();
        activity.getResources().getValue(shadowOf(clear.getDrawable()).getCreatedFromResId(), shown, true);
        activity.getResources().getValue(R.drawable.placeholder_close, close, true);
        assertEquals(String.valueOf(close.string), String.valueOf(shown.string));

        // A chip searches; erasing the text and typing new text without submitting stays on the history.
        tapWord(activity.getWindow().getDecorView(), "Moonlight Harbour");
        settle();
        // moviesStatus becoming visible is taken as the sign that the chip's search ran.
        assertEquals(View.VISIBLE, activity.binding.moviesStatus.getVisibility());
        // The text is emptied before "Cara" is typed, so the input passes through the empty state
        // first; no submit follows either change.
        activity.binding.headerBinding.searchInput.getInputView().setText("");
        activity.binding.headerBinding.searchInput.getInputView().setText("Cara");
        settle();
        assertEquals(View.GONE, activity.binding.moviesStatus.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.starsStatus.getVisibility());
    }

    /** What the login screen does with a successful answer. */
    private static void logIn() throws InterruptedException {
        UserInfo user = new UserInfo();
        user.setUserId("1001");
        user.setAccessToken("token-1001");
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
        settle();
    }
}
