package com.prinorex.fansjcc.data.response.starlightnews

/**
 * Star light news detail response data.
 */
data class StarLightNewsDetailDto(
    val id: Long? = null,
    val title: String? = null,
    val tag: String? = null,
    val coverUrl: String? = null,
    val contentHtml: String? = null,
    val publishTime: String? = null,
    val viewCount: Long? = null,
    val commentCount: Long? = null,
    val likeCount: Long? = null,
    val isLike: Int? = null,
    val shareCount: Long? = null,
    val author: StarLightNewsAuthorDto? = null,
    val relatedActors: List<StarLightNewsRelatedActorDto>? = null
)
