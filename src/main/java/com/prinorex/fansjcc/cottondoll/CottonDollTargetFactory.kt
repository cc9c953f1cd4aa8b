/*
 * Maps the numeric currentCottonDollType, together with the guard doll DTO or DIY doll it selects,
 * to a CottonDollExternalTarget. fromUserInfo and getUserInfoUrl read the same three fields from a
 * UserInfo and pass them through fromDollType. A null result means the type was absent or the
 * selected payload had no image, which lets callers fall back. An all-null target means nothing
 * should be shown.
 */
package com.prinorex.fansjcc.cottondoll

import com.prinorex.fansjcc.data.response.DiyDollsUserDoll
import com.prinorex.fansjcc.data.response.UserCottonDollDto
import com.prinorex.fansjcc.data.response.UserInfo

/**
 * Central factory to normalize any external signal (dollType type + business payload)
 * into one target shape consumed by UI layers.
 */
object CottonDollTargetFactory {
    @JvmStatic
    fun fromUserInfo(userInfo: UserInfo?): CottonDollExternalTarget? {
        if (userInfo == null) return null
        return fromDollType(
            currentCottonDollType = userInfo.currentCottonDollType,
            usedCottonDoll = userInfo.usedCottonDoll,
            userDoll = userInfo.userDoll,
        )
    }

    @JvmStatic
    fun fromDollType(
        currentCottonDollType: Int?,
        usedCottonDoll: UserCottonDollDto?,
        userDoll: DiyDollsUserDoll?,
    ): CottonDollExternalTarget? {
        // Type 0 and any unknown value give an all-null target rather than null, so callers stop
        // here instead of falling back; for example, type 3 shows no image.
        return when (currentCottonDollType) {
            null -> null
            0 -> CottonDollExternalTarget(url = null, celebrityId = null, homeTab = null)
            1 -> fromCottonDoll(usedCottonDoll)
            2 -> fromDiyDoll(userDoll)
            else -> CottonDollExternalTarget(url = null, celebrityId = null, homeTab = null)
        }
    }

    @JvmStatic
    fun getUserInfoUrl(userInfo: UserInfo?): String? =
        fromUserInfo(userInfo)?.url

    /**
     * Guard dolls never get a home tab, so no home-page click is wired from them. The gif URL
     * comes first, and a blank one falls back to imageUrl.
     */
    private fun fromCottonDoll(cottonDoll: UserCottonDollDto?): CottonDollExternalTarget? {
        val imageUrl = cottonDoll?.gifImageUrl?.trimOrNull()
            ?: cottonDoll?.imageUrl?.trimOrNull()
            ?: return null
        return CottonDollExternalTarget(
            url = imageUrl,
            celebrityId = cottonDoll?.celebrityId?.trimOrNull(),
            homeTab = null,
        )
    }

    /**
     * DIY dolls always link to tab 9 with guardActorId as the celebrity, and return null when
     * neither doll URL is usable.
     */
    private fun fromDiyDoll(userDoll: DiyDollsUserDoll?): CottonDollExternalTarget? {
        val imageUrl = DollUrlResolver.getDollPreviewUrl(userDoll) ?: return null
        return CottonDollExternalTarget(
            url = imageUrl,
            celebrityId = userDoll?.guardActorId?.trimOrNull(),
            homeTab = 9,
        )
    }

    private fun String.trimOrNull(): String? = trim().ifEmpty { null }
}
