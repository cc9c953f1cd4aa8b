package com.prinorex.fansjcc.short_drama.resp

/**
 * 短剧单条评论 (by id), shown as the header of the replies screen.
 */
data class ShortCommentBeanId(
    var id: Long?,
    var playletId: Long?,
    var playletName: String?,
    var userId: Long?,
    var username: String?,
    var avatar: String?,
    var content: String?,
    var score: Int?,
    var createTime: String?,
    var isLike: Int?,
    var likeNum: Int?,
    var commentNum: Int?
)
