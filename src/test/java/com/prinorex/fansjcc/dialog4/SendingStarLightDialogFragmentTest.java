/*
 * Covers sending star light from the monthly honor rank. A logged-in session opens the rank screen
 * through Navigator, and clicking the first row's leftText opens SendingStarLightDialogFragment.
 * The test waits for a balance containing 120 from send-star-light.json, enters 25 and sends.
 * Before the send, the rank-list answer is replaced so a reload shows total 370. A second tap with
 * 30 comes once the first request has reached the server, yet the recorded request must still
 * carry actor 10001 and amount 25. The Config qualifier fixes a 360 by 800 dp screen.
 */
package com.prinorex.fansjcc.dialog4;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.ActivityMainStarLightHonorBinding;
import com.prinorex.fansjcc.databinding.DialogSendingStartlightBinding;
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

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/** An honor-rank row's send button opens the amount dialog; sending gives the star light to that actor and the row shows the new total. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SendingStarLightDialogFragmentTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void sendFromHonorRankRowGivesStarLightToTheActor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String base = server.start(getClass().getResourceAsStream("/standin/send-star-light.json"));
        pointApiHostAt(app, base);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Logging in after the host is built is enough, since only the rank screen started below
        // reads the session.
        logIn();

        Navigator.openHonorRankForMonth(host, 1);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The activity class is loaded from the intent's component name, so the test does not
        // depend on which class Navigator starts.
        FragmentActivity rank = (FragmentActivity) Robolectric.buildActivity(intentClass(intent), intent).setup().get();
        // The content view's first child is the inflated screen root; binding it again reaches the
        // list through the generated binding.
        RecyclerView list = ActivityMainStarLightHonorBinding.bind(((ViewGroup) rank.findViewById(android.R.id.content)).getChildAt(0)).recyclerList;
        assertTrue("rows: " + com.prinorex.fansjcc.support.AppTestSupport.texts(rank), settleUntil(() -> list.getChildCount() > 0));
        ItemStarLightHonorRankBinding.bind(list.getChildAt(0)).leftText.performClick();

        assertTrue(settleUntil(() -> rank.getSupportFragmentManager().findFragmentByTag("SendingStarLightDialogFragment") != null));
        Fragment dialog = rank.getSupportFragmentManager().findFragmentByTag("SendingStarLightDialogFragment");
        DialogSendingStartlightBinding sending = DialogSendingStartlightBinding.bind(dialog.requireView());
        assertTrue(settleUntil(() -> sending.commonBalanceText.getText().toString().contains("120")));
        sending.amountInput.setText("25");
        // Replaced before the send, so any rank-list reload after it gets total 370, which the
        // last assertion waits for.
        server.put("starlightHonor/app/getMonthRankList", "[{\"celebrityId\": \"10001\", \"celebrityNickname\": \"Honor Star Alan\", \"gender\": 1, \"rankNum\": \"1\", \"totalStarlights\": \"370\", \"isCurrentMonth\": true}]");
        sending.sendButton.performClick();
        // A second tap before the answer lands sends nothing more.
        for (int i = 0; i < 100 && !server.asked("starlightRank/giveStarlight/V2"); i++) Thread.sleep(20);
        sending.amountInput.setText("30");
        sending.sendButton.performClick();

        assertTrue("the dialog closes once sent", settleUntil(() -> rank.getSupportFragmentManager().findFragmentByTag("SendingStarLightDialogFragment") == null));
        // A plain GET on the same path returns what the server keeps for that endpoint; the
        // assertion expects actor 10001 and amount 25, never 30.
        String sent = get(base + "starlightRank/giveStarlight/V2");
        assertTrue("the request names the actor and the amount: " + sent, sent.contains("\"10001\"") && sent.contains("\"starlightNum\":25"));
        assertTrue("the row shows the new total without a pull", settleUntil(() ->
                com.prinorex.fansjcc.support.AppTestSupport.texts(list).toString().contains("370")));
    }

    /**
     * Reads the whole body as one token: \A matches only at the start of input, so next() returns
     * everything, and an empty body makes next() throw NoSuchElementException.
     */
    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> intentClass(Intent intent) throws ClassNotFoundException {
        // getComponent() is null for an implicit intent, which would throw here, so the intent
        // must name its class.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** What the login screen does with a successful login answer. */
    private static void logIn() {
        UserInfo user = new UserInfo();
        user.setUserId("900001");
        user.setNickname("Stand-in Fan");
        user.setToken("stand-in-token");
        // Stored login state is cleared before onLoginSuccess; the empty callback means nothing
        // more runs after the login.
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
    }
}
