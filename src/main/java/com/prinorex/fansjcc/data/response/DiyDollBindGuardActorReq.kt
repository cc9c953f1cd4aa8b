/*
 * Request body carrying a single non-null celebrityId, which Gson serializes under that key.
 */
package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

data class DiyDollBindGuardActorReq(
    @SerializedName("celebrityId")
    val celebrityId: String
)
