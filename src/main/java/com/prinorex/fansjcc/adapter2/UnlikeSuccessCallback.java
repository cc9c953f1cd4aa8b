/*
 * Handles the reply to a cancel-like request. A failure shows the server message. A success clears
 * the post's like flag and reloads its like count through PostListAdapter2.refreshLike.
 */
package com.prinorex.fansjcc.adapter2;

import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.toast.ToastUtils2;

public class UnlikeSuccessCallback extends BaseCallBack<Object> {
    private final LikeClickListener clickListener;

    public UnlikeSuccessCallback(final LikeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onFailed(int code, String msg) {
        ToastUtils2.showShort(msg);
    }

    @Override
    public void onSuccess3(Object result) {
        // Set before the refresh so the unliked icon shows even when the count reload returns
        // nothing.
        clickListener.post.setIsLike(0);
        PostListAdapter2.refreshLike(clickListener.viewHolder.getAdapter(), clickListener.post);
    }
}
