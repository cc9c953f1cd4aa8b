/*
 * Opens the honor rank for month 1 through Navigator from a bare host activity, builds whichever
 * activity the intent names, and waits for its RecyclerView to have rows. Clicking the first row's
 * nameText must start UserFanDKPActivity. That activity is then built and checked for the fans
 * "Fan Dora" and "Fan Eli" and for the header texts "Honor Star Alan" and "12345" served from
 * fan-contribution.json. logIn records a UserInfo before the rank opens.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.ActivityMainStarLightHonorBinding;
import com.prinorex.fansjcc.databinding.ItemStarLightHonorRankBinding;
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
import org.robolectric.annotation.GraphicsMode;

/** An honor-rank row's name opens the actor's fan contribution ranks, listing the fans under the actor's header. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class UserFanDKPActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void rowNameOpensTheFanContributionRank() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/fan-contribution.json")));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        logIn();

        Navigator.openHonorRankForMonth(host, 1);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // intentClass turns the component name into the class to build, so the test follows
        // whichever activity openHonorRankForMonth starts.
        Activity rank = Robolectric.buildActivity(intentClass(intent), intent).setup().get();
        // The binding is attached to the first child of android.R.id.content, where setContentView
        // places a layout's root. It therefore finds recyclerList only while the rank activity's
        // content root is that layout.
        RecyclerView list = ActivityMainStarLightHonorBinding.bind(((ViewGroup) rank.findViewById(android.R.id.content)).getChildAt(0)).recyclerList;
        // The wait is on the first row existing, since the list has no children until the rank
        // answer is bound and laid out.
        assertTrue(settleUntil(() -> list.getChildCount() > 0));
        // The click goes to nameText on the first row rather than to the row as a whole.
        ItemStarLightHonorRankBinding.bind(list.getChildAt(0)).nameText.performClick();

        Intent dkpIntent = shadowOf(rank).getNextStartedActivity();
        assertEquals(UserFanDKPActivity.class.getName(), dkpIntent.getComponent().getClassName());
        Activity dkp = Robolectric.buildActivity(UserFanDKPActivity.class, dkpIntent).setup().get();
        assertTrue("fans of the actor: " + texts(dkp), settleUntil(() -> texts(dkp).contains("Fan Dora") && texts(dkp).contains("Fan Eli")));
        // The header is checked right after the wait, with no wait of its own, so it must be on
        // screen by the time both fans are.
        assertTrue("the actor header: " + texts(dkp), texts(dkp).contains("Honor Star Alan") && texts(dkp).contains("12345"));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> intentClass(Intent intent) throws ClassNotFoundException {
        // Class.forName loads the class named in the intent's component; the cast to an Activity
        // subclass cannot be checked at runtime, hence the suppression.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** What the login screen does with a successful login answer. */
    private static void logIn() {
        UserInfo user = new UserInfo();
        user.setUserId("900001");
        user.setNickname("Stand-in Fan");
        user.setToken("stand-in-token");
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
    }
}
