/*
 * Handles the result of a follow request for one recommended item. A failure shows the server
 * message in a toast. Success shows a toast, marks the item as followed, enables the dialog's
 * close label and refreshes the whole adapter so the item redraws.
 */
package com.prinorex.fansjcc.dialog2;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.ReferListResponse;
import com.prinorex.fansjcc.toast.ToastUtils2;

public class FollowCallback extends BaseCallBack<Object> {

    public final FollowClickListener clickListener;
    public final ReferListResponse response;

    public FollowCallback(FollowClickListener clickListener, ReferListResponse response) {
        this.clickListener = clickListener;
        this.response = response;
    }

    @Override
    public void onFailed(int code, String msg) {
        ToastUtils2.showShort(msg);
    }

    @Override
    public void onSuccess3(Object responseDto) {
        ToastUtils2.showShort("关注成功");
        response.setFollow(true);
        // Reaches the dialog's views and context through the click listener. This is what lets the
        // user close the first-view dialog.
        clickListener.binding.label.setEnabled(true);
        clickListener.binding.label.setTextColor(clickListener.context.getColor(R.color.button_text_enabled));
        clickListener.firstViewDialog.pagingList.getAdapter().notifyDataSetChanged();
    }

}
