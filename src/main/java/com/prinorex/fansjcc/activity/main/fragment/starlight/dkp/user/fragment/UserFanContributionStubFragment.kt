/*
 * Inflates either the team stub layout or the default stub layout, turns off load more, and puts
 * the status view into the empty state. It makes no data requests.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dataeye.design.widget.status.MultiStatusView
import com.dataeye.design.widget.status.Status
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user.UserFanDKPActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 贡献榜占位页：显示 [Status.NO_DATA]，不请求数据；按 arg_team_layout 选用团队布局或默认布局。
 */
class UserFanContributionStubFragment : Fragment() {

    companion object {
        private const val ARG_TEAM_LAYOUT = "arg_team_layout"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // If the arguments or the flag are missing, the result is false, so the default stub
        // layout is used.
        val useTeam = arguments?.getBoolean(ARG_TEAM_LAYOUT) == true
        val layoutRes = if (useTeam) {
            R.layout.fragment_user_fan_contribution_team_stub
        } else {
            R.layout.fragment_user_fan_contribution_stub
        }
        return inflater.inflate(layoutRes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both views are looked up as optional, so a layout that lacks either id just skips that
        // step. Load more is turned off because there is no list to page.
        view.findViewById<SmartRefreshLayout>(R.id.rfl_data_list)?.let { refreshLayout ->
            refreshLayout.setEnableLoadMore(false)
        }
        view.findViewById<MultiStatusView>(R.id.ml_contribution_list)?.let { statusView ->
            UserFanDKPActivity.bindEmptyView(statusView)
            statusView.changeStatus(Status.NO_DATA)
        }
    }
}
