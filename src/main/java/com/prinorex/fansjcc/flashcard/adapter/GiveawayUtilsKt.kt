package com.prinorex.fansjcc.flashcard.adapter

import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayRecordResp

/**
 * Trims the name and makes sure it ends with "福袋"; an empty name becomes "闪卡福袋".
 */
fun String?.ensureGiveawaySuffix(): String {
    val normalized = this?.trim().orEmpty()
    if (normalized.isEmpty()) return "闪卡福袋"
    return if (normalized.endsWith("福袋")) normalized else "${normalized}福袋"
}

fun FlashCardGiveawayRecordResp.isGiveawayExpired(): Boolean {
    val expireAt = expireTime ?: return false
    // A null or non-positive expireTime means no expiry, so the record is never expired; otherwise
    // epoch milliseconds are compared with the current time.
    return if (expireAt <= 0) false else System.currentTimeMillis() > expireAt
}
