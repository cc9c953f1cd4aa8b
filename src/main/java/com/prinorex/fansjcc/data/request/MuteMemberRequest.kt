/*
 * Requires celebrity id; mute status, user id and remark default to null.
 */
package com.prinorex.fansjcc.data.request

data class MuteMemberRequest(
    val celebrityId: String,
    val muteStatus: Int? = null,
    val userId: Long? = null,
    val remark: String? = null,
)
