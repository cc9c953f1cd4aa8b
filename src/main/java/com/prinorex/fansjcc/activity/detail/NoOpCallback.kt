/*
 * Accepts like clicks, successful responses and failures, and ignores each one, so one instance
 * can fill either callback slot.
 */
package com.prinorex.fansjcc.activity.detail

import com.prinorex.fansjcc.callback.BaseCallBack

internal class NoOpCallback : BaseCallBack<Any>(), CommentDetailAdapter.OnLikeClickListener {
    override fun onLike() {
    }

    override fun onSuccess3(response: Any?) {
    }

    override fun onFailed(code: Int, message: String?) {
    }
}
