/*
 * Holds one ranking entry; every field is nullable and defaults to null, so readers must handle
 * missing values such as rankStr or liked.
 */
package com.prinorex.fansjcc.data.response

data class CottonDollsRankListItem(
    val userId:Long?=null,
    val avatar:String?=null,
    val nickname:String?=null,
    val guardName:String?=null,
    val guardNo:String?=null,
    val experience:Int?=null,
    val unlockCount:Int?=null,

    val likeCount:Int?=null,

    val level:Int?=null,

    val levelName:String?=null,

    val rankStr:String?=null,
    val liked:Boolean?=null
)
