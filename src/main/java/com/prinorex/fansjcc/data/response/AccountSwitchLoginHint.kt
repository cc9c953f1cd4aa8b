/*
 * Holds optional prefill values for adding a login account, and converts a Gson JSON element into
 * one, returning null when the element is missing, JSON null, not an object, or fails to map.
 */
package com.prinorex.fansjcc.data.response

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * 添加新账号登录：预填与默认区号等。
 */
data class AccountSwitchLoginHint(
    @SerializedName("defaultPhone") val defaultPhone: String? = null,
    @SerializedName("defaultDialCode") val defaultDialCode: String? = null,
    @SerializedName("phoneMask") val phoneMask: String? = null
) {
    companion object {
        private val gson = Gson()

        fun from(element: JsonElement?): AccountSwitchLoginHint? {
            if (element == null || element.isJsonNull) return null
            if (!element.isJsonObject) return null
            // runCatching turns any Gson mapping exception into null, so a malformed hint yields
            // no hint at all rather than a partial one.
            return runCatching { gson.fromJson(element, AccountSwitchLoginHint::class.java) }.getOrNull()
        }
    }
}
