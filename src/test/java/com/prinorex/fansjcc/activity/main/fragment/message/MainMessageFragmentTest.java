package com.prinorex.fansjcc.activity.main.fragment.message;

import static com.prinorex.fansjcc.support.AppTestSupport.findText;
import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.RApplication;
import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.activity.message_center.MessageActivity;
import com.prinorex.fansjcc.activity.message_center.PushTransitActivity;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Message tab shows the unread badges, and its system item opens the system message list; reading a
 * message with a reward shows the reward, and a read answered with no data is confirmed; a system-message push
 * tapped while another message list is open shows the system list.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMessageFragmentTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void messageTabShowsBadgesAndOpensSystemMessages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/message-centre.json")));
        logIn();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.findViewById(R.id.yr).performClick();
        assertTrue("badges: " + shown(main), settleUntil(() -> shown(main).contains("99+") && shown(main).contains("3")));

        main.findViewById(R.id.Pr).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
        Activity messages = Robolectric.buildActivity(MessageActivity.class, next).setup().get();
        assertTrue("system list: " + shown(messages), settleUntil(() -> shown(messages).contains("Stand-in maintenance notice")));

        View row = findText(messages.getWindow().getDecorView(), "Stand-in maintenance notice");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        assertTrue("the reward shows", settleUntil(() -> ShadowDialog.getLatestDialog() != null));

        // a read that the server answers with no data (code 200, data null) still counts as read
        server.put("personCenter/updateMessageRead", "null");
        ShadowToast.reset();
        row = findText(messages.getWindow().getDecorView(), "Stand-in welcome notice");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        assertTrue("the read is confirmed", settleUntil(() -> "success".equals(ShadowToast.getTextOfLatestToast())));

        // a system-message push tapped while the interaction list is open shows the system list
        main.findViewById(R.id.Kr).performClick();
        ActivityController<MessageActivity> interactions = Robolectric.buildActivity(MessageActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        Activity transit = Robolectric.buildActivity(PushTransitActivity.class,
                new Intent(app, PushTransitActivity.class).putExtra("message_type_push", 1)).setup().get();
        interactions.newIntent(shadowOf(transit).getNextStartedActivity());
        assertTrue("the interaction list gives way", interactions.get().isFinishing());
        Intent pushed = shadowOf(interactions.get()).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), pushed.getComponent().getClassName());
        Activity system = Robolectric.buildActivity(MessageActivity.class, pushed).setup().get();
        assertTrue("system list after the push: " + shown(system), settleUntil(() -> shown(system).contains("Stand-in maintenance notice")));
    }

    /** What the login screen does after a successful login answer. */
    private static void logIn() {
        acceptAgreement();
        UserInfo user = new UserInfo();
        user.setUserId("900001");
        user.setNickname("Tester");
        user.setToken("stand-in-token");
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
    }

    /** What the splash's agreement dialog does on confirm (a user who accepted it before). */
    private static void acceptAgreement() {
        UserSpManager.getInstance().clearFlagA();
        RApplication.initModules(RuntimeEnvironment.getApplication());
    }

    /** The texts the activity shows after a layout pass (lists create their rows on layout). */
    private static java.util.List<String> shown(android.app.Activity activity) {
        android.view.View root = activity.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return texts(root);
    }
}
