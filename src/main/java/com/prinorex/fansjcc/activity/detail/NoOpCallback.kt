package com.prinorex.fansjcc.activity.detail

import com.prinorex.fansjcc.callback.BaseCallBack

/**
 * Like-click handler and request callback that do nothing: both outcomes of a request are
 * discarded, so the caller gets no feedback from it.
 */
internal class NoOpCallback : BaseCallBack<Any>(), CommentDetailAdapter.OnLikeClickListener {
    override fun onLike() {
    }

    override fun onSuccess3(response: Any?) {
    }

    override fun onFailed(code: Int, message: String?) {
    }
}
