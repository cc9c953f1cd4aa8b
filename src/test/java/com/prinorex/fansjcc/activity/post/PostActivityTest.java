/*
 * Runs the post editor under Robolectric against a StandInApiServer loaded from publish-post.json.
 * Each test builds a plain host Activity and calls a Navigator entry point. It then takes the
 * started Intent from the host's shadow and builds PostActivity from that Intent, so the editor
 * gets the same extras the app would pass. The first test types text, checks that the back word
 * raises a dialog, cancels the dialog, clicks cB and waits for the Wc toast. The second builds the
 * editor from PostPageParams and expects back to finish it.
 */
package com.prinorex.fansjcc.activity.post;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settle;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.tapWord;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.params.PostPageParams;
import com.prinorex.fansjcc.data.response.OssData;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An uploaded photo opens the post editor; text plus photo publishes through posts/create; an editor that is not a draft closes on 返回. */
@RunWith(RobolectricTestRunner.class)
public class PostActivityTest {
    /**
     * JUnit makes a new test instance for each test method, so each test starts its own server
     * here and tearDown stops it.
     */
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        // Runs after every test, including a failed one, so no server is left running into the
        // next test.
        server.shutdown();
    }

    @Test
    public void textAndPhotoPublish() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // start returns the base URL, and pointApiHostAt runs before any screen is built so the
        // editor's requests reach this server.
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/publish-post.json")));

        // The media list as openPostWithMedia receives it: one OssData with file type image, while
        // the second list passed below stays empty.
        OssData photo = new OssData();
        photo.setUrl("https://oss.example/post/photo.jpg");
        photo.setFileType("image");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get(); // the album picker's caller
        Navigator.openPostWithMedia(host, new ArrayList<>(Collections.singletonList(photo)), new ArrayList<>());
        // openPostWithMedia only starts an Intent on the host, so the test reads it back, checks
        // its target class and builds the editor from it.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), intent.getComponent().getClassName());
        PostActivity activity = Robolectric.buildActivity(PostActivity.class, intent).setup().get();
        // settle lets pending main-thread work run before the test touches the editor's views.
        settle();

        ((EditText) activity.findViewById(R.id.xy)).setText("Premiere night, what a show");
        tapWord(activity.getWindow().getDecorView(), app.getString(R.string.back));
        // getLatestDialog can be null if back finished the editor without a dialog, hence the null
        // check before isShowing and the text lookup.
        Dialog keepDraft = ShadowDialog.getLatestDialog();
        assertTrue("返回 asks about the unsaved post", keepDraft != null && keepDraft.isShowing()
                && texts(keepDraft.getWindow().getDecorView()).contains(app.getString(R.string.Sc)));
        // cancel closes the dialog without tapping any of its buttons, so the same editor, still
        // holding its text, can go on to cbe clicked.
        keepDraft.cancel();
        settle();
        activity.findViewById(R.id.cB).performClick();

        // The check polls until the latest toast equals string Wc, and the failure message shows
        // whichever toast was seen last.
        String published = activity.getString(R.string.Wc);
        assertTrue("published toast: " + ShadowToast.getTextOfLatestToast(),
                settleUntil(() -> published.equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void nonDraftEditorClosesOnBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/publish-post.json")));

        OssData photo = new OssData();
        photo.setUrl("https://oss.example/post/photo.jpg");
        photo.setFileType("image");
        PostPageParams params = new PostPageParams(); // what the calendar's 分享 hands the editor
        params.setContent("Subway screen, line 2");
        params.setOssDataList(new ArrayList<>(Collections.singletonList(photo)));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // openPostEditor hands over a whole PostPageParams with content and one photo already set,
        // instead of a bare media list.
        Navigator.openPostEditor(host, params);
        PostActivity activity = Robolectric.buildActivity(PostActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        settle();

        tapWord(activity.getWindow().getDecorView(), app.getString(R.string.back));
        // isFinishing turns true once finish() is called, so the check holds even though the
        // activity has not been destroyed.
        assertTrue("返回 closes the editor", activity.isFinishing());
    }
}
