/*
 * Handles the check-in API reply. A reply with check-in days finishes at once with the dialog. One
 * without days asks for follow info and lets FollowQueryCallback finish. The fields carry the
 * request's context, celebrity, name and callback into that second step.
 */
package com.prinorex.fansjcc.session;

import android.content.Context;

import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.CheckInResponse;
import com.prinorex.fansjcc.toast.ToastUtils2;

public class CheckInRequestCallback extends BaseCallBack<CheckInResponse> {
    public final Context context;
    public final String celebrityId;
    public final String name;
    public final CheckInHelper.CheckInCallback callback;

    public CheckInRequestCallback(Context context, String celebrityId, String name,
                                  CheckInHelper.CheckInCallback callback) {
        this.context = context;
        this.celebrityId = celebrityId;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public void onSuccess3(CheckInResponse response) {
        if (CheckInHelper.hasCheckInDays(response)) {
            CheckInHelper.onCheckInSucceeded(context, celebrityId, name, response, callback);
            return;
        }
        CheckInHelper.fetchFollowInfo(celebrityId, new FollowQueryCallback(this, response));
    }

    @Override
    public void onFailed(int code, String message) {
        if (callback != null) {
            callback.onFail(code, message);
        } else {
            ToastUtils2.showShort(message);
        }
    }
}
