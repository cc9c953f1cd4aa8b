/*
 * Makes the guard actors response the same type as PageVoGuardActorVo, not a new class.
 */
package com.prinorex.fansjcc.data.response

typealias DiyDollsGuardActorsResp = PageVoGuardActorVo
