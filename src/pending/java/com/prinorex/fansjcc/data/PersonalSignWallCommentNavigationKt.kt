/*
 * Builds the comment page's navigation arguments from a sign-wall apply item. It copies the item's
 * fields one to one and adds the caller's infoId and keyboard flag. Without a root comment id it
 * builds nothing, so callers must handle null.
 */
package com.prinorex.fansjcc.data

import com.prinorex.fansjcc.Qd.D
import com.prinorex.fansjcc.data.response.PersonalSignWallApplyItem

/**
 * 由列表项构建评论页导航参数；没有根评论 id 时返回 null。
 */
fun PersonalSignWallApplyItem.toCommentPageArgs(
    infoId: String?,
    openKeyboard: Boolean = false
): PersonalSignWallCommentPageArgs? {
    // The elvis return also makes root non-null for the constructor below.
    val root = rootCommentId ?: return null
    // Only the decorations are transformed, through D.Z, and only when present. Every other value,
    // null or not, passes through as it is.
    return PersonalSignWallCommentPageArgs(
        infoId = infoId,
        rootCommentId = root,
        applyUserName = applyUserName,
        applyUserAvatar = applyUserAvatar,
        applyContent = applyContent,
        cardImageUrl = cardImageUrl,
        cardCode = cardCode,
        signImageUrl = signImageUrl,
        applyCreateTime = applyCreateTime,
        isSigned = isSigned,
        celebrityName = celebrityName,
        celebrityAvatar = celebrityAvatar,
        isCertified = isCertified,
        signMessage = signMessage,
        signMessageTime = signMessageTime,
        applyUserMembershipType = applyUserMembershipType,
        applyUserLevel = applyUserLevel,
        applyUserDecorations = applyUserDecorations?.let { D.Z(it) },
        cardType = cardType,
        commentNum = commentNum,
        openKeyboard = openKeyboard
    )
}
