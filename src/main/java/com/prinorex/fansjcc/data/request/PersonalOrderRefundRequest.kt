/*
 * Like the order requests, plus a required refund reason string that may be empty.
 */
package com.prinorex.fansjcc.data.request

data class PersonalOrderRefundRequest(
    val orderId: Long,
    val reasonForRefund: String,
    val orderType: Int? = null,
    val userId: Long? = null
)
