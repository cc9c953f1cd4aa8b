/*
 * Opens a power-generation campaign through its link and waits for the campaign and the DKP
 * balance to show. It then opens the support sheet, types an amount, taps its title text, and
 * reads back from the server the request that reached it. The helpers sheet() and posted() return
 * null or "" while the state is not there yet, so settleUntil can poll them without a wait ever
 * throwing.
 */
package com.prinorex.fansjcc.activity.electricity.detail;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.UrlRouter;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The campaign link opens the campaign; supporting it sends the DKP amount to the campaign. */
@RunWith(RobolectricTestRunner.class)
public class PowerGenerationDetailActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void supportingACampaignSendsTheDkp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String base = server.start(getClass().getResourceAsStream("/standin/power-generation.json"));
        pointApiHostAt(app, base);
        logIn();
        // a phone has been up for a while: the app's click throttle compares against uptime
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The resourceId is carried in the link itself, with null extra params, and it must come
        // back as campaignId "55".
        assertTrue(UrlRouter.getInstance().route(host, "mall_dkp_power_cast_detail?resourceId=55", null));
        Intent intent = shadowOf(host).getNextStartedActivity();
        PowerGenerationDetailActivity activity = Robolectric.buildActivity(PowerGenerationDetailActivity.class, intent).setup().get();
        // The wait needs both the balance text and a click listener on Vt, so the click below is
        // not made before the screen has bound it.
        assertTrue("campaign and DKP balance: " + texts(activity), settleUntil(() -> texts(activity).contains("123")
                && activity.findViewById(R.id.Vt).hasOnClickListeners()));

        activity.findViewById(R.id.Vt).performClick();
        assertTrue("the support sheet opens", settleUntil(() -> sheet(activity) != null));
        DialogFragment sheet = sheet(activity);
        // The amount field is looked up on the sheet's Dialog rather than the activity, because
        // the sheet's views live in the dialog's window.
        EditText amount = sheet.getDialog().findViewById(R.id.inputEdit);
        amount.setText("5");
        sheet.getDialog().findViewById(R.id.titleText).performClick();
        // The typed 5 must reach the server as "500". The match is on the raw JSON text, quotes
        // included, so a numeric field without quotes would not match.
        assertTrue("the support reaches the server", settleUntil(() -> posted(base, "powerAssist/support-power").contains("\"supportDkp\":\"500\"")));
        assertTrue(posted(base, "powerAssist/support-power").contains("\"campaignId\":\"55\""));
    }

    /**
     * Returns the fragment only when it is a DialogFragment whose dialog already exists. A tagged
     * fragment whose dialog is not created yet counts as not shown.
     */
    private static DialogFragment sheet(PowerGenerationDetailActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("ConfirmPGAssistanceDialog");
        return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null ? (DialogFragment) f : null;
    }

    /**
     * Reads the recorded body as UTF-8. Any failure, such as an error status that makes
     * getInputStream throw, gives "", so the contains check fails and polling goes on.
     */
    private static String posted(String base, String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Logs in the way a successful login answer would, after clearing the singleton's earlier
     * login state.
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
