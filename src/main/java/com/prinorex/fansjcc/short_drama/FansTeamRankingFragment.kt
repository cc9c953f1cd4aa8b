/*
 * Shows a paged ranking of fan groups under two tabs, each with its own list of rank dates, and
 * lets the user join a group, open its detail page or search. Rank dates drive the list: a date
 * response or a picker choice sets rankDate and calls onRefresh, which asks TeamRankingViewModel
 * for the first page. The list, pager and error LiveData then fill the list through
 * refreshDataHelper. The isRefresh flag, set by onRefresh and onLoadMore, decides whether the next
 * response replaces or appends items. Join requests go through ApplyJoinViewModel, whose results
 * open dialogs and, on success, reload the first page.
 */
package com.prinorex.fansjcc.short_drama

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.dataeye.base.ui.BaseVMFragment
import com.dataeye.base.ui.CommonWebViewActivity
import com.dataeye.design.utils.SDColorUtils
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.picker.SDPicker
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.main.MainActivity
import com.prinorex.fansjcc.activity.teams.FansTeamDetailActivity
import com.prinorex.fansjcc.activity.teams.FansTeamNewSearchActivity
import com.prinorex.fansjcc.adapter2.GroupDkpAdapter
import com.prinorex.fansjcc.adapter2.ShortBannerAdapter
import com.prinorex.fansjcc.data.acts.req.ServerConfigActBean
import com.prinorex.fansjcc.data.response.DkpRankDateResp
import com.prinorex.fansjcc.data.response.FansGroupNoFollowResponse
import com.prinorex.fansjcc.data.response.GroupDkpItemBean
import com.prinorex.fansjcc.data.response.SDVoteBean
import com.prinorex.fansjcc.data.response.SDVoteResp
import com.prinorex.fansjcc.data.response.ShortBannerItem
import com.prinorex.fansjcc.databinding.FragmentTeamRankBinding
import com.prinorex.fansjcc.dialog2.DialogHelper2
import com.prinorex.fansjcc.display.ViewFactory
import com.prinorex.fansjcc.image.FireworkActivityHolder
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.listener.GuardedClickListener
import com.prinorex.fansjcc.pagedata.PageInfo
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.short_drama.view.ShortDramaHeaderCollapsingView
import com.prinorex.fansjcc.short_drama.view.ShortDramaHeaderPinView
import com.prinorex.fansjcc.short_drama.viewmodel.ShortDramaRecommendViewModel
import com.prinorex.fansjcc.short_drama.viewmodel.TeamRankingViewModel
import com.prinorex.fansjcc.toast.EventTracker
import com.prinorex.fansjcc.toast.UrlConfig
import com.prinorex.fansjcc.view.list.BaseListView
import com.prinorex.fansjcc.viewmodel.ApplyJoinViewModel
import com.prinorex.fansjcc.callback.DialogCallback

class FansTeamRankingFragment : BaseVMFragment<FragmentTeamRankBinding, TeamRankingViewModel>(),
    ViewFactory, BaseListView.OnRefreshLoadMoreListener {

    /**
     * Created and cached by createFooterView, so it stays null only until setupHeaderViews has
     * run.
     */
    var headerPinView: ShortDramaHeaderPinView? = null
    /**
     * Created and cached by createMainView. It holds the rules and recommends links and the
     * banner.
     */
    var headerCollapsingView: ShortDramaHeaderCollapsingView? = null
    lateinit var adapter: GroupDkpAdapter
    /**
     * 0 selects the first tab and 1 the second. Each request turns it into a type value: tab 0
     * sends 1 and tab 1 sends 0.
     */
    var tabIndex = 0
    /**
     * Holds the group from the last join click, so that JoinConfirmCallback can send the confirmed
     * request for the same group.
     */
    var groupId = 0L
    /**
     * Both extra view models are scoped to this fragment and created on first use.
     */
    private val applyJoinViewModel: ApplyJoinViewModel by lazy {
        ViewModelProvider(this)[ApplyJoinViewModel::class.java]
    }

    private val recommendViewModel: ShortDramaRecommendViewModel by lazy {
        ViewModelProvider(this)[ShortDramaRecommendViewModel::class.java]
    }

    companion object {}
    override fun initView(view: View) {
        // The header views must exist before the observers are bound, because the date and config
        // handlers write into them.
        setupHeaderViews()
        bindViewModels()
    }

    private fun bindViewModels() {
        recommendViewModel.voteLiveData.observe(viewLifecycleOwner) { onVoteRemaining(it) }
        recommendViewModel.voteSuccessEvent.observe(viewLifecycleOwner) { onVoteSuccess(it) }
        // The adapter is built on the helper's own items list, so replaceItems and appendItems
        // decide what the rows show.
        adapter = GroupDkpAdapter(binding.rankList.refreshDataHelper.items as MutableList<GroupDkpItemBean>).apply {
            onJoinListener = ::onJoinGroupClick
            onActionListener = ::onGroupDetailClick
        }
        binding.rankList.bindWithoutRefresh(this, adapter, this)
        // A retry from the no-network state starts again from the first page.
        binding.rankList.binding.statusView.setNoNetRefreshClickListener(object : GuardedClickListener() {
            override fun onGuardedClick(v: View?) {
                onRefresh(binding.rankList.binding.refreshLayout)
            }
        })

        binding.rankList.setSupportAppBarScroll(true)
        binding.rankList.binding.flTitle.visibility = View.GONE
        binding.rankList.binding.statusView.setNoDataImg(requireContext().getDrawable(R.drawable.V7))
        binding.rankList.binding.statusView.setNoDataMainText(requireContext().getString(R.string.Xb))

        // Null entries are dropped before the items reach the list helper.
        viewModel.mShortDramaLiveData.observe(viewLifecycleOwner) { onDataLoaded(it?.filterNotNull()) }
        viewModel.mShortDramaErrorLiveData.observe(viewLifecycleOwner) { finishRefreshWithMessage(it) }
        viewModel.mShortDramaPagerLiveData.observe(viewLifecycleOwner) { handlePagerState(it) }
        viewModel.mRankDateLiveWeekData.observe(viewLifecycleOwner) { onWeekDatesLoaded(it) }
        viewModel.mRankDateLiveMonthData.observe(viewLifecycleOwner) { onMonthDatesLoaded(it) }

        applyJoinViewModel.applyJoinResult.observe(viewLifecycleOwner) { onApplyJoinResult(it) }
        applyJoinViewModel.applyStrJoinResult.observe(viewLifecycleOwner) { onApplyStrJoinResult(it) }
        applyJoinViewModel.applyStrJoinSecResult.observe(viewLifecycleOwner) { onApplyStrJoinSecResult(it) }
        applyJoinViewModel.applyStrJoinResultSucc.observe(viewLifecycleOwner) { onApplyStrJoinSucc(it) }
    }

    /**
     * 监听服务端福利配置数据
     */
    private fun observeServerConfig(){
        // The config list this passes in is not read; onServerConfigLoaded asks
        // FireworkActivityHolder for the config itself.
        FireworkActivityHolder.configLiveData.observe(viewLifecycleOwner) { onServerConfigLoaded(it?.filterNotNull()) }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // This must be set before the request, because the data and error observers read it to
        // choose replace or reset.
        isRefresh = true
        val refresh = binding.rankList.refreshDataHelper
        // rankDate must already be set; an empty rankDate is sent as it is.
        viewModel.groupDKPList(refresh.startPage, refresh.pageSize, if (tabIndex == 0) 1 else 0, rankDate)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // False makes the next data response append and an error keep the current items.
        isRefresh = false
        val refresh = binding.rankList.refreshDataHelper
        viewModel.groupDKPList(refresh.nextPage, refresh.pageSize, if (tabIndex == 0) 1 else 0, rankDate)
    }

    override fun initData() {
        super.initData()
        // Type 1 matches the first tab, which is selected by default. The date observers then set
        // rankDate and load the first page.
        loadRankDates()
    }

    private var rankDate = ""
    private var isRefresh = true

    /**
     * Marks the tapped tab as selected, then either asks for that tab's dates or reuses the cached
     * first date and reloads.
     */
    private fun onTabSelected(v: View) {
        headerPinView?.tvShortDramaList?.isSelected = v.id == R.id.ST
        headerPinView?.tvYearDramaList?.isSelected = v.id == R.id.ZV
        tabIndex = if (v.id == R.id.ST) 0 else 1
        if (tabIndex == 0) {
            // When no dates are cached, this fetches them, and the month observer does the reload.
            if (viewModel.mRankDateLiveMonthData.value == null) {
                viewModel.getGroupDkpRankDate(if (tabIndex == 0) 1 else 0)
            } else {
                // A month entry M becomes rankDate "M.01". A null first entry gives ".01".
                viewModel.mRankDateLiveMonthData.value?.formattedDates?.takeIf { it.isNotEmpty() }?.let { dates ->
                    rankDate = "${dates[0] ?: ""}.01"
                    headerPinView?.tvFilterYear?.text = dates[0] ?: ""
                    onRefresh(binding.rankList.binding.refreshLayout)
                }
            }
        } else {
            if (viewModel.mRankDateLiveWeekData.value == null) {
                viewModel.getGroupDkpRankDate(if (tabIndex == 0) 1 else 0)
            } else {
                // Only the part of a week label before the first "-" is kept: "A - B" becomes
                // rankDate "A". The full label stays shown.
                viewModel.mRankDateLiveWeekData.value?.formattedDates?.takeIf { it.isNotEmpty() }?.get(0)?.takeIf { it.isNotEmpty() }?.let { date ->
                    val formattedDate = date.split("-")[0]
                    rankDate = formattedDate.trim()
                    headerPinView?.tvFilterYear?.text = date
                    onRefresh(binding.rankList.binding.refreshLayout)
                }
            }
        }
    }

    private fun showDatePicker(header: ShortDramaHeaderPinView?) {
        // When the view model has no date list for the current tab, no picker opens.
        viewModel.getDateList(tabIndex)?.also { dates ->
            SDPicker.OptionPickerBuilder(requireContext())
                .setTitleText(getString(R.string.ic))
                .setData(dates)
                .setOnOptionPickedListener { position: Int, _: Any? ->
                    if (tabIndex == 0) {
                        // Uses the same month and week date rules as onTabSelected, but with the
                        // picked entry instead of the first.
                        rankDate = dates[position].plus(".01")
                    } else {
                        val formattedDate = dates[position]?.split("-")?.get(0).orEmpty()
                        rankDate = formattedDate.trim()
                    }
                    header?.tvFilterYear?.text = dates[position]
                    onRefresh(binding.rankList.binding.refreshLayout)
                }
                .build()
                .show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        LogUtils.dTag("setMenuVisibility","3 menuVisible: ${menuVisible}")
        // Page stats are sent in pairs: an end event goes out only if a start was recorded.
        // Repeated hides therefore send nothing extra.
        if (menuVisible) {
            statsStarted = true
            EventTracker.onEvent(context, "home_starlight_collect_rank")
            EventTracker.onPageStart(context, "home_starlight_collect_rank")
        } else {
            if (statsStarted) {
                statsStarted = false
                EventTracker.onPageEnd(context, "home_starlight_collect_rank")
            }
        }
    }

    var statsStarted = false

    /**
     * The header view is created once per fragment and returned on later calls. There is no view
     * without a context.
     */
    override fun createMainView(context: Context?): View? {
        context?.let {
            if (headerCollapsingView == null) {
                headerCollapsingView = ShortDramaHeaderCollapsingView(it)
            }
            return headerCollapsingView
        }
        return null
    }

    override fun createFooterView(context: Context?): View? {
        context?.let {
            if (headerPinView == null) {
                headerPinView = ShortDramaHeaderPinView(it)
            }
            return headerPinView
        }
        return null
    }

    /**
     * 加载排位日期列表
     */
    private fun loadRankDates() {
        viewModel.getGroupDkpRankDate(1)
    }

    /**
     * 设置头部视图
     */
    private fun setupHeaderViews() {
        // Both calls are made only to create and cache the two header views; their return values
        // are not used.
        createMainView(requireContext())
        createFooterView(requireContext())

        headerPinView?.tvShortDramaListMid?.visibility = View.GONE
        headerPinView?.tvShortDramaList?.text = getString(R.string.Ci)
        headerPinView?.tvYearDramaList?.text = getString(R.string.Gi)
        headerPinView?.tvSearch?.text = getString(R.string.A7)
        headerCollapsingView?.tvRecommendRules?.text = getString(R.string.gk)
        headerCollapsingView?.tvMyRecommends?.text = getString(R.string.xa)
        (headerCollapsingView?.triangleView?.layoutParams as? LinearLayout.LayoutParams)?.apply {
            gravity = Gravity.END
            marginEnd = SDDisplayHelper.dpToPx(59)
            headerCollapsingView?.triangleView?.layoutParams = this
        }

        headerPinView?.tvShortDramaList?.setTextColor(SDColorUtils.createColorStateList(requireContext().getColor(R.color.L0), requireContext().getColor(R.color.F)))
        headerPinView?.tvYearDramaList?.setTextColor(SDColorUtils.createColorStateList(requireContext().getColor(R.color.L0), requireContext().getColor(R.color.F)))
        // This matches tabIndex's starting value of 0, so the first tab shows as selected.
        headerPinView?.tvShortDramaList?.isSelected = true
        headerPinView?.tvYearDramaList?.isSelected = false

        headerPinView?.tvShortDramaList?.setOnClickListener(::onTabSelected)
        headerPinView?.tvYearDramaList?.setOnClickListener(::onTabSelected)

        // Tapping the date text or the arrow opens the same picker. Both use the throttled click
        // to avoid opening it twice.
        headerPinView?.tvFilterYear?.setThrottledClick {
            showDatePicker(headerPinView)
        }
        headerPinView?.ivArrow?.setThrottledClick {
            showDatePicker(headerPinView)
        }
        headerCollapsingView?.tvRecommendRules?.setOnClickListener(::openRulesPage)
        headerCollapsingView?.tvMyRecommends?.setOnClickListener(::openMyRecommends)
        headerPinView?.tvSearch?.setThrottledClick(block = ::openSearch)

        // 监听服务端福利配置数据
        observeServerConfig()
    }

    private fun openRulesPage(v: View) {
        CommonWebViewActivity.start(requireContext(), getString(R.string.Jj), UrlConfig.shortDramaRankRulesUrl)
    }

    private fun openMyRecommends(v: View) {
        val intent = Intent(requireContext(), MainActivity::class.java)
        intent.putExtra("target_tab", 3)
        startActivity(intent)
    }

    private fun openSearch(v: View) {
        // Passes the same type value and rankDate as the list request, so the search matches the
        // current tab and date.
        FansTeamNewSearchActivity.start(requireContext(), if (tabIndex == 0) 1 else 0, rankDate)
    }

    private fun onVoteRemaining(bean: SDVoteBean?) {
        bean?.let {
            // A missing remaining count is shown as 0.
            recommendViewModel.showRecommendDialog(requireContext(), it.remainingVotes ?: 0, "前往推荐页")
        }
    }

    private fun onVoteSuccess(resp: SDVoteResp?) {
        // A successful vote reloads the first page.
        onRefresh(binding.rankList.binding.refreshLayout)
    }

    private fun onJoinGroupClick(item: GroupDkpItemBean) {
        // A row with no groupId sends no request. The first attempt sends null as the second
        // argument.
        item.groupId?.let {
            groupId = it.toLong()
            applyJoinViewModel.applyForJoin(groupId, null)
        }
    }

    private fun onGroupDetailClick(item: GroupDkpItemBean) {
        FansTeamDetailActivity.launch(requireContext(), item.groupId)
    }

    private fun onDataLoaded(dataList: List<GroupDkpItemBean>?) {
        // With isRefresh true, the first page replaces the items; otherwise the new page is added
        // after the current items.
        if (isRefresh) {
            binding.rankList.refreshDataHelper.replaceItems(dataList)
        } else {
            binding.rankList.refreshDataHelper.appendItems(dataList)
        }
    }

    private fun finishRefreshWithMessage(message: String?) {
        // A failed refresh resets the list to its error state. A failed load-more goes to
        // handleError and does not call the reset.
        if (isRefresh) {
            binding.rankList.refreshDataHelper.resetWithError(message)
        } else {
            binding.rankList.refreshDataHelper.handleError(message)
        }
    }

    private fun handlePagerState(pageInfo: PageInfo?) {
        binding.rankList.refreshDataHelper.updatePagination(pageInfo)
    }

    private fun onWeekDatesLoaded(resp: DkpRankDateResp?) {
        headerPinView?.tvFilterYear?.text = resp?.latestDate
        // Week dates keep only the text before the first "-", trimmed. If latestDate is null,
        // rankDate is empty.
        rankDate = resp?.latestDate?.split("-")?.get(0).orEmpty().trim()
        onRefresh(binding.rankList.binding.refreshLayout)
    }

    private fun onMonthDatesLoaded(resp: DkpRankDateResp?) {
        headerPinView?.tvFilterYear?.text = resp?.latestDate
        // A month date M becomes "M.01". If latestDate is null, rankDate is empty.
        rankDate = resp?.latestDate?.let { "$it.01" }.orEmpty()
        onRefresh(binding.rankList.binding.refreshLayout)
    }

    private fun onApplyJoinResult(response: FansGroupNoFollowResponse?) {
        // JoinConfirmCallback sends the follow-up request for groupId once the user confirms.
        DialogHelper2.showBottomSheet(
            requireContext(),
            response?.nickname,
            response?.avatar,
            response?.message,
            JoinConfirmCallback(this)
        )
    }

    private fun onApplyStrJoinResult(msg: String?) {
        DialogHelper2.showNoticeDialog(requireContext(), msg)
    }

    private fun onApplyStrJoinSecResult(msg: String?) {
        DialogHelper2.showInfoDialog(requireContext(), "暂时无法加团", msg)
    }

    private fun onApplyStrJoinSucc(msg: String?) {
        // A successful join reloads the first page.
        onRefresh(binding.rankList.binding.refreshLayout)
    }

    /**
     * 服务端福利配置数据加载返回
     */
    private fun onServerConfigLoaded(dataList: List<ServerConfigActBean>?) {
        // Returns early when the fragment is not attached, since the banner setup needs it as a
        // lifecycle owner.
        if(!isAdded) return
        val result: ServerConfigActBean? = FireworkActivityHolder.findFireworkConfig()
        // A missing config or flag counts as closed and hides the banner.
        val isOpen = result?.groupDkpRankOpen ?: false
        if(isOpen){
            headerCollapsingView?.banner?.visibility = View.VISIBLE
            val itemData: MutableList<ShortBannerItem> = ArrayList()
            // The banner shows a single item, the configured banner image.
            itemData.add(ShortBannerItem(url = FireworkActivityHolder.findFireworkConfig()?.bannerImage))
            headerCollapsingView?.banner?.addBannerLifecycleObserver(this@FansTeamRankingFragment)
                ?.setAdapter(ShortBannerAdapter(itemData))
        }else{
            headerCollapsingView?.banner?.visibility = View.GONE
        }
        // All rows are rebound after the banner is shown or hidden.
        adapter.notifyDataSetChanged()
    }

    /**
     * Holds the fragment so the confirm action can read groupId and use its ApplyJoinViewModel.
     * Cancel does nothing.
     */
    private class JoinConfirmCallback(private val fragment: FansTeamRankingFragment) : DialogCallback {
        override fun onCancel(dialog: Dialog?) {}

        override fun onConfirm(dialog: Dialog?) {
            dialog?.dismiss()
            // second attempt after the user confirmed the dialog
            fragment.applyJoinViewModel.applyForJoin(fragment.groupId, 1)
        }
    }

}
