/*
 * Toggles the like on one post from a list row. A post whose isLike is not 1 gets the add-like
 * request, and a liked post gets the cancel request. The local post is not changed here. The
 * callbacks read this listener's post and viewHolder fields to set the flag and refresh the count
 * once the server replies.
 */
package com.prinorex.fansjcc.adapter2;

import android.view.View;

import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.data.response.PostItemResponse;
import com.prinorex.fansjcc.listener.GuardedClickListener;

public class LikeClickListener  extends GuardedClickListener {

    /**
     * Package-visible so the success callbacks can reach the holder's adapter and refresh it.
     */
    final PostListAdapter2.PostViewHolder viewHolder;
    final PostItemResponse post;

    public LikeClickListener(final PostListAdapter2.PostViewHolder viewHolder, final PostItemResponse post) {
        this.viewHolder = viewHolder;
        this.post = post;
    }

    @Override
    public void onGuardedClick(View view) {
        // Any value other than 1, including 0, counts as not liked.
        if (post.getIsLike() != 1) {
            // The post id string is parsed to a long, and a non-numeric id throws
            // NumberFormatException before any request is sent.
            ApiServices.getInstance()
                    .addPostLike(Long.parseLong(post.getId()), null)
                    .enqueue(new LikeSuccessCallback(this));
        } else {
            ApiServices.getInstance()
                    .cancelPostLike(Long.parseLong(post.getId()), null)
                    .enqueue(new UnlikeSuccessCallback(this));
        }
    }
}
