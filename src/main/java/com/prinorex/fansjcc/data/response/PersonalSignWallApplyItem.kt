/*
 * Holds one sign-wall application as a flat record: the applicant's profile, the requested card
 * and its signed image, the celebrity's reply message, and a preview of comments. Every property
 * is nullable and defaults to null, so an instance can be built from any subset of fields.
 */
package com.prinorex.fansjcc.data.response

/**
 * Times stay as raw Strings, and flags such as isSigned and isCertified are Ints; latestComments
 * nests PersonalSignWallLatestComment entries.
 */
data class PersonalSignWallApplyItem(
    val applyId: Long? = null,
    val applyContent: String? = null,
    val applyCreateTime: String? = null,
    val isSigned: Int? = null,
    val applyUserId: Long? = null,
    val applyUserAvatar: String? = null,
    val applyUserName: String? = null,
    val applyUserMembershipType: Int? = null,
    val applyUserLevel: Int? = null,
    val applyUserDecorations: List<UserDecorItem>? = null,
    val cardId: Long? = null,
    val cardImageUrl: String? = null,
    val signImageUrl: String? = null,
    val cardCode: String? = null,
    val cardType: Int? = null,
    val celebrityId: String? = null,
    val celebrityAvatar: String? = null,
    val isCertified: Int? = null,
    val celebrityName: String? = null,
    val signMessage: String? = null,
    val signMessageTime: String? = null,
    val commentNum: Int? = null,
    val rootCommentId: Long? = null,
    val latestComments: List<PersonalSignWallLatestComment>? = null
)
