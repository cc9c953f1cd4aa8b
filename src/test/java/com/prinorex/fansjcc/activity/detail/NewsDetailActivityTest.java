/*
 * Routes the post_detail link with a postId and waits until the app starts the detail activity
 * from the post-info answer. It then checks four things in turn: the body and a comment, the staff
 * "more" menu blocking the post, the comment manage menu's move entry, and saving an image from
 * the viewer. Every step waits with settleUntil on something observable: a started intent, shown
 * texts, a request the server recorded, a fragment found by tag, or the latest toast. Server
 * answers are swapped mid-test with server.put, as is done for the comment permission just before
 * the long press.
 */
package com.prinorex.fansjcc.activity.detail;

import static com.prinorex.fansjcc.support.AppTestSupport.findText;
import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.sent;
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
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.DialogDeleteCommentBinding;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.UrlRouter;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import java.time.Duration;
import java.util.Collections;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The link post_detail fetches the post, opens its detail, and shows the body and its comments; the
 * club staff's "more" menu blocks the post; on the image viewer, 保存图片 on the save-picture sheet saves the image.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class NewsDetailActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void postLinkShowsPostAndComments() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String base = server.start(getClass().getResourceAsStream("/standin/post-detail.json"));
        pointApiHostAt(app, base);
        UserInfo staff = new UserInfo();
        staff.setUserId("80001");
        staff.setToken("stand-in-token");
        UserSpManager.getInstance().resetLoginState();
        // The session is set through the call the login screen uses. It holds only an ID and a
        // token, and the same UrlRouter and detail screen then run with that user.
        LoginManager.getInstance().onLoginSuccess(staff, () -> { });

        Activity host = Robolectric.buildActivity(Activity.class).setup().get(); // the screen a link is opened from
        // route returns true once the link is handled. The detail starts only after the post's
        // info answer arrives, so the started intent is peeked and polled before it is taken.
        assertTrue(UrlRouter.getInstance().route(host, "post_detail", "postId=3001"));
        assertTrue("the post's info answer opens the detail", settleUntil(() -> shadowOf(host).peekNextStartedActivity() != null));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();

        assertTrue("post body and comment shown: " + texts(activity), settleUntil(() ->
                texts(activity).contains("Poster One") && texts(activity).contains("What a night!")));

        // Moves the main looper clock on by a second so that tasks posted with a delay run before
        // the more button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapWord(activity.getWindow().getDecorView(), "更多"); // the post's more button shows its word
        assertTrue("the menu opens", settleUntil(() -> ShadowDialog.getLatestDialog() != null));
        Dialog menu = ShadowDialog.getLatestDialog();
        // The request is read back through sent(), which must show "blocked":true in the body.
        menu.findViewById(R.id.tv_block).performClick();
        assertTrue("the post is blocked", settleUntil(() -> sent(base + "fansClub/posts/block").contains("\"blocked\":true")));
        // Staff of more than one club find the move entry in a comment's manage menu.
        server.put("fansClub/9101/commentAuth", "{\"celebritiesList\": [{\"celebrityId\": \"10001\"}, {\"celebrityId\": \"10002\"}]}");
        View row = findText(activity.getWindow().getDecorView(), "What a night!");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performLongClick();
        assertTrue("the manage menu opens", settleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("DetailCommentMoreSelectDialog") != null));
        DialogFragment manage = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DetailCommentMoreSelectDialog");
        // The test uses textView5 in the manage dialog as the move entry, and it must turn
        // VISIBLE.
        assertTrue("the move entry shows", settleUntil(() -> DialogDeleteCommentBinding.bind(manage.requireView()).textView5.getVisibility() == View.VISIBLE));

        // A long press on a viewed image offers saving it; 保存图片 saves it to the album.
        ImageViewerActivity.startWithUrls(activity, Collections.singletonList(base + "img/poster.png"), 0);
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue("the image shows", settleUntil(() -> {
            // Each try advances the clock by 100 ms so the viewer can load and lay out before the
            // view is looked up.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return viewer.findViewById(R.id.mh) != null;
        }));
        viewer.findViewById(R.id.mh).performLongClick();
        assertTrue("the save sheet opens", settleUntil(() -> viewer.getSupportFragmentManager().findFragmentByTag("SavePictureDialog") != null));
        // The word to tap comes from the string resource, so it matches the sheet's label in any
        // locale the test runs in.
        tapWord(((DialogFragment) viewer.getSupportFragmentManager().findFragmentByTag("SavePictureDialog")).requireView(), viewer.getString(R.string.save_image));
        // Only the latest toast's text decides that the save went through.
        assertTrue("the picture is saved", settleUntil(() -> "图片已保存至相册".equals(ShadowToast.getTextOfLatestToast())));
    }
}
