/*
 * Says whether a private-chat message may be sent, with a reason code from PrivateChatSendReason,
 * a limit-banner flag and an optional tip. The companion factories build the standard outcomes.
 */
package com.prinorex.fansjcc.data.response.privatechat

data class PrivateChatSendCheckResult(
    var allow: Boolean? = true,
    var reasonCode: String? = null,
    var showLimitBanner: Boolean? = false,
    var failOpen: Boolean? = false,
    var tipMessage: String? = null,
) {
    /**
     * Anything but an explicit false allows, so a null allow counts as allowed.
     */
    val isAllowed: Boolean get() = allow != false

    /**
     * Null failOpen counts as false.
     */
    val isFailOpen: Boolean get() = failOpen == true

    companion object {
        fun ok(showLimitBanner: Boolean = false) = PrivateChatSendCheckResult(
            allow = true,
            reasonCode = PrivateChatSendReason.OK,
            showLimitBanner = showLimitBanner,
            failOpen = false,
        )

        fun blocked(
            reasonCode: String,
            showLimitBanner: Boolean = false,
            tipMessage: String? = null,
        ) = PrivateChatSendCheckResult(
            allow = false,
            reasonCode = reasonCode,
            showLimitBanner = showLimitBanner,
            failOpen = false,
            tipMessage = tipMessage,
        )

        /**
         * Permits sending like ok(), but with failOpen true and never a banner.
         */
        fun failOpen() = PrivateChatSendCheckResult(
            allow = true,
            reasonCode = PrivateChatSendReason.OK,
            showLimitBanner = false,
            failOpen = true,
        )
    }
}
