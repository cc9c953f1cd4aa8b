/*
 * Carries an order id, with order type and user id optional and null by default.
 */
package com.prinorex.fansjcc.data.request

data class PersonalOrderCommRequest(
    val orderId: Long,
    val orderType: Int? = null,
    val userId: Long? = null
)
