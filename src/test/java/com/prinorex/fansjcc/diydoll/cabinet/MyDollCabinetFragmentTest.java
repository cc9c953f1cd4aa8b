/*
 * Checks that the doll cabinet's declaration editor still sends what the user types after its
 * activity is recreated. Two answers are added to the server before login, the cabinet fragment is
 * added to a plain FragmentActivity, and the test waits until the fragment's view model holds a
 * cabinet. Tapping firstImage opens the editor, and controller.recreate() then rebuilds the
 * activity. The editor is looked up by tag again afterwards, because the instance found earlier
 * belonged to the destroyed activity. Sending is proven by the server recording a request for the
 * status-text path.
 */
package com.prinorex.fansjcc.diydoll.cabinet;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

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

/** The doll cabinet: the declaration editor saves what the user types, also after the screen is recreated. */
@RunWith(RobolectricTestRunner.class)
public class MyDollCabinetFragmentTest {
    /**
     * A new server for each test, since JUnit creates a fresh instance per method.
     */
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        // Runs even when the test fails, so the server is stopped every time.
        server.shutdown();
    }

    @Test
    public void declarationEditorSavesAfterTheScreenIsRecreated() throws Exception {
        pointApiHostAt(RuntimeEnvironment.getApplication(), server.start(getClass().getResourceAsStream("/standin/diy-doll.json")));
        // Added after start and before login, so this answer is in place when the cabinet first
        // asks; it describes a created doll with dollId 31.
        server.put("general/doll/mine", "{\"created\": true, \"doll\": {\"dollId\": 31, \"dollName\": \"Bobo\", \"gender\": 1}}");
        server.put("POST general/doll/status-text", "true");
        logIn("1001");
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        MyDollCabinetFragment cabinet = new MyDollCabinetFragment();
        // commitNow attaches the fragment at once, so its binding and view model exist when the
        // wait below reads them.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, cabinet).commitNow();
        // Reads the view model's LiveData directly, so the wait ends once the first cabinet answer
        // has been delivered.
        assertTrue("the cabinet shows the doll", runUntil(() -> cabinet.viewModel.getCabinet().getValue() != null));

        tap(cabinet.binding.firstImage);
        // The result is ignored; if the editor never opens, the null check after recreation fails
        // instead.
        runUntil(() -> editor(controller) != null);
        // The fragment manager of the rebuilt activity restores the dialog fragment under the same
        // tag.
        controller.recreate();
        DiyDollDeclarationEditorDialog editor = editor(controller);
        // The null check short-circuits before the wait; getDialog stays null until the restored
        // fragment has built its dialog.
        assertTrue("the editor is open again", editor != null && runUntil(() -> editor.getDialog() != null));
        editor.requireBinding().editText.setText("Hello");
        tap(editor.requireBinding().textView);
        // asked reports whether the server received a request for that path.
        assertTrue("the declaration is sent", runUntil(() -> server.asked("general/doll/status-text")));
    }

    private static DiyDollDeclarationEditorDialog editor(ActivityController<FragmentActivity> controller) {
        // The tag must match the one the editor is shown with; findFragmentByTag returns null when
        // absent, and casting null is harmless.
        return (DiyDollDeclarationEditorDialog) controller.get().getSupportFragmentManager()
                .findFragmentByTag("DiyDollDeclarationEditorDialog");
    }

    /** What the login screen does with a successful login answer. */
    private static void logIn(String userId) {
        // Clears the login state first, then feeds the user to onLoginSuccess with a callback that
        // does nothing.
        UserInfo user = new UserInfo();
        user.setUserId(userId);
        user.setAccessToken("stand-in-token");
        UserSpManager.getInstance().resetLoginState();
        UserSpManager.getInstance().setIntValue(1);
        LoginManager.getInstance().onLoginSuccess(user, () -> { });
    }

    /** Lets the main looper's clock run until the condition holds, ~10 s at most. */
    private static boolean runUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 100 polls of 100 ms looper time, about 10 s, each followed by 20 ms of real
        // sleep before the condition is checked.
        for (int i = 0; i < 100; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
            if (condition.getAsBoolean()) return true;
        }
        return false;
    }

    /** A user's tap: some time passes first (the app's click throttle counts from the device's uptime). */
    private static void tap(View view) {
        // The 700 ms idle keeps taps from landing inside the click throttle; the assertion fails
        // if the view has no click listener.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        assertTrue("a tap lands", view.performClick());
    }
}
