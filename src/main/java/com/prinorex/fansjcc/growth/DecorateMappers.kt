/*
 * Turns decoration records into two display models, a caption-and-image card and a grid cell with
 * a tier badge and an equipped flag, and filters lists of them by name. decorationType 4 is its
 * own case throughout: its titles are built from guardName and levelName, and its equipped state
 * comes from isWearing rather than isUsing.
 */
package com.prinorex.fansjcc.growth

import android.content.Context
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.UserDecorateVo
import com.prinorex.fansjcc.plushdoll.adapter.PlushOutfitTier

/**
 * 只保留明星名称包含搜索词的条目；搜索词为空时返回原列表。
 */
fun List<UserDecorateVo>.filterByCelebrityName(query: String?): List<UserDecorateVo> {
    // Null or blank queries return the same list instance unfiltered; otherwise matching is a
    // case-sensitive substring test on celebrityName, and items with a null celebrityName never
    // match.
    val q = query?.trim().orEmpty()
    if (q.isEmpty()) return this
    return filter { item ->
        item.celebrityName?.contains(q) == true || item.celebrityName == q
    }
}

fun UserDecorateVo.toDecorateCard(): PlushUsingItem {
    // The fallback joins the non-blank parts with one space, so for type 4 with guardName null,
    // celebrityName "A" and levelName "Lv3" the caption is "A Lv3"; if every part is blank it is
    // "—".
    val title =
        if (decorationType == 4) {
            guardName?.trim()?.takeIf { it.isNotEmpty() }
                ?: listOf(
                    celebrityName?.trim()?.takeIf { it.isNotEmpty() },
                    levelName?.trim()?.takeIf { it.isNotEmpty() },
                ).filterNotNull().joinToString(" ").trim().takeIf { it.isNotEmpty() }
                ?: "—"
        } else {
            decorationName?.trim().orEmpty()
                .ifEmpty {
                    listOf(
                        celebrityName?.trim()?.takeIf { it.isNotEmpty() },
                        decorationAlias?.trim()?.takeIf { it.isNotEmpty() },
                    ).filterNotNull().joinToString(" ").trim()
                }
                .takeIf { it.isNotEmpty() } ?: "—"
        }
    // A non-blank imageUrl wins, then decorationImageUrl; the result is null when both are blank.
    val imgUrl =
        imageUrl?.trim()?.takeIf { it.isNotEmpty() }
            ?: decorationImageUrl?.trim()?.takeIf { it.isNotEmpty() }
    return PlushUsingItem(caption = title, imageUrl = imgUrl)
}

private fun UserDecorateVo.isSubscriptionFollow(): Boolean = decorationType == 4

fun UserDecorateVo.toDecorateItem(context: Context): PlushOutfitGridItem {
    // Unlike the card caption, type 4 here joins guardName with levelName and then falls back to
    // celebrityName alone, while other types fall back to decorationAlias untrimmed.
    val title =
        if (isSubscriptionFollow()) {
            listOf(
                guardName?.trim()?.takeIf { it.isNotEmpty() },
                levelName?.trim()?.takeIf { it.isNotEmpty() },
            ).filterNotNull()
                .joinToString(" ")
                .trim()
                .ifEmpty { celebrityName?.trim().orEmpty() }
                .ifEmpty { "—" }
        } else {
            decorationName?.trim().orEmpty()
                .ifEmpty { decorationAlias.orEmpty() }
                .ifEmpty { "—" }
        }
    val imgUrl =
        imageUrl?.trim()?.takeIf { it.isNotEmpty() }
            ?: decorationImageUrl?.trim()?.takeIf { it.isNotEmpty() }
    // Type 2 with a null badgeType, or any value other than 1, is shown as DIAMOND; unknown types
    // share IRON with type 1 but get a different label.
    val (tierText, tier) =
        when {
            decorationType == 1 -> context.getString(R.string.Ac) to PlushOutfitTier.IRON
            // badgeType=1 为金章，其余为钻章
            decorationType == 2 ->
                if (badgeType == 1) {
                    context.getString(R.string.Cc) to PlushOutfitTier.GOLD
                } else {
                    context.getString(R.string.Dc) to PlushOutfitTier.DIAMOND
                }
            decorationType == 4 -> context.getString(R.string.Bc) to PlushOutfitTier.GOLD
            else -> context.getString(R.string.Ec) to PlushOutfitTier.IRON
        }
    // Only the value 1 counts as equipped, so null or any other number gives false.
    val using =
        if (isSubscriptionFollow()) {
            isWearing == 1
        } else {
            isUsing == 1
        }
    return PlushOutfitGridItem(
        label = title,
        tierBadgeText = tierText,
        tier = tier,
        equipped = using,
        imageUrl = imgUrl,
    )
}
