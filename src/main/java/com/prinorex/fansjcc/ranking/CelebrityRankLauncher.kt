/*
 * Trims the celebrity id and stops if it is blank or if MonthPairMapper returns null. Otherwise it
 * builds a GetMonthRankListResponse flagged as the current month and hands it to
 * Navigator.openUserFanDkp, with the first rank id and the two values of the pair as the final
 * arguments.
 */
package com.prinorex.fansjcc.ranking

import android.content.Context
import com.prinorex.fansjcc.contribute.MonthPairMapper
import com.prinorex.fansjcc.data.response.GetMonthRankListResponse
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.session.StarlightBalanceManager

/**
 * 打开指定明星的本月榜单页。
 */
object CelebrityRankLauncher {

    @JvmStatic
    fun openCelebrityRank(context: Context, celebrityId: String?) {
        val id = celebrityId?.trim().orEmpty()
        if (id.isEmpty()) return
        val pair = MonthPairMapper.monthToPair(5) ?: return
        val info = GetMonthRankListResponse().apply {
            this.celebrityId = id
            setIsCurrentMonth(true)
        }
        // A null or non-positive first rank id is passed as 0.
        val firstRankId = StarlightBalanceManager.getInstance().getFirstRankId()
            ?.takeIf { it > 0 } ?: 0
        Navigator.openUserFanDkp(
            context,
            info,
            firstRankId,
            0,
            pair.first,
            pair.second
        )
    }
}
