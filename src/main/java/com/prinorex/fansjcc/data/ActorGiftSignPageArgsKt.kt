/*
 * Builds the parcelable page arguments from a sign-wall apply item. The result is nullable because
 * the arguments need a non-null Long id.
 */
package com.prinorex.fansjcc.data

import com.prinorex.fansjcc.data.response.PersonalSignWallApplyItem

/**
 * [PersonalSignWallApplyItem] -> [ActorGiftSignPageArgs]
 * - 若签名申请 ID 为空，则直接返回 null。
 * - 若传入的 celebrityId 为空，则回落到申请数据自身的 celebrityId。
 * - 文本字段去除首尾空白，结果为空时记为 null。
 */
fun PersonalSignWallApplyItem.toGiftSignPageArgs(
    celebrityId: String?
): ActorGiftSignPageArgs? {
    // A null applyId returns before any other field is read.
    val applyId = applyId ?: return null
    // The numeric fields and the decoration list pass through unchanged; only the strings are
    // trimmed and blank-checked.
    return ActorGiftSignPageArgs(
        signApplyId = applyId,
        celebrityId = celebrityId ?: this.celebrityId,
        applyUserAvatar = applyUserAvatar?.trim()?.takeIf(String::isNotEmpty),
        applyUserName = applyUserName?.trim()?.takeIf(String::isNotEmpty),
        applyUserMembershipType = applyUserMembershipType,
        applyUserLevel = applyUserLevel,
        applyUserDecorations = applyUserDecorations,
        cardCode = cardCode?.trim()?.takeIf(String::isNotEmpty),
        cardType = cardType,
        cardImageUrl = cardImageUrl?.trim()?.takeIf(String::isNotEmpty),
        signImageUrl = signImageUrl?.trim()?.takeIf(String::isNotEmpty),
        applyContent = applyContent?.trim()?.takeIf(String::isNotEmpty)
    )
}
