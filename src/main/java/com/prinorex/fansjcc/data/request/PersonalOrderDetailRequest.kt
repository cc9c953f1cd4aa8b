/*
 * Same shape as the common order request: a required order id, optional type and user id.
 */
package com.prinorex.fansjcc.data.request

data class PersonalOrderDetailRequest(
    val orderId: Long,
    val orderType: Int? = null,
    val userId: Long? = null
)
