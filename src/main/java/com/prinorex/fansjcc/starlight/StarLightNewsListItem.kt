/*
 * Holds the summary of one news entry in a list. StarLightNewsMapper.toListItem fills it from a
 * list DTO.
 */
package com.prinorex.fansjcc.starlight

data class StarLightNewsListItem(
    val newsId: String? = null,
    val tagName: String? = null,
    val title: String? = null,
    val coverUrl: String? = null,
    val publisherAvatar: String? = null,
    val publisherNickname: String? = null,
    /** 发布时间按空格截取的第一段。 */
    val publishDate: String? = null
)
