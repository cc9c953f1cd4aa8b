/*
 * Turns an apply item into card preview arguments, cleaning the text fields so the preview gets
 * usable values.
 */
package com.prinorex.fansjcc.data

import com.prinorex.fansjcc.data.response.PersonalSignWallApplyItem

/** 卡图与签名图都为空时返回 null；文本字段去除首尾空白，空串记为 null */
fun PersonalSignWallApplyItem.toCardPreviewArgs(): PersonalSignWallCardPreviewArgs? {
    // One usable image is enough to build a preview.
    if (cardImageUrl.isNullOrBlank() && signImageUrl.isNullOrBlank()) return null
    // Only cardType and isSigned are copied unchanged; for example "  ab " becomes "ab" and "   "
    // becomes null.
    return PersonalSignWallCardPreviewArgs(
        cardType = cardType,
        cardCode = cardCode?.trim()?.takeIf { it.isNotEmpty() },
        cardImageUrl = cardImageUrl?.trim()?.takeIf { it.isNotEmpty() },
        signImageUrl = signImageUrl?.trim()?.takeIf { it.isNotEmpty() },
        isSigned = isSigned,
        applyUserName = applyUserName?.trim()?.takeIf { it.isNotEmpty() },
        signMessage = signMessage?.trim()?.takeIf { it.isNotEmpty() },
        applyContent = applyContent?.trim()?.takeIf { it.isNotEmpty() }
    )
}
