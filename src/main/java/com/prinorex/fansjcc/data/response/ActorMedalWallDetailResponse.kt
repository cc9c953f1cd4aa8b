/*
 * Holds a celebrity's id and name, an honor type, two medal counts and an optional WallMedalVO
 * list.
 */
package com.prinorex.fansjcc.data.response

data class ActorMedalWallDetailResponse(
    val celebrityId : String?,
    val celebrityName : String?,
    val honorType : String?,
    val totalMedalCount : Int?,
    val typeMedalCount : Int?,
    val wallMedalVOs : List<WallMedalVO>?
)
