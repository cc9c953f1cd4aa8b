/*
 * Shows the user's dress-up items as a paged three-column grid inside a BaseListView, whose
 * refreshDataHelper owns both the item list and the paging state. Pull-to-refresh, the no-network
 * retry and load-more all call getDecorationList. The needsRefresh flag then decides whether the
 * next result or error replaces the list or is appended to it. Page info arrives on a separate
 * LiveData and goes straight to the helper. Visibility changes log enter, exposure and leave
 * events for one tracking key.
 */
package com.prinorex.fansjcc.activity.mydressup

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dataeye.base.ui.BaseVMFragment
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.itemdecoration.SDGridSpacingDecoration
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.adapter2.MyDressUpAdapter
import com.prinorex.fansjcc.data.response.MyDressUpResp
import com.prinorex.fansjcc.databinding.FragmentMyDressListBinding
import com.prinorex.fansjcc.listener.GuardedClickListener
import com.prinorex.fansjcc.livedata.PagingList
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.toast.EventTracker
import com.prinorex.fansjcc.view.list.BaseListView
import com.prinorex.fansjcc.viewmodel.MyDressUpViewModel

/**
 * 我的装扮-换装列表
 */
class MyDressUpListFragment : BaseVMFragment<FragmentMyDressListBinding, MyDressUpViewModel>(),
    BaseListView.OnRefreshLoadMoreListener {
    /**
     * Set only by onRefresh, and cleared by the first result or error that follows. true means the
     * next response replaces the list, and false means it is appended.
     */
    private var needsRefresh = false
    private lateinit var mRefreshDataHelper: PagingList<*>
    private var menuShown = false

    /**
     * 设置数据观察
     */
    private fun observeData() {
        viewModel.mDecorationListLiveData.observe(this) {
            if (it != null) {
                val refreshDataHelper = binding.listView.refreshDataHelper
                if (needsRefresh) {
                    refreshDataHelper.replaceItems(it)
                    needsRefresh = false // 重置标记
                } else {
                    refreshDataHelper.appendItems(it)
                }
                // A full notify is needed because the adapter reads the helper's item list
                // directly, and that list was just mutated in place.
                binding.listView.recyclerView.adapter?.notifyDataSetChanged()
            }
        }

        viewModel.mDecorationListPageLiveData.observe(this) {
            // The helper's pagination, such as nextPage, comes only from here, so load-more
            // depends on this update having arrived.
            binding.listView.refreshDataHelper.updatePagination(it)
        }

        viewModel.mDecorationListErrLiveData.observe(this) {
            if (it != null){
                val refreshDataHelper = binding.listView.refreshDataHelper
                if (needsRefresh) {
                    // After a refresh, an error clears the list through resetWithError. After a
                    // load-more, handleError runs and the loaded items stay.
                    refreshDataHelper.resetWithError(it)
                    needsRefresh = false
                } else {
                    refreshDataHelper.handleError(it)
                }
            }
        }
    }

    /**
     * 初始化视图
     */
    override fun initView(view: View) {
        mRefreshDataHelper = binding.listView.refreshDataHelper
        binding.listView.binding.flTitle.visibility = View.GONE
        // The adapter shares the helper's own items list through an unchecked cast. That is why
        // replaceItems and appendItems on the helper change what the grid shows.
        val myAppearanceCardAdapter = MyDressUpAdapter(0, items = mRefreshDataHelper.items as MutableList<MyDressUpResp>, listener = object : MyDressUpAdapter.OnDressUpClickListener{
            override fun onItemClick(
                item: MyDressUpResp,
                position: Int
            ) {
                DressUpDetailActivity.startDetail(
                    requireContext(), item.decorationId
                )
            }
        })
        binding.listView.bindList(this, myAppearanceCardAdapter,this)
        binding.listView.binding.flViewContainer.visibility = View.GONE
        binding.listView.binding.flTitle.visibility = View.GONE
        binding.listView.binding.statusView.setNoDataMainText("暂无数据")
        binding.listView.binding.statusView.setNoDataImg(resources.getDrawable(R.drawable.ic_no_data))
        // The retry goes through onRefresh, so it sets needsRefresh and reloads from startPage.
        binding.listView.binding.statusView.setNoNetRefreshClickListener(object : GuardedClickListener(){
            override fun onGuardedClick(view: View) {
                onRefresh(binding.listView.binding.refreshLayout)
            }

        })
        val gridLayoutManager = GridLayoutManager(requireContext(), 3)
        binding.listView.recyclerView.apply {
            layoutManager = gridLayoutManager
            adapter = myAppearanceCardAdapter
            setPadding(
                SDDisplayHelper.dpToPx(12),
                0,
                SDDisplayHelper.dpToPx(12), 0
            )

            addItemDecoration(
                SDGridSpacingDecoration(
                    3,
                    SDDisplayHelper.dpToPx(10),
                    false
                )
            )
            isNestedScrollingEnabled = true
        }
        observeData()
    }

    /**
     * 是否共享ViewModel
     */
    override fun isSharedViewModel(): Boolean {
        return false
    }

    /**
     * 刷新控件，下拉刷新的逻辑
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        needsRefresh = true
        val refreshDataHelper = binding.listView.refreshDataHelper
        // A refresh always starts from startPage. The arguments 1 and null are passed through as
        // they stand.
        viewModel.getDecorationList(
            refreshDataHelper.startPage,
            refreshDataHelper.pageSize,
            1,null
        )
    }

    /**
     * 刷新控件，加载更多的逻辑
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        needsRefresh = false
        val refreshDataHelper = binding.listView.refreshDataHelper
        // Clears needsRefresh so the result is appended. nextPage comes from the last pagination
        // update.
        viewModel.getDecorationList(
            refreshDataHelper.nextPage,
            refreshDataHelper.pageSize,
            1,null
        )
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        super.initData()
        // No list page is requested here. List requests go only through onRefresh and onLoadMore.
        viewModel.getUserInfo()
    }

    /**
     * Fragment可见性变化时调用
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Becoming visible logs both an enter event and an exposure event. menuShown makes sure a
        // leave event is logged only after an enter. For example, a first call with false logs
        // nothing, while true followed by false logs enter, exposure and leave.
        if (menuVisible) {
            menuShown = true
            EventTracker.trackEnter(requireContext(), "mall_dkp_avatar_frame_list")
            EventTracker.trackExposure(getContext(), "mall_dkp_avatar_frame_list")
        } else {
            if (menuShown) {
                menuShown = false
                EventTracker.trackLeave(requireContext(), "mall_dkp_avatar_frame_list")
            }
        }
    }

    companion object {}
}
