/*
 * Describes an activity payment order and classifies its state from the payStatus and
 * deliveryStatus strings.
 */
package com.prinorex.fansjcc.data.response

/**
 * 活动支付订单
 */
data class ActivityPayOrderResp(
    val activityCode: String?,
    val orderNo: String?,
    val productCode: String?,
    val productName: String?,
    /** 金额（分） */
    val amountCent: Int?,
    val payStatus: String?,
    val deliveryStatus: String?,
    val appleProductId: String?,
) {
    /**
     * Success needs both PAID and SUCCESS, and a null status matches neither.
     */
    fun isPurchaseSuccess(): Boolean {
        return payStatus == PAY_STATUS_PAID && deliveryStatus == DELIVERY_STATUS_SUCCESS
    }

    /**
     * True only while the order is paid but still WAIT_DELIVERY, so polling continues until
     * delivery settles.
     */
    fun shouldRetryQuery(): Boolean {
        return payStatus == PAY_STATUS_PAID && deliveryStatus == DELIVERY_STATUS_WAIT
    }

    companion object {
        const val PAY_STATUS_PAID = "PAID"
        const val DELIVERY_STATUS_SUCCESS = "SUCCESS"
        const val DELIVERY_STATUS_WAIT = "WAIT_DELIVERY"
    }
}
