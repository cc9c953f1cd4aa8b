/*
 * Turns doll guard responses into preview pages, each a subtitle plus an image URL, or restores
 * such pages from JSON. Both builders walk levels 1 up to the clamped unlock level and take the
 * gif or image URL for each level. When no level yields a URL, they fall back to one page built
 * from a response-wide image. The JSON parser returns an empty list on any failure.
 */
package com.prinorex.fansjcc.data.response

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * 构建公仔解锁预览页列表。
 */
object PlushUnlockPreviewData {

    /**
     * The list type is built once so that Gson can deserialize the generic element type despite
     * erasure.
     */
    private val PAGE_LIST_JSON_TYPE: Type =
        object : TypeToken<List<PlushUnlockPreviewPage>>() {}.type

    /**
     * 有 `dolls` 的 [levelImageList] 时，按等级 1..`highestUnlockLevel`（限制在 1..12）每级一张（gif 优先，其次图片）。
     * 否则使用开通接口里的 `gifImageUrl`；都没有时返回空列表。
     */
    fun buildPages(
        openResp: CottonDollsOpenResp,
        resp: CottonDollsGuardDetailResp?,
    ): List<PlushUnlockPreviewPage> {
        // A null level counts as 1, 20 is clamped to 12, and 0 or below becomes 1, so at least
        // level 1 is always tried.
        val allowedLevel = (openResp.highestUnlockLevel ?: 1).coerceIn(1, 12)
        val byLevel = resp?.dolls?.levelImageList ?: emptyList()
        if (byLevel.isNotEmpty()) {
            val sorted = byLevel.sortedBy { it.level ?: 0 }
            val fromLevels = buildList {
                for (level in 1..allowedLevel) {
                    // Levels missing from the list are skipped. With duplicate levels, find
                    // returns the first match in the stable sorted order.
                    val item = sorted.find { it.level == level } ?: continue
                    val url = item.gifImageUrl?.trim()?.takeIf { it.isNotEmpty() }
                        ?: item.imageUrl?.trim()?.takeIf { it.isNotEmpty() }
                    if (url != null) {
                        val title = item.name?.trim()?.takeIf { it.isNotEmpty() } ?: "Lv.$level"
                        add(PlushUnlockPreviewPage(subtitle = title, gifUrl = url))
                    }
                }
            }
            // If no allowed level produced a URL, control falls through to the single-page
            // fallback.
            if (fromLevels.isNotEmpty()) return fromLevels
        }
        val gif = openResp.gifImageUrl?.trim()?.takeIf { it.isNotEmpty() }
            ?: return emptyList()
        // A null guard name becomes an empty subtitle instead of a level label.
        return listOf(PlushUnlockPreviewPage(subtitle = openResp.guardName?.trim() ?: "", gifUrl = gif))
    }

    /**
     * 详情页：同上，等级图缺失时改用 `dolls` 的 `initImage`。
     */
    fun buildPagesFromGuardDetail(guardDetail: CottonDollsGuardDetailResp): List<PlushUnlockPreviewPage> {
        val allowedLevel = (guardDetail.highestUnlockLevel ?: 1).coerceIn(1, 12)
        val byLevel = guardDetail.dolls?.levelImageList ?: emptyList()
        if (byLevel.isNotEmpty()) {
            val sorted = byLevel.sortedBy { it.level ?: 0 }
            val fromLevels = buildList {
                for (level in 1..allowedLevel) {
                    val item = sorted.find { it.level == level } ?: continue
                    val url = item.gifImageUrl?.trim()?.takeIf { it.isNotEmpty() }
                        ?: item.imageUrl?.trim()?.takeIf { it.isNotEmpty() }
                    if (url != null) {
                        val title = item.name?.trim()?.takeIf { it.isNotEmpty() } ?: "Lv.$level"
                        add(PlushUnlockPreviewPage(subtitle = title, gifUrl = url))
                    }
                }
            }
            if (fromLevels.isNotEmpty()) return fromLevels
        }
        // Unlike buildPages, this fallback takes dolls.initImage rather than a gif from the open
        // response.
        val init = guardDetail.dolls?.initImage?.trim()?.takeIf { it.isNotEmpty() } ?: return emptyList()
        return listOf(PlushUnlockPreviewPage(subtitle = guardDetail.guardName?.trim() ?: "", gifUrl = init))
    }

    fun parsePagesFromJson(json: String): List<PlushUnlockPreviewPage> {
        // Malformed JSON gives an empty list instead of throwing, and a JSON null also ends as an
        // empty list.
        if (json.isEmpty()) return emptyList()
        return runCatching { Gson().fromJson<List<PlushUnlockPreviewPage>>(json, PAGE_LIST_JSON_TYPE) }.getOrNull()
            ?: emptyList()
    }
}
