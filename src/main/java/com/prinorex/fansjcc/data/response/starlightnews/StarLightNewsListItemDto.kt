package com.prinorex.fansjcc.data.response.starlightnews

/**
 * Star light news list item.
 */
data class StarLightNewsListItemDto(
    val id: Long? = null,
    val title: String? = null,
    val tag: String? = null,
    val coverUrl: String? = null,
    val publishTime: String? = null,
    val author: StarLightNewsAuthorDto? = null
)
