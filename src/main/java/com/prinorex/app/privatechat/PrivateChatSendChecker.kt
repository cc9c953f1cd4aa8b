/*
 * Decides whether the user may send a private message to a peer, checks message content with the
 * server, and maps failures to reason strings and localized text. checkSendPermission fetches the
 * peer's info and runs it through evaluatePrivacy inside SendCheckCallback. auditMessage posts
 * text or image content and reports either a pass or AUDIT_FAIL. getFailureMessage turns reason
 * codes such as MUTED, NEED_FOLLOW, LIMIT_24H, PRIVACY_BLOCK, AUDIT_FAIL and NETWORK_FAIL into
 * user-facing strings. Server errors in isRetryable's list let the send go ahead rather than block
 * it.
 */
package com.prinorex.app.privatechat

import android.content.Context
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.request.privatechat.PrivateChatAuditRequest
import com.prinorex.fansjcc.data.response.privatechat.ImTargetUserInfo
import com.prinorex.fansjcc.data.response.privatechat.PrivateChatSendCheckResult

object PrivateChatSendChecker {

    /**
     * A blank peer id is blocked locally with PRIVACY_BLOCK and no request is made; otherwise the
     * callback fires from SendCheckCallback once the server answers.
     */
    fun checkSendPermission(peerUserId: String, iFollowTarget: Boolean, todaySent: Int, callback: (PrivateChatSendCheckResult) -> Unit) {
        if (peerUserId.isBlank()) {
            callback(PrivateChatSendCheckResult.blocked("PRIVACY_BLOCK"))
            return
        }
        ApiServices.getUserService()
            .getImTargetUserInfo(peerUserId)
            .enqueue(SendCheckCallback(callback, iFollowTarget, todaySent))
    }

    fun evaluatePrivacy(info: ImTargetUserInfo, iFollowTarget: Boolean, todaySent: Int): PrivateChatSendCheckResult {
        // Muting is checked before any privacy setting. A blank mute remark becomes null, so
        // getFailureMessage falls back to the MUTED string.
        if (info.isMuted) {
            val remark = info.muteRemark?.takeIf { !it.isBlank() }
            return PrivateChatSendCheckResult.blocked("MUTED", tipMessage = remark)
        }
        // Follow state here comes from the fetched info, while iFollowTarget is a separate caller
        // flag that only serves to skip the daily limit.
        val privacy = PrivateMessagePrivacy.fromType(info.privacyType)
        val followsMe = info.peerFollowsMe()
        val meFollows = info.iFollowPeer()
        val mutual = info.isMutual

        return when (privacy) {
            PrivateMessagePrivacy.MUTUAL -> {
                if (mutual) PrivateChatSendCheckResult.ok(showLimitBanner = false)
                else PrivateChatSendCheckResult.blocked("PRIVACY_BLOCK")
            }
            PrivateMessagePrivacy.FORBIDDEN -> PrivateChatSendCheckResult.blocked("PRIVACY_BLOCK")
            // Branches are tried in order. For example, meFollows true and followsMe true but
            // isMutual false skips the first three branches and the mutual check, landing on
            // NEED_FOLLOW.
            PrivateMessagePrivacy.FOLLOW_ME -> when {
                !meFollows && !followsMe -> PrivateChatSendCheckResult.blocked("NEED_FOLLOW")
                meFollows && !followsMe -> {
                    // When only the caller follows the peer, iFollowTarget true allows sending
                    // without a banner, and false falls through to the daily limit.
                    if (iFollowTarget) PrivateChatSendCheckResult.ok(showLimitBanner = false)
                    else checkDailyLimit(todaySent)
                }
                !meFollows && followsMe -> PrivateChatSendCheckResult.blocked("NEED_FOLLOW")
                mutual -> PrivateChatSendCheckResult.ok(showLimitBanner = false)
                else -> PrivateChatSendCheckResult.blocked("NEED_FOLLOW")
            }
            PrivateMessagePrivacy.MY_FOLLOW -> {
                if (followsMe) PrivateChatSendCheckResult.ok(showLimitBanner = false)
                else PrivateChatSendCheckResult.blocked("PRIVACY_BLOCK")
            }
            // Under EVERYONE, a peer who follows back or a true iFollowTarget allows sending
            // freely; anyone else is subject to the daily limit.
            PrivateMessagePrivacy.EVERYONE -> when {
                followsMe -> PrivateChatSendCheckResult.ok(showLimitBanner = false)
                iFollowTarget -> PrivateChatSendCheckResult.ok(showLimitBanner = false)
                else -> checkDailyLimit(todaySent)
            }
        }
    }

    /**
     * For example, todaySent 0 gives ok with the banner shown, while 1 or more gives LIMIT_24H,
     * still with the banner. A negative count also passes.
     */
    private fun checkDailyLimit(todaySent: Int): PrivateChatSendCheckResult {
        if (todaySent >= 1) {
            return PrivateChatSendCheckResult.blocked(
                "LIMIT_24H",
                showLimitBanner = true
            )
        }
        return PrivateChatSendCheckResult.ok(showLimitBanner = true)
    }

    fun auditMessage(peerUserId: String, msgType: String, content: String?, mediaUrl: String?, callback: (Boolean, String?) -> Unit) {
        // Message types other than text and image pass at once without any request.
        if (msgType != "text" && msgType != "image") {
            callback(true, null)
            return
        }
        ApiServices.getUserService()
            .auditPrivateMessage(PrivateChatAuditRequest(peerUserId, msgType, content, mediaUrl))
            .enqueue(AuditCallback(callback))
    }

    fun isAuditFail(reason: String?): Boolean =
        reason == "AUDIT_FAIL"

    /**
     * Codes 80001 and 80004 are audit failures outright; otherwise the description is scanned for
     * keywords. English keywords are matched on the lowercased text and the Chinese ones on the
     * original. For example, (0, "Request Forbidden") contains "forbid" and gives AUDIT_FAIL,
     * while (0, null) gives NETWORK_FAIL.
     */
    fun classifyFailure(errorCode: Int, errorDesc: String?): String {
        if (errorCode == 80001 || errorCode == 80004) return "AUDIT_FAIL"
        val desc = errorDesc ?: ""
        val lower = desc.lowercase()
        if (lower.contains("banned") || lower.contains("forbid") || lower.contains("sensitive")
            || lower.contains("inappropriate") || desc.contains("敏感")
            || desc.contains("不当") || desc.contains("违规")) {
            return "AUDIT_FAIL"
        }
        return "NETWORK_FAIL"
    }

    fun isNetworkFail(reason: String?): Boolean =
        reason == "NETWORK_FAIL"

    /**
     * Both callbacks treat these six codes permissively: the audit passes, and the send check
     * allows sending with the banner.
     */
    private fun isRetryable(errorCode: Int): Boolean =
        errorCode == -100 ||
            errorCode == -1 ||
            errorCode == 404 ||
            errorCode == 501 ||
            errorCode == 502 ||
            errorCode == 503

    /**
     * A non-blank customMessage wins over the reason. An unknown or null reason falls back to the
     * privacy-block text.
     */
    fun getFailureMessage(context: Context, reason: String?, customMessage: String? = null): String =
        customMessage?.takeIf { !it.isBlank() } ?: reason?.let {
            when (it) {
                "MUTED" -> context.getString(R.string.private_chat_muted)
                "LIMIT_24H" -> context.getString(R.string.private_chat_limit_24h)
                "NEED_FOLLOW" -> context.getString(R.string.private_chat_need_follow)
                "PRIVACY_BLOCK" -> context.getString(R.string.private_chat_privacy_block)
                "AUDIT_FAIL" -> context.getString(R.string.private_chat_audit_fail)
                "NETWORK_FAIL" -> context.getString(R.string.private_chat_network_fail)
                else -> context.getString(R.string.private_chat_privacy_block)
            }
        } ?: context.getString(R.string.private_chat_privacy_block)

    private class AuditCallback(private val callback: (Boolean, String?) -> Unit) : BaseCallBack<Any>() {
        override fun onSuccess3(result: Any?) {
            callback(true, null)
        }

        // Retryable errors count as a pass; any other error is reported as AUDIT_FAIL.
        override fun onFailed(errorCode: Int, error: String?) {
            if (isRetryable(errorCode)) {
                callback(true, null)
            } else {
                callback(false, "AUDIT_FAIL")
            }
        }
    }

    private class SendCheckCallback(
        private val callback: (PrivateChatSendCheckResult) -> Unit,
        private val iFollowTarget: Boolean,
        private val todaySent: Int
    ) : BaseCallBack<ImTargetUserInfo>() {

        override fun onSuccess3(result: ImTargetUserInfo?) {
            // A success with no body blocks with NETWORK_FAIL instead of evaluating privacy.
            if (result == null) {
                callback(PrivateChatSendCheckResult.blocked("NETWORK_FAIL"))
                return
            }
            callback(evaluatePrivacy(result, iFollowTarget, todaySent))
        }

        override fun onFailed(errorCode: Int, error: String?) {
            // Retryable errors allow sending with the limit banner shown; all other errors block
            // with PRIVACY_BLOCK.
            if (isRetryable(errorCode)) {
                callback(PrivateChatSendCheckResult.ok(showLimitBanner = true))
            } else {
                callback(PrivateChatSendCheckResult.blocked("PRIVACY_BLOCK"))
            }
        }

    }
}
