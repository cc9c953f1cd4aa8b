/*
 * Checks the replies sheet of a comment on a user post. After pointing the API host at a
 * StandInApiServer and logging in, the test launches UserDynamicCommentActivity through its
 * companion launch on a bare host and builds it from the started Intent. It opens the replies
 * sheet from the comment's expand entry. Clicking a control in another fan's reply row must open
 * the reply box and no delete dialog. After that box is dismissed, a long press on the user's own
 * reply row must offer the delete dialog. The row helper climbs from a shown text up to its
 * RecyclerView item.
 */
package com.prinorex.fansjcc.userdynamic.activity;

import static com.prinorex.fansjcc.support.AppTestSupport.findText;
import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settle;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A post's comment page; the replies sheet of a comment lets one reply to any reply and delete one's own. */
@RunWith(RobolectricTestRunner.class)
public class UserDynamicCommentActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void repliesSheetRepliesToAReplyAndDeletesOwnOne() throws Exception {
        pointApiHostAt(RuntimeEnvironment.getApplication(), server.start(getClass().getResourceAsStream("/standin/dynamic-comments.json")));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The login uses userId 500 with the nickname Me Fan; the long press below targets the row
        // that shows that name.
        logIn("{\"userId\":\"500\",\"nickname\":\"Me Fan\",\"accessToken\":\"tok-500\"}");
        // Drops any Intent already queued on host, so the next read gets the one that launch
        // starts.
        shadowOf(host).getNextStartedActivity();

        UserDynamicCommentActivity.Companion.launch(host, 31L, "700", false, "700", "Owner Fan", null);
        // The page is built from the Intent that launch put on host's queue.
        UserDynamicCommentActivity page = Robolectric.buildActivity(UserDynamicCommentActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Agreed is the text of the first reply, so seeing it means the comment list has loaded.
        assertTrue("the comment and its first reply show: " + texts(page), settleUntil(() -> texts(page).contains("Agreed")));
        // uptime past any click throttle, as on a phone that has been on a while
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the comment's "N replies" entry opens the replies sheet
        page.findViewById(R.id.layout_expand_more).performClick();
        // settle lets the sheet's fragment transaction run before it is looked up by tag.
        settle();
        DialogFragment sheet = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("UserDynamicReplyDetailDialog");
        View sheetRoot = sheet.getDialog().getWindow().getDecorView();
        // Waits until the sheet lists the reply that shows the logged-in user's nickname.
        assertTrue("the replies are listed: " + texts(sheetRoot), settleUntil(() -> texts(sheetRoot).contains("Me Fan")));

        // Clicking R.id.SM in another fan's row must open the reply box and not the delete dialog.
        // Both are looked up in the sheet's child fragment manager, not the page's.
        row(sheetRoot, "Other Fan").findViewById(R.id.SM).performClick();
        settle();
        assertNotNull("the reply box opens", sheet.getChildFragmentManager().findFragmentByTag("UserDynamicCommentDialog"));
        assertNull(sheet.getChildFragmentManager().findFragmentByTag("UserDynamicCommentDeleteDialog"));
        ((DialogFragment) sheet.getChildFragmentManager().findFragmentByTag("UserDynamicCommentDialog")).dismiss();
        // The reply box is dismissed and settled first, so the long press below starts from a
        // sheet with no child dialog open.
        settle();

        // The long press goes to the whole row, not a child view, and must offer deletion of the
        // user's own reply.
        row(sheetRoot, "Me Fan").performLongClick();
        settle();
        assertNotNull("deleting one's own reply is offered", sheet.getChildFragmentManager().findFragmentByTag("UserDynamicCommentDeleteDialog"));
    }

    /** The list row that shows the text. */
    private static View row(View root, String text) {
        // Climbs parents until it reaches the view whose parent is the RecyclerView, which is the
        // list item. The text must exist inside a RecyclerView for this to end.
        View view = findText(root, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** What the login page does with a successful login answer. */
    private static UserInfo logIn(String json) {
        // This is the same login sequence as the privacy test. Gson parses the answer, the login
        // state is reset, setIntValue(1) runs, and onLoginSuccess gets an empty callback.
        UserInfo user = new Gson().fromJson(json, UserInfo.class);
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
        return user;
    }
}
