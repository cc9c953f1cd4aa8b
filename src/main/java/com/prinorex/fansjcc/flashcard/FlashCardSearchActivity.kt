/*
 * Runs a flash-card search screen that shows either a search-history and hot-search panel or a
 * paged result list, depending on the typed keyword and the login state. Typing updates `keyword`
 * and calls updateViewStates. The search button and the history and hot tags call performSearch,
 * which saves `searchedKeyword` and asks the view model for the start page with isNewSearch set.
 * onLoadMore asks for the next page of `searchedKeyword` with isNewSearch cleared. The view
 * model's result, error and page LiveData feed `searchDataHelper`, which either replaces or
 * appends items according to isNewSearch, and its own LiveData triggers adapter refreshes.
 */
package com.prinorex.fansjcc.flashcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.SDTagFlowLayout
import com.dataeye.design.widget.status.Status
import com.prinorex.fansjcc.flashcard.adapter.SearchFlashCodeAdapter
import com.prinorex.fansjcc.databinding.ActivitySearchFlashCardBinding
import com.prinorex.fansjcc.flashcard.bean.FlashCodeSearch
import com.prinorex.fansjcc.flashcard.vm.FlashCardSearchViewModel
import com.prinorex.fansjcc.image.EmptyStateHelper
import com.prinorex.fansjcc.image.getLongExtraOrNull
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.livedata.PagingList
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.prinorex.fansjcc.session.LoginManager

class FlashCardSearchActivity : BaseVMActivity<ActivitySearchFlashCardBinding, FlashCardSearchViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    companion object {
        /**
         * Adds the "productId" extra only when it is non-null, so initView reads null from
         * getLongExtraOrNull when no product filter was given.
         */
        fun start(context: Context, productId: Long?) {
            val intent = Intent(context, FlashCardSearchActivity::class.java)
            productId?.let {
                intent.putExtra("productId", it)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Optional product filter, passed unchanged with every search and load-more request.
     */
    private var productId: Long? = null
    /**
     * Trimmed text of the search input, updated on every text change, so whitespace-only input
     * counts as empty.
     */
    private var keyword: String? = null
    /**
     * Keyword of the last submitted search; onLoadMore pages this one rather than `keyword`, so
     * editing the input does not change which query is continued.
     */
    private var searchedKeyword: String? = null

    private var adapter: SearchFlashCodeAdapter? = null
    /**
     * Set to true by performSearch and false by onLoadMore just before each request, and read when
     * the response or error arrives, so it reflects the most recent request.
     */
    private var isNewSearch = false
    private val searchDataHelper: PagingList<FlashCodeSearch> = PagingList()

    override fun initView(savedInstanceState: Bundle?) {
        // 获取 productId 参数
        productId = intent.getLongExtraOrNull("productId")

        // 初始化分页数据助手（仅绑定刷新和状态，加载逻辑由 ViewModel 处理）
        searchDataHelper.apply {
            bindRefreshLayout(binding.refreshLayout)
            setStatusView(binding.historyStatus)
        }

        binding.resultList.apply {
            layoutManager = LinearLayoutManager(this@FlashCardSearchActivity)
            // The adapter wraps `searchDataHelper.items`, the same list that replaceItems,
            // appendItems and the clear in updateViewStates change, so those changes appear after
            // notifyDataSetChanged; a tap opens the detail screen only when the item has a
            // productId.
            adapter = SearchFlashCodeAdapter(searchDataHelper.items) { item, _ ->
                item.productId?.let { FlashCardDetailActivity.launch(this@FlashCardSearchActivity, it) }
            }.also {
                this@FlashCardSearchActivity.adapter = it
                searchDataHelper.setAdapter(it)
            }
        }

        // 初始状态设置
        binding.searchHistoryLayout.visibility = View.VISIBLE
        binding.hotSearchLayout.visibility = View.VISIBLE
        binding.historyStatus.visibility = View.GONE
        // The result area stays hidden until the first search result arrives in the
        // mSearchResultLiveData observer.
        binding.refreshLayout.visibility = View.GONE

        // 设置刷新和加载更多监听
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        // Pull-to-refresh is off and onRefresh only stops the animation; auto load-more is off, so
        // a further page is only requested when the user pulls up.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setEnableAutoLoadMore(false)

        // 设置无网络重试 - 重新执行搜索
        binding.historyStatus.setNoNetRefreshClickListener {
            // Retrying restarts from the start page with the current input, and does nothing when
            // the input is empty.
            performSearch()
        }


        // 获取搜索历史
        viewModel.getSearchHistory()

        // 初始UI状态
        updateViewStates()
    }

    override fun initData() {

    }

    override fun initListener() {
        binding.search.setThrottledClick {
            performSearch()
        }
        binding.searchInput.getInputView().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                keyword = s?.toString()?.trim()
                updateViewStates()
                // Clearing the input fetches the history again, and updateViewStates has already
                // switched back to the history panel.
                if (keyword.isNullOrEmpty()) {
                    viewModel.getSearchHistory()
                }
            }
        })

        // 输出
        viewModel.mSearchHisLiveData.observe(this) {
            it?.let { res ->
                res.searchHistory?.let {
                    showSearchHistory(it)
                }
                res.hotSearchHistory?.let {
                    showHotSearchTags(it)
                }
            }
            // Runs after the tag setters, which make their sections visible; when a keyword is
            // present this hides them again so late history data does not cover the results.
            updateViewStates()
        }
        viewModel.mSearchResultLiveData.observe(this){
            // A result that arrives after the input was cleared is not shown over the history.
            if (keyword.isNullOrEmpty()) return@observe
            binding.searchHistoryLayout.visibility = View.GONE
            binding.hotSearchLayout.visibility = View.GONE
            binding.historyStatus.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.VISIBLE
            // A new search replaces the list, for example page 1 of a new keyword replacing the
            // old results, while a load-more response is appended after the items already shown.
            if(isNewSearch){
                searchDataHelper.replaceItems(it)
            }else{
                searchDataHelper.appendItems(it)
            }
        }
        // 观察数据变化
        searchDataHelper.liveDataObservable.observe(this) {
            adapter?.notifyDataSetChanged()
        }

        // 观察错误事件
        viewModel.mSearchErrorLiveData.observe(this) { error ->
            // 手动调用 PagingList 的错误处理方法，传入完整的错误信息
            if (isNewSearch) {
                // A failed new search resets the list to an error state, while a failed load-more
                // keeps the items already loaded and is passed to handleError.
                searchDataHelper.resetWithError(error)
            } else {
                searchDataHelper.handleError(error)
            }
        }

        // 观察分页信息变化
        viewModel.mSearchPageLiveData.observe(this) { pageInfo ->
            // 更新PagingList的分页信息
            searchDataHelper.updatePagination(pageInfo)
        }


    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // 结束刷新动画 , 不做任何请求操作
        refreshLayout.finishRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // 加载更多搜索结果
        val currentKeyword = searchedKeyword
        // With no submitted keyword nothing is requested, so the load-more animation is ended
        // here; otherwise it is left for the PagingList bound to the refresh layout.
        if (!currentKeyword.isNullOrEmpty()) {
            isNewSearch = false
            viewModel.searchFlashCard(
                keyword = currentKeyword,
                currentPage = searchDataHelper.nextPage,
                pageSize = searchDataHelper.pageSize,
                productId = productId
            )
        } else {
            refreshLayout.finishLoadMore()
        }
    }

    private fun performSearch() {
        val currentKeyword = keyword
        // Empty input is a no-op; otherwise isNewSearch is set before the request so that its
        // response replaces the current list.
        if (!currentKeyword.isNullOrEmpty()) {
            isNewSearch = true
            searchedKeyword = currentKeyword
            viewModel.searchFlashCard(
                keyword = currentKeyword,
                currentPage = searchDataHelper.startPage,
                pageSize = searchDataHelper.pageSize,
                productId = productId
            )
        }
    }

    /**
     * Chooses which panels are visible; the login check comes first and returns early, so a
     * logged-out user only sees the not-logged-in status view.
     */
    private fun updateViewStates() {
        binding.loginStatus.visibility = View.GONE  // 默认隐藏未登录视图

        // 检查登录状态
        if (!LoginManager.getInstance().isLoggedIn()) {
            // 未登录，显示未登录视图，隐藏其他视图
            binding.searchHistoryLayout.visibility = View.GONE   // 隐藏搜索历史
            binding.hotSearchLayout.visibility = View.GONE  // 隐藏热门搜索
            binding.historyStatus.visibility = View.GONE   // 隐藏搜索结果
            binding.loginStatus.visibility = View.VISIBLE // 显示未登录视图

            EmptyStateHelper.applyEmptyState(binding.loginStatus)

            binding.loginStatus.changeStatus(Status.NO_DATA)
            return
        }

        val currentKeyword = keyword
        if (!currentKeyword.isNullOrEmpty()) {
            // 有关键字：显示搜索按钮、搜索结果容器，隐藏其他
            binding.search.visibility = View.VISIBLE
            binding.searchHistoryLayout.visibility = View.GONE    // 隐藏搜索历史
            binding.hotSearchLayout.visibility = View.GONE   // 隐藏热门搜索
            binding.historyStatus.visibility = View.VISIBLE // 显示搜索结果
        } else {
            // 无关键字：隐藏搜索按钮和搜索结果，清空结果列表
            binding.search.visibility = View.GONE
            binding.historyStatus.visibility = View.GONE

            // Empties the shared backing list and refreshes the adapter, so a later search starts
            // from an empty list and old results do not show when a keyword is typed again.
            searchDataHelper.items.clear()
            adapter?.notifyDataSetChanged()
            binding.historyStatus.changeStatus(Status.CONTENT_VIEW)

            // 根据搜索历史和热门搜索数据决定视图状态
            val searchHisData = viewModel.mSearchHisLiveData.value
            // Uses the last cached history value; before the first history response it is null and
            // both sections stay hidden.
            if (searchHisData != null) {
                // 动态设置分割线高度为 10dp
                binding.searchHistoryTags.setPaddingDivider(SDDisplayHelper.dpToPx(10))
                binding.searchHistoryTags.setLineDivider(SDDisplayHelper.dpToPx(10))
                binding.hotSearchTags.setPaddingDivider(SDDisplayHelper.dpToPx(10))
                binding.hotSearchTags.setLineDivider(SDDisplayHelper.dpToPx(10))
                // 检查并设置搜索历史视图
                val hasSearchHistory = !searchHisData.searchHistory.isNullOrEmpty()
                binding.searchHistoryLayout.setVisibility(if (hasSearchHistory) View.VISIBLE else View.GONE)

                // 检查并设置热门搜索视图
                val hasHotSearch = !searchHisData.hotSearchHistory.isNullOrEmpty()
                binding.hotSearchLayout.setVisibility(if (hasHotSearch) View.VISIBLE else View.GONE)
            } else {
                // 如果没有数据，则都设置为不可见
                binding.searchHistoryLayout.visibility = View.GONE
                binding.hotSearchLayout.visibility = View.GONE
            }
        }
    }

    private fun showSearchHistory(searchHistory: List<String>) {
        // Copies the list before it is handed to the tag layout.
        val historyList = searchHistory.toList()
        if (historyList.isEmpty()) {
            binding.searchHistoryLayout.visibility = View.GONE
            return
        }
        // 设置搜索历史
        binding.searchHistoryTags.setTagList(historyList) { _, _, item ->
            item?.let {
                // 点击后自动填入搜索框并搜索
                binding.searchInput.getInputView().setText(it)
                keyword = it
                performSearch()
            }
        }
        binding.searchHistoryLayout.visibility = View.VISIBLE
    }

    private fun showHotSearchTags(hotTags: List<String>) {
        val hotList = hotTags.toList()
        if (hotList.isEmpty()) {
            binding.hotSearchLayout.visibility = View.GONE
            return
        }
        // 设置热门搜索
        binding.hotSearchTags.setTagList(hotList, object : SDTagFlowLayout.SDTagFlowItemOnClickListener {
            override fun onClick(view: View?, position: Int, item: String?) {
                item?.let {
                    // 点击后自动填入搜索框并搜索
                    binding.searchInput.getInputView().setText(it)
                    keyword = it
                    performSearch()
                }
            }
        })
        binding.hotSearchLayout.visibility = View.VISIBLE
    }

}
