/*
 * Shows a non-cancelable loading dialog on an activity and keeps it visible for at least 400 ms
 * after the last showLoading. A dismiss that comes too early is posted to a main-looper handler
 * and carried out later by dismissDeferred. The dismissPending flag links the two: a showLoading
 * in between clears it, so the queued close does nothing. The activity is held weakly, and nothing
 * is shown once it is finishing or destroyed.
 */
package com.prinorex.fansjcc.livedata;

import android.app.Activity;
import android.os.Handler;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.dataeye.design.widget.dialog.SDDialog;
import com.prinorex.fansjcc.callback.LoadingCallback;
import com.prinorex.fansjcc.mvvm.LoadingView;

import java.lang.ref.WeakReference;

/**
 * @Describe 统计loading时间， 保证最低显示时间
 */
public class LoadingHelper implements LoadingView {
  private final static long MINIMUM_SHOW_MILLI_SECONDS = 400L;
  public final WeakReference<Activity> activityRef;
  public final Handler handler;
  public SDDialog dialog;
  public boolean dismissPending;
  public long startTime;

  public LoadingHelper(Activity activity) {
    activityRef = new WeakReference<>(activity);
    // Posting to the activity's main looper makes deferred dismissals run on the UI thread.
    handler = new Handler(activity.getMainLooper());

  }

  public static boolean isActivityAlive(@Nullable Activity activity) {
    return activity != null && !activity.isFinishing() && !activity.isDestroyed();
  }

  public void reset() {
    dismissPending = false;
    // Pending posts are dropped first. Because startTime is then 0, the elapsed time is far above
    // 400 ms, so dismissLoading closes the dialog at once before it is discarded.
    handler.removeCallbacksAndMessages(null);
    startTime = 0;
    dismissLoading();
    dialog = null;
  }

  public final void dismissDeferred(LoadingCallback callback) {
    Activity hostActivity = activityRef.get();
    // When two early dismisses both post, the first run clears the flag and the second does
    // nothing.
    if (dismissPending && isActivityAlive(hostActivity)) {
      dismissPending = false;
      dialog.dismiss();
      if (callback != null) {
        callback.dismiss();
      }
    }
  }

  @Override
  public void dismissLoading() {
    dismissLoading(null);
  }

  @Override
  public void showLoading() {
    Activity activity = activityRef.get();
    if (!isActivityAlive(activity)) {
      return;
    }
    startTime = System.currentTimeMillis();
    dismissPending = false;
    // The dialog is built once and reused until reset.
    if (dialog == null) {
      dialog = new SDDialog.LoadingDialogBuilder(activity)
          .setLoadingType(0)
          .setCanceledOnTouchOutside(false)
          .setCancelable(false)
          .setText("Loading...")
          .create();
    }
    // If the dialog is already showing, a repeat call only restarts the minimum-time clock.
    if (!isActivityAlive(activity) || dialog.isShowing()) {
      return;
    }

    // Showing can fail on a stale window token; the error is ignored and the dialog stays hidden.
    try {
      dialog.show();
    } catch (WindowManager.BadTokenException | IllegalStateException ignored) {
    }
  }

  @Override
  public void dismissLoading(LoadingCallback callback) {

    if (dialog != null) {
      dismissPending = false;
      // Example: shown at 1000 and dismissed at 1150 gives 150, so the close waits 250 ms. A
      // negative value, from the clock moving back, closes at once.
      long currentDuration = System.currentTimeMillis() - startTime;
      if (currentDuration < MINIMUM_SHOW_MILLI_SECONDS && currentDuration >= 0) {
        dismissPending = true;
        long remainMilliSeconds = MINIMUM_SHOW_MILLI_SECONDS - currentDuration;
        Activity hostActivity = activityRef.get();
        // With the activity gone nothing is posted, and the dialog stays open with dismissPending
        // still true.
        if (hostActivity != null) {
          handler.postDelayed(() -> dismissDeferred(callback), remainMilliSeconds);
        }
      } else {
        dialog.dismiss();
        if (callback != null) {
          callback.dismiss();
        }
      }
    }

  }


}
