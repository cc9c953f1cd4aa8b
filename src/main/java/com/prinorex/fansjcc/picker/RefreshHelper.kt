package com.prinorex.fansjcc.picker

import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.pagedata.PageInfo

/**
 * Paging for a ListController's list: holds the items the content adapter shows (the same list
 * instance), the page last loaded and whether more pages exist, and moves the list's status
 * (content, empty, error) and the refresh/load-more indicators with each result.
 */
class RefreshHelper<T>(
    private val controller: ListController,
    private val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
    val items: MutableList<T>
) {
    companion object {
        const val FIRST_PAGE = 1
        const val PAGE_SIZE = 20
    }

    var pageSize: Int = PAGE_SIZE
    val firstPage: Int = FIRST_PAGE

    /** The page last loaded. */
    var page: Int = FIRST_PAGE
        private set

    val nextPage: Int
        get() = page + 1

    /** Whether more pages exist; setting it also moves the footer's no-more-data state. */
    var hasMore: Boolean = true
        set(value) {
            field = value
            controller.refreshLayout.setNoMoreData(!value)
        }

    /** Replaces the items with the first page; an empty result shows the empty status. */
    fun setData(list: List<T>) {
        items.clear()
        items.addAll(list)
        page = firstPage
        adapter.notifyDataSetChanged()
        if (items.isEmpty()) controller.showEmpty() else controller.showContent()
    }

    /** Appends the next page. */
    fun appendData(list: List<T>) {
        if (list.isEmpty()) return
        val start = items.size
        items.addAll(list)
        page = nextPage
        adapter.notifyItemRangeInserted(start, list.size)
    }

    fun onRefreshSuccess(list: List<T>) {
        setData(list)
        hasMore = list.size >= pageSize
        controller.finishRefresh(true)
        controller.refreshLayout.setNoMoreData(!hasMore)
    }

    fun onLoadMoreSuccess(list: List<T>) {
        appendData(list)
        hasMore = list.size >= pageSize
        controller.finishLoadMore(true, hasMore)
    }

    /** A failed refresh with nothing shown leaves the error status (with retry). */
    fun onRefreshFailed(message: String?) {
        controller.finishRefresh(false)
        if (items.isEmpty()) controller.showError()
    }

    fun onLoadMoreFailed(message: String?) {
        controller.finishLoadMore(false, true)
    }

    /** Takes the page number and the total from the server's page info. */
    fun updatePage(pageInfo: PageInfo?) {
        if (pageInfo == null) return
        if (pageInfo.page > 0) page = pageInfo.page
        if (pageInfo.pageSize > 0) pageSize = pageInfo.pageSize
        hasMore = items.size < pageInfo.total
        controller.refreshLayout.setNoMoreData(!hasMore)
    }

    /** Empties the list without changing the status. */
    fun clear() {
        items.clear()
        adapter.notifyDataSetChanged()
    }
}
