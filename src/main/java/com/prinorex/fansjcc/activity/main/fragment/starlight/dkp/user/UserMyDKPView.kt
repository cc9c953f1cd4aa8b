/*
 * Shows the signed-in user's own rank row under the fan contribution board. It inflates a single
 * row and binds it with the rank adapter's view holder. Each bind call rebuilds the card's only
 * child, and the card collapses to GONE with no children when there is nothing to show.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.GetFanContributionRankResponse
import com.prinorex.fansjcc.fancontribution.FanContributionRankAdapter
import com.prinorex.fansjcc.session.LoginManager

/**
 * DKP 粉贡排行榜榜尾「我的」卡：与榜上单行同一套视图绑定（[FanContributionRankAdapter]）；
 * 未登录或未上榜时隐藏。
 */
class UserMyDKPView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * 未登录或 [rankData] 为 null 时隐藏本卡。
     */
    fun bindRankData(rankData: GetFanContributionRankResponse.RankData?,
                     timeText: String?,
                     selfLoginUserId: Int,
                     selfPkId: Int) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            removeAllViews()
            visibility = GONE
            return
        }
        if (rankData == null) {
            removeAllViews()
            visibility = GONE
            return
        }
        // Clearing the old child first keeps repeated binds from stacking rows. The holder is not
        // kept, so every call inflates and binds a fresh row.
        removeAllViews()
        visibility = VISIBLE
        val view = LayoutInflater.from(context).inflate(R.layout.ld, this, false)
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val holder = FanContributionRankAdapter.FanRankViewHolder(view)
        holder.bind(
            rankData,
            true,
            timeText,
            selfLoginUserId,
            selfPkId
        )
    }
}
