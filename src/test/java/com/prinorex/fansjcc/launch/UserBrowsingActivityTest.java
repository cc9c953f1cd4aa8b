/*
 * Drives a first launch through Robolectric. The launcher activity is resolved from the package's
 * launch intent, the agreement dialog is awaited and one of its views clicked, and the guest page
 * is built from the intent the splash recorded. The guest page's prompt then reopens the
 * agreement, and a second dialog click must start MainActivity. Robolectric only records activity
 * starts, so each screen is built by hand from the intent its predecessor left in its shadow.
 */
package com.prinorex.fansjcc.launch;

import static com.prinorex.fansjcc.support.AppTestSupport.findText;
import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Declining the agreement at first launch opens guest browsing with the logged-out feed; accepting later opens Main. */
@RunWith(RobolectricTestRunner.class)
public class UserBrowsingActivityTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server, and
     * tearDown stops the one that test started.
     */
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void declinedAgreementBrowsesAsGuest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // guest-browsing.json is handed to server.start, and the base URL it returns becomes the
        // app's API host. This has to happen before the splash is built so its requests go there.
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/guest-browsing.json")));
        // The splash class comes from the manifest's launcher entry rather than a hard-coded name.
        // The cast is unchecked because Class.forName yields Class<?>.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(cls, launch).setup().get();
        // settleUntil keeps polling until agreement() returns a dialog, and the message is shown
        // only if that never happens.
        assertTrue("the first launch shows the agreement", settleUntil(() -> agreement() != null));
        agreement().findViewById(R.id.rv).performClick();

        // getNextStartedActivity pops the intent the splash tried to start after the click, which
        // must name UserBrowsingActivity.
        Intent guest = shadowOf(splash).getNextStartedActivity();
        assertEquals(UserBrowsingActivity.class.getName(), guest.getComponent().getClassName());
        // Built from the recorded intent so the guest page receives whatever extras the splash put
        // in it.
        UserBrowsingActivity browsing = Robolectric.buildActivity(UserBrowsingActivity.class, guest).setup().get();
        assertTrue("the guest feed lists posts: " + texts(browsing),
                settleUntil(() -> texts(browsing).contains("Guest feed: Lantern festival stills")));

        // uptime past the button's click debounce, as on a phone that has been on a while
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // findText searches only inside the no_agree_watch_more_view container. The text view it
        // finds may have no listener of its own, so the loop climbs parents until it reaches the
        // view that handles the click.
        View prompt = findText(browsing.findViewById(R.id.no_agree_watch_more_view), "查看协议");
        while (!prompt.hasOnClickListeners()) prompt = (View) prompt.getParent();
        prompt.performClick();
        // After the prompt's click, agreement() finds the reopened dialog again. The click on its
        // R.id.U view is what the assertion expects to start MainActivity.
        agreement().findViewById(R.id.U).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(browsing).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns the latest dialog only while it is showing and contains an R.id.rv view; any other
     * dialog, or none at all, yields null. This lets settleUntil wait for the agreement in
     * particular.
     */
    private static Dialog agreement() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.rv) != null ? dialog : null;
    }
}
