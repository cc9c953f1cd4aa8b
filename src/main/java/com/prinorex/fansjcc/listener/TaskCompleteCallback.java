/*
 * Reports a task completion to the user service as soon as a share starts, before its outcome is
 * known, and toasts the starlight amount the server returns. The success, error and event
 * callbacks do nothing.
 */
package com.prinorex.fansjcc.listener;

import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.request.GetUserStarlightTaskRequest;
import com.prinorex.fansjcc.data.response.CompleteTaskResponse;
import com.prinorex.fansjcc.share.ShareListener;
import com.prinorex.fansjcc.toast.ToastUtils2;

public abstract class TaskCompleteCallback implements ShareListener {

    @Override
    public void onStart(int platform, String msg) {
        // The request carries the value 1 as text plus the current time in milliseconds. A failed
        // call is ignored, so the user sees nothing.
        ApiServices.getUserService().completeTask(new GetUserStarlightTaskRequest(String.valueOf(1), System.currentTimeMillis())).enqueue(new BaseCallBack<CompleteTaskResponse>() {
            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onSuccess3(CompleteTaskResponse completeTaskResponse) {
                // A null body or a null addStarlight shows no toast.
                if (completeTaskResponse == null || completeTaskResponse.getAddStarlight() == null) return;
                ToastUtils2.showShort("星光+" + completeTaskResponse.getAddStarlight());
            }
        });
    }

    @Override
    public void onSuccess(int platform, String msg) {
    }

    @Override
    public void onError(int platform, String msg, int errorCode, String errorMsg) {

    }

    @Override
    public void onEvent(String name, Object value) {

    }

}
