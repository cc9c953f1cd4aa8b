/*
 * Shows a ranked short-drama list with a collapsing header (rules link, recommendation history,
 * optional banner) and a pinned header with three tabs, a year filter and search. The fragment
 * gives both header views to the list through ViewFactory. As the list's refresh and load-more
 * listener, it turns each refresh, load-more, tab change or year pick into a filterShortDrama
 * request built from the page, the tab's filter type and the selected year. The shared isRefresh
 * flag, set just before each request, tells the list observers whether to replace or append items
 * and whether to reset or only report an error. A second view model handles voting: vote data
 * opens a dialog and a successful vote reloads the first page.
 */
package com.prinorex.fansjcc.short_drama

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.dataeye.base.ui.BaseVMFragment
import com.dataeye.base.ui.CommonWebViewActivity
import com.dataeye.design.utils.SDColorUtils
import com.dataeye.design.widget.picker.SDPicker
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.spingacts.SpringActDetailActivity
import com.prinorex.fansjcc.adapter2.ShortBannerAdapter
import com.prinorex.fansjcc.adapter3.ShortDramaRecommendAdapter
import com.prinorex.fansjcc.data.response.ItemShortDramaRankBean
import com.prinorex.fansjcc.data.response.SDVoteBean
import com.prinorex.fansjcc.data.response.SDVoteResp
import com.prinorex.fansjcc.data.response.ShortBannerItem
import com.prinorex.fansjcc.databinding.FragmentShortDramaBinding
import com.prinorex.fansjcc.display.ViewFactory
import com.prinorex.fansjcc.image.FireworkActivityHolder
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.listener.GuardedClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.short_drama.view.ShortDramaHeaderCollapsingView
import com.prinorex.fansjcc.short_drama.view.ShortDramaHeaderPinView
import com.prinorex.fansjcc.short_drama.viewmodel.ShortDramaRecommendViewModel
import com.prinorex.fansjcc.short_drama.viewmodel.ShortDramaViewModel
import com.prinorex.fansjcc.toast.EventTracker
import com.prinorex.fansjcc.toast.UrlConfig
import com.prinorex.fansjcc.view.list.BaseListView

class ShortDramaFragment : BaseVMFragment<FragmentShortDramaBinding, ShortDramaViewModel>(),
    BaseListView.OnRefreshLoadMoreListener, ViewFactory {
    companion object {}
    private
    /**
     * Scoped to this fragment and created on first access; it handles vote dialogs and
     * recommendation starts, separate from the list view model.
     */
    val recommendViewModel by lazy { ViewModelProvider(this)[ShortDramaRecommendViewModel::class.java] }

    private
    fun observeRecommendBanner() {
        // Runs on every config emission: when the current config enables recommendations, the
        // banner is shown with a single item built from the config's banner image, otherwise it is
        // hidden. Either way the adapter is then notified so the list redraws around the changed
        // header.
        FireworkActivityHolder.configLiveData.observe(this) { _ ->
            if (!isAdded) return@observe
            val recommendOpen =
                FireworkActivityHolder.findFireworkConfig()?.playletRecommendOpen == true
            if (recommendOpen) {
                headerCollapsing?.banner?.visibility = View.VISIBLE
                val bannerList = mutableListOf<ShortBannerItem>()
                bannerList.add(ShortBannerItem(FireworkActivityHolder.findFireworkConfig()?.bannerImage))

                headerCollapsing?.banner
                    ?.addBannerLifecycleObserver(this@ShortDramaFragment) // 自动感知生命周期
                    ?.setAdapter(ShortBannerAdapter(bannerList))
            } else {
                headerCollapsing?.banner?.visibility = View.GONE
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Asks the recommend view model to show the vote dialog with the remaining vote count and a
     * button label that leads to the recommend page.
     */
    private fun showRecommendDialog(remainingCount: Int) {
        recommendViewModel.showRecommendDialog(
            requireContext(),
            remainingCount,
            "前往推荐页"
        )
    }


    /**
     * Assigned in observeViewModel; it must exist before anything calls notifyDataSetChanged on
     * it.
     */
    lateinit var adapter: ShortDramaRecommendAdapter
    /**
     * Both header views are created lazily by the ViewFactory methods and then reused, so later
     * calls return the same instances and the listeners set in initViews stay attached.
     */
    var headerPin: ShortDramaHeaderPinView? = null
    var headerCollapsing: ShortDramaHeaderCollapsingView? = null

    /**
     * Returns the cached collapsing header and creates it on the first call; a null context yields
     * null and creates nothing.
     */
    override fun createMainView(context: Context?): View? {
        return if (context != null) {
            if (headerCollapsing == null) {
                headerCollapsing = ShortDramaHeaderCollapsingView(context)
            }
            headerCollapsing
        } else null
    }

    /**
     * Same caching as createMainView, but for the pinned view with the tabs and filters.
     */
    override fun createFooterView(context: Context?): View? {
        return if (context != null) {
            if (headerPin == null) {
                headerPin = ShortDramaHeaderPinView(context)
            }
            headerPin
        } else null
    }


    // 当前选中的 Tab 索引
    private var tabIndex: Int = 0

    /**
     * Holds the raw date value. The value "default" is sent to the server as null, and null itself
     * is also sent as null.
     */
    private var selectedYear: String? = null

    // Tab 索引转换为接口使用的筛选类型
    fun getFilterType(): Int {
        // Tab order differs from the filter codes: tab 0 sends 1, tab 1 sends 0, tab 2 sends 2,
        // and any other index falls back to 0.
        return when (tabIndex) {
            0 -> 1
            1 -> 0
            2 -> 2
            else -> 0
        }
    }

    /**
     * 显示日期列表
     */
    private fun showDatePicker(header: ShortDramaHeaderPinView?) {
        // 准备数据
        val dateList: List<String> = viewModel.dateList?.filterNotNull() ?: return

        // No picker opens until at least one date has been loaded.
        if (dateList.isEmpty()) return

        val refreshDataHelper = binding.listView.refreshDataHelper
        // Stays index-aligned with dateList, so the picked position maps back to the raw value.
        // For example, ["default", "Y1"] is shown as ["默认", "Y1"]; picking 0 stores "default" and
        // requests with year null.
        val displayList = dateList.map { if (it == "default") "默认" else it }
        // 创建选项选择器
        val option = SDPicker.OptionPickerBuilder(requireContext())
            .setTitleText(getString(R.string.ic))
            .setData(displayList)
            .setOnOptionPickedListener { position: Int, _: Any? ->
                val date = dateList[position]
                // 记录选中的日期
                selectedYear = date
                // Marks the coming response as a first-page reload so the observer replaces items
                // instead of appending them.
                isRefresh = true
                // 重新刷新数据
                viewModel.filterShortDrama(refreshDataHelper.startPage, refreshDataHelper.pageSize, getFilterType(),
                    if (selectedYear == "default") null else selectedYear)
                // 刷新界面
                header?.tvFilterYear?.text = displayList[position]
            }
            .build()
        option.show()
    }

    /**
     * Header views and click handlers are set up before the list adapter and the observers are
     * created.
     */
    override fun initView(view: View?) {
        initViews()
        observeViewModel()
    }

    // 页面数据请求
    private fun observeData() {
        // The first label becomes the selected year and the header text, replacing any earlier
        // pick each time the date list is emitted again.
        viewModel.mFilterDateShortDramaLiveData.observe(this) { labels ->
            if (labels.isNullOrEmpty()) return@observe
            selectedYear = labels[0]
            headerPin?.tvFilterYear?.text = if (labels[0] == "default") "默认" else labels[0]
        }
        // Dates are requested and the first page is loaded right away, so that first load uses
        // whatever selectedYear holds then, possibly null.
        viewModel.getOnlineDate()
        onRefresh(binding.listView.binding.refreshLayout)
    }


    private fun initViews() {
        // Makes sure both headers exist before their children are configured; later ViewFactory
        // calls return these same instances.
        createMainView(requireContext())
        createFooterView(requireContext())
        headerPin?.tvShortDramaListMid?.text = getString(R.string.Di)
        headerPin?.tvShortDramaList?.text = getString(R.string.Ei)
        headerPin?.tvYearDramaList?.text = getString(R.string.Fi)
        headerPin?.tvShortDramaList?.setTextColor(SDColorUtils.createColorStateList(requireContext().getColor(com.prinorex.fansjcc.R.color.L0),
            requireContext().getColor(com.prinorex.fansjcc.R.color.F)))
        headerPin?.tvYearDramaList?.setTextColor(SDColorUtils.createColorStateList(requireContext().getColor(com.prinorex.fansjcc.R.color.L0),
            requireContext().getColor(com.prinorex.fansjcc.R.color.F)))
        headerPin?.tvShortDramaListMid?.setTextColor(SDColorUtils.createColorStateList(requireContext().getColor(R.color.L0),
            requireContext().getColor(com.prinorex.fansjcc.R.color.F)))
        // The year filter row stays hidden until the middle tab is chosen.
        headerPin?.llFilterTime?.isVisible = false
        // 默认选中第一个 Tab
        headerPin?.tvShortDramaList?.isSelected = true
        headerPin?.tvYearDramaList?.isSelected = false
        headerPin?.tvShortDramaListMid?.isSelected = false
        headerPin?.tvShortDramaList?.setOnClickListener {
            headerPin?.llFilterTime?.isVisible = false
            onTabSelected(it)
        }
        headerPin?.tvShortDramaListMid?.setOnClickListener {
            headerPin?.llFilterTime?.isVisible = true
            // Fetches dates only when none are cached, so the year picker has options for this
            // tab.
            if (viewModel.mFilterDateShortDramaLiveData.value.isNullOrEmpty()) {
                viewModel.getOnlineDate()
            }
            onTabSelected(it)
        }
        headerPin?.tvYearDramaList?.setOnClickListener {
            headerPin?.llFilterTime?.isVisible = false
            onTabSelected(it)
        }
        headerPin?.tvFilterYear?.setOnClickListener {
            showDatePicker(headerPin)
        }
        // The arrow and the year text both open the same picker.
        headerPin?.ivArrow?.setThrottledClick {
            showDatePicker(headerPin)

        }
        headerCollapsing?.tvRecommendRules?.setOnClickListener {
            // 点击规则
            CommonWebViewActivity.start(requireContext(),
                getString(R.string.Lf),
                UrlConfig.shortDramaRankRulesUrl)
        }
        headerCollapsing?.tvMyRecommends?.setThrottledClick {
            // 点击我的推荐历史
            BuRecommendActivity.start(requireContext(), "")
        }
        headerPin?.tvSearch?.setThrottledClick {
            // 点击搜索按钮，传入当前选中的年份
            val currentYear = headerPin?.tvFilterYear?.text?.toString()
            // Search needs a year label. It passes the displayed text, so the default choice
            // arrives as the localized label, not as "default".
            if (!currentYear.isNullOrEmpty()) {
                ShortDramaSearchActivity.start(requireContext(), currentYear)
            }
        }

        // 订阅 Banner 数据
        observeRecommendBanner()
    }

    private fun observeViewModel() {
        // A non-null vote result opens the dialog; a missing remaining count is treated as 0.
        recommendViewModel.voteLiveData.observe(this) { bean: SDVoteBean? ->
            if (bean != null) {
                showRecommendDialog(bean.remainingVotes ?: 0)
            }
        }

        // After a successful vote the first page is reloaded so the rank data reflects the vote.
        recommendViewModel.voteSuccessEvent.observe(this) { _: SDVoteResp? ->
            onRefresh(binding.listView.binding.refreshLayout)
        }

        // The helper's items are cast to the row type the adapter expects, so that list must hold
        // only ItemShortDramaRankBean entries.
        @Suppress("UNCHECKED_CAST")
        adapter = ShortDramaRecommendAdapter(binding.listView.refreshDataHelper.items as List<ItemShortDramaRankBean>,
            onCoverClick = { bean, _: Int ->
                // 点击推荐
                val date = headerPin?.tvFilterYear?.text?.toString()
                if (!date.isNullOrEmpty()) {
                    // The rank screen receives the displayed year label; nothing opens when that
                    // label is empty.
                    ShortDraRecommendRankActivity.start(requireContext(), bean.playletId, date)
                }
            },
            onSignClick = { bean, _: Int ->
                if (FireworkActivityHolder.isFireworkActive) {
                    SpringActDetailActivity.start(requireContext(), bean.playletId)
                } else {
                    // 点击开始推荐
                    bean.playletId?.let {
                        recommendViewModel.startRecommend(
                            it, bean.name ?: "-"
                        )
                    }
                }
            },
            onItemClick = { bean, _: Int ->
                // 跳转短剧详情
                ShortDramaDetailActivity.start(requireContext(), bean.playletId)
            })

        // Passes the fragment, which implements both the refresh/load-more listener and
        // ViewFactory, so the list gets its extra views from the two factory methods.
        binding.listView.bindWithoutRefresh(this, adapter, this)

        // Retrying from the no-network state reloads the first page.
        binding.listView.binding.statusView.setNoNetRefreshClickListener(object : GuardedClickListener() {
            override fun onGuardedClick(v: View?) {
                onRefresh(binding.listView.binding.refreshLayout)
            }
        })
        binding.listView.setSupportAppBarScroll(true)
        binding.listView.binding.base.visibility = View.GONE
        binding.listView.binding.statusView.setNoDataImg(requireContext().getDrawable(R.drawable.V7))
        binding.listView.binding.statusView.setNoDataMainText(requireContext().getString(R.string.Xb))
        viewModel.mShortDramaLiveData.observe(this) {
            if (isRefresh) {
                // isRefresh decides whether the received page replaces the list or is appended to
                // it.
                binding.listView.refreshDataHelper.replaceItems(it)
            } else {
                binding.listView.refreshDataHelper.appendItems(it)
            }
        }
        viewModel.mShortDramaErrorLiveData.observe(this) {
            if (isRefresh) {
                // A refresh failure resets the list into an error state; a load-more failure goes
                // to handleError and keeps the loaded items.
                binding.listView.refreshDataHelper.resetWithError(it)
            } else {
                binding.listView.refreshDataHelper.handleError(it)
            }
        }
        viewModel.mShortDramaPagerLiveData.observe(this) {
            // Paging info from the response updates the helper, which supplies nextPage for the
            // next load-more.
            binding.listView.refreshDataHelper.updatePagination(it)
        }
    }

    /**
     * Always requests startPage with the current tab's filter type and year; the refreshLayout
     * argument is not used.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        val refreshDataHelper = binding.listView.refreshDataHelper
        viewModel.filterShortDrama(refreshDataHelper.startPage, refreshDataHelper.pageSize, getFilterType(),
            if (selectedYear == "default") null else selectedYear)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Clearing the flag makes the next data or error emission append or report without wiping
        // the list.
        isRefresh = false
        val refreshDataHelper = binding.listView.refreshDataHelper
        viewModel.filterShortDrama(refreshDataHelper.nextPage, refreshDataHelper.pageSize, getFilterType(),
            if (selectedYear == "default") null else selectedYear)
    }

    /**
     * 切换 Tab 逻辑
     * 点击一次选择一个，有低亮色变成高亮色
     */
    fun onTabSelected(view: View) {
        // Only the tab whose id matches the tapped view stays selected.
        headerPin?.tvShortDramaList?.isSelected = view.id == R.id.ST
        headerPin?.tvShortDramaListMid?.isSelected = view.id == R.id.TT
        headerPin?.tvYearDramaList?.isSelected = view.id == R.id.ZV
        // 更新 Tab 索引
        this.tabIndex = when (view.id) {
            R.id.ST -> {
                0
            }

            R.id.TT -> {
                1
            }

            R.id.ZV -> {
                2
            }

            else -> {
                0
            }
        }
        // Each tab index from 0 to 2 reloads the first page with that tab's filter type.
        when (tabIndex) {
            0 -> {
                onRefresh(binding.listView.binding.refreshLayout)
            }

            1 -> {
                onRefresh(binding.listView.binding.refreshLayout)
            }

            2 -> {
                onRefresh(binding.listView.binding.refreshLayout)
            }
        }
    }

    /**
     * Shared between requests and observers: it is set right before each filterShortDrama call and
     * read when that call's response or error arrives.
     */
    var isRefresh = true

    override fun initData() {
        super.initData()
        // Starts the date request and the first page load after base initialization.
        observeData()
    }

    override fun onStart() {
        super.onStart()
        // 调用 start() 启动轮播
        headerCollapsing?.banner?.start()
    }

    override fun onStop() {
        super.onStop()
        // 页面停止时调用 stop()
        headerCollapsing?.banner?.stop()
    }

    /**
     * Becomes true on a visible-menu event, so a page end is reported only after a matching page
     * start.
     */
    var menuShown: Boolean = false

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        LogUtils.dTag("setMenuVisibility", "2  menuVisible: $menuVisible")
        // Example: a first call with false reports nothing; true reports a page start and an
        // event; a later false reports the page end once; a repeated false does nothing.
        if (menuVisible) {
            menuShown = true
            EventTracker.onPageStart(this.context, "home_starlight_drama_rank")
            EventTracker.onEvent(this.context, "home_starlight_drama_rank")
        } else {
            if (menuShown) {
                menuShown = false
                EventTracker.onPageEnd(this.context, "home_starlight_drama_rank")
            }
        }
    }
}
