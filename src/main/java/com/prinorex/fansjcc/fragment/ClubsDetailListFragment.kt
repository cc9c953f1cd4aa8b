/*
 * Shows fans club posts in a two-column staggered grid inside a BaseListView, whose PagingList
 * helper tracks items and pages. onRefresh and onLoadMore ask the ViewModel for a page. The
 * isRefreshing flag is set by onRefresh and cleared when a result or error arrives, and it tells
 * the observers whether to replace or append items and whether to reset or only report an error. A
 * like tap updates the item in place before the request is sent, and like failures reach the user
 * only as toast messages observed from the ViewModel.
 */
package com.prinorex.fansjcc.fragment

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dataeye.base.ui.BaseVMFragment
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.itemdecoration.SDStaggeredSpacingDecoration
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.detail.NewsDetailActivity
import com.prinorex.fansjcc.adapter2.ClubDetailAdapter
import com.prinorex.fansjcc.data.response.ListFansClubRespItem
import com.prinorex.fansjcc.data.response.PostItemResponse
import com.prinorex.fansjcc.databinding.FragmentFunsCircleDetailListBinding
import com.prinorex.fansjcc.listener.GuardedClickListener
import com.prinorex.fansjcc.livedata.PagingList
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.view.list.BaseListView
import com.prinorex.fansjcc.view.list.SafeStaggeredGridLayoutManager
import com.prinorex.fansjcc.viewmodel.ClubsDetailViewModel

class ClubsDetailListFragment :
    BaseVMFragment<FragmentFunsCircleDetailListBinding, ClubsDetailViewModel>(),
    BaseListView.OnRefreshLoadMoreListener {

    /**
     * Assigned in initView from the list view, while the later callbacks read
     * binding.listView.refreshDataHelper directly.
     */
    private lateinit var mRefreshDataHelper: PagingList<*>

    /**
     * True from onRefresh until the next posts or error result; while it is true, results replace
     * the list and load-more requests are skipped.
     */
    private var isRefreshing = false


    override fun initView(view: View) {

        mRefreshDataHelper = binding.listView.refreshDataHelper
        binding.listView.binding.flTitle.visibility = View.GONE

        // The adapter is built over the list returned by the helper's getItems(), cast unchecked
        // to ListFansClubRespItem elements.
        val adapter = ClubDetailAdapter(
            mRefreshDataHelper.getItems() as MutableList<ListFansClubRespItem>,
            object : ClubDetailAdapter.ClubItemListener {
                override fun onLikeClick(item: ListFansClubRespItem, position: Int) {
                    // Optimistic toggle: the flag and count change at once, before any result. For
                    // example, a liked item with likeNum 0 becomes unliked with 0 because of
                    // coerceAtLeast, and an unliked item with likeNum null becomes liked with 1.
                    val isLike = item.isLike == 1
                    val postId = item.postId?.toLong()
                    // A null postId skips the request and leaves the item unchanged.
                    if (postId != null) {
                        if (isLike) {
                            viewModel.cancelLike(postId, null)
                            item.isLike = 0
                            item.likeNum = ((item.likeNum ?: 0) - 1).coerceAtLeast(0)
                        } else {
                            viewModel.addLike(postId, null)
                            item.isLike = 1
                            item.likeNum = (item.likeNum ?: 0) + 1
                        }
                        // With this payload, RecyclerView passes a partial bind carrying
                        // "payload_like" to the adapter instead of a full rebind of the cell.
                        binding.listView.recyclerView.adapter
                            ?.notifyItemChanged(position, "payload_like")
                    }
                }

                override fun onContentClick(item: ListFansClubRespItem, position: Int) {
                    val postId = item.postId ?: return
                    NewsDetailActivity.launchWithFlag(requireContext(), PostItemResponse().apply {
                        id = postId.toString()
                    })
                }
            })
        binding.listView.bindList(this, adapter, this)
        binding.listView.setSupportAppBarScroll(true)
        binding.listView.binding.flViewContainer.visibility = View.GONE
        binding.listView.binding.flTitle.visibility = View.GONE
        binding.listView.binding.statusView.setNoDataMainText("暂无数据")
        binding.listView.binding.statusView.setNoDataImg(resources.getDrawable(R.drawable.ic_no_data))
        binding.listView.binding.statusView.setNoNetRefreshClickListener(object : GuardedClickListener() {
            override fun onGuardedClick(view: View) {
                // A retry on the no-network view goes through the same refresh path as a pull and
                // reloads from the start page.
                onRefresh(binding.listView.binding.refreshLayout)
            }
        })


        val recyclerView = binding.listView.recyclerView
        // Two vertical spans; the 6dp horizontal padding plus the 6dp spacing decoration set the
        // gaps around and between the columns.
        recyclerView.setLayoutManager(
            SafeStaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )
        )
        recyclerView.setAdapter(adapter)
        recyclerView.setPadding(SDDisplayHelper.dpToPx(6), 0, SDDisplayHelper.dpToPx(6), 0)
        recyclerView.addItemDecoration(SDStaggeredSpacingDecoration(SDDisplayHelper.dpToPx(6)))
        recyclerView.setNestedScrollingEnabled(true)

        observeViewModel()
    }


    override fun isSharedViewModel(): Boolean = true

    private fun observeViewModel() {

        viewModel.posts.observe(viewLifecycleOwner){ items ->
            if (items != null) {
                val helper = binding.listView.refreshDataHelper
                // The flag is consumed here, so only the first result after a refresh replaces the
                // list and the following results append.
                if (isRefreshing) {
                    // 刷新时，先替换数据
                    helper.replaceItems(items)
                    isRefreshing = false
                } else {
                    // 加载更多时，追加数据
                    helper.appendItems(items)
                }
                binding.listView.recyclerView.adapter?.notifyDataSetChanged()
            }
        }

        viewModel.postsPage.observe(viewLifecycleOwner) { pageInfo ->
            binding.listView.refreshDataHelper.updatePagination(pageInfo)
        }

        viewModel.postsErr.observe(viewLifecycleOwner){ error ->
            if (error != null) {
                val helper = binding.listView.refreshDataHelper
                // A failed refresh resets the helper with the error and clears the flag; a failed
                // load-more is only passed to handleError.
                if (isRefreshing) {
                    helper.resetWithError(error)
                    isRefreshing = false
                } else {
                    helper.handleError(error)
                }
            }
        }

        viewModel.errorLikeMessage.observe(viewLifecycleOwner){ msg ->
            if (msg != null) {
                ToastUtils2.showShort(msg)
            }
        }

        viewModel.errorUnLikeMessage.observe(viewLifecycleOwner){ msg ->
            if (msg != null) {
                ToastUtils2.showShort(msg)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Set before the request so the posts observer treats the result as a replacement.
        isRefreshing = true
        val helper = binding.listView.refreshDataHelper
        viewModel.getFansClubPosts(
            pageNum = helper.getStartPage(),
            pageSize = helper.getPageSize()
        )
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // A load-more is skipped while a refresh is pending, so the refresh result still replaces the list.
        if (isRefreshing) {
            refreshLayout.finishLoadMore()
            return
        }
        isRefreshing = false
        val helper = binding.listView.refreshDataHelper
        viewModel.getFansClubPosts(
            pageNum = helper.getNextPage(),
            pageSize = helper.getPageSize()
        )
    }

    companion object {
        fun newInstance(): ClubsDetailListFragment {
            return ClubsDetailListFragment()
        }
    }

}
