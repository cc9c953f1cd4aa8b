package com.prinorex.fansjcc.AppSetup;

import android.app.Activity;
import android.content.Intent;

import com.prinorex.fansjcc.activity.mine.ContactCustomerServiceActivity;
import com.prinorex.fansjcc.listener.AppLifecycleCallbacks;

/**
 * Opens customer service: the contact page, over the activity that is in front.
 */
public final class SupportLauncher {
    public static final SupportLauncher INSTANCE = new SupportLauncher();

    public void open() {
        Activity activity = AppLifecycleCallbacks.currentActivity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.startActivity(new Intent(activity, ContactCustomerServiceActivity.class));
    }
}
