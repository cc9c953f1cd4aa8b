package com.prinorex.fansjcc.data.response.starlightnews

/**
 * Related actor info.
 */
data class StarLightNewsRelatedActorDto(
    val celebrityId: String? = null,
    val celebrityName: String? = null,
    val celebrityAvatar: String? = null,
    val isFollow: Int? = null
)
