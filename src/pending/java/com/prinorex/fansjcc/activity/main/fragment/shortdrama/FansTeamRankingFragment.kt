/*
 * Shows a paged ranking list of fan groups under two tabs, filterType 0 for the month list and 1
 * for the week list, each tied to a rank date. Loading starts in lazyLoad, which fetches dates;
 * the date observers derive rankDate and call onRefresh, which asks the view model for the first
 * page. Result and error observers then pass rows to the list's refresh helper. The shared
 * isRefresh flag decides whether a result counts as a refresh or a load-more, so it is set before
 * each request. Join clicks go through ApplyJoinViewModel, whose results open dialogs or reload
 * the list.
 */
package com.prinorex.fansjcc.activity.main.fragment.shortdrama

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.bochk.saildesign.adapter.GroupDkpRankAdapter
import com.bochk.saildesign.adapter.ShortBannerAdapter
import com.bochk.saildesign.callback.DialogClickListener
import com.bochk.saildesign.common.PageTracker
import com.bochk.saildesign.common.ServerConfigManager
import com.bochk.saildesign.common.click
import com.bochk.saildesign.constants.WebUrls
import com.bochk.saildesign.dialog.DialogHelper
import com.bochk.saildesign.header.HeaderViewProvider
import com.bochk.saildesign.listener.NoNetRefreshClickListener
import com.bochk.saildesign.paging.PageInfo
import com.bochk.saildesign.picker.wheel.OptionPickerBuilder
import com.bochk.saildesign.refresh.RefreshContainer
import com.bochk.saildesign.util.DisplayUtils
import com.bochk.saildesign.util.SelectorUtils
import com.dataeye.base.ui.BaseVMFragment
import com.dataeye.base.ui.CommonWebViewActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.main.MainActivity
import com.prinorex.fansjcc.activity.main.fragment.shortdrama.view.ShortDramaHeaderCollapsingView
import com.prinorex.fansjcc.activity.main.fragment.shortdrama.view.ShortDramaHeaderPinView
import com.prinorex.fansjcc.activity.main.fragment.shortdrama.viewmodel.ShortDramaRecommendViewModel
import com.prinorex.fansjcc.activity.main.fragment.shortdrama.viewmodel.TeamRankingViewModel
import com.prinorex.fansjcc.activity.teams.FansTeamDetailActivity
import com.prinorex.fansjcc.activity.teams.FansTeamNewSearchActivity
import com.prinorex.fansjcc.data.response.DkpRankDateResp
import com.prinorex.fansjcc.data.response.FansGroupNoFollowResponse
import com.prinorex.fansjcc.data.response.GroupDkpItemBean
import com.prinorex.fansjcc.data.response.SDVoteBean
import com.prinorex.fansjcc.data.response.SDVoteResp
import com.prinorex.fansjcc.data.response.ShortBannerItem
import com.prinorex.fansjcc.databinding.FragmentTeamRankBinding
import com.prinorex.fansjcc.view.list.BaseListView
import com.prinorex.fansjcc.viewmodel.ApplyJoinViewModel

/**
 * Gives its host the collapsing and pinned headers through HeaderViewProvider, and gets
 * pull-to-refresh and load-more callbacks from BaseListView.
 */
class FansTeamRankingFragment : BaseVMFragment<FragmentTeamRankBinding, TeamRankingViewModel>(),
    BaseListView.OnRefreshListener, HeaderViewProvider {

    /**
     * Created on first request and reused, so bindHeaderViews and the host work on the same
     * instances.
     */
    private var headerPinView: ShortDramaHeaderPinView? = null
    private var headerCollapsingView: ShortDramaHeaderCollapsingView? = null

    /**
     * Built lazily and scoped to this fragment. applyForJoin gets null as its second argument on
     * the first attempt and 1 after the user confirms the dialog.
     */
    private val applyJoinViewModel: ApplyJoinViewModel by lazy {
        ViewModelProvider(this).get(ApplyJoinViewModel::class.java)
    }
    private val recommendViewModel: ShortDramaRecommendViewModel by lazy {
        ViewModelProvider(
            this
        ).get(ShortDramaRecommendViewModel::class.java)
    }


    companion object {}
    /**
     * 0 is the month tab and 1 the week tab. Requests send the inverse: 1 for month and 0 for
     * week.
     */
    private var filterType: Int = 0
    /**
     * Kept from the last join click so JoinConfirmListener can repeat the request for the same
     * group.
     */
    private var selectedGroupId: Long = 0
    /**
     * Month dates get ".01" appended. Week dates keep only the trimmed text before the first "-".
     * Stays empty until a date response or picker choice sets it.
     */
    private var rankDate: String = ""
    /**
     * Set by onRefresh and onLoadMore just before each request. The list and error observers read
     * it to choose between the helper's refresh and load-more handlers.
     */
    private var isRefresh = true
    private lateinit var adapter: GroupDkpRankAdapter


    /**
     * Records whether a page start was reported, so onPageEnd is sent only after a matching
     * onPageStart.
     */
    private var menuVisible = false
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        LogUtils.dTag("setMenuVisibility", "3 menuVisible: $menuVisible")
        if (menuVisible) {
            this.menuVisible = true
            PageTracker.onPageStart(context,"home_starlight_collect_rank")
        } else if (this.menuVisible) {
            this.menuVisible = false
            PageTracker.onPageEnd(context,"home_starlight_collect_rank")
        }
    }






    /**
     * Returns null without a context. Otherwise it builds the view once and returns that same
     * instance on later calls.
     */
    override fun createCollapsingHeader(context: Context?): View? {
        if (context == null) {
            return null
        }
        if (headerCollapsingView == null) {
            headerCollapsingView = ShortDramaHeaderCollapsingView(context)
        }
        return headerCollapsingView
    }

    override fun createPinnedHeader(context: Context?): View? {
        if (context == null) {
            return null
        }
        if (headerPinView == null) {
            headerPinView = ShortDramaHeaderPinView(context)
        }
        return headerPinView
    }


    /**
     * Asks for the first page with the current tab's type and rankDate. Results come back through
     * mShortDramaLiveData or mShortDramaErrorLiveData.
     */
    override fun onRefresh(refreshLayout: RefreshContainer) {
        isRefresh = true
        binding.rankListView.refreshDataHelper.run {
            viewModel.groupDKPList(
                getFirstPage(), getPageSize(), if (filterType == 0) 1 else 0, rankDate = rankDate
            )
        }
    }

    /**
     * Same request as onRefresh, but for the helper's next page; because isRefresh is false,
     * results go to the load-more handlers.
     */
    override fun onLoadMore(refreshLayout: RefreshContainer) {
        isRefresh = false
        binding.rankListView.refreshDataHelper.run {
            viewModel.groupDKPList(
                getNextPage(), getPageSize(), if (filterType == 0) 1 else 0, rankDate = rankDate
            )
        }
    }



    /**
     * Fetches rank dates with type 1, the value the month tab sends. The first list request comes
     * from a date observer once the response arrives.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        loadMonthRankDate()
    }

    /**
     * Headers are bound before view models are observed. The server-config observer registered
     * from bindHeaderViews uses adapter, which observeViewModels assigns.
     */
    override fun initView(view: View) {
        bindHeaderViews()
        observeViewModels()
    }

    private fun observeServerConfig() {
        // When the group ranking flag in the activity config is true, shows a one-item banner
        // built from the configured image; otherwise it hides the banner. The list is redrawn in
        // both cases.
        ServerConfigManager.getConfigListLiveData().observe(this, Observer { _ ->
            if (ServerConfigManager.getActConfig()?.groupDkpRankOpen ==true) {
                headerCollapsingView?.banner?.visibility = View.VISIBLE
                val list = mutableListOf<ShortBannerItem>()
                list.add(ShortBannerItem(ServerConfigManager.getActConfig()?.bannerImage))
                headerCollapsingView?.banner?.addBannerLifecycleObserver(this)
                    ?.setAdapter(ShortBannerAdapter(list))
            }else{
                headerCollapsingView?.banner?.visibility = View.GONE
            }
            adapter.notifyDataSetChanged()

        })
    }


    /**
     * Forces both headers to exist, hides the middle tab, labels the other two as month and week,
     * and then wires the click handlers.
     */
    private fun bindHeaderViews() {
        createCollapsingHeader(requireContext())
        createPinnedHeader(requireContext())
        headerPinView?.tvShortDramaListMid?.visibility = View.GONE
        headerPinView?.tvShortDramaList?.text = getString(R.string.team_rank_month)
        headerPinView?.tvYearDramaList?.text = getString(R.string.team_rank_week)
        headerPinView?.tvSearch?.text = getString(R.string.search)


        headerCollapsingView?.tvRecommendRules?.text = getString(R.string.recommend_rules)
        headerCollapsingView?.tvMyRecommends?.text = getString(R.string.my_recommends)

        val triangleView = headerCollapsingView?.triangleView
        val params = triangleView?.layoutParams
        // gravity and marginEnd can only be set on LinearLayout params. The triangle is moved to
        // the end with a 59dp margin.
        if (params is LinearLayout.LayoutParams) {
            params.apply {
                gravity = Gravity.END
                marginEnd = DisplayUtils.dp2px(59)
            }
            triangleView.layoutParams = params
        }

        headerPinView?.tvShortDramaList?.setTextColor(
            SelectorUtils.colorStateList(
                requireContext().getColor(R.color.color_selected),
                requireContext().getColor(R.color.color_normal)
            )
        )
        headerPinView?.tvYearDramaList?.setTextColor(
            SelectorUtils.colorStateList(
                requireContext().getColor(R.color.color_selected),
                requireContext().getColor(R.color.color_normal)
            )
        )


        // 默认选中第一个榜单 Tab
        headerPinView?.tvShortDramaList?.isSelected = true
        headerPinView?.tvYearDramaList?.isSelected = false

        // Both tabs go to switchRankTab, which tells them apart by view id.
        headerPinView?.tvShortDramaList?.setOnClickListener { onShortDramaTabClick(it) }
        headerPinView?.tvYearDramaList?.setOnClickListener { onYearDramaTabClick(it) }
        headerPinView?.tvFilterYear?.click { onFilterYearClick(it) }
        headerPinView?.ivArrow?.click { onFilterArrowClick(it) }



        headerCollapsingView?.tvRecommendRules?.setOnClickListener { openRecommendRules(it) }
        headerCollapsingView?.tvMyRecommends?.setOnClickListener { openMyRecommends(it) }


        headerPinView?.tvSearch?.click { openSearch(it) }
        observeServerConfig()
    }

    private fun observeViewModels() {

        recommendViewModel.voteLiveData.observe(this, Observer { onVoteResult(it) })
        recommendViewModel.voteSuccessEvent.observe(this, Observer { onVoteSuccess(it) })

        // The adapter gets the helper's own list. Rows the helper stores after a refresh or
        // load-more are the rows the adapter shows.
        val data: MutableList<GroupDkpItemBean> = binding.rankListView.refreshDataHelper.getDataList() as MutableList<GroupDkpItemBean>
        adapter = GroupDkpRankAdapter(data).apply {
            setOnJoinClick(::onJoinGroupClick)
            setOnItemClick(::onGroupDetailClick)
        }

        binding.rankListView.setup(this, adapter, this)


        // The no-network retry button runs a new first-page request.
        binding.rankListView.binding.stateView.setNoNetRefreshClickListener(object : NoNetRefreshClickListener() {
            override fun onRefreshClick(view: View?) {
                onRefresh(binding.rankListView.binding.refreshLayout)
            }
        })
        binding.rankListView.setSupportAppBarScroll(true)
        binding.rankListView.binding.headerContainer.visibility = View.GONE

        binding.rankListView.binding.stateView.setNoDataImg(requireContext().getDrawable(R.drawable.ic_no_data))
        binding.rankListView.binding.stateView.setNoDataMainText(requireContext().getString(R.string.no_data))


        // List, error and paging results all go to the refresh helper. The first two are routed by
        // isRefresh.
        viewModel.mShortDramaLiveData.observe(this, Observer { onShortDramaListChanged(it) })
        viewModel.mShortDramaErrorLiveData.observe(this, Observer { onShortDramaErrorChanged(it) })
        viewModel.mShortDramaPagerLiveData.observe(this, Observer { onPagerChanged(it) })

        // Each date response sets the filter label and rankDate, then requests the first page.
        viewModel.mRankDateLiveWeekData.observe(this, Observer { onWeekRankDateChanged(it) })
        viewModel.mRankDateLiveMonthData.observe(this, Observer { onMonthRankDateChanged(it) })

        applyJoinViewModel.applyJoinResult.observe(this, Observer { onApplyJoinResult(it) })
        applyJoinViewModel.applyStrJoinResult.observe(this, Observer { onApplyStrJoinResult(it) })
        applyJoinViewModel.applyStrJoinSecResult.observe(this, Observer { onApplyStrJoinSecResult(it) })
        applyJoinViewModel.applyStrJoinResultSucc.observe(this, Observer { onApplyStrJoinSucc(it) })


    }

    private fun loadMonthRankDate(){
        viewModel.getGroupDkpRankDate(1)
    }

    private fun onVoteResult(bean: SDVoteBean?) {
        bean?.let {
            // A missing remainingVotes count is passed to the dialog as 0.
            recommendViewModel.showRecommendDialog(requireContext(), bean.remainingVotes?.toInt() ?: 0)
        }
    }

    /**
     * A successful vote reloads the first page, so the ranking shows the new result.
     */
    private fun onVoteSuccess(resp: SDVoteResp) {
        onRefresh(binding.rankListView.binding.refreshLayout)
    }

    private fun onJoinGroupClick(item: GroupDkpItemBean) {
        // Items without a groupId are ignored. The id is stored before the request so a later
        // confirm can reuse it.
        item.groupId?.let {
            selectedGroupId = it
            applyJoinViewModel.applyForJoin(selectedGroupId, null)
        }
    }

    private fun onGroupDetailClick(item: GroupDkpItemBean) {
        FansTeamDetailActivity.start(requireContext(), item.groupId )
    }

    private fun onShortDramaListChanged(list: List<GroupDkpItemBean>?) {
        // Reads isRefresh as set by the most recent onRefresh or onLoadMore call.
        if (isRefresh) {
            binding.rankListView.refreshDataHelper.onRefreshSuccess(list)
        } else {
            binding.rankListView.refreshDataHelper.onLoadMoreSuccess(list)
        }
    }


    private fun onShortDramaErrorChanged(msg: String) {
        if (isRefresh) {
            binding.rankListView.refreshDataHelper.onRefreshError(msg)
        } else {
            binding.rankListView.refreshDataHelper.onLoadMoreError(msg)
        }
    }

    private fun onPagerChanged(pagerModel: PageInfo) {
        binding.rankListView.refreshDataHelper.setPageInfo(pagerModel)
    }

    private fun onWeekRankDateChanged(resp: DkpRankDateResp?) {
        headerPinView?.tvFilterYear?.text = resp?.latestDate
        // Keeps the trimmed text before the first "-": "A - B" gives "A". A null response or date
        // gives an empty rankDate.
        rankDate = resp?.latestDate?.split("-")?.get(0).orEmpty().trim()
        onRefresh(binding.rankListView.binding.refreshLayout)
    }

    private fun onMonthRankDateChanged(resp: DkpRankDateResp?) {
        headerPinView?.tvFilterYear?.text = resp?.latestDate
        // Appends ".01", so "X" becomes "X.01". A null date leaves rankDate empty.
        rankDate = resp?.latestDate?.let { "$it.01" } ?: ""
        onRefresh(binding.rankListView.binding.refreshLayout)
    }


    private fun onApplyJoinResult(response: FansGroupNoFollowResponse?) {
        // Confirming this dialog repeats the join through JoinConfirmListener. Missing response
        // fields are passed on as null.
        DialogHelper.showApplyJoinDialog(requireContext(), response?.nickname, response?.avatar, response?.message, JoinConfirmListener(this))
    }

    private fun onApplyStrJoinResult(str:String?) {
        DialogHelper.showApplyTipDialog(requireContext(), str)
    }

    private fun onApplyStrJoinSecResult(str:String?) {
        // The join is refused with a fixed title; str supplies the message body.
        DialogHelper.showTitleTipDialog(requireContext(), "暂时无法加团", str)
    }
    /**
     * A successful join reloads the first page.
     */
    private fun onApplyStrJoinSucc(str: String?) {
        onRefresh(binding.rankListView.binding.refreshLayout)
    }

    /**
     * Holds the fragment so that confirm can call applyForJoin again with the stored
     * selectedGroupId and 1. Cancel does nothing, so the dialog's own handling decides whether it
     * closes.
     */
    class JoinConfirmListener(private val fragment: FansTeamRankingFragment) : DialogClickListener {
        override fun onCancel(dialog: Dialog?) {}
        override fun onConfirm(dialog: Dialog?) {
            dialog?.dismiss()
            fragment.applyJoinViewModel.applyForJoin(fragment.selectedGroupId, 1)
        }
    }

    private fun openSearch(clickView: View) {
        // Passes the same inverted type used for list requests, together with the current
        // rankDate.
        val filterTypes = if (filterType == 0) 1 else 0
        FansTeamNewSearchActivity.start(requireContext(), filterTypes, rankDate)
    }

    private fun openRecommendRules(clickView: View) {
        CommonWebViewActivity.start(requireContext(), requireContext().getString(R.string.recommend_rules_title), WebUrls.RECOMMEND_RULES_URL)
    }

    private fun openMyRecommends(clickView: View) {
        val intent = Intent(requireContext(), MainActivity::class.java)
        // Passes target_tab 3 in the intent that opens MainActivity.
        intent.putExtra("target_tab", 3)
        startActivity(intent)
    }


    private fun onShortDramaTabClick(clickView: View) {
        switchRankTab(clickView)
    }

    private fun onYearDramaTabClick(clickView: View) {
        switchRankTab(clickView)
    }

    /**
     * The date label and the arrow both open the same picker for the current tab.
     */
    private fun onFilterYearClick(clickView: View) {
        showDateFilterDialog(headerPinView)
    }

    private fun onFilterArrowClick(clickView: View) {
        showDateFilterDialog(headerPinView)
    }

    /**
     * 切换榜单 Tab
     *
     * 数据获取逻辑：
     * 1. 如果缓存存在且不为空，直接使用
     * 2. 如果缓存不存在，重新请求API
     * 最后刷新列表
     */
    private fun switchRankTab(clickView: View) {
        // The clicked tab becomes selected and the other one is cleared.
        headerPinView?.tvShortDramaList?.isSelected = clickView.id == R.id.tv_short_drama_list
        headerPinView?.tvYearDramaList?.isSelected = clickView.id == R.id.tv_year_drama_list

        filterType = if (clickView.id == R.id.tv_short_drama_list) 0 else 1

        // When no date response is cached for the tab, dates are requested and the method returns
        // early. The date observer then sets rankDate and refreshes.
        if (filterType == 0) {
            // 检查月榜缓存
            if (viewModel.mRankDateLiveMonthData.value == null) {
                // 缓存不存在，重新请求
                viewModel.getGroupDkpRankDate(if (filterType == 0) 1 else 0)
                return
            } else {
                // 缓存已存在，校验数据
                val cachedData = viewModel.mRankDateLiveMonthData.value
                // A cached response whose formattedDates is null or empty leaves rankDate and the
                // label unchanged.
                val hasValidDates = !cachedData?.formattedDates.isNullOrEmpty()

                if (hasValidDates) {
                    // 数据有效，直接使用缓存
                    rankDate = "${cachedData?.formattedDates?.get(0) ?: ""}.01"
                    headerPinView?.tvFilterYear?.text = cachedData?.formattedDates?.get(0) ?: ""
                    onRefresh(binding.rankListView.binding.refreshLayout)
                }
            }
        } else if (viewModel.mRankDateLiveWeekData.value == null) {
            // 检查周榜缓存，缓存不存在，重新请求
            viewModel.getGroupDkpRankDate(if (filterType == 0) 1 else 0)
            return
        } else {
            // 缓存已存在，校验数据
            val cachedData = viewModel.mRankDateLiveWeekData.value
            val hasValidDates = !cachedData?.formattedDates.isNullOrEmpty()

            if (hasValidDates) {
                // 数据有效，直接使用缓存
                val firstDate = cachedData?.formattedDates?.get(0) ?: ""
                // An empty first entry leaves rankDate unchanged. Otherwise the entry is cut at
                // the first "-" and trimmed, as in onWeekRankDateChanged.
                if (firstDate.isNotEmpty()) {
                    val datePrefix = firstDate.split("-")[0]
                    rankDate = datePrefix.trim()
                    headerPinView?.tvFilterYear?.text = cachedData?.formattedDates?.get(0) ?: ""
                    onRefresh(binding.rankListView.binding.refreshLayout)
                }
            }
        }

        // Runs on a tab switch with whatever rankDate holds now. When the date list has not
        // been fetched yet, this is skipped and the date observer loads once it arrives.
        onRefresh(binding.rankListView.binding.refreshLayout)
    }

    private fun showDateFilterDialog(headerView: ShortDramaHeaderPinView?) {
        // A null list for the current tab opens no picker.
        val dateList = viewModel.getDateList(filterType)
        if (dateList != null) {
            OptionPickerBuilder(requireContext())
                .setItems(dateList)
                .setItemSpacing(DisplayUtils.dp2px(12))
                .setOnItemSelectedListener { position, _ ->
                    if (filterType == 0) {
                        // Month choices get ".01", and week choices keep the trimmed text before
                        // the first "-", matching the date observers.
                        rankDate = "${dateList[position]}.01"
                    } else {
                        val datePrefix = dateList[position]?.split("-")?.get(0).orEmpty()
                        rankDate = datePrefix.trim()
                    }
                    // The label shows the raw entry while rankDate holds the derived form. The
                    // first page is then reloaded for that date.
                    headerView?.tvFilterYear?.text = dateList[position]
                    onRefresh(binding.rankListView.binding.refreshLayout)
                }
                .build()
                .show()
        }
    }

}
