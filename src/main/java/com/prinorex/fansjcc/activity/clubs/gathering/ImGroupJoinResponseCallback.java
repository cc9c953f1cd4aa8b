/*
 * Handles the server's reply to the join-group request. It reads the view model, the loading flag
 * and the optional outer callback from the ImGroupJoinCallback that created it. Either outcome
 * first dismisses loading if it was shown. A success stores the reply in joinImGroupLiveData
 * before passing it on. A failure shows the message in a toast and forwards the code.
 */
package com.prinorex.fansjcc.activity.clubs.gathering;

import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.JoinImGroupResponse;
import com.prinorex.fansjcc.toast.ToastUtils2;

public class ImGroupJoinResponseCallback extends BaseCallBack<JoinImGroupResponse> {

    public final ImGroupJoinCallback joinCallback;

    public ImGroupJoinResponseCallback(final ImGroupJoinCallback imGroupJoinCallback){
        this.joinCallback = imGroupJoinCallback;
    }



    @Override
    public void onFailed(int code, String msg) {
        if (this.joinCallback.showLoading) this.joinCallback.viewModel.dismissLoading();
        ToastUtils2.showShort(msg);
        if (this.joinCallback.callback != null) this.joinCallback.callback.onFailed(code,msg);
    }

    @Override
    public void onSuccess3(JoinImGroupResponse getUserWithSigResponse) {
        if (this.joinCallback.showLoading) this.joinCallback.viewModel.dismissLoading();
        // Stored before the outer callback runs, so the view model already holds the reply when
        // that callback gets it.
        joinCallback.viewModel.joinImGroupLiveData.setValue(getUserWithSigResponse);
        if (this.joinCallback.callback != null) this.joinCallback.callback.onSuccess3(getUserWithSigResponse);

    }
}
