package com.prinorex.fansjcc.buildenv;

import static com.prinorex.fansjcc.support.AppTestSupport.settle;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.RApplication;
import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.session.UserSpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * This build has the environment switch off (BuildEnvManager.isEnabled() is false), so Main shows no
 * picker button, and a pick made in the picker switches nothing and does not restart into the splash.
 */
@RunWith(RobolectricTestRunner.class)
public class EnvPickerDialogTest {

    @Test
    public void switchOffHidesButtonAndPickerChangesNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        acceptAgreement();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        settle();
        assertNotEquals(View.VISIBLE, main.findViewById(R.id.A7).getVisibility());
        while (shadowOf(main).getNextStartedActivity() != null) { }

        EnvPickerDialog.showEnvPicker(main);
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.btn_env_fat).performClick();
        settle();
        assertNull(BuildEnvManager.getOverrideEnv(main));
        assertNull("no restart", shadowOf(main).getNextStartedActivity());
    }

    /** What the splash's agreement dialog does on confirm (a user who accepted it before). */
    private static void acceptAgreement() {
        UserSpManager.getInstance().clearFlagA();
        RApplication.initModules(RuntimeEnvironment.getApplication());
    }
}
