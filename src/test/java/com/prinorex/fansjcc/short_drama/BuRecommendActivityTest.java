/*
 * Exercises the push-card page after a direct login and a one-second looper advance.
 * BuRecommendActivity.start records its intent on a bare host, the page is built from it, and the
 * test waits for the card balance and a three-day calendar. A tap on the first day fills the boost
 * text, a tap on that text brings up a result dialog, and its OK closes it. The page's textView2
 * then opens MyShortDraRecommendActivity, whose recordsEntry opens the records page; each page is
 * built from the intent the one before it started.
 */
package com.prinorex.fansjcc.short_drama;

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
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.ActivityBuRecommendBinding;
import com.prinorex.fansjcc.databinding.ItemRecommendCalendarDayBinding;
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

/**
 * The push-card page shows the card balance; boosting a missed day spends a card and reports it. The
 * page's "my recommendations" lists my dramas, and their records open from there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class BuRecommendActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void boostingAMissedDayReportsTheResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // push-cards.json decides the balance, the calendar days and the boost answer this test
        // waits for.
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/push-cards.json")));
        logIn();
        // a phone has been up for a while: the app's click throttle compares against uptime
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start receives an empty string as its second argument. Under Robolectric it only records
        // the intent, which the next line pops.
        BuRecommendActivity.start(host, "");
        Intent intent = shadowOf(host).getNextStartedActivity();
        BuRecommendActivity activity = Robolectric.buildActivity(BuRecommendActivity.class, intent).setup().get();
        RecyclerView calendar = activity.findViewById(R.id.recommend_recycler);
        // The child count must be exactly 3, so a calendar that is still empty or only partly
        // bound keeps the wait going.
        assertTrue("card balance and calendar: " + texts(activity), settleUntil(() -> texts(activity).contains("补")
                && calendar.getChildCount() == 3 && texts(activity).contains("2")));
        // The holder at adapter position 2 is the third day. It exists only because all three
        // children are bound, and its date colour must equal calendar_day_text_not_sent.
        assertEquals("a day not sent shows in its own colour", app.getColor(R.color.calendar_day_text_not_sent),
                ItemRecommendCalendarDayBinding.bind(calendar.findViewHolderForAdapterPosition(2).itemView).dateText.getCurrentTextColor());

        // Tapping the first calendar child changes the boost label, which is awaited next.
        calendar.getChildAt(0).performClick();
        TextView boost = activity.findViewById(R.id.recommend_first_sd_text);
        // The wait's result is not asserted; if 1张 never arrives, the assertEquals below fails
        // showing the actual text.
        settleUntil(() -> boost.getText().toString().contains("1张"));
        assertEquals("使用1张补推卡，补推1天", boost.getText().toString());
        boost.performClick();
        // The result dialog is polled for because it comes up only after the boost request is
        // answered.
        assertTrue("the boost result", settleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && texts(d.getWindow().getDecorView()).contains("已补发1次推荐次数");
        }));
        Dialog result = ShadowDialog.getLatestDialog();
        // tapWord clicks the view showing the app's R.string.ok text. No settle runs before the
        // next assertion, so the dialog has to be dismissed inside the click itself.
        tapWord(result.getWindow().getDecorView(), app.getString(R.string.ok));
        assertFalse("确定 closes the boost result", result.isShowing());

        // The page's root is the first child of android.R.id.content; binding it gives typed
        // access to textView2, whose click must start MyShortDraRecommendActivity.
        ActivityBuRecommendBinding.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).textView2.performClick();
        Activity mine = Robolectric.buildActivity(MyShortDraRecommendActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue("my recommended dramas: " + texts(mine), settleUntil(() -> texts(mine).contains("Harbour Lights")));
        mine.findViewById(R.id.recordsEntry).performClick();
        // Built from the intent the recordsEntry click recorded on the list page; the same drama
        // title must appear among the records.
        Activity records = Robolectric.buildActivity(MyShortDraRecommendRecordsActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        assertTrue("records: " + texts(records), settleUntil(() -> texts(records).contains("Harbour Lights")));
    }

    /**
     * Sets login state directly: reset, setIntValue(1), then onLoginSuccess with an empty
     * callback, before the looper advance and the page's requests.
     */
    private static void logIn() {
        UserInfo user = new UserInfo();
        user.setUserId("9001");
        user.setToken("stand-in-token");
        user.setNickname("Stand-in Fan");
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
    }
}
