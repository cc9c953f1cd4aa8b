/*
 * Finishes the IM group join that StarLightGatheringViewModel.joinImGroup starts. When the IM
 * login succeeds, it asks the server to join the view model's group. It then passes itself to
 * ImGroupJoinResponseCallback, which reads its three fields. On a login failure it ends loading if
 * it was shown, shows the message in a toast and sends the code and message to the optional
 * callback.
 */
package com.prinorex.fansjcc.activity.clubs.gathering;

import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.imconfig.ImJoinListener;
import com.prinorex.fansjcc.toast.ToastUtils2;

public class ImGroupJoinCallback implements ImJoinListener {

    public final StarLightGatheringViewModel viewModel;
    /**
     * Set to true only when joinImGroup showed loading, so this failure path and both response
     * paths dismiss loading only in that case.
     */
    public final boolean showLoading;
    public final BaseCallBack callback;


    public ImGroupJoinCallback(final StarLightGatheringViewModel viewModel,
                               final boolean showLoading,
                               final BaseCallBack callback) {
        this.viewModel = viewModel;
        this.showLoading = showLoading;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String userId, String userSig) {
        // Joins with the view model's groupId; the login's user id and signature are not used.
        ApiServices.getUserService().joinImGroup(viewModel.getGroupId())
                .enqueue(new ImGroupJoinResponseCallback(this));
    }

    @Override
    public void onFail(int code, String msg) {
        if (showLoading) viewModel.dismissLoading();
        ToastUtils2.showShort(msg);
        if (this.callback != null) this.callback.onFailed(code, msg);
    }
}
