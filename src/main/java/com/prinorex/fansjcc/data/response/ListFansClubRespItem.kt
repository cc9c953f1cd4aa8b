/*
 * One element of ListFansClubResp: its nullable properties have no defaults, so every constructor
 * argument must be passed, even if null, and data-class equality compares all of them.
 */
package com.prinorex.fansjcc.data.response

data class ListFansClubRespItem(
    var auditStatus: Int?,
    var celebritiesList: List<Celebrities>?,
    var clubId: Int?,
    var commentNum: Int?,
    var content: String?,
    var featuredTime: Any?,
    var id: String?,
    var informationStatus: Int?,
    var isBlocked: Int?,
    var isDelete: Int?,
    var isFeatured: Int?,
    var isFeaturedTopStatus: Int?,
    var isLike: Int?,
    var likeNum: Int?,
    var postId: Int?,
    var postMediaList: List<PostFunsCirMedia>?,
    var publishTime: String?,
    var readNum: Int?,
    var sectionId: Int?,
    var shareNum: Int?,
    var source: Int?,
    var title: String?,
    var userId: Long?,
    var userVo: UserVo?,
    var uuid: String?
)
