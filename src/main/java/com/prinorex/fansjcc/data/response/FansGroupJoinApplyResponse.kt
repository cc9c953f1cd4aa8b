/*
 * Carries one fan group join request, with the applicant's profile, the target group and the
 * membership status, all nullable.
 */
package com.prinorex.fansjcc.data.response

data class FansGroupJoinApplyResponse(
    val applyTime: String?,
    val avatar: String?,
    val groupId: Long?,
    val id: Long?,
    val intro: String?,
    val level: Int?,
    val memberStatus: Int?,
    val membershipType: Int?,
    val nickname: String?,
    val userId: Long?
)
