/*
 * Holds one personal order as a response record: purchase, expiry and freeze times as strings,
 * payment amounts, day counts, status codes and refund button flags.
 */
package com.prinorex.fansjcc.data.response

/**
 * Every property is nullable and defaults to null, so an instance can be built from partial data
 * and each reader must handle null.
 */
data class PersonalOrderItem(
    val id: Int? = null,
    val userId: Long? = null,
    val goodsName: String? = null,
    val purchaseTime: String? = null,
    val timeLabel: String? = null,
    val expiryTime: String? = null,
    val realExpiryTime: String? = null,
    val freezeTime: String? = null,
    val paymentAmount: Int? = null,
    val paymentAmountYuan: Double? = null,
    val giftDays: Int? = null,
    val remainingDays: Int? = null,
    val label: Int? = null,
    val orderType: Int? = null,
    val showRefundButton: Boolean? = null,
    val showCancelRefundButton: Boolean? = null,
    val refundRequestCount: Int? = null,
    val validStatus: Int? = null,
    val status: Int? = null,
    val membershipType: Int? = null
)
