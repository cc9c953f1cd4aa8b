/*
 * Holds one activity product from a response, every field nullable, and turns amountText or
 * amountCent into a display price label.
 */
package com.prinorex.fansjcc.data.response

data class ActivityPayProductResp(
    val activityCode: String? = null,
    val productCode: String? = null,
    val productName: String? = null,
    val amountCent: Int? = null,
    val amountText: String? = null,
    val appleProductId: String? = null,
    val sortOrder: Int? = null,
    val defaultSelected: Boolean? = null,
    val benefitList: List<ActivityPayProductBenefitResp>? = null
) {
    /** Uses the trimmed amount text if present, otherwise formats amountCent as yuan. */
    fun resolvePriceLabel(): String {
        val text = amountText?.trim()?.toString() ?: ""
        // Whitespace-only text counts as absent and falls through to the cent amount.
        if (text.isNotEmpty()) {
            return text
        }

        val cent = amountCent
        if (cent == null) {
            return ""
        }
        val yuan = cent / 100.0
        // Whole yuan drop decimals, so 2000 gives "¥20", while 1990 gives "¥19.90" through
        // two-decimal formatting.
        return if (cent % 100 == 0) {
            "¥${cent / 100}"
        } else {
            "¥${String.format("%.2f", yuan)}"
        }
    }
}
