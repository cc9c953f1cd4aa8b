/*
 * Checks the fans-team rank screen against star-rally-rank.json. After logIn, the test builds
 * HomeStarLightGatheringActivity from a plain Intent and waits for Team Aurora to appear. It
 * reaches the RecyclerView through the layout binding and checks that adapter position 1 shows
 * Team Aurora. It then clicks that row's b view and waits for a toast reading success. Last, it
 * asks the server for the fansGroup/401/applyForJoin path and expects status 200.
 */
package com.prinorex.fansjcc.activity.starlight;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.ActivityMainStarLightGatheringBinding;
import com.prinorex.fansjcc.databinding.ItemNewFansGroupBinding;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

/** The Find tab's gathering card opens the fans-team rank; "join" sends an application. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class HomeStarLightGatheringActivityTest {
    /**
     * A new server for each test instance; tearDown stops it after every test.
     */
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void teamRankListsTeamsAndJoinApplies() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // base is kept so the test can query the apply path on the same server at the end.
        String base = server.start(getClass().getResourceAsStream("/standin/star-rally-rank.json"));
        pointApiHostAt(app, base);
        logIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // FindTopSection's gathering card starts the screen with a plain intent.
        Activity rank = Robolectric.buildActivity(HomeStarLightGatheringActivity.class, new Intent(host, HomeStarLightGatheringActivity.class)).setup().get();
        // The screen loads its rows asynchronously, so the test polls the text instead of reading
        // it once.
        assertTrue("team rows: " + texts(rank), settleUntil(() -> texts(rank).contains("Team Aurora")));

        // Binding the first child of android.R.id.content reaches recyclerList;
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out,
        // which would throw here.
        RecyclerView list = ActivityMainStarLightGatheringBinding.bind(((ViewGroup) rank.findViewById(android.R.id.content)).getChildAt(0)).recyclerList;
        // Row 0 is the header (recommendations and the date selector), then the teams in rank order.
        ItemNewFansGroupBinding aurora = ItemNewFansGroupBinding.bind(list.findViewHolderForAdapterPosition(1).itemView);
        // Checking the text before clicking b makes sure the click lands on Team Aurora's row, not
        // on a row that moved.
        assertEquals("Team Aurora", aurora.c.getText().toString());
        aurora.b.performClick();

        // The toast must read exactly success, the text the test expects from the server's answer
        // to the click.
        assertTrue("the server's answer is shown", settleUntil(() -> "success".equals(ShadowToast.getTextOfLatestToast())));
        HttpURLConnection sent = (HttpURLConnection) new URL(base + "fansGroup/401/applyForJoin").openConnection();
        // Only the response code of a GET on the apply path is checked, and it must be 200.
        assertEquals("the application reached the server", 200, sent.getResponseCode());
    }

    /** What the login screen does with a successful login answer. */
    private static void logIn() {
        // Repeats the login success steps with a fixed id, nickname and token, resetting the
        // stored state first.
        UserInfo user = new UserInfo();
        user.setUserId("900001");
        user.setNickname("Stand-in Fan");
        user.setToken("stand-in-token");
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
    }
}
