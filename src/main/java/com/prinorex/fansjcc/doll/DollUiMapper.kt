/*
 * Maps doll guard, rank and level-image response objects into adapter item models, resolving
 * strings and drawable IDs through the passed Context. Guard levels come from levelImageList
 * sorted by level, or from the R.array.d names when that list is empty. In both cases a slot is
 * unlocked when its level is at most the clamped highest unlocked level. Rank items reuse
 * rankLabel and isTopThree from the rank utilities plus formatExperience, and level badge IDs are
 * looked up by resource name and may be null.
 */
package com.prinorex.fansjcc.doll

import android.content.Context
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.adapter2.DaemonAtlasItem
import com.prinorex.fansjcc.adapter2.DaemonDollRankItem
import com.prinorex.fansjcc.adapter2.DaemonRankItem
import com.prinorex.fansjcc.data.response.CottonDollsGuardDetailResp
import com.prinorex.fansjcc.data.response.CottonDollsLevelImageItem
import com.prinorex.fansjcc.data.response.CottonDollsRankListItem
import java.util.Locale

/*
 * 把 doll 相关后端 DTO（guard / rank / level image）映射成 adapter 能直接 bind 的 UI model。
 * 调用方传 Context 用于 `getString` / `resources.getIdentifier` 取资源 ID。
 */

/**
 * 等级图展示的最终 URL：解锁时取 imageUrl，未解锁时优先
 * notActivatedUrl（未激活图），回退 imageUrl。
 */
fun levelImageUrl(item: CottonDollsLevelImageItem, unlocked: Boolean): String? {
    // Unlocked slots use only imageUrl; a value that is blank after trimming counts as absent.
    if (unlocked) return item.imageUrl?.trim()?.takeIf { it.isNotEmpty() }
    // For locked slots a non-blank notActivatedUrl returns early, otherwise imageUrl is the
    // fallback.
    item.notActivatedUrl?.trim()?.takeIf { it.isNotEmpty() }?.let { return it }
    return item.imageUrl?.trim()?.takeIf { it.isNotEmpty() }
}

/** 按资源名取守护第 [level] 级 lock / unlock 图标；找不到返回 null。 */
fun levelDrawableId(context: Context, locked: Boolean, level: Int): Int? {
    // The locked flag picks the name prefix and the level is clamped to 1..12, e.g. unlocked level
    // 15 gives "icon_doll_level_unlock_12" and level 0 gives the _1 name.
    val prefix = if (locked) "icon_doll_level_lock" else "icon_doll_level_unlock"
    val name = "${prefix}_${level.coerceIn(1, 12)}"
    // getIdentifier yields 0 when no such drawable exists, which is turned into null so callers
    // can skip the badge.
    return context.resources.getIdentifier(name, "drawable", context.packageName).takeIf { it != 0 }
}

/** 取 unlock 第 [level] 级图标；找不到返回 null。 */
fun unlockedLevelDrawableId(context: Context, level: Int): Int? =
    context.resources.getIdentifier("icon_doll_level_unlock_${level.coerceIn(1, 12)}", "drawable", context.packageName).takeIf { it != 0 }

/**
 * 把经验值格式化为显示文案：≥10000 转为一位小数（去掉末尾 0 / 小数点）加 "w"，
 * 否则为整数；结果套入 R.string.Z9。
 */
fun formatExperience(context: Context, experience: Int?): String {
    // A null experience is shown as 0.
    val exp = experience ?: 0
    // Example: 123456 gives 12.3456, formatted "12.3", shown "12.3w"; 20000 gives "2.0", trimmed
    // to "2." then "2", shown "2w". Locale.US keeps '.' as the separator the trimming relies on.
    val formatted = if (exp >= 10_000) {
        "${String.format(Locale.US, "%.1f", exp / 10_000.0).trimEnd('0').trimEnd('.')}w"
    } else {
        // Below 10000 the plain integer is used, with no grouping.
        exp.toString()
    }
    return context.getString(R.string.Z9, formatted)
}

/**
 * 由 [CottonDollsGuardDetailResp] 构建守护等级 cell 用的 adapter item 列表；
 * 没有 levelImageList 时按 R.array.d 的名称和 initImage / shadowImage 回退。
 */
fun CottonDollsGuardDetailResp.buildGuardLevels(context: Context): List<DaemonAtlasItem> {
    // Only an explicit true counts; a null isOpenGuard is treated as false.
    val unlocked = isOpenGuard == true
    // A null value means no slot is unlocked; values above 12 still unlock at most 12 slots.
    val unlockedLevel = (highestUnlockLevel ?: 0).coerceIn(0, 12)
    val locked = R.drawable.M2
    val unlockedIcon = R.drawable.L2
    val levelImages = dolls?.levelImageList.orEmpty()
    // One item is built per string in R.array.d, with its level numbered from the array index plus
    // 1.
    if (levelImages.isEmpty()) {
        val names = context.resources.getStringArray(R.array.d)
        // Every unlocked slot shares this URL and every locked slot shares the shadow URL.
        val fallbackUnlockedUrl = dolls?.initImage?.trim()?.takeIf { it.isNotEmpty() }
        val fallbackLockedUrl = dolls?.shadowImage?.trim()?.takeIf { it.isNotEmpty() }
        return names.mapIndexed { index, name ->
            val level = index + 1
            // Example: with unlockedLevel 3, indices 0 to 2 (levels 1 to 3) are unlocked.
            val isUnlocked = level <= unlockedLevel
            val url = if (isUnlocked) fallbackUnlockedUrl else fallbackLockedUrl
            // lockedByHighestLevel is true whenever the chosen URL is null or blank, regardless of
            // slotUnlocked.
            DaemonAtlasItem(
                label = name,
                imageRes = if (isUnlocked) unlockedIcon else locked,
                imageUrl = url,
                levelBadgeRes = if (isUnlocked) levelDrawableId(context, unlocked, level) else unlockedLevelDrawableId(context, level),
                lockedByHighestLevel = url.isNullOrBlank(),
                slotUnlocked = isUnlocked,
                gifImageUrl = null,
                narration = null,
            )
        }
    }
    // Sorted ascending by level, with null levels sorting as 0, ahead of level 1.
    return levelImages
        .sortedBy { it.level ?: 0 }
        .map { level ->
            val levelValue = (level.level ?: 1).coerceIn(1, 12)
            // Levels are clamped to 1..12 with null as 1, so two elements can share a level; each
            // element still yields one item.
            val isUnlocked = levelValue <= unlockedLevel
            val url = levelImageUrl(level, isUnlocked)
            // gif and narration values that are blank after trimming become null.
            DaemonAtlasItem(
                label = level.name.orEmpty(),
                imageRes = if (isUnlocked) unlockedIcon else locked,
                imageUrl = url,
                levelBadgeRes = if (isUnlocked) levelDrawableId(context, unlocked, levelValue) else unlockedLevelDrawableId(context, levelValue),
                lockedByHighestLevel = url.isNullOrBlank(),
                slotUnlocked = isUnlocked,
                gifImageUrl = level.gifImageUrl?.trim()?.takeIf { it.isNotEmpty() },
                narration = level.narration?.trim()?.takeIf { it.isNotEmpty() },
            )
        }
}

/** CottonDollsRankListItem DTO → 简略 [DaemonDollRankItem]。 */
fun CottonDollsRankListItem.toRankItem(context: Context): DaemonDollRankItem =
    DaemonDollRankItem(
        rankText = rankLabel(rankStr),
        rankTopThree = isTopThree(rankStr),
        avatarRes = R.drawable.L2,
        avatarUrl = avatar?.trim()?.takeIf { it.isNotEmpty() },
        name = nickname.orEmpty(),
        fanLevelCode = level?.takeIf { it in 1..12 },
        // 仅在没有有效等级 (1~12) 时显示非空 levelName
        levelNameFallback = if (level in 1..12) null else levelName?.takeIf { it.isNotBlank() },
        dollNickLine = guardName?.trim()?.takeIf { it.isNotEmpty() }?.let { context.getString(R.string.qa, it) }.orEmpty(),
        userIdLine = guardNo?.trim()?.takeIf { it.isNotEmpty() }
            ?: userId?.toString()?.padStart(8, '0')?.takeLast(8) ?: "--",
        experienceLine = formatExperience(context, experience),
        likeCountText = likeCount?.toString() ?: "0",
        liked = liked == true,
        targetUserId = userId,
    )

/** CottonDollsRankListItem DTO → 详情版 [DaemonRankItem]。 */
fun CottonDollsRankListItem.toDetailedRankItem(context: Context): DaemonRankItem =
    DaemonRankItem(
        rankText = rankLabel(rankStr),
        avatarRes = R.drawable.L2,
        avatarUrl = avatar?.trim()?.takeIf { it.isNotEmpty() },
        name = nickname.orEmpty(),
        nick = guardName?.trim()?.takeIf { it.isNotEmpty() }?.let { context.getString(R.string.qa, it) }.orEmpty(),
        levelTag = levelName?.takeIf { it.isNotBlank() } ?: level?.let { context.getString(R.string.na, it) },
        userIdText = guardNo?.takeIf { it.isNotBlank() }?.let { context.getString(R.string.sa, it) }
            ?: userId?.let { context.getString(R.string.sa, it.toString()) } ?: "--",
        unlockTotal = unlockCount ?: 0,
        likeCountText = likeCount?.toString() ?: "0",
        liked = liked == true,
        targetUserId = userId,
    )
