package com.prinorex.fansjcc.adapter2

import com.prinorex.fansjcc.data.response.FootPrintComment
import com.prinorex.fansjcc.data.response.SignCard
import com.prinorex.fansjcc.data.response.StarFootPrintLike
import com.prinorex.fansjcc.data.response.StarFootPrintPost

/**
 * 足迹渲染项数据类
 *
 * 封装用于 UI 绑定的足迹数据项。
 */
data class FootPrintRenderItem(
    // 操作类型
    val operateType: Int?,
    // 用户头像 URL
    val avatar: String?,
    // 用户昵称
    val nickname: String?,
    // 是否实名认证
    val isRealName: Boolean?,
    // 时间描述
    val timeDesc: String?,

    // 动态内容
    val dynamicContent: String?,

    // 今日签卡总次数
    val todaySignTotal: Int?,
    // 签卡记录列表
    val signCards: List<SignCard>?,

    // 评论数据
    val commentData: FootPrintComment?,

    // 点赞数据
    val likeData: StarFootPrintLike?,

    // 帖子详情数据
    val postData: StarFootPrintPost?
)
