/*
 * Holds a post-detail response with text, mention data, counts, media, author and related
 * celebrities. Every property is a nullable var, and only contentAt and mentionUserIds have
 * defaults.
 */
package com.prinorex.fansjcc.data.response

data class PostDetailRespBean(

    var celebritiesList: List<Celebrities>?,
    var commentNum: Int?,
    var detailPath: String?,
    var detailKey: String?,
    var detailParam: String?,
    var content: String?,
    var contentAt: String? = null,
    var mentionUserIds: List<Long>? = null,
    var id: String?,
    var informationStatus: Int?,
    var isLike: Int?,
    var likeNum: Int?,
    var postMediaList: List<PostMedia>?,
    var publishTime: String?,
    var readNum: Int?,
    var shareNum: Int?,
    var title: String?,
    var userVo: UserVo?,
    var uuid: String?
)
