/*
 * Groups a titled list of activity pay products with an agreement name and content URL, all
 * nullable.
 */
package com.prinorex.fansjcc.data.response

data class ActivityPayProductListResp(
    val title: String? = null,
    val agreementName: String? = null,
    val agreementContentUrl: String? = null,
    val productList: List<ActivityPayProductResp>? = null
)
