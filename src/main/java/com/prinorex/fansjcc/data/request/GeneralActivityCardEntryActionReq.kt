/*
 * Bundles activity code and actor id; source type defaults to SEND_STARLIGHT, order number to
 * null.
 */
package com.prinorex.fansjcc.data.request

data class GeneralActivityCardEntryActionReq(
    val activityCode: String,
    val actorId: String,
    val sourceType: String = SEND_STARLIGHT,
    val orderNo: String? = null,
) {
    companion object {
        const val SEND_STARLIGHT = "SEND_STARLIGHT"
        const val VIP_PAY = "VIP_PAY"
    }
}
