/*
 * Pairs a nullable apply id with a nullable integer status.
 */
package com.prinorex.fansjcc.data.request

data class GroupAuditApplyRequest(
    val applyId: Long?,
    val status: Int?,
)
