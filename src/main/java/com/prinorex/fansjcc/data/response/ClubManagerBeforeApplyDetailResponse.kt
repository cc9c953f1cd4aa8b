/*
 * Holds a flat set of nullable Boolean checks and Int counters, plus role and celebrity
 * identifiers; it has no logic of its own, so any field may be null and readers must handle that.
 */
package com.prinorex.fansjcc.data.response

data class ClubManagerBeforeApplyDetailResponse(
    val applyRole: Int?,
    val applyRoleName: String?,
    val celebrityId: String?,
    val cooperateDaysLeft: Int?,
    val currentApplyRoleNum: Int?,
    val isAuth: Boolean?,
    val isApplyRoleOverNum: Boolean?,
    val isCanApply: Boolean?,
    val isClubNumLess2: Boolean?,
    val isCooperateOver30Days: Boolean?,
    val isOver18: Boolean?,
    val isPostOver5: Boolean?,
    val isSignInOver10Days: Boolean?,
    val isVip: Boolean?,
    val noStepDownOver30Days: Boolean?,
    val postNumLeft: Int?,
    val signInDaysLeft: Int?,
)
