/*
 * Pairs a product benefit's icon URL with its text, and both are optional.
 */
package com.prinorex.fansjcc.data.response

data class ActivityPayProductBenefitResp(
    val iconUrl: String? = null,
    val text: String? = null,
)
