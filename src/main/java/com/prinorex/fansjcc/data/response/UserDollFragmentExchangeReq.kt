/*
 * Request to exchange doll fragments, where only assetCode is required.
 */
package com.prinorex.fansjcc.data.response

data class UserDollFragmentExchangeReq(
    val activityCode: String? = null,
    val assetCode: String,
    val exchangeDays: Int? = null,
    val wearAfterExchange: Boolean? = null,
)
