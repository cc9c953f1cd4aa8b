/*
 * Shows a paged, refreshable list of past activities for one fan club group, whose id comes from
 * the launching intent. onRefresh and onLoadMore record which kind of request was made in
 * isRefreshing, then ask the view model for a page. When results or errors arrive through
 * LiveData, the observers use that flag to replace or append items in refreshHelper, whose item
 * list the adapter shares. Tapping an item marks it read. The title bar's right action marks all
 * reports read, and its success triggers a fresh refresh.
 */
package com.prinorex.fansjcc.activity.teams

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.utils.SDStatusBarHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.BaseListActivity
import com.prinorex.fansjcc.adapter2.TeamActivityAdapter
import com.prinorex.fansjcc.data.response.PastActivityInfoResponse
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.viewmodel.BattleReportListViewModel

class BattleReportListActivity : BaseListActivity<PastActivityInfoResponse>() {

    private lateinit var mViewModel: BattleReportListViewModel
    /**
     * Records whether the latest request was a refresh (true) or a load-more (false). The
     * observers read it when a response is delivered.
     */
    private var isRefreshing = false
    /**
     * Stays 0 when the launching intent carries no "fan_club_group_id" extra.
     */
    private var fanClubGroupId: Long = 0

    // 初始化 ViewModel
    override fun initLoading() {
        // The view model and group id are set before super.initLoading, so both exist before the
        // base class continues its setup.
        mViewModel = ViewModelProvider(this)[BattleReportListViewModel::class.java]
        fanClubGroupId = intent.getLongExtra("fan_club_group_id", 0L)
        super.initLoading()
    }

    // 配置标题栏和空视图
    override fun initView(savedInstanceState: Bundle?) {
        // The loading indicator shown here is dismissed only by a response or error that arrives
        // while isRefreshing is true.
        showLoading()
        super.initView(savedInstanceState)
        SDStatusBarHelper.setStatusBarLightMode(this)

        listBinding.titleBar.title = getString(R.string.hj)
        listBinding.titleBar.setRightText(getString(R.string.v1))
        listBinding.titleBar.setRightTextColor(getColor(R.color.T))
        listBinding.titleBar.setRightTextSize(14)

        listBinding.titleBar.setRightIcon(this.getDrawable(R.drawable.g7), SDDisplayHelper.dpToPx(24), SDDisplayHelper.dpToPx(24), SDDisplayHelper.dpToPx(4), 0)

        listBinding.titleBar.setRightOnClickListener {
            // Marks all reports in the group read. The list reloads only when oneClickLivaData
            // emits.
            mViewModel.oneClickRead(fanClubGroupId)
        }

        listBinding.base.visibility = View.GONE

        listBinding.statusView.setNoDataMainText(getString(R.string.yj))
        listBinding.statusView.setNoDataImg(getDrawable(R.drawable.Y7))
        listBinding.statusView.setNoNetRefreshClickListener {
            // Retrying after a network failure goes through onRefresh, so it restarts from the
            // first page.
            onRefresh(listBinding.refreshLayout)
        }
    }

    // 创建适配器
    override fun getAdapter(): RecyclerView.Adapter<*> {
        // The adapter shares refreshHelper.items, so replaceItems and appendItems change what it
        // shows.
        return TeamActivityAdapter(refreshHelper.items, object : TeamActivityAdapter.ActivityClickListener {
            override fun onItemClick(item: PastActivityInfoResponse, position: Int) {
                // 单条点击：标记已读
                mViewModel.markAsRead(item.id)
            }
        })
    }

    // 刷新逻辑
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefreshing = true
        // Requests the start page, and the observer will replace the current items with the
        // result.
        mViewModel.getPastActivities(fanClubGroupId, refreshHelper.getStartPage(), refreshHelper.getPageSize())
    }

    // 加载更多逻辑
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefreshing = false
        // Requests the page after the last loaded one, and the observer will append the result.
        mViewModel.getPastActivities(fanClubGroupId, refreshHelper.getNextPage(), refreshHelper.getPageSize())
    }

    // 注册 LiveData 观察者
    override fun initListener() {
        super.initListener()

        mViewModel.battleReports.observe(this) { list ->
            if (isRefreshing) {
                dismissLoading()
                // Refresh results replace the list outright. This branch also clears the initial
                // loading indicator.
                refreshHelper.replaceItems(list)

            } else {
                refreshHelper.appendItems(list)
            }
        }

        mViewModel.page.observe(this) { page ->
            refreshHelper.updatePagination(page)
        }

        mViewModel.errorMsg.observe(this) { msg ->
            if (isRefreshing) {
                dismissLoading()
                // Both branches pass the error to handleError. Only the refresh branch also
                // dismisses the loading indicator.
                refreshHelper.handleError(msg)
            } else {
                refreshHelper.handleError(msg)
            }
        }

        // 标记已读成功后无需处理
        mViewModel.markReadSuccess.observe(this) { readId ->
        }

        // "一键已读"成功后刷新列表
        mViewModel.oneClickLivaData.observe(this) {
            // Reloading from the first page brings the list up to date after everything was marked
            // read.
            onRefresh(listBinding.refreshLayout)
        }
    }

    companion object {
        fun start(context: Context, fanClubGroupId: Long) {
            val intent = Intent(context, BattleReportListActivity::class.java)
            // This key must match the one read in initLoading.
            intent.putExtra("fan_club_group_id", fanClubGroupId)
            context.startActivity(intent)
        }
    }
}
