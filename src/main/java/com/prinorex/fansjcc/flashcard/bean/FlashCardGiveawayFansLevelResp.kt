/*
 * Holds one fan level; only id and name are non-null.
 */
package com.prinorex.fansjcc.flashcard.bean

data class FlashCardGiveawayFansLevelResp(
    val levelId: Long,
    val levelName: String,
    val requiredExperience: Long?,
    val createTime: String?,
    val updateTime: String?
)
