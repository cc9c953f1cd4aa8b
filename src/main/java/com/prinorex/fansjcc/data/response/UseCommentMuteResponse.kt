package com.prinorex.fansjcc.data.response

/**
 * 用戶禁言請求回應
 * @param canComment 是否可以使用评论功能
 * @param celebritiesList 被禁言列表
 */
data class UseCommentMuteResponse(
    val canComment: Boolean = true,
    val celebritiesList: List<FanClubMuteVo>? = null,
)
