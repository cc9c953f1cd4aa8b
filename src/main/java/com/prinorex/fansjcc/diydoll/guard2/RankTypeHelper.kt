/*
 * Works out what a rank row shows for a rank type: its label resource, its day count and a capped
 * number text, with ACTIVE as the default type. findOwnRank picks the current user's entry out of
 * a list.
 */
package com.prinorex.fansjcc.diydoll.guard2

import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.DiyDollGuardRankItem
import com.prinorex.fansjcc.diydoll.station.DiyDollGuardStationRankType

object RankTypeHelper {
    private val DEFAULT_TYPE = DiyDollGuardStationRankType.ACTIVE

    fun getDefaultType(): DiyDollGuardStationRankType = DEFAULT_TYPE

    fun labelResFor(type: DiyDollGuardStationRankType): Int {
        return when (type) {
            DiyDollGuardStationRankType.ACTIVE -> R.string.P3
            DiyDollGuardStationRankType.LONG_TERM -> R.string.S3
        }
    }

    fun daysFor(item: DiyDollGuardRankItem, type: DiyDollGuardStationRankType): Int {
        return when (type) {
            // ACTIVE falls back to guardDays when activeDays is null, and then to 0.
            DiyDollGuardStationRankType.ACTIVE -> item.activeDays ?: item.guardDays ?: 0
            DiyDollGuardStationRankType.LONG_TERM -> item.guardDays ?: 0
        }
    }

    fun formatDays(days: Int?): String {
        // Null or non-positive input gives "-", 150 gives "99+" and 42 gives "42".
        return (days?.takeIf { it > 0 }?.let { if (it > 99) "99+" else it.toString() }) ?: "-"
    }

    fun findOwnRank(item: DiyDollGuardRankItem?, rankList: List<DiyDollGuardRankItem>, userId: String?): DiyDollGuardRankItem? {
        // A null or blank userId returns the given item unchanged.
        val uid = userId?.trim()?.takeIf { it.isNotEmpty() } ?: return item
        // Entries are matched on their trimmed ownerUserId, and when nothing matches the given
        // item is returned.
        return rankList.firstOrNull { (it.ownerUserId?.trim() ?: "") == uid } ?: item
    }
}
