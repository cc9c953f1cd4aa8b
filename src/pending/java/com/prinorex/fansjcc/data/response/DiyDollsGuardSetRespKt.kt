/*
 * Makes the guard set response the same type as GuardLevelDefinitionVo.
 */
package com.prinorex.fansjcc.data.response

typealias DiyDollsGuardSetResp = GuardLevelDefinitionVo
