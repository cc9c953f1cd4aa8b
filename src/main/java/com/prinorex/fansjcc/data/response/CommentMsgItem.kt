/*
 * Holds one comment-interaction message: the user who triggered it, the receiving user, the
 * related content and its parent, and read and delete states as integer codes. Every field is
 * nullable and mutable.
 */
package com.prinorex.fansjcc.data.response

/**
 * The first twenty-one parameters have no default and must be passed, even as null. Only
 * interactionAction, contentAt, mentionUserIds and atFlag may be left out, and they then default
 * to null.
 */
data class CommentMsgItem(

    /**
     * 发起人评论是否删除
     */
    var commentIsDelete: Int?,
    /**
     * 创建时间
     */
    var createTime: String?,
    /**
     * 顶级评论ID
     */
    var firstCommentId: String?,
    /**
     * 主键
     */
    var id: Int?,
    /**
     * 信息状态
     */
    var informationStatus: Int?,
    /**
     * 是否已读
     */
    var isRead: Int?,
    /**
     * 消息类型
     */
    var messageType: Int?,
    /**
     * 操作时间
     */
    var operateTime: String?,
    /**
     * 父评论是否删除
     */
    var parentCommentIsDelete: Int?,
    /**
     * 相关内容
     */
    var relatedContent: String?,
    /**
     * 相关内容ID
     */
    var relatedId: Int?,

    /**
     * 相关子集内容ID
     */
    var relatedInformationId: Int?,

    /**
     * 相关父内容
     */
    var relatedParentContent: String?,

    /**
     * 相关父内容ID
     */
    var relatedParentId: Int?,
    /**
     * 相关短剧名称
     */
    var relatedPlayletName: Any?,
    /**
     * 相关内容类型
     */
    var relatedType: Int?,
    /**
     * 评分
     */
    var score: Int?,
    /**
     * 发起人头像
     */
    var sourceAvatar: String?,
    /**
     * 发起人昵称
     */
    var sourceNickName: String?,

    /**
     * 发起人ID
     */
    var sourceUserId: Long?,
    /**
     * 用户ID（接收方）
     */
    var userId: Long?,

    /**
     * 互动动作类型
     */
    var interactionAction: Int?=null,

    /**
     * 评论/回复内容
     */
    var contentAt: String? = null,

    /**
     * 被@的用户ID列表
     */
    var mentionUserIds: List<Long>? = null,

    /**
     * @标识
     */
    var atFlag: Int? = null



)
