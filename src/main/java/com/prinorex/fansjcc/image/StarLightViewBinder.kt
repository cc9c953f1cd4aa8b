/*
 * Binds a balance label once. It first shows the manager's current text, then registers a listener
 * with the entry's activity, then asks for a fresh overview. The new value reaches the label
 * through that listener.
 */
package com.prinorex.fansjcc.image

import android.view.View
import android.widget.TextView
import com.dataeye.design.utils.SDActivityUtils
import com.prinorex.fansjcc.data.response.GetMonthRankListResponse
import com.prinorex.fansjcc.session.StarlightBalanceManager

/**
 * 星光余额入口（图标/标题 + 余额文字）：显示当前余额，并随 StarlightBalanceManager 的余额变化更新。
 */
object StarLightViewBinder {

    @JvmStatic
    fun bind(entry: View, balanceText: TextView) {
        // With no host activity, nothing is shown or registered.
        val activity = SDActivityUtils.getActivity(entry) ?: return
        val manager = StarlightBalanceManager.getInstance()
        balanceText.text = manager.balanceText
        manager.addListener(activity, object : StarlightBalanceManager.BalanceListener {
            override fun onBalanceChanged(text: String?, balance: Long) {
                balanceText.text = text
            }

            override fun onRankListChanged(response: GetMonthRankListResponse?) {
            }
        })
        // The fetch comes after addListener, so the refreshed balance is not missed.
        manager.fetchAccountOverview()
    }
}
