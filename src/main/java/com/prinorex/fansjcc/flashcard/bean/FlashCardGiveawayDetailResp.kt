/*
 * Holds one flash card giveaway's details: sender, celebrity, product, total and received counts,
 * fan level, group, create and expire times, and the current user's state and card.
 */
package com.prinorex.fansjcc.flashcard.bean

/**
 * Every property has a default, so an instance can be built with no arguments; both lists default
 * to empty rather than null.
 */
data class FlashCardGiveawayDetailResp(
    val bagNo: String? = null,
    val status: Int? = null,
    val senderUserId: Long? = null,
    val senderUserName: String? = null,
    val senderUserAvatar: String? = null,
    val celebrityId: String? = null,
    val celebrityName: String? = null,
    val productId: Long? = null,
    val productName: String? = null,
    val productImage: String? = null,
    val productImages: ProductImages? = null,
    val totalCount: Int? = null,
    val receivedCount: Int? = null,
    val fansLevel: Int? = null,
    val groupId: Long? = null,
    val groupName: String? = null,
    val groupLogo: String? = null,
    val createTime: Long? = null,
    val expireTime: Long? = null,
    val currentUserReceived: Boolean? = null,
    val currentUserCard: FlashCardReceiveGiveawayRecordDetailCardItem? = null,
    val cardList: List<FlashCardReceiveGiveawayRecordDetailCardItem> = emptyList(),
    val receivedList: List<FlashCardReceiveGiveawayRecordDetailCardItem> = emptyList()
)
