/*
 * Stores and reads the send-failure reason of an IM message in its localCustomData, either as JSON
 * under "pc_fail_reason" or as a bare string. saveFailReason writes the reason, getFailReason
 * reads it back with fallbacks based on send status, and isNetworkFail combines both.
 */
package com.prinorex.fansjcc.chat

import android.text.TextUtils
import com.tencent.imsdk.v2.V2TIMMessage
import org.json.JSONObject

object MessageFailHelper {

    /**
     * True only when the status is SEND_FAIL and the reason is NETWORK_FAIL.
     */
    fun isNetworkFail(message: V2TIMMessage?): Boolean {
        if (message == null) return false
        if (message.status != V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) return false
        return getFailReason(message) == "NETWORK_FAIL"
    }

    // Stores the reason in the message's local JSON data, keeping any other keys already there.
    fun saveFailReason(message: V2TIMMessage?, reason: String?) {
        if (message == null || TextUtils.isEmpty(reason)) return
        try {
            val json = JSONObject()
            message.localCustomData?.let { data ->
                if (data.isNotBlank() && data.startsWith("{").let { data.trim().toString().startsWith("{") }) {
                    try {
                        val old = JSONObject(data)
                        val keys = old.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            // The old reason key is skipped so that the new reason replaces it,
                            // while every other key is kept.
                            if (key != "pc_fail_reason") {
                                json.put(key, old.opt(key))
                            }
                        }
                    } catch (_: Exception) {
                    }
                }
            }
            json.put("pc_fail_reason", reason)
            message.localCustomData = json.toString()
        } catch (_: Exception) {
            // If building the JSON fails, the bare reason string is stored instead.
            message.localCustomData = reason
        }
    }

    fun getFailReason(message: V2TIMMessage?): String? {
        if (message == null) return null
        val raw = message.localCustomData?.trim().orEmpty()
        // With no stored data, a failed message defaults to NETWORK_FAIL.
        if (raw.isEmpty()) {
            return if (message.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) {
                "NETWORK_FAIL"
            } else {
                null
            }
        }
        if (raw.startsWith("{")) {
            try {
                val reason = JSONObject(raw).optString("pc_fail_reason")
                // A blank or missing key falls through; the whole JSON text matches no known
                // value, so the status rule decides.
                if (reason.isNotBlank()) return reason
            } catch (_: Exception) {
            }
        }
        // A bare string counts only when it is one of the three known reasons; anything else falls
        // back to the status rule.
        return when (raw) {
            "AUDIT_FAIL", "LIMIT_24H", "NETWORK_FAIL" -> raw
            else -> {
                if (message.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) {
                    "NETWORK_FAIL"
                } else {
                    null
                }
            }
        }
    }
}
