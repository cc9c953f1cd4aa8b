/*
 * Turns parentItems into one Int, mixing with factor 31 the list size and each parent's and
 * reply's identity and id.
 */
package com.prinorex.fansjcc.base

import com.prinorex.fansjcc.data.response.userdynamic.PersonalDynamicCommentVO

/**
 * 评论列表身份哈希计算
 *
 * 用 System.identityHashCode 结合 id、回复数做变化检测。
 */
object CommentListHasher {

    fun computeHash(parentItems: List<PersonalDynamicCommentVO>): Int {
        var h = parentItems.size
        for (p in parentItems) {
            h = 31 * h + System.identityHashCode(p)
            h = 31 * h + (p.id?.hashCode() ?: 0)
            // A new reply count or a replaced object changes the hash; a like toggle does not.
            h = 31 * h + (p.replyCount ?: 0)
            val replies = p.replyComments ?: emptyList()
            h = 31 * h + replies.size
            for (r in replies) {
                h = 31 * h + System.identityHashCode(r)
                h = 31 * h + (r.id?.hashCode() ?: 0)
            }
        }
        return h
    }
}
