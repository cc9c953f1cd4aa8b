package com.prinorex.fansjcc.activity.homepage;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.tapWord;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.homepage.fragment.ActorMyDaemonFragment;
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

/** An actor page with cotton dolls has the daemon tab; its guard rank shows like counts and a like updates the row. */
@RunWith(RobolectricTestRunner.class)
public class ActorMyDaemonFragmentTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void daemonTabRanksGuardsAndALikeCounts() throws Exception {
        pointApiHostAt(RuntimeEnvironment.getApplication(), server.start(getClass().getResourceAsStream("/standin/cotton-dolls.json")));
        logIn("1001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openHomePage(host, new HomePageParams(null, "20001", 6));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), intent.getComponent().getClassName());
        HomePageActivity page = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();

        RecyclerView[] rank = {null};
        assertTrue("the daemon tab ranks the guards", runUntil(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof ActorMyDaemonFragment && f.getView() != null) rank[0] = f.getView().findViewById(R.id.daemon_rank_list);
            }
            return rank[0] != null && rank[0].getAdapter() != null && rank[0].getAdapter().getItemCount() >= 1;
        }));
        RecyclerView.ViewHolder row = bindRow(rank[0]);
        assertTrue(texts(row.itemView).contains("Stand-in Guard"));
        assertTrue(texts(row.itemView).contains("5"));

        tapOnScreen(page, row.itemView, "赞");
        assertTrue("the like count comes back from the server", runUntil(() -> texts(bindRow(rank[0]).itemView).contains("6")));
    }

    /** The placeholder layouts give the pager no height, so the row is bound here as the list would bind it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static RecyclerView.ViewHolder bindRow(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        return row;
    }

    /** What the login screen does with a successful login answer. */
    private static void logIn(String userId) {
        UserInfo user = new UserInfo();
        user.setUserId(userId);
        user.setAccessToken("stand-in-token");
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
    }

    /** Lets the main looper's clock run (frames, delayed posts, click throttles) until the condition holds, ~10 s at most. */
    private static boolean runUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
            if (condition.getAsBoolean()) return true;
        }
        return false;
    }

    /**
     * A user's finger on a word of the row: the row bound above goes on the screen, and some time passes first
     * (layout, and the app's click throttle counts from the device's uptime).
     */
    private static void tapOnScreen(Activity page, View row, String word) throws InterruptedException {
        page.addContentView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        tapWord(row, word);
    }
}
