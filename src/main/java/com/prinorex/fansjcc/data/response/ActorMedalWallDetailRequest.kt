/*
 * Groups three nullable request values: a celebrity id, an honor type and a month.
 */
package com.prinorex.fansjcc.data.response

data class ActorMedalWallDetailRequest(
    val celebrityId : String?,
    val honorType : Int?,
    val month : String?
)
