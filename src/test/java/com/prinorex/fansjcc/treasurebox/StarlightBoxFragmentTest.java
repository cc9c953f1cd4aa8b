/*
 * Checks the star-light box page inside a bare FragmentActivity. The API host points at a
 * StandInApiServer, a user is logged in, and StarlightBoxFragment is added to the content view.
 * Once the fragment's second RecyclerView shows exactly one row, the row's first text is clicked.
 * The test then waits for the latest dialog to show the reward text and checks that the server
 * stored a claim containing 5001.
 */
package com.prinorex.fansjcc.treasurebox;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.FragmentStarlightBoxBinding;
import com.prinorex.fansjcc.databinding.ItemStarlightBoxBinding;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/** The Mine tab's star-light box page lists a claimable box; claiming it shows the star light won. */
@RunWith(RobolectricTestRunner.class)
public class StarlightBoxFragmentTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void claimingABoxShowsTheReward() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // base is kept so the claim can be read back at the end.
        String base = server.start(getClass().getResourceAsStream("/standin/starlight-box.json"));
        pointApiHostAt(app, base);
        logIn();

        // The Mine tab's pager builds the page with StarlightBoxFragment::new.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StarlightBoxFragment page = new StarlightBoxFragment();
        // commitNow attaches the fragment synchronously, so requireView() on the next line already
        // has a view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView boxes = FragmentStarlightBoxBinding.bind(page.requireView()).secondRecyclerView;
        // Exactly one row is required; if the list settles at any other count, the check fails
        // after about ten seconds.
        assertTrue("the claimable box: " + texts(page.requireView()), settleUntil(() -> boxes.getChildCount() == 1));
        ItemStarlightBoxBinding.bind(boxes.getChildAt(0)).textOne.performClick();

        assertTrue("the claim dialog shows the star light won", settleUntil(() -> {
            // getLatestDialog is the most recently shown dialog in the whole app, so the wait ends
            // once any newest dialog carries the text.
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && texts(shown.getWindow().getDecorView()).contains("恭喜获得88点星光");
        }));
        // The claim is read once, after the dialog shows. Unlike the share test's helper, this get
        // throws if the request fails.
        assertTrue(get(base + "starlightBox/claim").contains("5001"));
    }

    /**
     * Scanner with the \A delimiter reads the whole stream as one token. An empty body makes
     * next() throw.
     */
    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** What the login screen does with a successful login answer. */
    private static void logIn() {
        // This login sets the user fields directly, with no clearFlagA or initModules before it.
        UserInfo user = new UserInfo();
        user.setUserId("900001");
        user.setNickname("Stand-in Fan");
        user.setToken("stand-in-token");
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
    }
}
