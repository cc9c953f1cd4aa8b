package com.prinorex.fansjcc.starlight

import com.prinorex.fansjcc.data.model.Decoration
import com.prinorex.fansjcc.data.response.UserCottonDollDto

/**
 * Every field defaults to null, so a no-argument constructor exists and absent fields stay null.
 * replyComments nests this same type. equals and hashCode read every mutable field, so changing
 * one breaks HashSet lookups.
 */
data class StarLightNewsComment(
    var id: Long? = null, //评论ID
    var userId: Long? = null, //评论用户id
    var username: String? = null, //评论用户名
    var content: String? = null, //评论内容
    var mentionUserIds: List<Long>? = null, //提及者的 userId (userId集合)
    var replyToUserId: Long? = null, //回复者的 userId (单个userId)
    var replyTo: String? = null, //回复人名称
    var userAvatar: String? = null, //评论用户头像
    var commentTime: String? = null, //评论时间
    var parentId: Long? = null, //父评论id
    var rootId: Long? = null,
    var likeCount: Int? = null, //点赞数量
    var liked: Boolean? = null,
    var image: String? = null, //评论图片
    var replyCount: Int? = null, //回复数量
    var replyComments: List<StarLightNewsComment>? = null, //二级评论列表
    var subHasMore: Int? = null, //二级评论列表是否有更多
    var isCertifiedActor: Int? = null, //认证标记（徽章标签）
    var celebrityId: String? = null, //认证明星id
    var usingDecorationList: List<Decoration>? = null, //用户装扮
    var userCottonDollDTO: UserCottonDollDto? = null
)
