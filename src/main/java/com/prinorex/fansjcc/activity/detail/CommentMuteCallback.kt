/*
 * Decides whether the user may comment and calls exactly one of onAllowed or onMuted, giving
 * onMuted a message to show. Before the decision, club names of muted and blacklisted entries are
 * trimmed, blank ones are dropped and duplicates are removed.
 */
package com.prinorex.fansjcc.activity.detail

import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.UseCommentMuteResponse

class CommentMuteCallback(
    private val onAllowed: () -> Unit,
    private val onMuted: (String) -> Unit,
) : BaseCallBack<UseCommentMuteResponse>() {
    override fun onSuccess3(response: UseCommentMuteResponse?) {
        // A null response counts as allowed.
        val result = response ?: return onAllowed()
        val muted = result.celebritiesList.orEmpty()
            .filter { it.isMuted }
            .mapNotNull { celebrity -> celebrity.clubName.toDisplayClubName() }
            .distinct()
        val blacklisted = result.celebritiesList.orEmpty()
            .filter { it.isBlacklisted }
            .mapNotNull { celebrity -> celebrity.clubName.toDisplayClubName() }
            .distinct()
        // Entries with blank club names cannot block commenting on their own. A false canComment
        // with both lists empty gets the generic message.
        if (result.canComment && muted.isEmpty() && blacklisted.isEmpty()) {
            onAllowed()
        } else {
            onMuted(
                when {
                    blacklisted.isNotEmpty() -> "您已被限制，不能评论该粉丝圈的贴文"
                    muted.isNotEmpty() -> "您已被 ${muted.joinToString("、")} 禁言"
                    else -> "您已被禁言"
                },
            )
        }
    }

    override fun onFailed(code: Int, message: String?) {
        onMuted(message.orEmpty().ifBlank { "您已被禁言" })
    }

    private fun String?.toDisplayClubName(): String? {
        val value = this?.trim().orEmpty()
        return if (value.isBlank()) null else value
    }
}
