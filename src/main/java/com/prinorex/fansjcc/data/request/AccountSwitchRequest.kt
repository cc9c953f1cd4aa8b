/*
 * Pairs a session id with a target user id, the same fields as AccountRemoveRequest.
 */
package com.prinorex.fansjcc.data.request

data class AccountSwitchRequest(
    val sessionId: Long,
    val targetUserId: Long,
)
