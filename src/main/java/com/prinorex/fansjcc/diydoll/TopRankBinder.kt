/*
 * Chooses how a rank is shown with an icon view and a text view. The three ranks that BooleanUtils
 * recognises get their own icon. Other positive ranks show a number over a shared icon, and
 * anything else hides both views. The rank goes to BooleanUtils as a string and the checks run in
 * order, so the first match wins.
 */
package com.prinorex.fansjcc.diydoll

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.prinorex.fansjcc.R
import androidx.core.content.ContextCompat
import com.prinorex.fansjcc.toast.BooleanUtils

/**
 * 排行榜图标绑定工具类
 */
object TopRankBinder {

    /**
     * 绑定排行榜图标
     *
     * @param topRank 排名值
     * @param iconView 图标
     * @param textView 数字排名
     */
    fun bindTopRank(
        topRank: Int?,
        iconView: ImageView,
        textView: TextView
    ) {
        val context = iconView.context

        val topRankStr = topRank?.toString() ?: ""
        // Reset first, because a recycled icon may have been hidden by the else branch on an
        // earlier bind.
        iconView.visibility = View.VISIBLE

        when {
            BooleanUtils.isFirstRank(topRankStr) -> {
                textView.visibility = View.GONE
                iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_top_rank_first))
            }
            BooleanUtils.isSecondRank(topRankStr) -> {
                textView.visibility = View.GONE
                iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_top_rank_second))
            }
            BooleanUtils.isThirdRank(topRankStr) -> {
                textView.visibility = View.GONE
                iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_top_rank_third))
            }
            // 其他正数排名显示数字
            topRank != null && topRank > 0 -> {
                // Reached only when none of the three checks matched. For example, a rank of 7
                // that they reject shows the text 7 over the number icon.
                textView.visibility = View.VISIBLE
                textView.text = topRank.toString()
                iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_top_rank_number))
            }
            // 都没有则隐藏两个控件
            else -> {
                // Null, zero and negative ranks that the three checks reject end up here.
                textView.visibility = View.GONE
                iconView.visibility = View.GONE
            }
        }
    }
}
