package com.prinorex.fansjcc.data.response

//装扮模型
data class DecorationDetBean(
    var acquisitionMethod: Int?,
    var activeLink: String?,
    var appActiveLink: String?,
    var badgeType: Int?,
    var decorationAlias: String?,
    var decorationColor: String?,
    var decorationDesc: String?,
    var decorationId: String?,
    var decorationImageUrl: String?,
    var decorationName: String?,
    var decorationStatus: Int?,
    var decorationType: Int?,
    var dkpAmount: Long?,
    var id: Int?,
    var isAcquired: Int?,
    var isDressed: Int?
)
