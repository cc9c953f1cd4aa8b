/*
 * Holds one personal order's details as nullable fields defaulting to null, so any field can be
 * absent. Java serialization of it also requires the nested record types to be Serializable.
 */
package com.prinorex.fansjcc.data.response

import java.io.Serializable

/**
 * Amounts come as both Int and Double yuan fields; nothing here converts between them or checks
 * that they agree.
 */
data class PersonalOrderDetail(
    val id: Int? = null,
    val userId: Long? = null,
    val goodsName: String? = null,
    val purchaseTime: String? = null,
    val timeLabel: String? = null,
    val paymentAmount: Int? = null,
    val refundAmount: Int? = null,
    val paymentAmountYuan: Double? = null,
    val refundAmountYuan: Double? = null,
    val validityMonths: Int? = null,
    val membershipType: Int? = null,
    val remainingDays: Int? = null,
    val orderNo: String? = null,
    val orderType: Int? = null,
    val refundRecords: List<PersonalOrderRefundRecord>? = null,
    val recycleRecords: PersonalOrderRecycleRecord? = null
) : Serializable
