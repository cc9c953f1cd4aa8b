/*
 * Starts the app's launcher activity against a server loaded with the app-update fixture and waits
 * for the update dialog. The activity class is taken from the launch intent the package manager
 * resolves. In the dialog, N5 must not be shown, and clicking wM must start an ACTION_VIEW intent
 * with the expected address. updateDialog both finds the dialog for the wait and returns it
 * afterwards.
 */
package com.prinorex.fansjcc.image;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The splash's version check (sent with the app's version) meets a forced update; the dialog can't be skipped and confirm opens the download site. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdaterTest {
    /**
     * Created for each test method and stopped in tearDown.
     */
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        // Runs even when the test fails, so the server is always stopped.
        server.shutdown();
    }

    @Test
    public void forcedUpdateAtSplashOpensTheDownloadSite() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/app-update.json")));

        // getLaunchIntentForPackage returns null when there is no launcher activity, and the next
        // line then fails with an exception.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(cls, launch).setup().get();
        assertTrue("the update dialog shows", settleUntil(() -> updateDialog() != null));

        Dialog dialog = updateDialog();
        // isShown is false when the view or any ancestor is not visible, so a hidden parent also
        // passes.
        assertFalse("a forced update has no skip", dialog.findViewById(R.id.N5).isShown());
        dialog.findViewById(R.id.wM).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // String.valueOf turns missing data into "null", so a missing address fails the comparison
        // rather than throwing.
        assertEquals("https://download.example.com/fansjcc.apk", String.valueOf(store.getData()));
    }

    private static Dialog updateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns the latest dialog only while it is showing and contains wM, otherwise null.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.wM) != null ? dialog : null;
    }
}
