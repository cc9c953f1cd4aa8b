/*
 * Click handler for changing an already bound phone number: it asks the server whether a rebind is
 * allowed, and RebindCheckCallback decides what to show.
 */
package com.prinorex.fansjcc.activity.mine.editinfo;

import android.view.View;

import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

/**
 * 绑定手机号点击监听
 * 点击后检查是否可以更换绑定，可以则弹出确认弹窗
 */
public class BindPhoneClickListener extends DebouncedClickListener {

    /**
     * RebindCheckCallback and RebindConfirmCallback reach the screen and the shown phone number
     * through these fields.
     */
    public final EditInfoActivity activity;
    public final UserInfo info;

    public BindPhoneClickListener(EditInfoActivity activity, UserInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onDebouncedClick(View v) {
        // RebindCheckCallback dismisses this loading on both success and failure.
        activity.showLoading();
        ApiServices.getUserService()
                .confirmRebind()
                .enqueue(new RebindCheckCallback(this));
    }
}
