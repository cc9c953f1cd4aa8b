/*
 * Builds the title, agreement link text, agreement-required message and notice URL for the
 * activity purchase sheet from an optional product-list response. Each server field is trimmed
 * first, and a missing or blank value falls back to a string resource or to the shared pay
 * protocol URL. The result is a plain data holder computed fresh on every call.
 */
package com.prinorex.fansjcc.activitypurchase

import android.content.Context
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.ActivityPayProductListResp
import com.prinorex.fansjcc.activitypay.PayProtocolConfig

object ActivityPurchaseDisplayConfigs {

    data class DisplayConfig(
        val title: String,
        val protocolLinkText: String,
        val protocolRequiredText: String,
        val noticeUrl: String
    )

    fun create(
        context: Context,
        activityCode: String,
        resp: ActivityPayProductListResp? = null
    ): DisplayConfig {
        val title = resp?.title?.trim()
            ?.ifEmpty { null }
            ?: context.getString(R.string.activity_purchase_default_title)

        val agreementName = resp?.agreementName?.trim().orEmpty()

        /**
         * An agreement name "Terms" becomes "《Terms》", a name already starting with 《 is kept as
         * it is, and a blank name uses the default protocol resource.
         */
        val protocolLinkText = when {
            agreementName.isEmpty() -> context.getString(R.string.activity_purchase_default_protocol)
            agreementName.startsWith("《") -> agreementName
            else -> "《$agreementName》"
        }

        /**
         * The formatted message embeds the bracketed link text only when the server sent an
         * agreement name; otherwise the generic required message is used.
         */
        val protocolRequiredText = if (agreementName.isEmpty()) {
            context.getString(R.string.activity_purchase_protocol_required)
        } else {
            context.getString(R.string.activity_purchase_protocol_required_format, protocolLinkText)
        }

        val noticeUrl = resp?.agreementContentUrl?.trim()
            ?.ifEmpty { null }
            ?: PayProtocolConfig.protocolUrl()

        return DisplayConfig(
            title = title,
            protocolLinkText = protocolLinkText,
            protocolRequiredText = protocolRequiredText,
            noticeUrl = noticeUrl
        )
    }
}
