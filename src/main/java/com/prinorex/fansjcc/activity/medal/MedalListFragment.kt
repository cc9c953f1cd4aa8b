/*
 * Shows a paged three-column grid of dress-up items with a row of horizontal sub-tabs above it.
 * Requests go through the fragment's own view model via getDecorationList. Results come back on
 * three LiveData streams: items, page info and errors. The items are written into the list
 * helper's shared item list. The sub-tabs are built from the label list held by an activity-scoped
 * shop view model. initListener reads shopCenterViewModel, which is lateinit and assigned in
 * registerEventBus, so the base fragment must call registerEventBus first.
 */
package com.prinorex.fansjcc.activity.medal

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.BaseVMFragment
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.itemdecoration.SDGridSpacingDecoration
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.main.fragment.shop.MainShopCenterViewModel
import com.prinorex.fansjcc.activity.mydressup.DressUpDetailActivity
import com.prinorex.fansjcc.adapter2.MedalTabAdapter
import com.prinorex.fansjcc.adapter2.MyDressUpAdapter
import com.prinorex.fansjcc.data.response.MyDressUpResp
import com.prinorex.fansjcc.data.response.PGLabelListItem
import com.prinorex.fansjcc.databinding.FragmentMedalListBinding
import com.prinorex.fansjcc.listener.GuardedClickListener
import com.prinorex.fansjcc.pagedata.ApiResult
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.livedata.PagingList
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.toast.EventTracker
import com.prinorex.fansjcc.view.list.BaseListView
import com.prinorex.fansjcc.viewmodel.MyDressUpViewModel
import androidx.lifecycle.ViewModelProvider

class MedalListFragment : BaseVMFragment<FragmentMedalListBinding, MyDressUpViewModel>(),
    BaseListView.OnRefreshLoadMoreListener {

    companion object {
        private const val SPAN_COUNT = 3
    }

    /**
     * The helper owns the item list the adapter renders, so replaceItems and appendItems change
     * what the grid shows.
     */
    private lateinit var mRefreshDataHelper: PagingList<*>
    private lateinit var shopCenterViewModel: MainShopCenterViewModel
    private var adapter: MyDressUpAdapter? = null
    /**
     * Set by onRefresh and cleared by the next item or error result; it decides whether that
     * result replaces the list or adds to it.
     */
    private var refreshing = false
    /**
     * Sent as the third argument of getDecorationList, separate from the helper's own pageSize,
     * and never changed here.
     */
    private var pageSize = 2
    /**
     * Either 1 or 2, set by selectSubTab; it drives both the adapter's display mode and the
     * request.
     */
    private var tabType = 1
    /**
     * Lets onPageEnd fire only after a matching onPageStart.
     */
    private var trackingStarted = false

    override fun initView(view: View) {
        mRefreshDataHelper = binding.listView.refreshDataHelper
        binding.listView.binding.flTitle.visibility = View.GONE

        // The adapter is handed the helper's own item list through an unchecked cast, so its
        // contents change whenever the helper's list does.
        val dressUpAdapter = MyDressUpAdapter(
            1,
            mRefreshDataHelper.items as MutableList<MyDressUpResp>,
            object : MyDressUpAdapter.OnDressUpClickListener {
                override fun onItemClick(item: MyDressUpResp, position: Int) {
                    DressUpDetailActivity.startDetail(requireContext(), item.decorationId)
                }
            })
        adapter = dressUpAdapter

        binding.listView.bindWithoutRefresh(this, dressUpAdapter, this)
        binding.listView.binding.base.visibility = View.GONE
        binding.listView.binding.flTitle.visibility = View.GONE
        binding.listView.binding.statusView.setNoDataMainText("暂无数据")
        binding.listView.binding.statusView.setNoDataImg(resources.getDrawable(R.drawable.img_no_data))
        // The no-network retry goes through onRefresh, so its result replaces the list rather than
        // adding to it.
        binding.listView.binding.statusView.setNoNetRefreshClickListener(object : GuardedClickListener() {
            override fun onGuardedClick(v: View) {
                onRefresh(binding.listView.binding.refreshLayout)
            }
        })

        val recyclerView = binding.listView.recyclerView
        // The grid layout manager and adapter are set after bindWithoutRefresh, so they are the
        // ones in effect. The 12dp side padding frames the 10dp spacing between the three columns.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        recyclerView.adapter = adapter
        recyclerView.setPadding(SDDisplayHelper.dpToPx(12), 0, SDDisplayHelper.dpToPx(12), 0)
        val spacingPx = SDDisplayHelper.dpToPx(10)
        recyclerView.addItemDecoration(SDGridSpacingDecoration(SPAN_COUNT, spacingPx, false))
        recyclerView.isNestedScrollingEnabled = true
        observeData()
    }

    override fun registerEventBus() {
        super.registerEventBus()
        // Scoped to the activity, so the label list is shared with other fragments of the same
        // activity.
        shopCenterViewModel = ViewModelProvider(requireActivity()).get(MainShopCenterViewModel::class.java)
    }

    override fun isSharedViewModel(): Boolean = false

    fun selectSubTab(item: PGLabelListItem.SubTabsDTO) {
        // "customizedMedals" maps to 1, "honorMedals" to 2, and any other key falls back to 1.
        tabType = if (item.key == "customizedMedals") 1 else if (item.key == "honorMedals") 2 else 1
        adapter?.setDisplayMode(tabType)
        // Reloads from the start page, so the grid then shows only items of the new type.
        onRefresh(binding.listView.binding.refreshLayout)
    }

    fun setupSubTabs(subTabs: List<PGLabelListItem.SubTabsDTO>) {
        // Each call builds a fresh tab adapter. Index 0 is marked selected and also loaded through
        // selectSubTab, so the marked tab and the data stay in step.
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        subTabs.forEachIndexed { index, item ->
            item.setPosition(index)
            item.setSelected(index == 0)
        }
        binding.recyclerView.adapter = MedalTabAdapter(subTabs) { view, item -> selectSubTab(item!!) }
        if (subTabs.isNotEmpty()) {
            selectSubTab(subTabs[0])
        }
    }

    private fun observeData() {
        // Null values are ignored. For example, a refresh result of 10 items replaces a 30-item
        // list, leaving 10. A load-more result appends, giving 40.
        viewModel.mDecorationListLiveData.observe(
            viewLifecycleOwner,
            {
                if (it != null) {
                    val refreshDataHelper = binding.listView.refreshDataHelper
                    if (refreshing) {
                        refreshDataHelper.replaceItems(it)
                        refreshing = false
                    } else {
                        refreshDataHelper.appendItems(it)
                    }
                    // The whole grid is redrawn, since the helper does not report which rows
                    // changed.
                    binding.listView.recyclerView.adapter?.notifyDataSetChanged()
                }
            }
        )
        viewModel.mDecorationListPageLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver<PageInfo?> {
                binding.listView.refreshDataHelper.updatePagination(it)
            }
        )
        viewModel.mDecorationListErrLiveData.observe(
            viewLifecycleOwner,
            {
                if (it != null) {
                    val refreshDataHelper = binding.listView.refreshDataHelper
                    if (refreshing) {
                        // A failed refresh resets the list into its error state. A failed
                        // load-more goes to handleError and leaves refreshing unchanged.
                        refreshDataHelper.resetWithError(it)
                        refreshing = false
                    } else {
                        refreshDataHelper.handleError(it)
                    }
                }
            }
        )
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The flag is set before the request so that the response replaces the list.
        refreshing = true
        val refreshDataHelper = binding.listView.refreshDataHelper
        viewModel.getDecorationList(refreshDataHelper.startPage, refreshDataHelper.pageSize, pageSize, tabType)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshing = false
        val refreshDataHelper = binding.listView.refreshDataHelper
        // Continues from the helper's nextPage, keeping the current tab type.
        viewModel.getDecorationList(refreshDataHelper.nextPage, refreshDataHelper.pageSize, pageSize, tabType)
    }

    override fun initData() {
        super.initData()
        // Only user info is fetched here. In this fragment the list is first requested once
        // sub-tabs arrive and selectSubTab runs onRefresh.
        viewModel.getUserInfo()
    }

    override fun initListener() {
        super.initListener()
        shopCenterViewModel.getLabelListResult.observe(
            viewLifecycleOwner,
            FunctionObserver<ApiResult<List<PGLabelListItem>>> {
                if (it.isSuccess) {
                    val labelList = it.data
                    if (labelList != null) {
                        // Every label keyed "badge" with sub-tabs calls setupSubTabs. If several
                        // match, the last one's tabs and reload win.
                        for (item in labelList) {
                            if ("badge" == item.key) {
                                val subTabs = item.subTabs
                                if (!subTabs.isNullOrEmpty()) {
                                    setupSubTabs(subTabs)
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    // Page tracking follows the fragment's visibility inside its pager.
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Becoming visible always restarts tracking and reports an exposure, even if tracking was
        // already started.
        if (menuVisible) {
            trackingStarted = true
            EventTracker.onPageStart(requireContext(), "mall_dkp_medal_list")
            EventTracker.onPageExposure(requireContext(), "mall_dkp_medal_list")
            return
        }
        if (trackingStarted) {
            trackingStarted = false
            EventTracker.onPageEnd(requireContext(), "mall_dkp_medal_list")
        }
    }
}
