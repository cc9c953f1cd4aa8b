package com.prinorex.fansjcc.starlight

/**
 * 星球资讯-明星
 */
data class StarLightNewsCelebrity(
    val celebrityId: String? = null,
    val name: String? = null,
    val avatar: String? = null,
    val followed: Boolean? = false
)
