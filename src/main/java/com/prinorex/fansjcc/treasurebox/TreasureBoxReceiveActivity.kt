/*
 * Data flows from the view model's LiveData into a PagingList, which drives the refresh layout,
 * the status view and the adapter. isRefreshing records whether the pending list request came from
 * a refresh or a load-more, so the list observers know whether to replace or append. Claims are
 * checked against the last daily count received. A successful claim shows the reward dialog, then
 * reloads the summary, the count and the first page.
 */
package com.prinorex.fansjcc.treasurebox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.BaseVMActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.adapter.StarlightBoxAdapter
import com.prinorex.fansjcc.data.response.StarlightBoxListItem
import com.prinorex.fansjcc.databinding.ActivityTreaBoxReceiveBinding
import com.prinorex.fansjcc.dialog2.BabyBoxDialog
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.livedata.PagingList
import com.prinorex.fansjcc.navigation.PayloadClickHandler
import com.prinorex.fansjcc.quota.RemainingCounter
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.treasurebox.vm.TreasureBoxRecePreviewViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 可领取的星光宝箱完整列表（「我的」星光宝箱 Tab 的「领取更多」）：本月/累计领取汇总、今日领取次数、
 * 分页宝箱列表、单个领取与一键领取。
 */
class TreasureBoxReceiveActivity : BaseVMActivity<ActivityTreaBoxReceiveBinding, TreasureBoxRecePreviewViewModel>(),
    OnRefreshListener,
    OnLoadMoreListener {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TreasureBoxReceiveActivity::class.java))
        }
    }

    /**
     * Set before each loadBoxList call because the list and error observers read it only when the
     * response arrives.
     */
    private var isRefreshing = true
    private val pagingList = PagingList<StarlightBoxListItem>()
    /**
     * Box icon taps go to PayloadClickHandler, whose completion callback reloads the first page
     * through onRefresh.
     */
    private val boxAdapter by lazy {
        StarlightBoxAdapter(
            onActionClick = { item -> claim(item) },
            onBoxIconClick = { view, payload ->
                PayloadClickHandler.handle(view, payload) { onRefresh(binding.refreshLayout) }
            }
        )
    }

    override fun initView(bundle: Bundle?) {
        pagingList.bindRefreshLayout(binding.refreshLayout)
        pagingList.setStatusView(binding.statusView)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = boxAdapter
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        binding.statusView.setNoDataMainText(getString(R.string.treasurebox_no_more_boxes_to_claim_today))
        binding.statusView.setNoNetRefreshClickListener { onRefresh(binding.refreshLayout) }
        // firstText is the claim-all button; the throttled click guards against repeated taps.
        binding.firstText.setThrottledClick { claimAll() }
    }

    /**
     * The three loads run independently, so a claim tapped before the count arrives passes nulls
     * to RemainingCounter.
     */
    override fun initData() {
        viewModel.loadSummary()
        viewModel.loadClaimCount()
        onRefresh(binding.refreshLayout)
    }

    override fun initListener() {
        pagingList.liveData.observe(this) { list ->
            boxAdapter.setItems(list)
            // The footer shows only when the list is non-empty and holds at least the server
            // total; for example, 20 rows of 20 shows it, and 20 rows of 35 does not.
            boxAdapter.setFooterVisible(list.isNotEmpty() && list.size >= pagingList.getTotalCount())
        }
        // A refresh replaces the rows, and a load-more appends the next page to them.
        viewModel.boxListLiveData.observe(this) { list ->
            if (isRefreshing) pagingList.replaceItems(list) else pagingList.appendItems(list)
        }
        viewModel.pageLiveData.observe(this) { pagingList.updatePagination(it) }
        viewModel.listErrorLiveData.observe(this) { message ->
            if (isRefreshing) pagingList.resetWithError(message) else pagingList.handleError(message)
        }
        // The server's formatted total is preferred, then the raw number, then 0.
        viewModel.summaryLiveData.observe(this) { summary ->
            binding.secondText.text = summary.totalStarlightFormat ?: (summary.totalStarlight ?: 0L).toString()
            binding.thirdText.text = (summary.totalClaimedCount ?: 0).toString()
        }
        // Missing claimed or max counts show as 0.
        viewModel.claimCountLiveData.observe(this) { count ->
            binding.fourthText.text = getString(
                R.string.treasurebox_today_claim_count_format,
                count.claimedCount ?: 0,
                count.maxCount ?: 0
            )
        }
        // The dialog is shown first, then everything that a claim changes is reloaded, so the next
        // limit check uses fresh counts.
        viewModel.claimActionSuccessLiveData.observe(this) { response ->
            BabyBoxDialog.showIfLoggedIn(this, false, response)
            viewModel.loadSummary()
            viewModel.loadClaimCount()
            // Going through onRefresh sets isRefreshing, so the reloaded first page replaces the
            // list instead of being appended.
            onRefresh(binding.refreshLayout)
        }
        viewModel.actionErrorLiveData.observe(this) { ToastUtils2.showShort(it) }
    }

    /**
     * Called both by pull-to-refresh and from code with the same layout, and always starts again
     * from the first page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefreshing = true
        viewModel.loadBoxList(pagingList.getStartPage(), pagingList.getPageSize())
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefreshing = false
        viewModel.loadBoxList(pagingList.getNextPage(), pagingList.getPageSize())
    }

    /**
     * Uses the last count the view model delivered, which is reloaded after each successful claim.
     */
    private fun remainingClaims(): Int {
        val count = viewModel.claimCountLiveData.value
        return RemainingCounter.remaining(count?.claimedCount, count?.maxCount)
    }

    /**
     * At the limit the retry-tomorrow toast is shown and no claim request is sent.
     */
    private fun claim(item: StarlightBoxListItem) {
        if (remainingClaims() <= 0) {
            ToastUtils2.showShort(getString(R.string.treasurebox_today_claim_limit_reached_retry_tomorrow))
            return
        }
        viewModel.claimBox(item.id)
    }

    private fun claimAll() {
        if (remainingClaims() <= 0) {
            ToastUtils2.showShort(getString(R.string.treasurebox_today_claim_limit_reached_retry_tomorrow))
            return
        }
        viewModel.claimAll()
    }
}
