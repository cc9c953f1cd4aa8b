package com.prinorex.fansjcc.data.response

/**
 * 每日之星
 */
data class BestUserVO(
    val userId:Long?,
    val userName:String?,
    val avatar:String?,
    val usingDecorationList: List<Any?>?,
    val isVip:Int?,
    val fansLevel:Int?,
    val starCount:Int?,
    val membershipType:Int?//--会员等级
)
