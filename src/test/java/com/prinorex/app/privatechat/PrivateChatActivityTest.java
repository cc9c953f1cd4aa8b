/*
 * Runs a logged-in private-chat round trip under Robolectric, with a StandInApiServer answering
 * from private-chat.json. logIn puts a user in session. Two clicks in MainActivity must start
 * PrivateChatListActivity. PrivateChatLauncher then opens PrivateChatActivity, where a typed text
 * is sent and looked for first in the chat and then in a freshly built list. Robolectric only
 * records a started intent and never launches it, so each screen is built from the intent its
 * predecessor recorded. shown lays the window out at 1080x1920 before reading texts, so list rows
 * created on layout are counted.
 */
package com.prinorex.app.privatechat;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.RApplication;
import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.chat.PrivateChatLauncher;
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

/**
 * The Message tab's private-chat item opens the conversation list; a chat opened from a user's page
 * sends a text (privacy check and audit pass) and shows the sent bubble; the list then shows that conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatActivityTest {
    /**
     * Each test instance gets its own server, and tearDown shuts it down so it does not outlive
     * the test.
     */
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void sentTextShowsInChatAndConversationList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The base that start returns goes to pointApiHostAt before logIn or any activity is
        // built, so every later request is made with that host already set.
        pointApiHostAt(app, server.start(getClass().getResourceAsStream("/standin/private-chat.json")));
        logIn();

        // setup() drives create, start and resume, so the view tree exists before findViewById is
        // called.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.findViewById(R.id.yr).performClick();
        main.findViewById(R.id.Mr).performClick();
        // getNextStartedActivity pops the recorded intent. It is kept in listIntent so the same
        // intent can build a second list at the end.
        Intent listIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivateChatListActivity.class.getName(), listIntent.getComponent().getClassName());
        PrivateChatListActivity list = Robolectric.buildActivity(PrivateChatListActivity.class, listIntent).setup().get();

        // The chat is launched from list, so its intent must be read from list's shadow, not
        // main's.
        PrivateChatLauncher.startChatWithUserId(list, "900002", "Peer Stand-in", "");
        PrivateChatActivity chat = Robolectric.buildActivity(PrivateChatActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Polls until the chat shows at least one text, so typing starts only after the page has
        // put content on screen.
        settleUntil(() -> false == shown(chat).isEmpty());
        chat.binding.messageEdittext.setText("Hello from the stand-in");
        // Clicking fifthTextView is the send step for the text just placed in messageEdittext; the
        // assertion then polls until that text is among the shown views.
        chat.binding.fifthTextView.performClick();
        assertTrue("chat: " + shown(chat), settleUntil(() -> shown(chat).contains("Hello from the stand-in")));

        // A new list built from the saved intent loads the conversations again. anyMatch with
        // contains accepts a row whose text holds the message together with other text.
        PrivateChatListActivity again = Robolectric.buildActivity(PrivateChatListActivity.class, listIntent).setup().get();
        assertTrue("list: " + shown(again), settleUntil(() -> shown(again).stream().anyMatch(t -> t.contains("Hello from the stand-in"))));
    }

    /** What the login screen does after a successful login answer (agreement accepted before). */
    private static void logIn() {
        // Mirrors the login screen in a fixed order: clearFlagA, initModules on the application,
        // then resetLoginState and setIntValue(1) right before onLoginSuccess gets the user and an
        // empty callback.
        UserSpManager.getInstance().clearFlagA();
        RApplication.initModules(RuntimeEnvironment.getApplication());
        UserInfo user = new UserInfo();
        user.setUserId("900001");
        user.setNickname("Tester");
        user.setToken("stand-in-token");
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
    }

    /** The texts the activity shows after a layout pass (lists create their rows on layout). */
    private static java.util.List<String> shown(android.app.Activity activity) {
        android.view.View root = activity.getWindow().getDecorView();
        // EXACTLY specs pin the decor view to 1080x1920, so measure and layout run with no real
        // screen drawing it. Without this pass, lists that create rows during layout would add
        // nothing for texts to find.
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return texts(root);
    }
}
