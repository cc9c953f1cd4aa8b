package com.prinorex.fansjcc.flashcard.bean

/**
 * Every field defaults to null, so an item can be built from partial data; readers must null-check
 * each field.
 */
data class GiveawayCardItem(
    val id: Long? = null,                   // 赠送记录 ID (Long)
    val cardRecordId: Long? = null,         // 卡片记录 ID (Long)
    val cardCode: String? = null,           // 卡片编号 (String)
    val cardType: Int? = null,              // 卡片类型 (Int)
    val cardTypeDesc: String? = null,       // 卡片类型描述
    val status: Int? = null,                // 赠送状态 (Int)
    val receiverUserId: String? = null,     // 接收人 ID (String)
    val receiverUserName: String? = null,   // 接收人姓名
    val receiverUserAvatar: String? = null, // 接收人头像
    val receiveTime: Long? = null           // 接收时间 (Long)
)
