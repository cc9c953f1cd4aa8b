package com.prinorex.fansjcc.activity.detail

/**
 * Like-click handler that does nothing.
 */
internal class NoOpCallback : CommentDetailAdapter.OnLikeClickListener {
    override fun onLike() {
    }
}
