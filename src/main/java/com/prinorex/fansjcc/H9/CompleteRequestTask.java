/*
 * Starlight task with id 1 that reports a task as done to the server. execute sends completeTask
 * through the user service without waiting for it. On success the listener gets the server's
 * CompleteTaskResponse through onTaskCompleted. On failure only the error message is shown as a
 * short toast, and the listener is not called.
 */
package com.prinorex.fansjcc.H9;

import android.content.Context;

import com.prinorex.fansjcc.I9.TaskActionListener;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.request.GetUserStarlightTaskRequest;
import com.prinorex.fansjcc.data.response.CompleteTaskResponse;
import com.prinorex.fansjcc.data.response.GetUserStarlightTaskData;
import com.prinorex.fansjcc.toast.ToastUtils2;

public class CompleteRequestTask implements StarlightTask {
    @Override
    public int getId() {
        return 1;
    }

    @Override
    public void execute(Context context, GetUserStarlightTaskData.Task task, TaskActionListener listener) {
        // The request carries the task's code and the current wall-clock time in milliseconds,
        // taken at the moment execute runs.
        ApiServices.getUserService().completeTask(new GetUserStarlightTaskRequest(task.getCode(), System.currentTimeMillis())).enqueue(new BaseCallBack<CompleteTaskResponse>() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                ToastUtils2.showShort(errorMsg);
            }

            @Override
            public void onSuccess3(CompleteTaskResponse data) {
                listener.onTaskCompleted(data);
            }
        });
    }

    @Override
    public int getIconRes() {
        return R.drawable.n3;
    }
}
