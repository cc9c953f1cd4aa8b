/*
 * Holds a sign image id, message and apply id; all are required.
 */
package com.prinorex.fansjcc.data.request

data class ConfirmSignRequest(
        val signImageId: Long,
        val signMessage: String,
        val signApplyId: Long
)
