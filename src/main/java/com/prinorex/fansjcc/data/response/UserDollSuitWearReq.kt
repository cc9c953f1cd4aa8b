/*
 * Request body naming the suit asset to wear, with an optional activity code.
 */
package com.prinorex.fansjcc.data.response

data class UserDollSuitWearReq(
    val activityCode: String? = null,
    val assetCode: String
)
