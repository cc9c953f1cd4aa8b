/*
 * Runs three scenarios in one test, all sharing a host activity and a logged-in user. The first is
 * the create page's drama and product lists, with a real touch on the drama row's switch view. The
 * second is the records page listing a campaign, and the third is the creators page's launch sheet
 * surviving a stop and restart while ignoring a launch check that is answered after the sheet
 * closed. Touches are sent as raw MotionEvents at the view's visible centre, so the click counts
 * only if that point really reaches the view. server.put swaps answers before the steps that need
 * them, and server.asked tells when a request has arrived.
 */
package com.prinorex.fansjcc.activity.electricity.record;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settle;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.electricity.create.CreatePgCampaignActivity;
import com.prinorex.fansjcc.activity.electricity.creator.AllCreatorActivity;
import com.prinorex.fansjcc.activity.electricity.short_drama.AssistanceShortDramaListActivity;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.DialogLaunchPgGroupBinding;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The create page's drama and product rows; "my records" lists the power-generation campaigns the user launched;
 * the creators page's launch sheet shows when the page comes back, and a launch check answered after the sheet
 * closed opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PGRecordActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void createPageShowsItsRowsAndRecordsListTheCampaign() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/pg-records.json")));
        logIn();

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openCreatePgCampaign(host, 7L);
        CreatePgCampaignActivity create = Robolectric.buildActivity(CreatePgCampaignActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView dramas = create.findViewById(R.id.campaignRecyclerView2), products = create.findViewById(R.id.campaignRecyclerView1);
        assertTrue("rows: " + texts(create), settleUntil(() -> {
            // Each try moves the clock on by 100 ms so both lists can lay out rows; getChildCount
            // counts only rows that have been laid out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return dramas.getChildCount() > 0 && products.getChildCount() > 0;
        }));
        // A width above zero means the name got room in the row and was not squeezed to nothing.
        assertTrue("the drama's name shows", dramas.getChildAt(0).findViewById(R.id.nameText).getWidth() > 0);
        assertTrue("the ongoing product's name shows", products.getChildAt(0).findViewById(R.id.nameText).getWidth() > 0);
        View switchView = dramas.getChildAt(0).findViewById(R.id.switchPlayletView);
        Rect onScreen = new Rect();
        // getGlobalVisibleRect gives only the part that is not clipped. A rect as big as the view
        // means none of it is cut off by the screen or by a parent.
        assertTrue("切换短剧 lies wholly on the screen", switchView.getGlobalVisibleRect(onScreen) && switchView.getHeight() > 0
                && onScreen.width() == switchView.getWidth() && onScreen.height() == switchView.getHeight());
        // DOWN and then UP share one timestamp and are sent at the visible rect's centre to the
        // decor view, so normal touch dispatch picks the target rather than the test calling
        // performClick.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            create.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, onScreen.exactCenterX(), onScreen.exactCenterY(), 0));
        }
        shadowOf(Looper.getMainLooper()).idle(); // the click is posted
        // The click must start the short drama list from the create page.
        assertEquals(AssistanceShortDramaListActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());

        Navigator.openPgRecord(host);
        // The records page is started from the same host, whose earlier intent was already taken.
        PGRecordActivity records = Robolectric.buildActivity(PGRecordActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue("records: " + texts(records), settleUntil(() -> texts(records).stream().anyMatch(t -> t.contains("Stand-in Drama One"))));

        // The user taps launch on the creators page and leaves before the offline-time answer.
        server.put("products/getPowerGenerationCampaignOfflineTime", "{}");
        server.put("powerGenerationCampaign/canCreatePowerGenerationCampaign", "{\"message\": \"\"}");
        Navigator.openAllCreators(host, 7L);
        ActivityController<AllCreatorActivity> creators = Robolectric.buildActivity(AllCreatorActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        creators.get().findViewById(R.id.A1).performClick();
        // Pausing, saving state and stopping acts like leaving the screen, so the offline-time
        // answer arrives while the activity is stopped.
        creators.pause().saveInstanceState(new Bundle()).stop();
        // Once the server has seen the request, settle lets its answer be handled while the screen
        // is still stopped.
        assertTrue(settleUntil(() -> server.asked("products/getPowerGenerationCampaignOfflineTime")));
        settle();
        // After the restart, the sheet must be both present by tag and showing.
        creators.start().resume();
        FragmentManager fm = creators.get().getSupportFragmentManager();
        assertTrue("the launch sheet shows on return", settleUntil(() -> fm.findFragmentByTag("ConfirmPGAssistanceDialog") != null
                && ((DialogFragment) fm.findFragmentByTag("ConfirmPGAssistanceDialog")).getDialog().isShowing()));
        // 发起 then close: the check answered after the sheet closed opens nothing.
        DialogLaunchPgGroupBinding sheet = DialogLaunchPgGroupBinding.bind(((DialogFragment) fm.findFragmentByTag("ConfirmPGAssistanceDialog")).requireView());
        sheet.launchButton.performClick();
        sheet.closeButton.performClick();
        // executePendingTransactions applies the sheet's dismissal at once. The two settle calls
        // then let the launch check's answer arrive and be handled with the sheet already gone.
        fm.executePendingTransactions();
        settle();
        settle();
        // null means the creators page started no screen after the sheet closed.
        assertNull("nothing opens", shadowOf(creators.get()).getNextStartedActivity());
    }

    /**
     * Logs in the way a login answer would; the other steps use this user.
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
