/*
 * Opens the charity project detail through CharityNavigator with a bare Activity as context, then
 * builds it from the recorded intent and waits for the team and project names from charity.json.
 * Next it clicks layout_certificate and builds CharityCertificateActivity from the intent that
 * click recorded. It clicks imageFirst through a binding of the content view's first child, then
 * waits until two toasts have shown: a literal text and the save_success string.
 */
package com.prinorex.fansjcc.activity.charity;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.databinding.ActivityCharityCertificateBinding;

import com.prinorex.fansjcc.charity3.CharityNavigator;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Activity tab's charity section opens the team's charity projects; the list shows the team and its projects, and a certificate poster saves to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class CharityProjectDetailActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void projectListShowsTheTeamsProjects() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/charity.json")));

        Activity teamPage = Robolectric.buildActivity(Activity.class).setup().get();
        CharityNavigator.INSTANCE.openProjectDetail(teamPage, 7L);
        Intent intent = shadowOf(teamPage).getNextStartedActivity();
        assertNotNull(intent);
        Activity detail = Robolectric.buildActivity(CharityProjectDetailActivity.class, intent).setup().get();
        // Each poll advances the main clock 100 ms, and both the team name and the project name
        // must be present.
        assertTrue("projects listed: " + texts(detail), settleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return texts(detail).contains("Stand-in Team") && texts(detail).contains("Clean Water");
        }));

        // the reached project's certificate opens; its save button puts the poster in the gallery
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        detail.findViewById(R.id.layout_certificate).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        Activity certificate = Robolectric.buildActivity(CharityCertificateActivity.class, open).setup().get();
        // The certificate's inflated layout is the first child of android.R.id.content, and
        // binding that child gives typed access to imageFirst.
        ActivityCharityCertificateBinding.bind(((ViewGroup) certificate.findViewById(android.R.id.content)).getChildAt(0)).imageFirst.performClick();
        // showedToast checks every toast shown so far, so both must have appeared at some point,
        // not necessarily last.
        assertTrue("poster saved", settleUntil(() -> ShadowToast.showedToast("图片已保存至相册")
                && ShadowToast.showedToast(certificate.getString(R.string.save_success))));
    }
}
