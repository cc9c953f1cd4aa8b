/*
 * Handles the result of the supply-claim request. On success it toasts "星光+" followed by the
 * returned amount; onFailed has an empty body and shows nothing.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.task;

import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.toast.ToastUtils2;

public class ClaimSupplyCallback extends BaseCallBack<Long> {
    private final MyStarLightDialogFragment fragment;

    public ClaimSupplyCallback(MyStarLightDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(int code, String msg) {
    }

    @Override
    public void onSuccess3(Long data) {
        ToastUtils2.showShort("星光+" + data);
    }
}
