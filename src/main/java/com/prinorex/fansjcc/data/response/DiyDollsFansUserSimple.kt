/*
 * Lightweight user summary whose fields all default to null, so any may be absent.
 */
package com.prinorex.fansjcc.data.response

data class DiyDollsFansUserSimple(
    val userId: Long? = null,
    val userName: String? = null,
    val avatar: String? = null,
    val membershipType: Int? = null,
    val memberStatus: Int? = null
)
