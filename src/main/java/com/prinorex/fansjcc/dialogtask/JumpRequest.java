package com.prinorex.fansjcc.dialogtask;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.prinorex.fansjcc.dialog.main.MainDialogShowCode;
import com.prinorex.fansjcc.session.AppLinkManager;

/**
 * An app-link jump queued with the main page's popups, so it opens between popups instead of over
 * one; elsewhere it runs at once.
 */
public class JumpRequest implements DialogTask {
    public final String jumpUrl;

    public JumpRequest(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    @Override
    public void show(Activity activity, DialogCallback callback) {
        execute(activity, callback);
    }

    /**
     * Routes the jump URL; the callback, when given, learns that the queue slot was used.
     */
    public void execute(Activity activity, @Nullable DialogCallback callback) {
        AppLinkManager.getInstance().dealAppJump(activity, jumpUrl, null, null);
        if (callback != null) {
            callback.onResult(MainDialogShowCode.CONSUMED);
        }
    }

    /** The page the user asked for comes before every popup. */
    @Override
    public int getPriority() {
        return -1;
    }

    @Override
    public String getName() {
        return "JumpRequest:" + jumpUrl;
    }
}
