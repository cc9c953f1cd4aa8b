package com.prinorex.fansjcc.dynamic2

import com.prinorex.fansjcc.data.response.userdynamic.PersonalDynamicCommentVO
import com.prinorex.fansjcc.session.LoginManager

/**
 * Decides whether the current logged-in user owns a comment: either the
 * comment's [PersonalDynamicCommentVO.userId] or the first non-blank of the
 * two given ids must match the current user id.
 */
object CommentOwnershipChecker {

    /**
     * Blank strings count as absent, and the result is null when both are null or blank.
     */
    fun firstNonBlank(primary: String?, fallback: String?): String? =
        primary?.takeIf { it.isNotBlank() } ?: fallback?.takeIf { it.isNotBlank() }

    fun isOwnComment(
        comment: PersonalDynamicCommentVO,
        legacyUid: String?,
        legacyUserId: String?,
    ): Boolean {
        // With no logged-in user, no comment counts as owned.
        val currentUserId = LoginManager.getInstance().getCurrentUserId() ?: return false
        val scUserId = comment.userId?.toString()
        val hasOwnerId = firstNonBlank(legacyUid, legacyUserId)
        // The ids are compared as strings, so userId 42 matches "42" but not " 42".
        return scUserId == currentUserId || hasOwnerId == currentUserId
    }
}
