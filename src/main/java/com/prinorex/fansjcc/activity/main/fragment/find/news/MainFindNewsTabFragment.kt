/*
 * Shows a paged list of news items in a pull-to-refresh RecyclerView, with a status row for
 * loading, error or empty states stacked above the news rows through a ConcatAdapter. The first
 * load, status-row retry, pull-to-refresh and load-more all feed into requestPage, which fetches
 * from StarLightNewsRepository and on success either replaces or appends to the items list that
 * the news adapter reads. The fields currentPage, hasMore, isLoading and refreshPending carry
 * state from a request to its callbacks. The refresh header and footer are closed only through
 * finishRefresh and updateRefreshState. The fragment registers with the parent tab host when its
 * view is built and unregisters when the view is destroyed.
 */
package com.prinorex.fansjcc.activity.main.fragment.find.news

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinorex.fansjcc.Ab.StarNewsPinAdapter
import com.prinorex.fansjcc.starlight.StarLightNewsRepository
import com.prinorex.fansjcc.activity.main.fragment.find.base.MainFindBaseTabFragment
import com.prinorex.fansjcc.adapter.ListStatus
import com.prinorex.fansjcc.adapter2.StatusAdapter
import com.prinorex.fansjcc.databinding.FragmentMainFindListTabBinding
import com.prinorex.fansjcc.starlight.StarLightNewsListItem
import com.prinorex.fansjcc.starlightnews.detail.StarLightNewsDetailActivity
import com.prinorex.fansjcc.toast.ToastUtils2
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

class MainFindNewsTabFragment : MainFindBaseTabFragment<FragmentMainFindListTabBinding>() {
    companion object {
        /**
         * Sent as the page size on each fetch; paging follows the server's pageId and hasMore, not
         * a comparison of a page's length with this.
         */
        private const val PAGE_SIZE = 20
    }

    /**
     * Shared with newsAdapter by reference and kept on the fragment, so it outlives a destroyed
     * view and initView skips the first load when it still holds items.
     */
    private val items: ArrayList<StarLightNewsListItem> = ArrayList()
    private lateinit var statusAdapter: StatusAdapter
    private lateinit var newsAdapter: StarNewsPinAdapter
    private var currentPage: Int = 0
    private var hasMore = true
    private var isLoading = false
    // Set while a pull-to-refresh spinner is waiting to be finished
    private var refreshPending = false
    override fun initView(view: View) {
        newsAdapter = StarNewsPinAdapter(items, object : StarNewsPinAdapter.OnItemClickListener {
            override fun onItemClick(item: StarLightNewsListItem) {
            val newsId = item.newsId
            if (!TextUtils.isEmpty(newsId)) {
                // TextUtils.isEmpty rejects both null and empty ids, so the !! is reached only
                // with a non-empty newsId.
                StarLightNewsDetailActivity.startWithFlag(requireContext(), newsId!!)
            }
        }
        })
        // Retry from the status row reloads without the spinner, so refreshPending stays false and
        // no header is finished.
        statusAdapter = StatusAdapter {
            reload(showSpinner = false)
        }
        binding.findListRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.findListRecyclerView.itemAnimator = null
        // The status adapter comes first, so its row sits above the news list.
        binding.findListRecyclerView.adapter = ConcatAdapter(statusAdapter, newsAdapter)
        binding.findListRefreshLayout.setEnableRefresh(true)
        binding.findListRefreshLayout.setEnableLoadMore(true)
        binding.findListRefreshLayout.setEnableLoadMoreWhenContentNotFull(true)
        binding.findListRefreshLayout.setEnableFooterFollowWhenNoMoreData(true)
        binding.findListRefreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        binding.findListRefreshLayout.setRefreshFooter(ClassicsFooter(requireContext()))
        binding.findListRefreshLayout.setOnRefreshListener { reload(showSpinner = true) }
        binding.findListRefreshLayout.setOnLoadMoreListener {
            loadMore()
        }
        // Registers with the host under the same 1 that onDestroyView passes to detachTab.
        tabHost?.attachTab(1, this)
        if (items.isEmpty()) {
            setStatus(ListStatus.LOADING)
            requestPage(isRefresh = true, showSpinner = false)
        }
    }
    override fun scrollToTop() {
        // Stopping a running fling first keeps it from carrying the list away from position 0.
        binding.findListRecyclerView.stopScroll()
        binding.findListRecyclerView.scrollToPosition(0)
    }

    override fun onTabVisible() {
        // The isLoading check keeps a first load already started from initView from being
        // requested twice.
        if (items.isEmpty() && !isLoading) {
            setStatus(ListStatus.LOADING)
            requestPage(isRefresh = true, showSpinner = false)
        }
    }

    private fun loadMore() {
        if (!hasMore) {
            // No request is made after the server reported the last page; the footer is just
            // closed in its no-more-data state.
            updateRefreshState(success = true, noMoreData = true)
            return
        }

        requestPage(isRefresh = false, showSpinner = false)
    }

    private fun reload(showSpinner: Boolean) {
        tabHost?.notifyRefresh()
        requestPage(isRefresh = true, showSpinner = showSpinner)
    }

    fun requestPage(isRefresh: Boolean, showSpinner: Boolean) {
        // Only one request runs at a time; an overlapping call is dropped, not queued, and a
        // spinner-driven refresh or a load-more reports false.
        if (isLoading) {
            if (showSpinner) {
                binding.findListRefreshLayout.finishRefresh(false)
            } else if (!isRefresh) {
                binding.findListRefreshLayout.finishLoadMore(false)
            }
            return
        }
        isLoading = true
        if (isRefresh) {
            // Records whether this refresh opened the header spinner, so finishRefresh closes it
            // only in that case.
            refreshPending = showSpinner
        }
        // A refresh always restarts at page 1; load-more asks for the page after the last one the
        // server reported, e.g. currentPage 3 requests page 4.
        val pageId = if (isRefresh) 1 else currentPage + 1
        StarLightNewsRepository.fetchNewsList(
            page = pageId,
            pageSize = PAGE_SIZE,
            onSuccess = { page ->
                isLoading = false
                if (!isAdded) {
                    // isLoading is cleared before this check, so a result arriving after the
                    // fragment is no longer added is dropped without blocking the next request.
                    return@fetchNewsList
                }
                currentPage = page.pageId
                hasMore = page.hasMore
                val newItems = page.list ?: emptyList()
                if (isRefresh) {
                    replaceItems(newItems)
                    // Clears a no-more-data footer left from an earlier end of list, so load-more
                    // works again after a refresh.
                    binding.findListRefreshLayout.setNoMoreData(false)
                    finishRefresh(success = true)
                } else {
                    appendItems(newItems)
                    updateRefreshState(success = true, noMoreData = !hasMore)
                }
            },
            onFail = { message ->
                isLoading = false
                if (!isAdded) {
                    return@fetchNewsList
                }
                if (isRefresh) {
                    // A failed refresh keeps existing rows visible; the error status shows only
                    // when nothing has been loaded.
                    if (items.isEmpty()) {
                        setStatus(ListStatus.ERROR)
                    }
                    finishRefresh(success = false)
                } else {
                    // currentPage is unchanged on failure, so the next load-more asks for the same
                    // page again.
                    updateRefreshState(success = false, noMoreData = !hasMore)
                }
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils2.showShort(message)
                }
            }
        )
    }

    private fun replaceItems(newItems: List<StarLightNewsListItem>) {
        items.clear()
        items.addAll(newItems)
        newsAdapter.notifyDataSetChanged()
        if (items.isEmpty()) {
            // An empty first page shows the empty status instead of a blank list.
            setStatus(ListStatus.EMPTY)
        } else {
            setStatus(ListStatus.HIDDEN)
        }
        // After a refresh the list is shown from its first row.
        binding.findListRecyclerView.scrollToPosition(0)
    }

    private fun appendItems(newItems: List<StarLightNewsListItem>) {
        if (newItems.isEmpty()) {
            // An empty page adds nothing and leaves the status row as it was.
            return
        }
        val start = items.size
        items.addAll(newItems)
        // The inserted range starts at the old size, e.g. 20 items plus a page of 20 notifies
        // positions 20 to 39.
        newsAdapter.notifyItemRangeInserted(start, newItems.size)
        setStatus(ListStatus.HIDDEN)
    }

    fun finishRefresh(success: Boolean) {
        // Nothing to finish when the refresh started without the spinner, as with the first load
        // or a status-row retry.
        if (!refreshPending) {
            return
        }
        refreshPending = false
        binding.findListRefreshLayout.finishRefresh(success)
    }

    private fun updateRefreshState(success: Boolean, noMoreData: Boolean) {
        if (!success) {
            // A failed load-more closes the footer as failed whatever noMoreData says.
            binding.findListRefreshLayout.finishLoadMore(false)
            return
        }
        if (noMoreData) {
            binding.findListRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            binding.findListRefreshLayout.finishLoadMore()
            // Undoes an earlier finishLoadMoreWithNoMoreData so the footer can load again.
            binding.findListRefreshLayout.setNoMoreData(false)
        }
    }

    private fun setStatus(status: ListStatus) {
        statusAdapter.setStatus(status)
    }

    override fun onDestroyView() {
        // Unregisters under the same 1 used in initView before the view goes away.
        tabHost?.detachTab(1, this)
        super.onDestroyView()
    }
}
