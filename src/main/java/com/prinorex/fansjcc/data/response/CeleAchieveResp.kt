/*
 * Groups one celebrity's profile fields with a fan entry and achievement counts keyed by string.
 */
package com.prinorex.fansjcc.data.response

data class CeleAchieveResp(
    val celebrityId:String?,
    val celebrityName:String?,
    val celebrityAvatar:String?,
    val celebrityGender:Int?,
    val fansUserVO:DecoCheckRankingItem?,
    val achieveMap:Map<String,Int>?
)
