/*
 * Checks that a browser app link, opened on a cold start, ends on the news detail screen with the
 * newsId carried inside the link. The link is resolved against the manifest and then followed hop
 * by hop: each activity is launched from the intent recorded by the one before it, until
 * MainActivity is reached. nextOf waits for a hop's next intent, and start builds the activity
 * named by that intent. MainActivity is then polled until it starts StarLightNewsDetailActivity.
 */
package com.prinorex.fansjcc.activity.h5shop;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.prinorex.fansjcc.RApplication;
import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.starlightnews.detail.StarLightNewsDetailActivity;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An app link opened from outside (cold start) goes through AppLinkTransitActivity, the splash and
 * MainActivity, which routes the cached link's page_path through UrlRouter to its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLinkTransitActivityTest {
    /**
     * Started with the app-link fixture inside the test and shut down after each test.
     */
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void coldAppLinkRoutesToNewsDetailAfterMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/app-link.json")));
        acceptAgreement();

        // Uri.encode escapes the ? and = of "starlight_news_detail?newsId=77", so the whole page
        // path stays inside the jumpAppUrl value instead of splitting the outer query.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://share.example.com/app?jumpAppUrl=" + Uri.encode("starlight_news_detail?newsId=77")));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving with flags 0 proves an activity in the manifest accepts a BROWSABLE VIEW
        // intent for this URL.
        ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
        assertNotNull("the manifest takes the app link", target);
        // Making the intent explicit lets start() load the class from the component name.
        link.setClassName(app, target.activityInfo.name);

        Intent next = nextOf(start(link));
        // Each hop is launched and its next intent taken, until MainActivity's intent appears; if
        // a hop starts nothing in time, next becomes null and the assertion below fails.
        while (next != null && !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = nextOf(start(next));
        }
        assertNotNull("the link leads to MainActivity", next);

        Activity main = start(next);
        // A one-element array lets the lambda store the match, because captured locals must be
        // effectively final.
        Intent[] routed = new Intent[1];
        settleUntil(() -> {
            // Drains every intent queued so far on each poll and keeps only the news detail one;
            // the others are discarded.
            for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null
                        && StarLightNewsDetailActivity.class.getName().equals(i.getComponent().getClassName())) routed[0] = i;
            }
            return routed[0] != null;
        });
        assertNotNull("MainActivity runs the cached link", routed[0]);
        assertEquals("77", routed[0].getStringExtra("newsId"));
    }

    /**
     * Waits with peek, which leaves the intent queued, and then takes it with
     * getNextStartedActivity; it returns null if nothing was started before settleUntil gave up.
     */
    private static Intent nextOf(Activity activity) throws InterruptedException {
        settleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Needs an explicit component, because the class is loaded by the name it holds; the cast is
     * unchecked and trusts that the name is an Activity.
     */
    private static Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** What the splash's agreement dialog does on confirm (a user who accepted it before). */
    private static void acceptAgreement() {
        // The flag is cleared before modules are initialized, the same order the follow-list test
        // uses.
        UserSpManager.getInstance().clearFlagA();
        RApplication.initModules(RuntimeEnvironment.getApplication());
    }
}
