package com.prinorex.fansjcc.data.response

//预下单
data class CottonDollsPreOrderRsq(val celebrityId:String? =null)
