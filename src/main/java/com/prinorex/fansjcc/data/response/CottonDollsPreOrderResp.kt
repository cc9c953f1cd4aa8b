/*
 * Holds pre-order payment fields filled by Gson, whose alternate names map other key spellings,
 * such as app_id or package, onto one field. Its checks report whether a full WeChat Pay set, an
 * Alipay order string or a positive price id came back.
 */
package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

data class CottonDollsPreOrderResp(
    @SerializedName(value = "appId", alternate = ["app_id"])
    val appId: String? = null,
    val timeStamp: String? = null,
    val nonceStr: String? = null,
    @SerializedName(value = "packageVal", alternate = ["packageValue", "package"])
    val packageVal: String? = null,
    val signType: String? = null,
    val paySign: String? = null,
    @SerializedName(value = "partnerId", alternate = ["partner_id"])
    val partnerId: String? = null,
    @SerializedName(value = "prepayId", alternate = ["prepay_id"])
    val prepayId: String? = null,
    @SerializedName(value = "alipayOrderStr", alternate = ["alipay_order_str", "orderStr"])
    val alipayOrderStr: String? = null,
    val limitedTimeCard: Int? = null,
    @SerializedName(value = "priceId", alternate = ["price_id"])
    val priceId: Int? = null
) {
    /**
     * Requires these five fields to be non-blank; signType, partnerId and prepayId are not
     * checked.
     */
    fun hasWeChatPayParams(): Boolean {
        return !appId.isNullOrBlank() &&
            !timeStamp.isNullOrBlank() &&
            !nonceStr.isNullOrBlank() &&
            !packageVal.isNullOrBlank() &&
            !paySign.isNullOrBlank()
    }

    fun hasAlipayOrderStr(): Boolean {
        return !alipayOrderStr.isNullOrBlank()
    }

    fun hasLegacyPriceId(): Boolean {
        // A null priceId counts as 0, so null, 0 or a negative value gives false, while 3 gives
        // true.
        return (priceId ?: 0) > 0
    }
}
