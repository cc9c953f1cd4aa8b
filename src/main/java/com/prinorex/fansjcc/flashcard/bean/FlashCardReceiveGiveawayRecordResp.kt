/*
 * Holds one received giveaway record, pairing the card's code, type and product image with the
 * sender's name and avatar; each field defaults to null when absent.
 */
package com.prinorex.fansjcc.flashcard.bean

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class FlashCardReceiveGiveawayRecordResp(
	val cardCode: String? = null,			//闪卡编号
	val cardType: Int? = null,  			//闪卡类型
	val cardTypeDesc: String? = null,   // 卡片类型描述
	val celebrityName: String? = null,  //明星名称
	val productImage: String? = null,   //商品图片
	val senderUserName: String? = null,  //赠送人名称
	val senderUserAvatar: String? = null,//赠送人头像
	val receiveTime: Long? = null               //领取时间
)
