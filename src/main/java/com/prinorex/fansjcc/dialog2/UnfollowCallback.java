/*
 * Handles the result of an unfollow request. A failure toasts the server message. Success marks
 * the item as not followed and refreshes the adapter, without a toast and without touching the
 * close label's state.
 */
package com.prinorex.fansjcc.dialog2;

import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.ReferListResponse;
import com.prinorex.fansjcc.toast.ToastUtils2;

public class UnfollowCallback extends BaseCallBack<Object> {

    public final FollowClickListener clickListener;
    public final ReferListResponse response;

    public UnfollowCallback(FollowClickListener clickListener, ReferListResponse response) {
        this.clickListener = clickListener;
        this.response = response;
    }

    @Override
    public void onFailed(int code, String msg) {
        ToastUtils2.showShort(msg);
    }

    @Override
    public void onSuccess3(Object responseDto) {
        response.setFollow(false);
        clickListener.firstViewDialog.pagingList.getAdapter().notifyDataSetChanged();
    }

}
