/*
 * Picks the preview URL for a DIY doll, preferring its motion URL over its static image and
 * treating blank values as absent.
 */
package com.prinorex.fansjcc.cottondoll

import com.prinorex.fansjcc.data.response.DiyDollsUserDoll

object DollUrlResolver {
    @JvmStatic
    fun getDollPreviewUrl(doll: DiyDollsUserDoll?): String? {
        // Prefer the motion URL, then the static image URL.
        return firstNonBlankUrl(doll?.dollMotionUrl, doll?.dollImageUrl)
    }

    /**
     * Returns the first non-blank argument, trimmed: " x " gives "x", and two blank or null values
     * give null.
     */
    @JvmStatic
    fun firstNonBlankUrl(url: String?, fallbackUrl: String?): String? {
        val trimmed = url?.trim()
        if (!trimmed.isNullOrEmpty()) {
            return trimmed
        }
        val trimmedFallback = fallbackUrl?.trim()
        if (!trimmedFallback.isNullOrEmpty()) {
            return trimmedFallback
        }
        return null
    }
}
