/*
 * Handles the result of submitting the edited profile. Success shows a toast and closes
 * EditInfoActivity, and failure shows the server message; both outcomes go through the activity's
 * dismissLoading.
 */
package com.prinorex.fansjcc.activity.mine.editinfo;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.toast.ToastUtils2;

/**
 * 提交资料编辑回调
 */
public class SubmitInfoCallback extends BaseCallBack<Object> {

    public final EditInfoActivity activity;

    public SubmitInfoCallback(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess3(Object data) {
        // The success toast is shown first, and the finish step is passed to dismissLoading as its
        // action.
        ToastUtils2.showShort(activity.getString(R.string.u4));
        activity.dismissLoading(this::finishActivity);
    }

    @Override
    public void onFailed(int code, String message) {
        // The failure message is shown through the action given to dismissLoading.
        activity.dismissLoading(() -> showToast(message));
    }

    public static void showToast(String message) {
        ToastUtils2.showShort(message);
    }

    private void finishActivity() {
        activity.finish();
    }
}
