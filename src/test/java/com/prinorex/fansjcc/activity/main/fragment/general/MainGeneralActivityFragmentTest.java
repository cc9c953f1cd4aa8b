package com.prinorex.fansjcc.activity.main.fragment.general;

import static com.prinorex.fansjcc.support.AppTestSupport.findText;
import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.RApplication;
import com.prinorex.fansjcc.activity.h5shop.HybridActivity;
import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Bottom tab 4 lists the general activities; tapping one opens its H5 page. */
@RunWith(RobolectricTestRunner.class)
public class MainGeneralActivityFragmentTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void activitiesTabListsActivityAndOpensItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/general-activities.json")));
        // logIn comes before MainActivity is built, so the main screen starts with a logged-in
        // user.
        logIn();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.findViewById(R.id.or).performClick();
        // shown is called on every poll, so each poll lays the window out again and counts rows
        // bound since the last poll.
        assertTrue("activities: " + shown(main), settleUntil(() -> shown(main).contains("Stand-in Spring Rally")));

        View card = findText(main.getWindow().getDecorView(), "Stand-in Spring Rally");
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        // No settle runs between the click and getNextStartedActivity, so the start must happen
        // during performClick itself.
        card.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HybridActivity.class.getName(), next.getComponent().getClassName());
        // The address is compared exactly, so the extra must carry it as served, with nothing
        // added.
        assertEquals("https://h5.example.com/rally", next.getStringExtra("webview_url"));
    }

    /** What the login screen does after a successful login answer. */
    private static void logIn() {
        acceptAgreement();
        UserInfo user = new UserInfo();
        user.setUserId("900001");
        user.setNickname("Tester");
        user.setToken("stand-in-token");
        // resetLoginState runs before setIntValue and onLoginSuccess, in that order; the empty
        // Runnable passed to onLoginSuccess adds no further step after the login.
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
    }

    /** What the splash's agreement dialog does on confirm (a user who accepted it before). */
    private static void acceptAgreement() {
        UserSpManager.getInstance().clearFlagA();
        RApplication.initModules(RuntimeEnvironment.getApplication());
    }

    /** The texts the activity shows after a layout pass (lists create their rows on layout). */
    private static java.util.List<String> shown(android.app.Activity activity) {
        android.view.View root = activity.getWindow().getDecorView();
        // EXACTLY specs on both sides fix the decor view at 1080 by 1920 pixels whatever the
        // configured screen. The layout call applies that size, so a RecyclerView creates the rows
        // that fit before texts walks the tree.
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return texts(root);
    }
}
