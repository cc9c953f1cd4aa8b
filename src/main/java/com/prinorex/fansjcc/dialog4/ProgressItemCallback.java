/*
 * Click listener given to the second reward row in DailySignInDialogFragment; it holds the
 * fragment, but its onItemClick body is empty, so taps there start no action from this listener.
 */
package com.prinorex.fansjcc.dialog4;

import android.view.View;

import com.prinorex.fansjcc.data.response.RewardProgressResp;
import com.prinorex.fansjcc.callback.ItemClickListener;

public class ProgressItemCallback implements ItemClickListener<RewardProgressResp> {

    private final DailySignInDialogFragment dailySignInDialogFragment;

    public ProgressItemCallback(final DailySignInDialogFragment dailySignInDialogFragment) {
        this.dailySignInDialogFragment = dailySignInDialogFragment;
    }

    @Override
    public void onItemClick(final View view, final RewardProgressResp item) {
    }
}
