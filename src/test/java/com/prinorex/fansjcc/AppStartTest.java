package com.prinorex.fansjcc;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.screen;
import static com.prinorex.fansjcc.support.AppTestSupport.settle;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start, as a phone does it (the README's start command): RApplication, then the manifest's
 * MAIN/LAUNCHER activity, the agreement, the splash, MainActivity with its Find tab filled from the
 * stand-in API server's data. Each screen is written to target/screens/*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class AppStartTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void launcherOpensMainWithFindTabFromStandIn() throws Exception {
        Activity main = launchToMain(server);
        // The result is kept rather than asserted at once, so the screenshot below is written even
        // when the text never appears.
        boolean shown = settleUntil(() -> texts(main).contains("Alan Stand-in"));
        screen(main, "2-main-find-tab");
        assertTrue("the Find tab shows items from the stand-in's data: " + texts(main), shown);
    }

    /** The first launch as a user makes it: launcher, agreement, splash, on to MainActivity. */
    public static Activity launchToMain(StandInApiServer server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // find-tab.json is loaded and the host set before the launcher runs, so its first requests
        // already go to this server.
        pointApiHostAt(app, server.start(AppStartTest.class.getResourceAsStream("/standin/find-tab.json")));

        // getLaunchIntentForPackage resolves the MAIN/LAUNCHER activity from the manifest and
        // returns null when none is declared.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a MAIN/LAUNCHER activity", launch);
        Activity splash = start(launch);
        settle();
        screen(splash, "1-splash-agreement");

        // getLatestDialog returns the last dialog shown in this test; the settle() above gives the
        // launcher time to show it.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertNotNull("the first launch shows the agreement", agreement);
        agreement.findViewById(R.id.U).performClick();
        settle();

        // Walks the chain of recorded starts. Each intermediate activity is built and settled,
        // then its own next start is read, until an intent names MainActivity or nothing was
        // started. For example, launcher -> X -> MainActivity builds X once in the loop; a
        // launcher that starts MainActivity directly skips the loop.
        Activity current = splash;
        Intent next = shadowOf(current).getNextStartedActivity();
        while (next != null && !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            current = start(next);
            settle();
            next = shadowOf(current).getNextStartedActivity();
        }
        // A null next means the chain ended before reaching MainActivity.
        assertNotNull("the splash leads to MainActivity", next);
        return start(next);
    }

    /**
     * Loads the class named by the intent's component and builds it through setup(). The unchecked
     * cast holds only while the component names an Activity subclass.
     */
    private static Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
