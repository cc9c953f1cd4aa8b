/*
 * Handles the reply to an add-like request. A failure shows the server message. A success shows a
 * toast with the amount gained when that amount is positive, marks the post liked, and reloads its
 * like count through PostListAdapter2.refreshLike.
 */
package com.prinorex.fansjcc.adapter2;

import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.StarAddTipResponse;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.ToastUtils2;

public class LikeSuccessCallback extends BaseCallBack<StarAddTipResponse> {
    private final LikeClickListener clickListener;

    public LikeSuccessCallback(final LikeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onFailed(int code, String msg) {
        ToastUtils2.showShort(msg);
    }

    @Override
    public void onSuccess3(StarAddTipResponse result) {
        // A null result only skips the toast; the post is still marked liked.
        if (result != null) {
            if (BooleanUtils.isPositive(result.getAddStarlight())) {
                ToastUtils2.showShort("星光+" + result.getAddStarlight());
            }
        }
        // The flag is set before the refresh. refreshLike always notifies the adapter, so the
        // liked icon shows even if the count reload returns nothing.
        clickListener.post.setIsLike(1);
        PostListAdapter2.refreshLike(clickListener.viewHolder.getAdapter(), clickListener.post);
    }
}
