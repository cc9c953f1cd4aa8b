/*
 * Click listener given to the top reward row in DailySignInDialogFragment; it keeps the fragment
 * reference, but its onItemClick body is empty, so tapping a top-row item does nothing here.
 */
package com.prinorex.fansjcc.dialog4;

import android.view.View;

import com.prinorex.fansjcc.data.response.RewardProgressResp;
import com.prinorex.fansjcc.callback.ItemClickListener;

public class RewardItemCallback implements ItemClickListener<RewardProgressResp> {

    private final DailySignInDialogFragment dailySignInDialogFragment;

    public RewardItemCallback(final DailySignInDialogFragment dailySignInDialogFragment) {
        this.dailySignInDialogFragment = dailySignInDialogFragment;
    }

    @Override
    public void onItemClick(final View view, final RewardProgressResp item) {
    }
}
