/*
 * Converts a StarLightNewsComment into a new PersonalDynamicCommentVO by copying each field by
 * name.
 */
package com.prinorex.fansjcc.comment.mapper

import com.prinorex.fansjcc.data.response.userdynamic.PersonalDynamicCommentVO
import com.prinorex.fansjcc.starlight.StarLightNewsComment

/**
 * 将 StarLightNewsComment 映射为 PersonalDynamicCommentVO，回复列表递归映射
 */
fun StarLightNewsComment.toPersonalDynamicCommentVO(): PersonalDynamicCommentVO {
    // Null reply and decoration lists stay null, and non-null ones become new mutable lists.
    // userCottonDollDTO and every other field are assigned as they are.
    return PersonalDynamicCommentVO(
        id = id,
        userId = userId,
        username = username,
        content = content,
        replyToUserId = replyToUserId,
        replyTo = replyTo,
        userAvatar = userAvatar,
        commentTime = commentTime,
        parentId = parentId,
        rootId = rootId,
        likeCount = likeCount,
        liked = liked,
        image = image,
        replyCount = replyCount,
        replyComments = replyComments?.map { it.toPersonalDynamicCommentVO() }?.toMutableList(),
        isCertifiedActor = isCertifiedActor,
        celebrityId = celebrityId,
        usingDecorationList = usingDecorationList?.toMutableList(),
        userCottonDollDTO = userCottonDollDTO
    )
}
