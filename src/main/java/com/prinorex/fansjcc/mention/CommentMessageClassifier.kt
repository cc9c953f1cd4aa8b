/*
 * Reduces a CommentMsgItem to an interaction code through classify. describe turns that code into
 * a label and getRelatedText turns it into the quoted text; both strip mention markup and show
 * "该内容已删除" when the text is blank. isDeleted separately flags items of a classifiable related type
 * whose comment or parent comment is marked deleted.
 */
package com.prinorex.fansjcc.mention

import com.prinorex.fansjcc.data.response.CommentMsgItem

/**
 * 评论消息分类器：
 *  - 1: 点赞了你的帖文
 *  - 2: 点赞了你的评论
 *  - 3: 评论了你的帖文
 *  - 4: 提到了你
 *  - 5: 回复了你
 */
object CommentMessageClassifier {

    const val DEFAULT_MENTION_TYPE = 8
    // 可参与分类的关联类型
    private val relatedTypes = setOf(1, 4, 8, 9)
    // 消息类型 2 下按评论处理（3）的关联类型
    private val replyTypes = setOf(4, 8)
    // 消息类型 2 下按回复处理（5）的关联类型
    private val commentTypes = setOf(1, 9)
    // 消息类型 1 下按点赞帖文处理（1）的关联类型
    private val likeCommentTypes = setOf(4, 8)
    // 消息类型 1 下按点赞评论处理（2）的关联类型
    private val likePostTypes = setOf(1, 9)

    fun describe(item: CommentMsgItem): String = when (classify(item)) {
        1 -> "点赞了你的帖文"
        2 -> "点赞了你的评论"
        3 -> "评论了你的帖文"
        4 -> "提到了你"
        5 -> {
            // Prefers contentAt over relatedContent before stripping markup, unlike
            // getRelatedText, which quotes the parent content for code 5.
            val related = MentionHelper.stripMentionMarkup(
                MentionHelper.preferMentionText(item.contentAt, item.relatedContent)
            ).trim()
            "回复：" + if (related.isBlank()) "该内容已删除" else related
        }
        else -> "互动了你"
    }

    /**
     * 关联类型是否属于可参与分类的类型。
     */
    fun isRelated(relatedType: Int?): Boolean = relatedType in relatedTypes

    /**
     * 返回消息关联的内容文本，内容为空时返回 "该内容已删除"。
     */
    fun getRelatedText(item: CommentMsgItem): String {
        val type = classify(item)
        val deletedText = "该内容已删除"
        // For code 5 the quoted text comes from relatedParentContent instead of the item's own
        // content.
        if (type == 5) {
            val relatedParent = MentionHelper.stripMentionMarkup(item.relatedParentContent).trim()
            return if (relatedParent.isBlank()) deletedText else relatedParent
        }
        val info = MentionHelper.stripMentionMarkup(
            MentionHelper.preferMentionText(item.contentAt, item.relatedContent)
        ).trim()
        return if (info.isBlank()) deletedText else info
    }

    /**
     * The checks run in a fixed order: a null or unclassifiable relatedType gives 3, atFlag 1
     * gives 4, a positive interactionAction wins next, and only then do messageType and
     * relatedType decide. For example, messageType 2 with relatedType 9, atFlag 0 and no action
     * gives 5.
     */
    fun classify(item: CommentMsgItem): Int {
        if (!isRelated(item.relatedType)) return 3

        if (item.atFlag == 1) return 4

        // Returned unchanged even outside 1 to 5, in which case describe falls back to "互动了你".
        item.interactionAction?.takeIf { it > 0 }?.let { return it }

        val relatedType = item.relatedType
        return when (item.messageType) {
            1 -> when {
                relatedType in likeCommentTypes -> 1
                relatedType in likePostTypes -> 2
                else -> 2
            }
            2 -> when {
                relatedType in commentTypes -> 5
                relatedType in replyTypes -> 3
                else -> 3
            }
            else -> 3
        }
    }

    /**
     * 关联类型可分类、informationStatus 为 0，且评论或父评论已删除时返回 true。
     */
    fun isDeleted(item: CommentMsgItem): Boolean {
        if (!isRelated(item.relatedType)) return false
        if (item.informationStatus != 0) return false
        return item.commentIsDelete == 1 || item.parentCommentIsDelete == 1
    }

}
