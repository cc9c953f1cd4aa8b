/*
 * String reason codes for PrivateChatSendCheckResult.reasonCode; its ok() and failOpen() factories
 * both use OK.
 */
package com.prinorex.fansjcc.data.response.privatechat

object PrivateChatSendReason {
    const val OK = "OK"
    const val NEED_FOLLOW = "NEED_FOLLOW"
    const val PRIVACY_BLOCK = "PRIVACY_BLOCK"
    const val LIMIT_24H = "LIMIT_24H"
    const val MUTED = "MUTED"
    const val AUDIT_FAIL = "AUDIT_FAIL"
    const val NETWORK_FAIL = "NETWORK_FAIL"
}
