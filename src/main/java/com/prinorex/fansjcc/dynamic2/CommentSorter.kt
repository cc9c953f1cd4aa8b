package com.prinorex.fansjcc.dynamic2

import com.prinorex.fansjcc.data.response.userdynamic.PersonalDynamicCommentVO

/**
 * Sorts comments newest-first by their composite "latest id": the larger
 * of the comment's own id and the largest id among its nested replies
 * (missing ids count as 0).
 */
object CommentSorter {

    private fun computeLatestId(comment: PersonalDynamicCommentVO): Long {
        val commentId = comment.id ?: 0L
        val replies = comment.replyComments ?: emptyList()
        // maxOfOrNull gives null for an empty reply list, and that null counts as 0 below.
        val maxReplyId = replies.maxOfOrNull { it.id ?: 0L }
        // Id 5 with replies 9 and 7 gives 9, so it sorts ahead of a comment with id 8.
        return maxOf(commentId, maxReplyId ?: 0L)
    }

    fun sortByLatestId(comments: List<PersonalDynamicCommentVO>?): List<PersonalDynamicCommentVO> {
        if (comments.isNullOrEmpty()) return emptyList()
        // sortedWith is stable, so equal latest ids keep their input order.
        return comments.sortedWith(Comparator { a, b ->
            val aId = computeLatestId(a)
            val bId = computeLatestId(b)
            bId.compareTo(aId)  // reverse: larger latest id first
        })
    }
}
