/*
 * Handles the reply to a comment like or unlike request: success inverts the prior state, shifts
 * the comment's like count by one and posts a LikeResult to the view model, while failure only
 * toasts the message.
 */
package com.prinorex.fansjcc.short_drama.viewmodel

import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.like.LikeResult
import com.prinorex.fansjcc.short_drama.resp.ShortDramaComment
import com.prinorex.fansjcc.toast.ToastUtils2

class LikeToggleCallback(
    private val wasLiked: Boolean,          // 点赞之前的当前号，true表示之前已点赞
    private val comment: ShortDramaComment,
    private val model: ShortDramaDetailViewModel,
    private val commentId: Long
) : BaseCallBack<Any>() {

    override fun onSuccess3(data: Any?) {
        val isLikeDid = !wasLiked
        val likeNum = comment.likeNum?:0
        // Example: likeNum 3 with wasLiked true gives 2; a null likeNum counts as 0, so unliking
        // gives 0, not -1.
        val newLikeCount = if (isLikeDid) likeNum + 1 else (likeNum - 1).coerceAtLeast(0)
        if (isLikeDid) ToastUtils2.showShort("点赞成功")
        // 通知外部点赞状态 & 数量已更新
        model.playletCommentLikeResult.postValue(
            LikeResult(commentId, isLikeDid, newLikeCount))
    }

    override fun onFailed(code: Int, msg: String?) {
        msg?.let { ToastUtils2.showShort(it) }
    }
}
