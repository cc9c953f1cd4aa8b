/*
 * Models one comment on a news item as a data class with nullable fields. It can hold nested
 * replies through subComments, which is a list of the same type. It also pairs the commenter's
 * fields with matching parent-prefixed fields for another user.
 */
package com.prinorex.fansjcc.data.response.starlightnews

import com.google.gson.annotations.SerializedName
import com.prinorex.fansjcc.data.model.Decoration
import com.prinorex.fansjcc.data.response.UserCottonDollDto

/**
 * When Gson reads JSON, likeNum and userCottonDollDTO accept either of their listed keys. When
 * Gson writes, it uses the first name.
 */
data class StarLightNewsCommentDto(
    val id: Long? = null,
    val newsId: Long? = null,
    val rootId: Long? = null,
    val parentId: Long? = null,
    val userId: Long? = null,
    val username: String? = null,
    val avatar: String? = null,
    val isCertifiedActor: Int? = null,
    val celebrityId: String? = null,
    val parentUserId: Long? = null,
    val parentUsername: String? = null,
    val parentAvatar: String? = null,
    val parentIsCertifiedActor: Int? = null,
    val parentCelebrityId: String? = null,
    val content: String? = null,
    val mentionUserIds: List<Long>? = null,
    @SerializedName(value = "likeNum", alternate = ["likeCount"])
    val likeNum: Int? = null,
    val commentNum: Int? = null,
    val isLike: Int? = null,
    val images: List<String>? = null,
    val subComments: List<StarLightNewsCommentDto>? = null,
    val subHasMore: Int? = null,
    val usingDecorationList: List<Decoration>? = null,
    @SerializedName(value = "userCottonDollDTO", alternate = ["user_cotton_doll_dto"])
    val userCottonDollDTO: UserCottonDollDto? = null,
    val createTime: String? = null
)
