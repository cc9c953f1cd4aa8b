/*
 * Decides whether to show the daily sign-in dialog through a chain of two requests. It first
 * fetches the sign-in reward and continues only when SignInRewardChecker accepts it and a new-user
 * session exists. It then fetches reward progress and shows DailySignInDialogFragment with both
 * results. When a callback is given, each branch reports a show code to it, NO_SHOW on every early
 * exit. Because the replies arrive later, the activity's finishing or destroyed state is checked
 * again before each further step.
 */
package com.prinorex.fansjcc.dialogtask;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.response.AppSignInRewardResp;
import com.prinorex.fansjcc.data.response.RewardProgressResp;
import com.prinorex.fansjcc.dialog4.DailySignInDialogFragment;
import com.prinorex.fansjcc.dialog.main.MainDialogShowCode;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.session.UserSpManager;

import java.util.List;

public class DailySignInTask implements DialogTask {

    @Override
    public int getPriority() {
        // Returns 5; the other tasks here return 0 and 3.
        return 5;
    }

    @Override
    public void show(Activity activity, DialogCallback callback) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) {
                callback.onResult(MainDialogShowCode.NO_SHOW);
            }
            return;
        }

        ApiServices.getUserService()
                .getAppSignInReward()
                .enqueue(new ResultCallBack<AppSignInRewardResp>() {
                    @Override
                    public void onResult(ApiResult<AppSignInRewardResp> result) {
                        // The activity may have closed while the reward request was in flight, so
                        // its state is rechecked before the reply is used.
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            if (callback != null) {
                                callback.onResult(MainDialogShowCode.NO_SHOW);
                            }
                            return;
                        }

                        // Any result the checker rejects ends the flow with NO_SHOW.
                        if (!SignInRewardChecker.isInActivityReward(result)) {
                            if (callback != null) {
                                callback.onResult(MainDialogShowCode.NO_SHOW);
                            }
                            return;
                        }

                        // Reward progress is only requested when a new-user session exists
                        if (UserSpManager.getInstance().hasNewUserSession()) {
                            ApiServices.getUserService()
                                    .getSignInRewardProgress()
                                    .enqueue(new ResultCallBack<List<RewardProgressResp>>() {
                                        @Override
                                        public void onResult(ApiResult<List<RewardProgressResp>> progressResult) {
                                            // A null or unsuccessful progress reply ends the flow,
                                            // since the dialog needs both results.
                                            if (progressResult == null || !progressResult.isSuccess()) {
                                                if (callback != null) {
                                                    callback.onResult(MainDialogShowCode.NO_SHOW);
                                                }
                                                return;
                                            }

                                            if (activity.isFinishing() || activity.isDestroyed()) {
                                                if (callback != null) {
                                                    callback.onResult(MainDialogShowCode.NO_SHOW);
                                                }
                                                return;
                                            }

                                            // The cast requires the activity to be an
                                            // AppCompatActivity; any other Activity subclass
                                            // throws ClassCastException here.
                                            DailySignInDialogFragment fragment =
                                                    DailySignInDialogFragment.show(
                                                            ((AppCompatActivity) activity).getSupportFragmentManager(),
                                                            result,
                                                            progressResult);

                                            // SHOW is reported as soon as the fragment is shown,
                                            // before the dismiss callback is attached, so the
                                            // caller learns of the display without waiting for
                                            // dismissal.
                                            if (callback != null) {
                                                callback.onResult(MainDialogShowCode.SHOW);
                                            }

                                            // The same callback is handed to the fragment; what it
                                            // reports on dismissal is decided there.
                                            fragment.setDismissCallback(callback);
                                        }
                                    });
                        } else {
                            if (callback != null) {
                                callback.onResult(MainDialogShowCode.NO_SHOW);
                            }
                        }
                    }
                });
    }

    @Override
    public String getName() {
        return "ShowDailySignInTask";
    }
}
