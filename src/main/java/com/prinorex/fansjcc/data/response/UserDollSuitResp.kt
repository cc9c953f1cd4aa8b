/*
 * Holds one doll suit from a response, with every field nullable, and derives display values from
 * it. needsExchange chooses which string resolveSubLabel returns, and resolveThumbUrl picks an
 * image URL.
 */
package com.prinorex.fansjcc.data.response

import android.content.Context
import com.prinorex.fansjcc.R

data class UserDollSuitResp(
    val assetCode: String? = null,
    val suitName: String? = null,
    val gender: Int? = null,
    val imageUrl: String? = null,
    val motionImageUrl: String? = null,
    val activityLink: String? = null,
    val activityOnline: Int? = null,
    val owned: Boolean? = null,
    val fragmentCode: String? = null,
    val fragmentName: String? = null,
    val fragmentImageUrl: String? = null,
    val fragmentCount: Int? = null,
    val universalFragmentCount: Int? = null,
    val sourceType: String? = null,
    val sourceText: String? = null,
    val using: Boolean? = null,
    val expired: Boolean? = null,
    val canWear: Boolean? = null,
    val remainingDays: Int? = null,
    val toast: String? = null,
    val acquiredTime: String? = null,
    val expireTime: String? = null
) {
    /**
     * True unless ownership is confirmed and unexpired: an owned value of null counts as not
     * owned, while expired null counts as not expired.
     */
    fun needsExchange(): Boolean = owned != true || expired == true

    fun resolveSubLabel(context: Context): String {
        return if (needsExchange()) {
            context.getString(R.string.L3)
        } else {
            // Passes remainingDays as the format argument, using 0 when it is null.
            context.getString(R.string.M3, remainingDays ?: 0)
        }
    }

    // Prefers the trimmed static image, falls back to the trimmed motion image.
    fun resolveThumbUrl(): String? {
        val primary = imageUrl?.trim()?.toString() ?: ""
        if (primary.isNotEmpty()) return primary
        val fallback = motionImageUrl?.trim()?.toString()
        // A motion URL that is blank after trimming yields null rather than an empty string.
        return if (fallback.isNullOrEmpty()) null else fallback
    }
}
