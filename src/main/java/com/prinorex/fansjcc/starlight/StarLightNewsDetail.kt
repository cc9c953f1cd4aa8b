/*
 * Holds everything the news detail screen shows for one article: body HTML and CSS, cover,
 * publisher, publish time, counters, like and follow state, share data and related celebrities.
 * StarLightNewsMapper.toDetail builds it from the server detail DTO.
 */
package com.prinorex.fansjcc.starlight

/**
 * Every field is nullable and has a default. Like, comment and share counts default to 0, flags
 * default to false, and all other fields default to null.
 */
data class StarLightNewsDetail(
    val newsId: String? = null,
    val title: String? = null,
    /** 服务端返回的完整 HTML（content_html）。 */
    val htmlContent: String? = null,
    /** 内容侧 CSS。 */
    val cssContent: String? = null,
    val cssUrl: String? = null,
    val coverUrl: String? = null,
    val publisherUserId: String? = null,
    val publisherAvatar: String? = null,
    val publisherNickname: String? = null,
    val publisherVerified: Boolean? = false,
    val followed: Boolean? = false,
    /** 完整 publish_time。 */
    val publishTime: String? = null,
    /** 浏览量文案。 */
    val viewCountText: String? = null,
    /** 原始浏览量数值。 */
    val viewCount: Long? = null,
    val likeCount: Long? = 0L,
    val liked: Boolean? = false,
    val commentCount: Long? = 0L,
    val shareCount: Long? = 0L,
    val shareDesc: String? = null,
    val h5Url: String? = null,
    val relatedCelebrities: List<StarLightNewsCelebrity>? = null
)
