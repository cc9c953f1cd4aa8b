/*
 * Gson's SerializedName annotations fix each JSON key to the property's current name, so renaming
 * a property keeps the key the same.
 */
package com.prinorex.fansjcc.data.request

import com.google.gson.annotations.SerializedName

data class RealNameRequest(
    @SerializedName("encryptIdCardNum")
    val encryptIdCardNum: String,
    @SerializedName("identityCard")
    val identityCard: String,
    @SerializedName("realName")
    val realName: String
)
