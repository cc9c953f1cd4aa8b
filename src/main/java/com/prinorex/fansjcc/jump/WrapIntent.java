package com.prinorex.fansjcc.jump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Builds the Intent that starts a page from any context: outside an Activity (application context, push
 * receiver, service) the page needs a new task.
 */
public final class WrapIntent {

    private WrapIntent() {
    }

    public static Intent create(Context context, Class<?> target) {
        Intent intent = new Intent(context, target);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
