/*
 * Describes one refund record with a title, remark, status code, amount in two forms and creation
 * time, all nullable and Serializable.
 */
package com.prinorex.fansjcc.data.response

import java.io.Serializable

data class PersonalOrderRefundRecord(
    val title: String? = null,
    val remark: String? = null,
    val status: Int? = null,
    val refundAmount: Int? = null,
    val refundAmountYuan: Double? = null,
    val createTime: String? = null
) : Serializable
