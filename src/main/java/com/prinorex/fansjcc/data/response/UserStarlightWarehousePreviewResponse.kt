/*
 * Describes one starlight account's balance, owner and optional celebrity details, with JSON keys
 * mapped by serialized names and account kind given by the companion constants.
 */
package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

data class UserStarlightWarehousePreviewResponse(
    @SerializedName("accountType")
    val accountType: Int = 0,
    @SerializedName("accountName")
    val accountName: String = "",
    @SerializedName("userId")
    val userId: Long = 0L,
    @SerializedName("celebrityId")
    val celebrityId: String? = null,
    @SerializedName("celebrityName")
    val celebrityName: String? = null,
    @SerializedName("balance")
    val balance: Int = 0,
    @SerializedName("fansExperience")
    val fansExperience: Int? = null
) {
    companion object {
        /**
         * The accountType default of 0 equals this constant.
         */
        const val ACCOUNT_TYPE_COMMON = 0
        const val ACCOUNT_TYPE_LIMITED = 1
    }
}
