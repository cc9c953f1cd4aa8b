package com.prinorex.fansjcc.dynamic2

import com.prinorex.fansjcc.data.response.CommentDetailItem
import com.prinorex.fansjcc.data.response.userdynamic.PersonalDynamicCommentVO

/**
 * Returns `回复@replyTo：content` when a non-blank [replyTo] is supplied, otherwise [content].
 * A `null` [content] counts as empty.
 */
fun formatReplyPrefix(content: String?, replyTo: String?): String {
    val safeContent = content ?: ""
    // A blank replyTo returns the content unchanged, so "  " never produces a "回复@" prefix.
    val safeReplyTo = replyTo?.takeIf { it.isNotBlank() } ?: return safeContent
    return "回复@${safeReplyTo}：$safeContent"
}

/**
 * Composes the display string for a `comment` row.
 *
 * Format rules:
 *  - with a non-blank replyTo: `username：回复@replyTo：content` (without the
 *    `username：` part when username is blank)
 *  - otherwise: `username：content`
 *
 * Returns `""` when both username and content are blank.
 */
fun formatCommentText(comment: PersonalDynamicCommentVO): String {
    // Null fields become "" so the blank checks below treat null and blank alike.
    val content = comment.content ?: ""
    val username = comment.username ?: ""

    val hasReplyTo = comment.replyTo?.takeIf { it.isNotBlank() } != null
    if (hasReplyTo) {
        val prefixedReply = formatReplyPrefix(content, comment.replyTo)
        return if (username.isNotBlank()) "$username：$prefixedReply" else prefixedReply
    }
    // Reached only when there is no reply target.
    if (username.isBlank() && content.isBlank()) return ""
    return "$username：$content"
}

/**
 * Converts a comment-or-reply [PersonalDynamicCommentVO] into a
 * [CommentDetailItem]. The parent id falls back to the comment's own
 * parentId; nested replies are only converted when [isOriginal] is set.
 */
fun PersonalDynamicCommentVO.toCommentDetailItem(
    parentCommentId: Long? = null,
    isOriginal: Boolean = parentCommentId == null,
): CommentDetailItem {
    // Only the top-level call keeps replies. Children are converted with isOriginal = false, so
    // nesting stops at one level.
    val nestedReplies = if (isOriginal) replyComments ?: emptyList() else emptyList()
    return CommentDetailItem(
        id = id ?: 0L,
        userId = userId ?: 0L,
        celebrityId = celebrityId,
        parentId = parentCommentId ?: parentId ?: 0L,
        content = formatReplyPrefix(content, replyTo),
        updateTime = commentTime.orEmpty(),
        createTime = commentTime.orEmpty(),
        username = username.orEmpty(),
        avatar = userAvatar.orEmpty(),
        likeNum = likeCount ?: 0,
        isLike = if (liked == true) 1 else 0,
        images = listOfNotNull(image?.takeIf { it.isNotBlank() }),
        parentUsername = replyTo,
        isCertifiedActor = isCertifiedActor ?: 0,
        usingDecorationList = usingDecorationList,
        userCottonDollDTO = userCottonDollDTO,
        commentNum = if (isOriginal) nestedReplies.size else 0,
        subComments = if (isOriginal) nestedReplies.map { it.toCommentDetailItem(id, isOriginal = false) } else null,
    )
}
