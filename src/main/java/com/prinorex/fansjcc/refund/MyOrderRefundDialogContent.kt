/*
 * Optional title and body text for a refund dialog, both null by default.
 */
package com.prinorex.fansjcc.refund

data class MyOrderRefundDialogContent(
    val title: String? = null,
    val content: String? = null,
)
