/*
 * Handles the server's answer on whether the bound phone can be changed. If it can, a confirmation
 * dialog shows the current number; if not, a toast shows the remaining wait in days.
 */
package com.prinorex.fansjcc.activity.mine.editinfo;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.ConfirmRebindResponse;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.toast.ToastUtils2;

/**
 * 检查是否可以更换绑定的回调
 * 可以则弹出确认更换弹窗，不可以则提示等待天数
 */
public class RebindCheckCallback extends BaseCallBack<ConfirmRebindResponse> {

    /**
     * The click listener that started the check, giving access to the screen and the user info.
     */
    public final BindPhoneClickListener listener;

    public RebindCheckCallback(BindPhoneClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess3(ConfirmRebindResponse data) {
        // Dismisses the loading that BindPhoneClickListener showed, before either outcome.
        listener.activity.dismissLoading();
        if (data.getCanChange()) {
            DialogHelper.showTitledDialog(listener.activity, listener.info.getPhoneNumber(), new RebindConfirmCallback(this));
        } else {
            // The wait days are inserted as text into the R.string.r4 format.
            ToastUtils2.showShort(String.format(listener.activity.getString(R.string.r4), "" + data.getWaitDays()));
        }
    }

    @Override
    public void onFailed(int code, String message) {
        listener.activity.dismissLoading();
        ToastUtils2.showShort(message);
    }
}
