/*
 * Gson fills both fields from matching JSON keys; a missing key leaves it null.
 */
package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

data class DiyDollAdoptEligibilityResp(
    @SerializedName("canAdopt") val canAdopt: Boolean? = null,
    @SerializedName("blockReason") val blockReason: String? = null
)
