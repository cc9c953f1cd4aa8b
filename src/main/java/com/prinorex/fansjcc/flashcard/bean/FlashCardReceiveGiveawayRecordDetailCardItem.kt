/*
 * Holds one card entry in a giveaway record's detail, along with its receiver and receive time;
 * each field is nullable and defaults to null, so missing data stays null.
 */
package com.prinorex.fansjcc.flashcard.bean

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class FlashCardReceiveGiveawayRecordDetailCardItem(
     val cardCode: String? = null,			//闪卡编号
     val cardType: Int? = null,  			//闪卡类型
     val cardTypeDesc: String? = null,   // 卡片类型描述
     val status: Int? = null,                       //状态
     val receiverUserId: Long? = null,          //接收人ID
     val receiverUserName: String? = null,  //接收人名称
     val receiverUserAvatar: String? = null,//接收人头像
     val receiveTime: Long? = null               //领取时间
)
