package com.prinorex.fansjcc.picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.adapter.ListStatus
import com.prinorex.fansjcc.adapter2.StatusAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * The list of a paged screen: header adapter, content adapter and one status item (loading, empty,
 * error with retry) joined on the RecyclerView, with the refresh layout's pull-to-refresh and
 * load-more calling the screen back. Paging and the data list are RefreshHelper's.
 */
class ListController @JvmOverloads constructor(
    val recyclerView: RecyclerView,
    val refreshLayout: RefreshLayout,
    headerAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?,
    contentAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
    refreshEnabled: Boolean = true,
    loadMoreEnabled: Boolean = true,
    onRefresh: (() -> Unit)? = null,
    onLoadMore: (() -> Unit)? = null,
    onRetry: (() -> Unit)? = null
) {
    private val statusAdapter = StatusAdapter(onRetry)
    private val headerCount = if (headerAdapter != null) 1 else 0

    init {
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        recyclerView.adapter = ConcatAdapter(listOfNotNull(headerAdapter, contentAdapter, statusAdapter))
        refreshLayout.setEnableRefresh(refreshEnabled)
        refreshLayout.setEnableLoadMore(loadMoreEnabled)
        refreshLayout.setOnRefreshListener { onRefresh?.invoke() }
        refreshLayout.setOnLoadMoreListener { onLoadMore?.invoke() }
    }

    fun getStatusAdapter(): StatusAdapter = statusAdapter

    /** Adds one more header row, the given layout, after the header adapter; onCreated gets its view. */
    fun addHeaderLayout(layoutId: Int, onCreated: (View) -> Unit) {
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
                onCreated(view)
                return object : RecyclerView.ViewHolder(view) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

            override fun getItemCount(): Int = 1
        }
        (recyclerView.adapter as ConcatAdapter).addAdapter(headerCount, adapter)
    }

    fun showContent() = statusAdapter.setStatus(ListStatus.HIDDEN)

    fun showLoading() = statusAdapter.setStatus(ListStatus.LOADING)

    fun showEmpty() = statusAdapter.setStatus(ListStatus.EMPTY)

    fun showError() = statusAdapter.setStatus(ListStatus.ERROR)

    /** Ends the pull-to-refresh indicator. */
    fun finishRefresh(success: Boolean) {
        refreshLayout.finishRefresh(success)
    }

    /** Ends the load-more indicator; with no more data the footer says so and load-more stops. */
    fun finishLoadMore(success: Boolean, hasMore: Boolean) {
        refreshLayout.finishLoadMore(0, success, !hasMore)
    }

    /** Starts a refresh as if pulled: the indicator shows and onRefresh runs. */
    fun startRefresh() {
        refreshLayout.autoRefresh()
    }
}
