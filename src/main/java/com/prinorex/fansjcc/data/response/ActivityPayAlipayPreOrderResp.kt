/*
 * Response for an Alipay pre-order, which accepts three JSON keys for the order string.
 */
package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

data class ActivityPayAlipayPreOrderResp(
    @SerializedName(value = "alipayOrderStr", alternate = ["alipay_order_str", "orderStr"])
    val alipayOrderStr: String? = null,
    val orderNo: String? = null,
) {
    /**
     * Returns the trimmed order string, or null when it is absent or only whitespace.
     */
    fun resolveAlipayOrderStr(): String? {
        val raw = alipayOrderStr?.trim()
        return raw?.takeIf { it.isNotEmpty() }
    }
}
