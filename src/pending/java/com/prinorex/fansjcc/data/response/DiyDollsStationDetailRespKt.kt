/*
 * Makes the station detail response the same type as DiyDollsActorSimple.
 */
package com.prinorex.fansjcc.data.response

typealias DiyDollsStationDetailResp = DiyDollsActorSimple
