package com.prinorex.fansjcc.starlight

/** 新闻列表分页结果。 */
data class StarLightNewsPage(
    val list: List<StarLightNewsListItem> = emptyList(),
    val hasMore: Boolean = false,
    val pageId: Int = 1,
)
