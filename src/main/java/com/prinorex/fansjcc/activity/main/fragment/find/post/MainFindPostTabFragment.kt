/*
 * Shows recommended posts in a two-column staggered grid inside a pull-to-refresh layout, fed by a
 * view model whose two LiveData streams, for logged-in and logged-out users, both end in
 * handlePostResult. A ConcatAdapter holds either the status adapter (loading, empty, error) or the
 * post adapter, plus a trailing placeholder adapter that only logged-out users get after the
 * posts. Refresh results replace the shared posts list and load-more results append to it. hasMore
 * and the login state decide whether the footer may load more or shows no-more-data. After layout
 * changes, posted callbacks compare the tops of the first two cards and re-assign spans when they
 * differ.
 */
package com.prinorex.fansjcc.activity.main.fragment.find.post

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.adapter.ListStatus
import com.prinorex.fansjcc.activity.detail.NewsDetailActivity
import com.prinorex.fansjcc.activity.main.fragment.find.base.MainFindBaseTabFragment
import com.prinorex.fansjcc.adapter2.NoLoginWatchMoreAdapter
import com.prinorex.fansjcc.adapter2.PostListAdapter2
import com.prinorex.fansjcc.adapter2.StatusAdapter
import com.prinorex.fansjcc.data.response.PostItemResponse
import com.prinorex.fansjcc.data.response.RecommendPostListResponse
import com.prinorex.fansjcc.databinding.FragmentMainFindListTabBinding
import com.prinorex.fansjcc.adapter2.SpacingItemDecoration
import com.prinorex.fansjcc.pagedata.ApiResult
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.view.list.SafeStaggeredGridLayoutManager
import androidx.lifecycle.ViewModelProvider
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import kotlin.math.abs

class MainFindPostTabFragment : MainFindBaseTabFragment<FragmentMainFindListTabBinding>() {
    private lateinit var postAdapter: PostListAdapter2
    private lateinit var statusAdapter: StatusAdapter
    private lateinit var concatAdapter: ConcatAdapter
    private lateinit var postVm: MainFindPostVM
    /**
     * True only while a pull-started refresh is pending, so finishRefreshing closes only a header
     * that the user pulled open.
     */
    private var refreshing = false
    /**
     * Guards observeViewModel against registering twice; onDestroyView resets it so a recreated
     * view observes again with its new viewLifecycleOwner.
     */
    private var observing = false
    /**
     * Set while a re-layout from alignTopItems is pending and cleared by a posted runnable, so
     * idle-scroll callbacks during that layout don't start another one.
     */
    private var aligning = false
    /**
     * The same list instance is handed to postAdapter and is changed in place, so the notify calls
     * below must match each mutation.
     */
    private val posts = ArrayList<PostItemResponse>()

    /** 末尾占位 adapter，仅在未登录时挂载 */
    private val placeholderAdapter = NoLoginWatchMoreAdapter()

    /** 后端是否还有下页，决定加载更多时是否真的继续请求 */
    private var hasMore = true

    override fun initView(mView: View?) {
        // The view model is scoped to this fragment through ViewModelProvider(this), so it
        // outlives recreated views.
        postVm = ViewModelProvider(this).get(MainFindPostVM::class.java)
        observeViewModel()

        postAdapter = PostListAdapter2(posts) { item ->
            NewsDetailActivity.launch(requireContext(), item!!)
        }
        // Retry from the status view refreshes with showLoading false, so refreshing becomes false
        // and no header finish is attempted.
        statusAdapter = StatusAdapter { reloadPosts(isPulling = false) }
        concatAdapter = ConcatAdapter()
        binding.findListRecyclerView.layoutManager = SafeStaggeredGridLayoutManager(
            SPAN_COUNT,
            StaggeredGridLayoutManager.VERTICAL,
        ).apply {
            // 0 is GAP_HANDLING_NONE, so the layout manager never moves items to fill column gaps
            // itself; alignTopItems re-assigns spans by hand instead.
            gapStrategy = 0
        }
        // With no animator, inserts and full rebinds show no animation, and the child tops read in
        // alignTopItems are the laid-out positions.
        binding.findListRecyclerView.itemAnimator = null
        val horizontalPadding = SDDisplayHelper.dpToPx(12)
        binding.findListRecyclerView.setPadding(
            horizontalPadding,
            binding.findListRecyclerView.paddingTop,
            horizontalPadding,
            binding.findListRecyclerView.paddingBottom,
        )
        binding.findListRecyclerView.clipToPadding = false
        binding.findListRecyclerView.addItemDecoration(SpacingItemDecoration(SPAN_COUNT, horizontalPadding, horizontalPadding))
        binding.findListRecyclerView.adapter = concatAdapter
        binding.findListRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // 没人滚动时才去做对齐；这样用户手指还在屏上拖的时候不会被突然跳一下。
                if (newState == RecyclerView.SCROLL_STATE_IDLE) alignTopItems()
            }
        })
        // 下拉刷新 / 上拉加载的开关配置
        binding.findListRefreshLayout.setEnableRefresh(true)
        // Load-more starts only on an explicit pull-up; it works even when the list is shorter
        // than the screen, and the footer stays after the last item once no more data is set.
        binding.findListRefreshLayout.setEnableAutoLoadMore(false)
        binding.findListRefreshLayout.setEnableLoadMore(true)
        binding.findListRefreshLayout.setEnableLoadMoreWhenContentNotFull(true)
        binding.findListRefreshLayout.setEnableFooterFollowWhenNoMoreData(true)
        binding.findListRefreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        binding.findListRefreshLayout.setRefreshFooter(ClassicsFooter(requireContext()))
        binding.findListRefreshLayout.setOnRefreshListener { reloadPosts(isPulling = true) }
        binding.findListRefreshLayout.setOnLoadMoreListener { loadNextPage() }

        // Registered with the host under index 2; onDestroyView detaches with the same index.
        tabHost?.attachTab(2, this)

        // Requests the first page only when nothing is held yet; the loading status is shown in
        // the list, not in the refresh header.
        if (posts.isEmpty()) {
            setListStatus(ListStatus.LOADING)
            requestPosts(isRefresh = true, showLoading = false)
        }
    }

    /**
     * Same empty check as initView, so showing the tab again does not refetch posts that are
     * already held.
     */
    override fun onTabVisible() {
        if (posts.isEmpty()) {
            setListStatus(ListStatus.LOADING)
            requestPosts(isRefresh = true, showLoading = false)
        }
    }

    /**
     * Re-applies the placeholder and load-more state for the current login state before refetching
     * the first page without the refresh header.
     */
    override fun reload() {
        updateStatusAdapter()
        requestPosts(isRefresh = true, showLoading = false)
    }

    override fun onDestroyView() {
        tabHost?.detachTab(2, this)
        observing = false
        super.onDestroyView()
    }

    /** 全表滚动到顶部并重置布局 */
    override fun scrollToTop() {
        // Stopping an ongoing fling first keeps it from carrying the list away from position 0.
        binding.findListRecyclerView.stopScroll()
        binding.findListRecyclerView.scrollToPosition(0)
        relayoutIfPostsShown()
    }

    private fun reloadPosts(isPulling: Boolean) {
        tabHost?.notifyRefresh()
        requestPosts(isRefresh = true, showLoading = isPulling)
    }

    /**
     * With no next page nothing is requested: logged-in users get the footer's no-more-data state;
     * logged-out users get a plain finish, after which updateLoadMoreState turns load-more off.
     */
    private fun loadNextPage() {
        if (!hasMore) {
            if (LoginManager.getInstance().isLoggedIn()) {
                finishLoad(success = true, noMoreData = true)
            } else {
                finishLoad(success = true, noMoreData = false)
                updateLoadMoreState()
            }
            return
        }
        requestPosts(isRefresh = false, showLoading = false)
    }

    /**
     * Only refresh requests touch refreshing, so a load-more issued during a pull refresh does not
     * stop that header from being finished; results come back through the observed LiveData.
     */
    private fun requestPosts(isRefresh: Boolean, showLoading: Boolean) {
        if (isRefresh) {
            refreshing = showLoading
        }
        postVm.getRecommendPosts(isRefresh)
    }

    /**
     * 替换帖子列表（刷新 / 登录态切换走这里）。
     * 数据为空时切到 EMPTY 占位，否则显示帖子列表。
     */
    private fun replacePosts(items: List<PostItemResponse>) {
        posts.clear()
        posts.addAll(items)
        // The whole list is replaced, so a full rebind is used instead of range notifications.
        postAdapter.notifyDataSetChanged()
        if (posts.isEmpty()) {
            showStatus(ListStatus.EMPTY)
        } else {
            showPostList()
            // A new first page always starts at the top before the grid is re-laid.
            binding.findListRecyclerView.scrollToPosition(0)
            relayoutIfPostsShown()
        }
    }

    /**
     * 把 [items] 追加到列表末尾。
     * 仅在帖子 adapter 已挂载时通过 [PostListAdapter2.notifyItemRangeInserted] 增量刷新。
     */
    private fun appendPosts(items: List<PostItemResponse>) {
        // An empty page changes nothing here; the caller still finishes the footer.
        if (items.isEmpty()) return
        val start = posts.size
        posts.addAll(items)
        // If a status view is showing, attaching the post adapter binds all items, so no range
        // notify is needed; otherwise, with 20 posts and 10 new ones, start is 20 and items 20 to
        // 29 are inserted.
        if (!concatAdapter.adapters.contains(postAdapter)) {
            showPostList()
        } else {
            removeAdapterIfPresent(statusAdapter)
            postAdapter.notifyItemRangeInserted(start, items.size)
            updateStatusAdapter()
            updateLoadMoreState()
        }
        relayoutIfPostsShown()
    }

    private fun setListStatus(status: ListStatus) {
        // HIDDEN only brings back the list when posts exist; with no posts the current view stays.
        if (status == ListStatus.HIDDEN) {
            if (posts.isNotEmpty()) showPostList()
            return
        }
        showStatus(status)
    }

    private fun showPostList() {
        removeAdapterIfPresent(statusAdapter)
        if (!concatAdapter.adapters.contains(postAdapter)) {
            // Index 0 keeps the posts ahead of the placeholder, which is always appended at the
            // end.
            concatAdapter.addAdapter(0, postAdapter)
        }
        updateStatusAdapter()
    }

    /**
     * The status adapter becomes the only one attached, and load-more is disabled while it shows.
     */
    private fun showStatus(status: ListStatus) {
        removeAdapterIfPresent(placeholderAdapter)
        removeAdapterIfPresent(postAdapter)
        if (!concatAdapter.adapters.contains(statusAdapter)) {
            concatAdapter.addAdapter(statusAdapter)
        }
        statusAdapter.setStatus(status)
        binding.findListRefreshLayout.setEnableLoadMore(false)
    }

    private fun removeAdapterIfPresent(adapter: RecyclerView.Adapter<*>) {
        if (concatAdapter.adapters.contains(adapter)) {
            concatAdapter.removeAdapter(adapter)
        }
    }

    /** 帖子列表已挂载时重新计算瀑布流布局 */
    private fun relayoutIfPostsShown() {
        if (!concatAdapter.adapters.contains(postAdapter)) return
        invalidateSpanLayout()
        scheduleScrollLayout()
    }

    /** 让瀑布流布局管理器重新计算 Span 分配 */
    private fun invalidateSpanLayout() {
        (binding.findListRecyclerView.layoutManager as? StaggeredGridLayoutManager)?.invalidateSpanAssignments()
    }

    /**
     * The first post runs after the current frame to invalidate spans and request layout; the
     * nested post runs after that layout, when child tops are final. The isAdded checks skip both
     * once the fragment is detached.
     */
    private fun scheduleScrollLayout() {
        val recyclerView = binding.findListRecyclerView
        recyclerView.post {
            if (!isAdded) return@post
            invalidateSpanLayout()
            recyclerView.requestLayout()
            recyclerView.post {
                if (isAdded) alignTopItems()
            }
        }
    }

    /**
     * 可见区域里第 0 个和第 1 个卡片顶部错开时重新分配 Span 并布局。
     * aligning 标记在下一帧前避免重复触发。
     */
    private fun alignTopItems() {
        if (aligning) return
        if (!concatAdapter.adapters.contains(postAdapter)) return
        // Fewer than two posts leaves no pair of column tops to compare.
        if (posts.size < 2) return

        val recyclerView = binding.findListRecyclerView
        var firstVisibleTopView: View? = null
        var secondVisibleTopView: View? = null

        // bindingAdapterPosition is relative to postAdapter inside the ConcatAdapter, so 0 and 1
        // are the first two posts; if either is off screen, the returns below skip alignment.
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val holder = recyclerView.getChildViewHolder(child)
            if (holder is PostListAdapter2.PostViewHolder) {
                when (holder.bindingAdapterPosition) {
                    0 -> firstVisibleTopView = child
                    1 -> secondVisibleTopView = child
                }
            }
        }

        val firstTop = firstVisibleTopView ?: return
        val secondTop = secondVisibleTopView ?: return

        // A difference of up to SCROLL_THRESHOLD counts as aligned; for example, tops of 0 and 40
        // px re-lay the grid whenever 40 px exceeds one dp.
        if (abs(firstTop.top - secondTop.top) <= SCROLL_THRESHOLD) {
            return
        }

        // The flag stays set until the posted runnable runs after this layout pass.
        aligning = true
        invalidateSpanLayout()
        recyclerView.requestLayout()
        recyclerView.post { aligning = false }
    }

    private fun observeViewModel() {
        // The guard stops a second pair of observers for the same view.
        if (observing) return
        observing = true
        postVm.unLoginPostsData.observe(viewLifecycleOwner) { result -> handlePostResult(false, result) }
        postVm.loginPostsData.observe(viewLifecycleOwner) { result -> handlePostResult(true, result) }
    }

    private fun handlePostResult(isLogin: Boolean, result: ApiResult<RecommendPostListResponse>?) {
        // A null result only closes a pulled header; the footer and the list stay as they are.
        if (result == null) {
            finishRefreshing(false)
            return
        }
        if (isLogin) {
            if (result.isSuccess) {
                val data = result.data()
                // hasMore changes only when the response carries the flag; otherwise the previous
                // value is kept.
                if (data?.hasMore != null) {
                    hasMore = true == result.data().hasMore
                }
            }
        } else {
            // 未登录时请求成功即视为没有下一页
            if (result.isSuccess) {
                // A logged-out success clears hasMore, so loadNextPage never sends another request
                // for that user.
                hasMore = false
            }
        }
        if (result.isRefresh) {
            if (result.isSuccess) {
                // After a refresh the no-more-data mark is cleared, and load-more is enabled only
                // for logged-in users with posts shown.
                replacePosts(result.data()?.items ?: emptyList())
                updateLoadMoreEnabled(false)
                updateLoadMoreState()
            } else {
                // On a failed refresh, the error view replaces the list only when there is nothing
                // to show; existing posts stay visible.
                if (posts.isEmpty()) setListStatus(ListStatus.ERROR)
                if (!TextUtils.isEmpty(result.message())) ToastUtils2.showShort(result.message())
            }
            finishRefreshing(result.isSuccess)
        } else {
            if (result.isSuccess) {
                appendPosts(result.data()?.items ?: emptyList())
                // No-more-data is signalled only on the logged-in stream once the server reports
                // no next page.
                finishLoad(true, isLogin && !hasMore)
            } else {
                finishLoad(false, isLogin && !hasMore)
                if (!TextUtils.isEmpty(result.message())) ToastUtils2.showShort(result.message())
            }
        }
        // Placeholder and load-more state are re-applied after every result, since login state may
        // have changed.
        updateStatusAdapter()
    }

    private fun updateLoadMoreEnabled(enabled: Boolean) {
        // Here the call always passes false, which clears the no-more-data mark; the true branch
        // sets it only for logged-in users.
        if (enabled && LoginManager.getInstance().isLoggedIn()) {
            // 仅已登录时标记没有更多数据
            binding.findListRefreshLayout.setNoMoreData(true)
        } else {
            binding.findListRefreshLayout.setNoMoreData(false)
        }
    }

    private fun finishRefreshing(success: Boolean) {
        if (!refreshing) return
        refreshing = false
        binding.findListRefreshLayout.finishRefresh(success)
    }

    /**
     * A failed load ends without touching the no-more-data mark; a logged-out success ends
     * normally and then turns load-more off.
     */
    private fun finishLoad(success: Boolean, noMoreData: Boolean) {
        if (!success) {
            binding.findListRefreshLayout.finishLoadMore(false)
            return
        }
        // 未登录时不进入“没有更多数据”状态，走普通结束加载
        if (noMoreData && LoginManager.getInstance().isLoggedIn()) {
            binding.findListRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            binding.findListRefreshLayout.finishLoadMore()
            binding.findListRefreshLayout.setNoMoreData(false)
            if (!LoginManager.getInstance().isLoggedIn()) updateLoadMoreState()
        }
    }

    /**
     * The placeholder is attached only while posts are shown and the user is logged out; every
     * path ends by recomputing load-more.
     */
    private fun updateStatusAdapter() {
        if (!concatAdapter.adapters.contains(postAdapter)) {
            // 帖子列表未挂载（loading/error/empty）时不挂末尾占位
            removeAdapterIfPresent(placeholderAdapter)
            updateLoadMoreState()
            return
        }
        val shouldShow = !LoginManager.getInstance().isLoggedIn()
        val isShowing = concatAdapter.adapters.contains(placeholderAdapter)
        if (shouldShow && !isShowing) {
            concatAdapter.addAdapter(placeholderAdapter)
        } else if (!shouldShow && isShowing) {
            concatAdapter.removeAdapter(placeholderAdapter)
        }
        updateLoadMoreState()
    }

    /**
     * Load-more is enabled only with posts attached and a logged-in user; otherwise it is disabled
     * and no-more-data is cleared, so the footer starts clean when it is enabled again.
     */
    private fun updateLoadMoreState() {
        val hasData = concatAdapter.adapters.contains(postAdapter)
        val isLoggedIn = LoginManager.getInstance().isLoggedIn()
        if (hasData && isLoggedIn) {
            binding.findListRefreshLayout.setEnableLoadMore(true)
        } else {
            binding.findListRefreshLayout.setEnableLoadMore(false)
            binding.findListRefreshLayout.setNoMoreData(false)
        }
    }

    companion object {
        /** 瀑布流列数 */
        private const val SPAN_COUNT = 2
        /** 列顶错位阈值：两列首卡 top 差超过 1dp 才视为须矫正 */
        private val SCROLL_THRESHOLD = SDDisplayHelper.dpToPx(1)
    }
}
