/*
 * Carries a news author's identity and profile flags; every field is nullable and defaults to
 * null.
 */
package com.prinorex.fansjcc.data.response.starlightnews

data class StarLightNewsAuthorDto(
    val userId: Long? = null,
    val userName: String? = null,
    val avatar: String? = null,
    val membershipType: Int? = null,
    val offAccount: Int? = null,
    val isFollow: Int? = null
)
