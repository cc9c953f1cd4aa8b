/*
 * Implements a keyword search over flash set cards. A blank keyword shows the history and
 * hot-search tag sections, and any other keyword shows a paged result list. Each edit to the field
 * stores the trimmed keyword and clears the shown results. performSearch, the keyboard search
 * action and tag taps request page one through the view model, and onLoadMore requests the next
 * page. Replies arrive as view model LiveData and feed a PagingList that drives the adapter:
 * isNewSearch picks replace or append, and searchedKeyword drops replies whose keyword no longer
 * matches. Login state decides whether history loads, whether a search is sent and which views
 * show.
 */
package com.prinorex.fansjcc.flashcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.status.Status
import com.google.android.flexbox.FlexboxLayout
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.flashcard.adapter.FlashCodeSearchAdapter
import com.prinorex.fansjcc.databinding.ActivityFlashSetCardSearchBinding
import com.prinorex.fansjcc.flashcard.bean.FlashCodeSearch
import com.prinorex.fansjcc.flashcard.vm.FlashSetCardSearchViewModel
import com.prinorex.fansjcc.image.EmptyStateHelper
import com.prinorex.fansjcc.image.getLongExtraOrNull
import com.prinorex.fansjcc.image.putLongExtraIfNotNull
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.livedata.PagingList
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.session.LoginManager
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class FlashSetCardSearchActivity : BaseVMActivity<ActivityFlashSetCardSearchBinding, FlashSetCardSearchViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Read from the intent in initLoading and null when the launcher passed none; every search
     * request sends it as is.
     */
    private var productId: Long? = null

    val searchResults = PagingList<FlashCodeSearch>()
    /**
     * True for a page-one search and false for load-more; the result and error observers use it to
     * choose replace or append and resetWithError or handleError.
     */
    var isNewSearch = false

    private var keyword: String = ""
    /**
     * Trimmed keyword of the last request sent; the result observer compares the current keyword
     * against it.
     */
    private var searchedKeyword: String = ""
    /**
     * Built over searchResults.getItems(); the click callback ignores both of its arguments.
     */
    val adapter: FlashCodeSearchAdapter by lazy {
        FlashCodeSearchAdapter(searchResults.getItems()) { _, _ -> }
    }

    companion object {
        fun launch(context: Context, productId: Long?) {
            val intent = Intent(context, FlashSetCardSearchActivity::class.java).apply {
                // The extra is left out when productId is null, so initLoading reads null back.
                putLongExtraIfNotNull("productId", productId)
            }
            context.startActivity(intent)
        }
    }

    override fun initData() {
        // Logged-out users get no history request; updateStatusViews shows the empty state for
        // them instead.
        if (LoginManager.getInstance().isLoggedIn())
            viewModel.getSearchHistory()
    }

    override fun initListener() {
        binding.tvSearch.setThrottledClick { performSearch() }
        binding.searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                true
            } else {
                false
            }
        }
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Stored trimmed, and empty when the editable is null.
                keyword = s?.toString()?.trim().orEmpty()
                adapter.keyword = keyword
                // Every edit drops the shown results, so a list from an older keyword never stays
                // on screen; a blank keyword instead reloads history for a logged-in user.
                searchResults.getItems().clear()
                adapter.notifyDataSetChanged()
                if (keyword.isBlank() && LoginManager.getInstance().isLoggedIn()) {
                    viewModel.getSearchHistory()
                }
                updateStatusViews()
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupRecyclerView()
        setupRefreshLayout()
        observeViewModel()
        updateStatusViews()
    }

    override fun initLoading() {
        super.initLoading()
        productId = intent.getLongExtraOrNull("productId")
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh is disabled in setupRefreshLayout, so this only ends any refresh at once.
        refreshLayout.finishRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val k = keyword.trim()
        // A blank keyword has nothing to page, so the footer is finished without a request.
        if (k.isBlank()) {
            refreshLayout.finishLoadMore()
            return
        }
        // Marks the request as an append so the observers add to the list rather than replace it.
        isNewSearch = false
        searchedKeyword = k
        viewModel.searchFlashSetCard(k, searchResults.getNextPage(), searchResults.getPageSize(), productId)
    }

    private fun setupRecyclerView() {
        binding.resultList.layoutManager = LinearLayoutManager(this)
        binding.resultList.adapter = adapter
        searchResults.setAdapter(adapter)
    }

    fun setupRefreshLayout() {
        searchResults.bindRefreshLayout(binding.refreshLayout)
        searchResults.setStatusView(binding.resultStatusView)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        // Refresh is off, and load-more is on but not automatic, so more pages load only on an
        // explicit pull-up.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setEnableAutoLoadMore(false)
        // The no-network retry repeats the page-one search for the current keyword.
        binding.resultStatusView.setNoNetRefreshClickListener {
            performSearch()
        }
    }

    private fun observeViewModel() {
        viewModel.searchHisLiveData.observe(this) { data ->
            bindTags(binding.historyRoot, binding.historyTagList, data?.searchHistory)
            bindTags(binding.hotHistoryRoot, binding.hotTagList, data?.hotSearchHistory)
            updateStatusViews()
        }

        viewModel.searchResultLiveData.observe(this) { list ->
            // Results requested for a keyword other than the current text are not shown.
            if (keyword.isBlank() || keyword.trim() != searchedKeyword) return@observe
            showContentState()
            // performSearch sets the flag to true and onLoadMore sets it to false, so page one
            // replaces the list and later pages extend it.
            if (isNewSearch) {
                searchResults.replaceItems(list)
            } else {
                searchResults.appendItems(list)
            }
        }

        // Any change in the paging list redraws the whole adapter.
        searchResults.liveData.observe(this) {
            adapter.notifyDataSetChanged()
        }

        viewModel.searchErrorLiveData.observe(this) { message ->
            if (isNewSearch) {
                searchResults.resetWithError(message)
            } else {
                searchResults.handleError(message)
            }
        }

        viewModel.searchPageLiveData.observe(this) { page ->
            searchResults.updatePagination(page)
        }
    }

    private fun performSearch() {
        val currentKeyword = keyword.trim()
        // A blank keyword does nothing; a logged-out user gets the empty state instead of a
        // request.
        if (currentKeyword.isBlank()) return
        if (!LoginManager.getInstance().isLoggedIn()) {
            updateStatusViews()
            return
        }
        adapter.keyword = currentKeyword
        // Set before the request so the result observer accepts the reply for this keyword.
        searchedKeyword = currentKeyword
        isNewSearch = true
        showContentState()
        viewModel.searchFlashSetCard(
            currentKeyword,
            searchResults.getStartPage(),
            searchResults.getPageSize(),
            productId
        )
    }

    fun updateStatusViews() {
        // The empty status view is hidden unless the user is logged out.
        binding.emptyStatusView.visibility = View.GONE
        if (!LoginManager.getInstance().isLoggedIn()) {
            binding.historyRoot.visibility = View.GONE
            binding.hotHistoryRoot.visibility = View.GONE
            binding.resultStatusView.visibility = View.GONE
            binding.refreshLayout.visibility = View.GONE
            binding.emptyStatusView.visibility = View.VISIBLE
            EmptyStateHelper.applyEmptyState(binding.emptyStatusView)
            binding.emptyStatusView.changeStatus(Status.NO_DATA)
            return
        }
        // With no keyword, the results are hidden and each tag section shows only if its list in
        // the latest history value is non-empty.
        if (keyword.isBlank()) {
            binding.resultStatusView.visibility = View.GONE
            binding.refreshLayout.visibility = View.GONE
            // Resets the result view to content so a later search does not reveal an old status.
            binding.resultStatusView.changeStatus(Status.CONTENT_VIEW)

            val his = viewModel.searchHisLiveData.value
            if (his?.searchHistory.isNullOrEmpty()) {
                binding.historyRoot.visibility = View.GONE
            } else {
                binding.historyRoot.visibility = View.VISIBLE
            }

            if (his?.hotSearchHistory.isNullOrEmpty()) {
                binding.hotHistoryRoot.visibility = View.GONE
            } else {
                binding.hotHistoryRoot.visibility = View.VISIBLE
            }
        } else {
            showContentState()
        }
    }

    fun showContentState() {
        binding.historyRoot.visibility = View.GONE
        binding.hotHistoryRoot.visibility = View.GONE
        binding.emptyStatusView.visibility = View.GONE
        binding.resultStatusView.visibility = View.VISIBLE
        binding.resultStatusView.changeStatus(Status.CONTENT_VIEW)
        binding.refreshLayout.visibility = View.VISIBLE
    }

    fun bindTags(labelLayout: View, tagLayout: FlexboxLayout, list: List<String?>?) {
        val items = list.orEmpty()
            .mapNotNull { it?.trim()?.takeIf(String::isNotEmpty) }
        tagLayout.removeAllViews()
        items.forEach { tagLayout.addView(createTagView(it)) }
        // Tag sections are only shown while no keyword is entered
        labelLayout.visibility = if (items.isEmpty() || keyword.isNotBlank()) View.GONE else View.VISIBLE
    }

    fun createTagView(text: String): android.widget.TextView {
        // Tags get 12dp side padding and 6dp top and bottom padding; the 163dp maximum width with
        // an end ellipsis keeps a long tag to one line.
        val horizontalPadding = SDDisplayHelper.dpToPx(12)
        val verticalPadding = SDDisplayHelper.dpToPx(6)
        return android.widget.TextView(this@FlashSetCardSearchActivity).apply {
            this.text = text
            includeFontPadding = false
            gravity = Gravity.CENTER
            maxLines = 1
            ellipsize = android.text.TextUtils.TruncateAt.END
            maxWidth = SDDisplayHelper.dpToPx(163)
            setTextColor(getColor(R.color.search_tag_text))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            setBackgroundResource(R.drawable.bg_search_tag)
            layoutParams = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Right and bottom margins of 8dp space the tags within and between flex rows.
                setMargins(0, 0, SDDisplayHelper.dpToPx(8), SDDisplayHelper.dpToPx(8))
            }
            setThrottledClick {
                // setText fires afterTextChanged, which stores the keyword and clears results. The
                // cursor is placed at the end, and the keyword is set again before the search
                // runs.
                binding.searchEdit.setText(text)
                binding.searchEdit.setSelection(text.length)
                keyword = text
                performSearch()
            }
        }
    }
}
