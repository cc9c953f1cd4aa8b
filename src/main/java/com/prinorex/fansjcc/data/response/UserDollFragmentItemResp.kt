/*
 * Holds one fragment entry deserialized by Gson, with every field nullable and null when absent,
 * plus two checks over its integer flags.
 */
package com.prinorex.fansjcc.data.response

import com.google.gson.annotations.SerializedName

data class UserDollFragmentItemResp(
    val fragmentCode: String? = null,
    @SerializedName("fragmentType")
    val fragmentType: Int? = null,
    val assetCode: String? = null,
    val fragmentName: String? = null,
    val fragmentImageUrl: String? = null,
    val maskImageUrl: String? = null,
    val balance: Int? = null,
    val lastAcquiredTime: String? = null,
    val activityLink: String? = null,
    val activityOnline: Int? = null,
    val showAcquireButton: Boolean? = null,
    val suitName: String? = null,
    val gender: Int? = null,
    val suitImageUrl: String? = null,
    val suitMotionImageUrl: String? = null,
    val defaultExchangeDays: Int? = null,
    val defaultRequiredCount: Int? = null,
    val ownedSuit: Boolean? = null,
    val usingSuit: Boolean? = null,
    val suitExpired: Boolean? = null,
    val suitRemainingDays: Int? = null,
    val suitExpireTime: String? = null
) {
    /**
     * True only when activityOnline equals 1 and activityLink has non-blank text; a null flag or a
     * whitespace-only link gives false.
     */
    fun isActivityAcquireAvailable(): Boolean {
        return activityOnline == 1 && !activityLink.isNullOrBlank()
    }

    /**
     * True only when fragmentType is 2; null or any other value gives false.
     */
    fun isUniversal(): Boolean {
        return fragmentType == 2
    }
}
