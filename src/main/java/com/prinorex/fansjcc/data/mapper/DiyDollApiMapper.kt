/*
 * Translates doll-feature API responses into the UI models for the cabinet, adoption, ID card,
 * outfit picker, guardian actor list and guard station. The public functions accept nullable input
 * and return either null or an object whose lists are empty and whose flags are false. The guard
 * station path combines stats with a doll list split into grid pages and with two rankings. Each
 * ranking either arrives already mapped or is built through mapRankItems and toRankItem.
 * resolveMyRankItem then finds the current user's entry, using the logged-in user from
 * LoginManager.
 */
package com.prinorex.fansjcc.data.mapper

import com.prinorex.fansjcc.data.DiyDollGender
import com.prinorex.fansjcc.data.response.DiyDollAdoptEligibilityResp
import com.prinorex.fansjcc.data.response.DiyDollAdoptResp
import com.prinorex.fansjcc.data.response.DiyDollCabinetResp
import com.prinorex.fansjcc.data.response.DiyDollGuardActorItem
import com.prinorex.fansjcc.data.response.DiyDollGuardRankItem
import com.prinorex.fansjcc.data.response.DiyDollGuardStationDoll
import com.prinorex.fansjcc.data.response.DiyDollGuardStationResp
import com.prinorex.fansjcc.data.response.DiyDollIdCardResp
import com.prinorex.fansjcc.data.response.DiyDollOutfitConfigResp
import com.prinorex.fansjcc.data.response.DiyDollOutfitItem
import com.prinorex.fansjcc.data.response.DiyDollsActor
import com.prinorex.fansjcc.data.response.DiyDollsAdoptEligibilityResp
import com.prinorex.fansjcc.data.response.DiyDollsDollDressItemsResp
import com.prinorex.fansjcc.data.response.DiyDollsDressItem
import com.prinorex.fansjcc.data.response.DiyDollsFansUserSimple
import com.prinorex.fansjcc.data.response.DiyDollsMineResp
import com.prinorex.fansjcc.data.response.DiyDollsStationDollItem
import com.prinorex.fansjcc.data.response.DiyDollsStationRankResp
import com.prinorex.fansjcc.data.response.DiyDollsStationStatsResp
import com.prinorex.fansjcc.data.response.DiyDollsUserDoll
import com.prinorex.fansjcc.diydoll.station.DiyDollGuardStationRankType
import com.prinorex.fansjcc.session.LoginManager

object DiyDollApiMapper {

    /** 守护站点玩偶分页大小 */
    const val STATION_DOLLS_PAGE_SIZE = 64

    /** 守护站点格子分页大小 */
    const val STATION_GRID_PAGE_SIZE = 16

    /** 守护站点排行列表上限 */
    const val STATION_RANK_PAGE_SIZE = 99

    /** 排行请求单次分页大小 */
    const val STATION_RANK_REQUEST_PAGE_SIZE = 10

    fun toCabinet(resp: DiyDollsMineResp?): DiyDollCabinetResp? {
        val data = resp ?: return null
        val doll = data.doll
        // The doll exists only when the flag is true and a doll object is present; created true
        // with a null doll still gives hasDoll false.
        val isCreated = data.created == true && doll != null
        return DiyDollCabinetResp(
            hasDoll = isCreated,
            dollId = doll?.dollId,
            dollName = doll?.dollName,
            dollNo = doll?.dollNo,
            gender = doll?.gender?.let { DiyDollGender.apiToUi(it) },
            previewUrl = doll?.dollImageUrl,
            motionPreviewUrl = doll?.dollMotionUrl,
            guardianActorName = doll?.guardActorName,
            guardianCelebrityId = doll?.guardActorId,
            guardDays = doll?.guardDays,
            outfitOwnedCount = doll?.ownedDressCount,
            companionDeclaration = doll?.statusText,
            isWearing = doll?.isWearing == 1,
            currentHairId = doll?.hairItem?.itemId?.toString(),
            currentClothId = doll?.clothesItem?.itemId?.toString(),
        )
    }

    /**
     * A null response gives canAdopt false and a null blockReason instead of returning null.
     */
    fun toEligibility(resp: DiyDollsAdoptEligibilityResp?): DiyDollAdoptEligibilityResp {
        val data = resp
        return DiyDollAdoptEligibilityResp(
            canAdopt = (data?.canAdopt == true) && data?.created != true,
            blockReason = data?.message,
        )
    }

    fun toAdoptResp(doll: DiyDollsUserDoll?): DiyDollAdoptResp? {
        val data = doll ?: return null
        return DiyDollAdoptResp(
            dollId = data.dollId,
            dollName = data.dollName,
            dollNo = data.dollNo,
            adoptDate = data.adoptTime,
            previewUrl = data.dollImageUrl,
            outfitCount = data.ownedDressCount,
        )
    }

    fun toIdCard(
        doll: DiyDollsUserDoll?,
        simple: DiyDollsFansUserSimple? = null,
    ): DiyDollIdCardResp? {
        val data = doll ?: return null
        val ownerName = simple?.userName?.trim()?.takeIf { it.isNotEmpty() }
        // The simple user's id wins and the doll's own userId is the fallback; blank name or
        // avatar strings become null.
        val ownerUserId = simple?.userId?.toString()
            ?: data.userId?.toString()
        val ownerAvatarUrl = simple?.avatar?.trim()?.takeIf { it.isNotEmpty() }
        return DiyDollIdCardResp(
            dollName = data.dollName,
            dollNo = data.dollNo,
            previewUrl = data.dollImageUrl,
            adoptDate = data.adoptTime,
            guardianActorName = data.guardActorName,
            guardianCelebrityId = data.guardActorId,
            guardDays = data.guardDays,
            outfitOwnedCount = data.ownedDressCount,
            ownerNickname = ownerName,
            ownerUserId = ownerUserId,
            ownerAvatar = ownerAvatarUrl,
            gender = DiyDollGender.apiToUi(data.gender),
        )
    }

    private fun toOutfitItem(item: DiyDollsDressItem): DiyDollOutfitItem {
        // The unlock type is uppercased before matching, so "gold_fan" also gives tier 1; null or
        // unknown types get no label and no tier.
        val (unlockText, tier) = when (item.unlockType?.uppercase()) {
            "GOLD_FAN" -> "金粉专享" to 1
            "DIAMOND_FAN" -> "钻粉专享" to 2
            else -> null to null
        }
        // The same image URL serves as both preview and thumbnail.
        return DiyDollOutfitItem(
            itemId = item.itemId?.toString(),
            name = item.itemName,
            previewUrl = item.imageUrl,
            thumbUrl = item.imageUrl,
            owned = item.wearable != false,
            wearable = item.wearable,
            toast = item.toast,
            exclusiveLabel = unlockText,
            exclusiveType = tier,
        )
    }

    fun toOutfitConfig(resp: DiyDollsDollDressItemsResp?): DiyDollOutfitConfigResp {
        val data = resp
        return DiyDollOutfitConfigResp(
            hairs = (data?.hairItems ?: emptyList()).map { toOutfitItem(it) },
            clothes = (data?.clothesItems ?: emptyList()).map { toOutfitItem(it) },
        )
    }

    fun toGuardStation(
        stats: DiyDollsStationStatsResp?,
        stationDolls: List<DiyDollsStationDollItem>?,
        longTermRankResp: DiyDollsStationRankResp? = null,
        longTermRanks: List<DiyDollGuardRankItem>? = null,
        activeRankResp: DiyDollsStationRankResp? = null,
        activeRanks: List<DiyDollGuardRankItem>? = null,
    ): DiyDollGuardStationResp {
        // Dolls are grouped into grid pages of STATION_GRID_PAGE_SIZE, so 40 dolls give pages of
        // 16, 16 and 8.
        val grid = (stationDolls ?: emptyList())
            .map { toStationDoll(it) }
            .chunked(STATION_GRID_PAGE_SIZE)
        // A pre-mapped rank list takes precedence over mapping rankDolls, and either list is cut
        // to the first 99 entries.
        val longTerm = (longTermRanks ?: mapRankItems(longTermRankResp?.rankDolls?.filterNotNull(), DiyDollGuardStationRankType.LONG_TERM))
            .take(STATION_RANK_PAGE_SIZE)
        // The user's rank is looked up only when the raw response is given; passing only a
        // pre-mapped list yields a null myRank. A user past the 99-entry cut is not in the
        // truncated list, so the lookup falls back to the response's own fields.
        val longTermMine = longTermRankResp?.let {
            resolveMyRankItem(it, longTerm, DiyDollGuardStationRankType.LONG_TERM)
        }
        val active = (activeRanks ?: mapRankItems(activeRankResp?.rankDolls?.filterNotNull(), DiyDollGuardStationRankType.ACTIVE))
            .take(STATION_RANK_PAGE_SIZE)
        val activeMine = activeRankResp?.let {
            resolveMyRankItem(it, active, DiyDollGuardStationRankType.ACTIVE)
        }
        return DiyDollGuardStationResp(
            totalGuardDolls = stats?.totalGuardCount?.toInt(),
            dailyActiveDolls = stats?.todayActiveDollCount?.toInt(),
            dollPages = grid,
            longTermRank = longTerm,
            myRank = longTermMine,
            activeRank = active,
            myActiveRank = activeMine,
        )
    }

    fun toGuardActorItems(list: List<DiyDollsActor>?): List<DiyDollGuardActorItem> {
        // When sortNo is missing, topRank falls back to list position, so the third item becomes
        // rank 3.
        return (list ?: emptyList()).mapIndexed { index, item ->
            DiyDollGuardActorItem(
                celebrityId = item.actorId,
                celebrityName = item.actorName,
                avatarUrl = item.actorAvatar,
                topRank = item.sortNo ?: (index + 1),
                reserveCount = item.reservationCount?.toInt(),
                isGuarding = item.currentGuard,
            )
        }
    }

    /**
     * 查找我的排行：先在已解析的排行列表中匹配当前登录粉丝，
     * 再取 rankDolls 中 currentUser 标记项，最后取 myDoll / myRank。
     */
    private fun resolveMyRankItem(
        resp: DiyDollsStationRankResp,
        list: List<DiyDollGuardRankItem>,
        rankType: DiyDollGuardStationRankType,
    ): DiyDollGuardRankItem? {
        // 优先：从已解析的排行列表匹配当前登录粉丝
        list.firstOrNull { isCurrentUserRank(it) }?.let { return it }
        // 次选：rankDolls[].currentUser == true
        resp.rankDolls?.firstOrNull { it?.currentUser == true }
            ?.let { return toRankItem(it, rankType) }
        // 兜底：myDoll / myRank 字段
        return (resp.myDoll ?: resp.myRank)?.let { toRankItem(it, rankType) }
    }

    /** 当前登录粉丝 userId 与排行项 ownerUserId 是否一致（兜底我的排行）。 */
    private fun isCurrentUserRank(item: DiyDollGuardRankItem): Boolean {
        // With no logged-in user, or a blank user id, no rank item matches, so the other fallbacks
        // decide.
        val myUserId = LoginManager.getInstance().getCurrentUser()?.userId?.trim().orEmpty()
        if (myUserId.isEmpty()) return false
        return item.ownerUserId?.trim() == myUserId
    }

    /** 守护站点排行项（长期 / 活跃共用，按 type 决定 activeDays 取值）。 */
    fun mapRankItems(
        list: List<DiyDollsStationDollItem>?,
        type: DiyDollGuardStationRankType = DiyDollGuardStationRankType.LONG_TERM,
    ): List<DiyDollGuardRankItem> {
        return (list ?: emptyList()).map { toRankItem(it, type) }
    }

    private fun toRankItem(
        item: DiyDollsStationDollItem,
        type: DiyDollGuardStationRankType = DiyDollGuardStationRankType.LONG_TERM,
    ): DiyDollGuardRankItem {
        // The owner id prefers the item's own userId and falls back to the nested user's id.
        return DiyDollGuardRankItem(
            rank = item.rankNo?.toInt(),
            ownerUserId = (item.userId ?: item.user?.userId)?.toString(),
            ownerNickname = item.user?.userName,
            ownerAvatar = item.user?.avatar,
            dollName = item.dollName,
            dollPreviewUrl = item.dollImageUrl,
            guardDays = item.guardDays,
            activeDays = when (type) {
                // Active rankings fall back to guardDays when activeDays is null, while long-term
                // rankings keep activeDays as it is, even when it is null.
                DiyDollGuardStationRankType.ACTIVE -> item.activeDays ?: item.guardDays
                DiyDollGuardStationRankType.LONG_TERM -> item.activeDays
            },
            guardLevelTitle = item.guardLevelName,
        )
    }

    /**
     * Maps one station doll to a grid cell; the motion URL is used as the GIF image.
     */
    private fun toStationDoll(item: DiyDollsStationDollItem): DiyDollGuardStationDoll {
        return DiyDollGuardStationDoll(
            dollId = item.dollId,
            dollName = item.dollName,
            ownerUserId = item.userId?.toString(),
            previewUrl = item.dollImageUrl,
            gifImageUrl = item.dollMotionUrl,
            declaration = item.statusText,
        )
    }
}
