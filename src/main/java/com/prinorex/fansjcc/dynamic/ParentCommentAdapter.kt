/*
 * Comment list adapter that reuses CommentAdapter's binding and adds a callback for opening a
 * comment's replies.
 */
package com.prinorex.fansjcc.dynamic

import com.prinorex.fansjcc.base.CommentAdapter
import com.prinorex.fansjcc.data.response.userdynamic.PersonalDynamicCommentVO

/**
 * 评论列表适配器，绑定逻辑由 CommentAdapter 提供
 */
class ParentCommentAdapter(
    parentItems: List<PersonalDynamicCommentVO>,

    canDeleteComment: (PersonalDynamicCommentVO) -> Boolean,

    callbacks: Callbacks
) : CommentAdapter(parentItems, canDeleteComment, callbacks) {

    companion object

    /**
     * 评论操作回调接口
     */
    interface Callbacks : CommentAdapter.Callbacks {
        fun onShowRepliesClick(parent: PersonalDynamicCommentVO)

        /**
         * The base onViewReplies is routed to onShowRepliesClick by default, so implementers only
         * need to supply onShowRepliesClick.
         */
        override fun onViewReplies(comment: PersonalDynamicCommentVO) = onShowRepliesClick(comment)
    }
}
