/*
 * Turns raw doll data from responses and intents into a DollDetailSource, and then into a
 * display-ready DollDetailModel. The functions hold no state. DollDetailSource is the value passed
 * between them: mergeMineResp returns an updated copy, and toDetailModel reads diyDoll for DIY
 * sources and guardDoll for GUARD sources. When a response field is null or blank, the value
 * already in the source is kept.
 */
package com.prinorex.fansjcc.dolldetail

import com.prinorex.fansjcc.data.response.DiyDollsMineResp
import com.prinorex.fansjcc.data.response.DiyDollsUserDoll
import com.prinorex.fansjcc.data.response.UserCottonDollDto
import com.prinorex.fansjcc.diydoll.detail.DollDetailType

object DollDetailMapper {

    fun resolveDollType(
        type: Int?,
        isDiy: Boolean,
        isGuard: Boolean,
        typeName: String?,
    ): DollDetailType? {
        // A numeric type always wins. The name and the flags are checked only when type is null,
        // so an unknown number such as 3 gives null even if isDiy is true.
        return when {
            type == 2 -> DollDetailType.DIY
            type == 1 -> DollDetailType.GUARD
            // Name matching ignores case and surrounding spaces, so " user_doll " maps to DIY. A
            // name match also takes priority over the isDiy and isGuard flags.
            type == null && typeName?.trim()?.uppercase() == "USER_DOLL" -> DollDetailType.DIY
            type == null && typeName?.trim()?.uppercase() == "GUARD_COTTON_DOLL" -> DollDetailType.GUARD
            type == null && isDiy -> DollDetailType.DIY
            type == null && isGuard -> DollDetailType.GUARD
            else -> null
        }
    }

    fun mergeMineResp(
        source: DollDetailSource,
        resp: DiyDollsMineResp?,
    ): DollDetailSource {
        val userId = resp?.user?.userId?.toString()
        val userName = resp?.user?.userName?.trim()?.takeIf { it.isNotEmpty() }
        val merged = source.copy(
            ownerUserId = userId ?: source.ownerUserId,
            ownerNickname = userName ?: source.ownerNickname,
        )
        // A GUARD source is never switched to DIY, but it still picks up the owner fields from the
        // response.
        if (source.type == DollDetailType.GUARD) return merged
        // The response doll is used only when created is exactly true. A null or false value
        // returns the merged source unchanged.
        val doll = resp?.doll?.takeIf { resp.created == true }
            ?: return merged
        return merged.copy(diyDoll = doll, type = DollDetailType.DIY)
    }

    /** Prefers [fromQuery] unless it carries a non-guard doll type; falls back to [fromIntent]. */
    fun pickGuardDoll(
        fromIntent: UserCottonDollDto?,
        fromQuery: UserCottonDollDto?,
    ): UserCottonDollDto? {
        val queryTypeCheck = fromQuery?.dollType
        // For example, a query dollType of "USER_DOLL" drops the query copy and returns
        // fromIntent. A null or blank dollType keeps the query copy.
        val cleanQuery = if (fromQuery != null && queryTypeCheck != null &&
            queryTypeCheck.isNotBlank() && !queryTypeCheck.trim().equals("GUARD_COTTON_DOLL", ignoreCase = true)
        ) null else fromQuery
        return cleanQuery ?: fromIntent
    }

    fun hasDiyOwner(source: DollDetailSource): Boolean =
        !source.ownerUserId.isNullOrBlank() && source.type == DollDetailType.DIY

    fun toUserDoll(dto: UserCottonDollDto?): DiyDollsUserDoll? {
        if (dto == null) return null
        val dtoType = dto.dollType?.trim()
        // A missing or blank dollType counts as USER_DOLL. Any other type returns null.
        if (!dtoType.isNullOrBlank() && !dtoType.equals("USER_DOLL", ignoreCase = true)) return null
        val id = dto.dollId?.toLong()
        return DiyDollsUserDoll(
            dollId = id,
            dollName = dto.guardName,
            dollImageUrl = dto.imageUrl,
            dollMotionUrl = dto.gifImageUrl,
            statusText = dto.narration,
            guardActorId = dto.celebrityId,
            guardActorName = dto.celebrityName,
            guardDays = dto.guardDays,
            adoptTime = dto.openTime,
        )
    }

    fun toDetailModel(source: DollDetailSource): DollDetailModel = when (source.type) {
        DollDetailType.DIY -> {
            val doll = source.diyDoll
            DollDetailModel(
                ownerUserId = source.ownerUserId ?: doll?.userId?.toString(),
                ownerNickname = source.ownerNickname,
                type = source.type,
                dollId = doll?.dollId,
                dollName = doll?.dollName,
                previewUrl = doll?.dollMotionUrl?.trim().takeIf { !it.isNullOrEmpty() } ?: doll?.dollImageUrl,
                declaration = doll?.statusText,
                guardianName = doll?.guardActorName,
                guardianId = doll?.guardActorId,
                ageText = DateUtils.describeElapsed(doll?.adoptTime),
                guardDaysText = formatDays(doll?.guardDays),
                guardHomeTab = 9,
                gender = doll?.gender,
            )
        }
        DollDetailType.GUARD -> {
            val dto = source.guardDoll
            DollDetailModel(
                ownerUserId = source.ownerUserId,
                ownerNickname = source.ownerNickname,
                type = source.type,
                dollId = dto?.dollId?.toLong(),
                dollName = dto?.guardName,
                previewUrl = dto?.gifImageUrl?.trim().takeIf { !it.isNullOrEmpty() } ?: dto?.imageUrl,
                declaration = dto?.narration,
                guardianName = dto?.celebrityName,
                guardianId = dto?.celebrityId,
                ageText = DateUtils.describeElapsed(dto?.openTime),
                guardDaysText = formatDays(dto?.guardDays),
                guardHomeTab = 6,
            )
        }
    }

    /**
     * Adds the 天 suffix, so 5 becomes "5天". Null stays null.
     */
    fun formatDays(days: Int?): String? = days?.let { "${it}天" }
}
