/*
 * Handles the two buttons of the join confirmation sheet that
 * SearchStarInfoActivity.showApplyJoinResult opens, sending a confirmed join for the stored group
 * id back through that activity's join view model.
 */
package com.prinorex.fansjcc.activity.main.fragment.info;

import android.app.Dialog;

import com.prinorex.fansjcc.callback.DialogCallback;

public class JoinConfirmListener implements DialogCallback {
    public final SearchStarInfoActivity activity;
    public final Long groupId;

    public JoinConfirmListener(SearchStarInfoActivity activity, Long groupId) {
        this.activity = activity;
        this.groupId = groupId;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        // Only clears the activity's loadingDialog reference; this branch never calls dismiss
        // itself.
        SearchStarInfoActivity.setLoadingDialog(activity, null);
        if (groupId != null) {
            SearchStarInfoActivity.getApplyJoinViewModel(activity).applyForJoin(groupId, 1);
        }
    }

    @Override
    public void onCancel(Dialog dialog) {
        dialog.dismiss();
        SearchStarInfoActivity.setLoadingDialog(activity, null);
    }
}
