package com.prinorex.fansjcc.doll

import com.prinorex.fansjcc.data.response.CottonDollsRankListItem

/**
 * 榜单 buffer / item 的点赞状态更新。
 *
 * buffer 方法用显式 for + index 循环，直接修改入参 [MutableList]，只替换第一个
 * userId 匹配的 item；单 item 方法返回新 item 或 null。
 */
object RankListUpdater {

    /**
     * 仅回填点赞相关字段（likeCount / liked），不碰 userName / level / rankStr 等其它字段。
     * 找不到 [targetUserId] 静默忽略。null 入参保留旧值。
     */
    @JvmStatic
    fun updateLikeState(
        buffer: MutableList<CottonDollsRankListItem>,
        targetUserId: Long,
        likeCount: Int?,
        liked: Boolean?,
    ) {
        for (i in buffer.indices) {
            val current = buffer[i]
            if (current.userId == targetUserId) {
                // Null arguments keep the old values, so passing null for both replaces the item
                // with an equal copy.
                buffer[i] = current.copy(
                    likeCount = likeCount ?: current.likeCount,
                    liked = liked ?: current.liked,
                )
                // Stops at the first match; later items with the same userId stay unchanged.
                return
            }
        }
    }

    /**
     * 单 item 取消点赞乐观 -1：仅当 [item] 非 null 且 `item.userId == targetUserId`
     * 时返回 likeCount 减 1 (coerceAtLeast 0)、liked=false 的新 item；否则返回 null。
     */
    @JvmStatic
    fun decrementedLikeCopy(
        item: CottonDollsRankListItem?,
        targetUserId: Long,
    ): CottonDollsRankListItem? {
        // A null likeCount counts as 0, for example null → 0, 0 → 0 and 5 → 4, so the count never
        // goes negative.
        if (item == null || item.userId != targetUserId) return null
        // likeCount 减 1 但不能负数
        return item.copy(likeCount = ((item.likeCount ?: 0) - 1).coerceAtLeast(0), liked = false)
    }

    /**
     * 单 item 回填点赞状态：仅当 [item] 非 null 且 `item.userId == targetUserId` 时
     * 返回 likeCount / liked 替换后的新 item（null 入参保留旧值）；否则返回 null。
     */
    @JvmStatic
    fun updatedLikeCopy(
        item: CottonDollsRankListItem?,
        targetUserId: Long,
        likeCount: Int?,
        liked: Boolean?,
    ): CottonDollsRankListItem? {
        if (item == null || item.userId != targetUserId) return null
        return item.copy(likeCount = likeCount ?: item.likeCount, liked = liked ?: item.liked)
    }

    /**
     * 取消点赞乐观 -1：找到 [targetUserId] 对应 item，likeCount 减 1 (coerceAtLeast 0)、
     * liked=false；找不到静默忽略。
     */
    @JvmStatic
    fun decrementLikeCount(
        buffer: MutableList<CottonDollsRankListItem>,
        targetUserId: Long,
    ) {
        // The list is changed in place, so callers holding the same list see the new item.
        for (i in buffer.indices) {
            val item = buffer[i]
            if (item.userId == targetUserId) {
                // A null likeCount counts as 0, so an item without a count stays at 0 instead of
                // becoming -1.
                val current = item.likeCount ?: 0
                buffer[i] = item.copy(likeCount = (current - 1).coerceAtLeast(0), liked = false)
                return
            }
        }
    }
}
