/*
 * Shows a paged ranking of short dramas for the spring campaign, with pull-to-refresh, load-more
 * and an empty or no-network status view. Refresh and load-more both request pages from the view
 * model, and the activity records in isRefresh which kind it started. The view model's list and
 * error LiveData are then routed to pagingList, which either replaces the rows and resets on
 * error, or appends the rows and reports the error. The adapter reads pagingList.items directly,
 * and each change posted by pagingList's own LiveData causes a full adapter redraw.
 */
package com.prinorex.fansjcc.activity.spingacts

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ResourceUtils
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.base.ui.CommonWebViewActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.toast.UrlConfig
import com.prinorex.fansjcc.data.local.FireWorkRankParams
import com.prinorex.fansjcc.data.response.ItemShortDramaRankBean
import com.prinorex.fansjcc.databinding.ActivitySpringShortRankBinding
import com.prinorex.fansjcc.toast.DateFormatter
import com.prinorex.fansjcc.image.FireworkActivityHolder
import com.prinorex.fansjcc.image.setThrottledClickListener
import com.prinorex.fansjcc.livedata.PagingList
import com.prinorex.fansjcc.pagedata.PageInfo
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.shortdrama.ShortDramaRankAdapter
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.prinorex.fansjcc.viewmodel.SpringShortRankViewModel

class SpringShortRankingActivity : BaseVMActivity<ActivitySpringShortRankBinding, SpringShortRankViewModel>(),
    OnRefreshListener, OnLoadMoreListener {
    /**
     * Single source of rows: the adapter is built over its items list, and it is bound to the
     * refresh layout and status view in initView, so list changes go through its methods rather
     * than through the adapter.
     */
    private val pagingList = PagingList<ItemShortDramaRankBean>()

    /**
     * Set to true by onRefresh and to false by onLoadMore just before each request. The result
     * observers read it to decide between replacing and extending the list, so it reflects the
     * most recently started request, not the one whose response arrives.
     */
    private var isRefresh: Boolean = true

    override fun initData() {
        onRefresh(binding.mRefreshLayout)
    }

    override fun initListener() {
        binding.ivShortWinnersBack.setOnClickListener { v -> this.onBackClicked(v) }

        binding.mTvAutoTitle.setThrottledClickListener { v -> this.onSearchClicked(v) }
        // Page info only updates pagination state. List and error results are interpreted through
        // isRefresh, so these observers rely on onRefresh or onLoadMore having set the flag first.
        viewModel!!.mShortDramaPageLiveData.observe(this) { pageInfo -> this.onPageLoaded(pageInfo) }
        viewModel!!.mShortDramaErrorLiveData.observe(this) { error -> this.onErrorLoaded(error) }
        viewModel!!.mShortDramaLiveData.observe(this) { list -> this.onListLoaded(list) }

        binding.mshortWinnersUpNumber.setOnClickListener { v -> this.openRulesPage(v) }
    }

    @SuppressLint("SuspiciousIndentation")
    override fun initView(savedInstanceState: Bundle?) {
        pagingList.bindRefreshLayout(binding.mRefreshLayout)
        pagingList.setStatusView(binding.mMultiStatusView)

        // Built over pagingList.items. Redraws come from the PagingList LiveData observer below, not
        // from the adapter itself.
        val rankAdapter = ShortDramaRankAdapter(pagingList.items,
            { item, pos -> this.onItemPlayClicked(item, pos) },
            { item, pos -> this.onItemDetailClicked(item, pos) },
            { item, pos -> this.onItemIgnored(item, pos) })


        binding.mRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.mRecyclerView.setAdapter(rankAdapter)


        // Issues the start-page request during view setup; initData and the no-network retry call
        // the same method.
        onRefresh(binding.mRefreshLayout)
        binding.mRefreshLayout.setOnRefreshListener(this)
        binding.mRefreshLayout.setOnLoadMoreListener(this)
        binding.mRefreshLayout.setEnableRefresh(true)
        // Load-more stays available even when the first page does not fill the screen, so a short
        // first page can still be followed by the next one.
        binding.mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true)

        // 数据变化时刷新列表
        this.pagingList.getLiveData().observe(this) { diffResult -> this.onDataChanged(rankAdapter, diffResult) }

        binding.mMultiStatusView.setNoNetRefreshClickListener { v -> this.onNoNetRetryClicked(v) }

        binding.mMultiStatusView.setNoDataImg(ResourceUtils.getDrawable(R.drawable.ic_wzj))

        binding.mMultiStatusView.setNoDataMainText(getString(R.string.empty_fire_rank))

        // The campaign period label joins the configured start and end times, each formatted by
        // DateFormatter. When no config is found, null is passed to the formatter.
        val config = FireworkActivityHolder.findFireworkConfig()
        val starDate = DateFormatter.formatMillis(config?.startTime)
        val entDate = DateFormatter.formatMillis(FireworkActivityHolder.findFireworkConfig()?.endTime)
        binding.textView.setText("活动时间:" + starDate + "-" + entDate)
    }

    private fun onSearchClicked(v: View?) {
        SpringShortDramaSearchActivity.launch(this, "")
    }

    private fun openRulesPage(view: View?) {
        CommonWebViewActivity.start(
            this,
            "2026 新春纳福观剧季 安利好剧赢大屏",
            UrlConfig.newYearActivityUrl
        )
    }

    private fun onBackClicked(v: View?) {
        finish()
    }

    private fun onPageLoaded(pageInfo: PageInfo?) {
        this.pagingList.updatePagination(pageInfo)
    }

    private fun onErrorLoaded(error: String?) {
        // A failed refresh goes to resetWithError, while a failed load-more goes to handleError,
        // which leaves it to pagingList to decide what happens to the rows already shown.
        if (isRefresh) {
            pagingList.resetWithError(error)
        } else {
            pagingList.handleError(error)
        }
    }

    private fun onListLoaded(list: List<ItemShortDramaRankBean>?) {
        // Refresh results are handed to replaceItems and load-more results to appendItems,
        // matching the page number that onRefresh or onLoadMore requested.
        if (isRefresh) {
            pagingList.replaceItems(list)
        } else {
            pagingList.appendItems(list)
        }
    }

    private fun onItemPlayClicked(shortDramaRecommendBean: ItemShortDramaRankBean, pos: Int) {
        // Opens the rank page for this drama, passing only its playletId.
        Navigator.openFireWorkRank(this, FireWorkRankParams(shortDramaRecommendBean.playletId))


    }

    private fun onItemDetailClicked(shortDramaRecommendBean: ItemShortDramaRankBean, pos: Int) {
        SpringActDetailActivity.start(this, shortDramaRecommendBean.playletId)
    }

    private fun onItemIgnored(shortDramaRecommendBean: ItemShortDramaRankBean, pos: Int) {
        // Ignore
    }

    private fun onDataChanged(adapter: ShortDramaRankAdapter?, diffResult: Any?) {
        // diffResult is not applied; every change calls notifyDataSetChanged, which redraws all
        // rows.
        adapter?.notifyDataSetChanged()
    }

    private fun onNoNetRetryClicked(v: View?) {
        onRefresh(binding.mRefreshLayout)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        // Requests the start page with the page size held by pagingList; this activity always
        // passes null as the first argument.
        viewModel!!.getSpringPlayList(null, pagingList.getStartPage(), pagingList.getPageSize())
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        // The next page number comes from pagingList, which depends on the pagination state last
        // stored by onPageLoaded.
        viewModel!!.getSpringPlayList(null, pagingList.getNextPage(), pagingList.getPageSize())
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // No extras are attached; the screen loads everything itself through the view model.
            val intent = Intent(context, SpringShortRankingActivity::class.java)
            context.startActivity(intent)
        }
    }
}
