/*
 * Carries a session id and a target user id together as one immutable value.
 */
package com.prinorex.fansjcc.data.request

data class AccountRemoveRequest(
    val sessionId: Long,
    val targetUserId: Long,
)
