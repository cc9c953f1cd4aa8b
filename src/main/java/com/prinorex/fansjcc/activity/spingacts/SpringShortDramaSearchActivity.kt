/*
 * Lets a logged-in user search short dramas by keyword. While the box is empty it shows
 * search-history and hot-search tags, and once a search runs it shows a paged result list. Typing
 * updates keyword and the panel layout, and an empty keyword reloads the history. performSearch
 * sets isReplacing and requests the start page, while onLoadMore requests nextPage; the LiveData
 * observers use isReplacing to decide between replacing and appending rows in resultList, then
 * clear the flag. A second view model handles recommend votes coming from the result rows.
 */
package com.prinorex.fansjcc.activity.spingacts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.SDTagFlowLayout
import com.dataeye.design.widget.status.Status
import com.prinorex.fansjcc.activity.spingacts.vm.SpringShortDraSearchViewModel
import com.prinorex.fansjcc.data.local.FireWorkRankParams
import com.prinorex.fansjcc.data.response.ItemShortDramaRankBean
import com.prinorex.fansjcc.databinding.ActivitySearchShortDramaBinding
import com.prinorex.fansjcc.image.EmptyStateHelper
import com.prinorex.fansjcc.image.FireworkActivityHolder
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.livedata.PagingList
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.shortdrama2.ShortDramaRankAdapter
import com.prinorex.fansjcc.short_drama.ShortDramaDetailActivity
import com.prinorex.fansjcc.short_drama.viewmodel.ShortDramaRecommendViewModel
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

@StabilityInferred(parameters = 0)
class SpringShortDramaSearchActivity : BaseVMActivity<ActivitySearchShortDramaBinding, SpringShortDraSearchViewModel>(),
    OnRefreshListener, OnLoadMoreListener {
    /**
     * Null until initView builds it, so the ?. calls on it do nothing before then.
     */
    private var adapter: ShortDramaRankAdapter? = null
    private lateinit var date: String
    /**
     * Paging state shared by every path: it holds the rows the adapter reads, the start and next
     * page numbers and the page size sent with each request, and the refresh layout and status
     * view bound in initView.
     */
    private val resultList = PagingList<ItemShortDramaRankBean>()

    private var keyword: String? = null
    /**
     * True from performSearch until the first-page result or error arrives; it tells the observers
     * to replace rather than append and makes onLoadMore skip its request.
     */
    private var isReplacing = false

    /**
     * Obtained lazily from a ViewModelProvider scoped to this activity, so it is created on first
     * use in initView and survives configuration changes.
     */
    private val viewModelLazy: kotlin.Lazy<ShortDramaRecommendViewModel> =
        lazy {
            ViewModelProvider(this).get(ShortDramaRecommendViewModel::class.java)
        }

    private val recommendViewModel: ShortDramaRecommendViewModel
        get() = viewModelLazy.value

    override fun initData() {
    }

    override fun initListener() {
        binding.emptyHint.setThrottledClick {
            performSearch()
        }
        binding.searchInput.getInputView()
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Trimmed, so input of only spaces gives an empty keyword and counts as no
                    // search; for example, "  abc " becomes "abc".
                    keyword = s?.toString()?.trim()
                    updateViewState()

                    // Clearing the box reloads the history, using the same argument 11 that
                    // initView uses.
                    if (keyword.isNullOrEmpty()) {
                        viewModel.getSearchHistory(11)
                    }
                }
            })
        // Fills both tag panels, then lets updateViewState hide them again if the user is logged
        // out or a keyword has been typed.
        viewModel.mSearchHisLiveData.observe(this) {
            it?.searchHistory?.let {
                showSearchHistory(it)
            }

            it?.hotSearchHistory?.let {
                showHotSearch(it)
            }
            updateViewState()
        }
        // Any result switches the screen from the tag panels to the result list; the first page
        // after performSearch replaces the old rows, and later pages are appended.
        viewModel.mShortDramaLiveData.observe(this) {
            binding.historyLayout.setVisibility(View.GONE)
            binding.hotLayout.setVisibility(View.GONE)
            binding.historyStatus.setVisibility(View.VISIBLE)
            binding.refreshLayout.setVisibility(View.VISIBLE)
            if (isReplacing) {
                resultList.replaceItems(it)
                isReplacing = false
            } else {
                resultList.appendItems(it)
            }
        }

        // Each change to resultList redraws every row, since no changed ranges are passed to the
        // adapter.
        resultList.liveDataObservable.observe(this){
            adapter?.notifyDataSetChanged()
        }

        // An error on a new search resets the list with that error, while an error on a later page
        // goes to handleError and keeps the rows already loaded.
        viewModel.mShortDramaErrorLiveData.observe(this) {
            if (isReplacing) {
                resultList.resetWithError(it)
                isReplacing = false
            } else {
                resultList.handleError(it)
            }
        }
        viewModel.mShortDramaPageLiveData.observe(this) {
            resultList.updatePagination(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        resultList.bindRefreshLayout(binding.refreshLayout)
        resultList.setStatusView(binding.historyStatus)
        date = intent.getStringExtra("date")?:""

        // A non-null vote result opens the recommend dialog with the remaining votes, or with 0
        // when none are given, and a fixed button label.
        recommendViewModel.voteLiveData.observe(this) {
            if (it != null) {
                recommendViewModel.showRecommendDialog(
                    this,
                    it.remainingVotes ?: 0,
                    "前往推荐页"
                )
            }
        }
        // After a successful vote the current keyword is searched again from the first page; with
        // an empty keyword nothing happens.
        recommendViewModel.voteSuccessEvent.observe(this) {
            val keyword = keyword
            if (keyword.isNullOrEmpty()) {
            } else {
                performSearch()
            }
        }

        binding.resultList.setLayoutManager(LinearLayoutManager(this))
        // The adapter gets three row callbacks. The first opens the firework rank for the row's
        // playletId. The second opens the spring activity detail while
        // FireworkActivityHolder.isFireworkActive is set, and otherwise starts a recommend vote.
        // The third opens the short drama detail.
        adapter = ShortDramaRankAdapter(resultList.items, { itemShortDramaRankBean, pos->
            Navigator.openFireWorkRank(
                this, FireWorkRankParams(
                    itemShortDramaRankBean.playletId
                )
            )
        }, { itemShortDramaRankBean, pos ->
            if (FireworkActivityHolder.isFireworkActive) {
                SpringActDetailActivity.start(this, itemShortDramaRankBean.playletId)
            } else {
                // Skipped when playletId is null; a missing name is sent as "-".
                itemShortDramaRankBean.playletId?.let { recommendViewModel.startRecommend(it.toLong(), itemShortDramaRankBean.name?:"-") }
            }
        }, { itemShortDramaRankBean, pos ->
            ShortDramaDetailActivity.start(this, itemShortDramaRankBean.playletId)
        })
        adapter?.enabled = false
        binding.resultList.setAdapter(adapter)
        resultList.setAdapter(adapter)
        // The screen starts on the tag panels with the result area hidden; the result observer
        // swaps them once data arrives.
        binding.historyLayout.setVisibility(View.VISIBLE)
        binding.hotLayout.setVisibility(View.VISIBLE)
        binding.historyStatus.setVisibility(View.GONE)
        binding.refreshLayout.setVisibility(View.GONE)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        // Pull-down refresh is off, so onRefresh only closes the header. Load-more fires only once
        // the content fills the view.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        binding.historyStatus.setNoNetRefreshClickListener {
            performSearch()
        }
        // History is requested once at startup, and updateViewState runs right away so the
        // logged-out or empty-keyword layout shows before the reply arrives.
        viewModel.getSearchHistory(11)
        updateViewState()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshLayout.finishRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // With no keyword there is nothing to page, so the footer is closed without sending a
        // request.
        if (keyword.isNullOrEmpty()) {
            refreshLayout.finishLoadMore()
            return
        }
        // While a new search's first page is pending, paging the old list is skipped.
        if (isReplacing) {
            refreshLayout.finishLoadMore()
            return
        }
        isReplacing = false
        // Passes nextPage, and because isReplacing is false the reply goes through the observers'
        // append branches.
        viewModel.getSpringPlayList(keyword,resultList.nextPage, resultList.pageSize)
    }

    /**
     * Does nothing for an empty keyword; otherwise it marks the next reply as a replacement and
     * requests resultList.startPage.
     */
    private fun performSearch() {
        val filter = keyword
        if (filter.isNullOrEmpty()) {
            return
        }
        isReplacing = true
        viewModel.getSpringPlayList(keyword, resultList.startPage, resultList.pageSize)
    }

    /**
     * Picks one of three layouts. When logged out, it shows only the no-data status in hotStatus.
     * When logged in with an empty keyword, it clears the results and shows each tag panel that
     * has entries in the latest history value. When logged in with a keyword, it shows the hint
     * and the result status and hides both tag panels.
     */
    private fun updateViewState() {
        binding.hotStatus.setVisibility(View.GONE)
        if (!LoginManager.getInstance().isLoggedIn()) {
            binding.historyLayout.setVisibility(View.GONE)
            binding.hotLayout.setVisibility(View.GONE)
            binding.historyStatus.setVisibility(View.GONE)
            binding.hotStatus.setVisibility(View.VISIBLE)
            EmptyStateHelper.applyEmptyState(binding.hotStatus)
            binding.hotStatus.changeStatus(Status.NO_DATA)
        } else if (keyword.isNullOrEmpty()) {
            binding.emptyHint.setVisibility(View.GONE)
            binding.historyStatus.setVisibility(View.GONE)
            // Emptying the box drops the rows from the last search, so the result area holds no
            // old rows when it is shown again.
            resultList.items.clear()
            adapter?.notifyDataSetChanged()
            binding.historyStatus.changeStatus(Status.CONTENT_VIEW)
            val hisBean = viewModel.mSearchHisLiveData.value
            if (hisBean != null) {


                // Sets a 10 dp gap between tags and between lines, converted to pixels for both
                // flow layouts.
                binding.historyTags.setPaddingDivider(SDDisplayHelper.dpToPx(10))
                binding.historyTags.setLineDivider(SDDisplayHelper.dpToPx(10))
                binding.hotTags.setPaddingDivider(SDDisplayHelper.dpToPx(10))
                binding.hotTags.setLineDivider(SDDisplayHelper.dpToPx(10))

                binding.historyLayout.setVisibility(
                    if (!hisBean.searchHistory.isNullOrEmpty()) View.VISIBLE else View.GONE
                )
                binding.hotLayout.setVisibility(
                    if (!hisBean.hotSearchHistory.isNullOrEmpty()) View.VISIBLE else View.GONE
                )
            } else {
                binding.historyLayout.setVisibility(View.GONE)
                binding.hotLayout.setVisibility(View.GONE)
            }
        } else {

            binding.emptyHint.setVisibility(View.VISIBLE)
            binding.historyLayout.setVisibility(View.GONE)
            binding.hotLayout.setVisibility(View.GONE)
            binding.historyStatus.setVisibility(View.VISIBLE)
        }

    }

    private fun showSearchHistory(histories: List<String>) {
        // Copies the list so the tag layout gets its own snapshot; an empty list hides the history
        // panel instead.
        val safeHistories = histories.toList()
        if (safeHistories.isEmpty()) {
            binding.historyLayout.setVisibility(View.GONE)
            return
        }
        binding.historyTags.setTagList(
            safeHistories,
            object : SDTagFlowLayout.SDTagFlowItemOnClickListener {
                override fun onClick(view: View?, position: Int, data: String?) {
                    if (data != null) {
                        // Setting the text fires afterTextChanged, which sets keyword and switches
                        // to the search layout; keyword is then set again here and the search
                        // starts.
                        binding.searchInput.getInputView().setText(data)
                        keyword = data
                        performSearch()
                    }
                }
            }
        )
        binding.historyLayout.setVisibility(View.VISIBLE)
    }

    private fun showHotSearch(hotSearch: List<String>) {
        val safeHotSearch = hotSearch.toList()
        if (safeHotSearch.isEmpty()) {
            binding.hotLayout.setVisibility(View.GONE)
            return
        }
        binding.hotTags.setTagList(
            safeHotSearch,
            object : SDTagFlowLayout.SDTagFlowItemOnClickListener {
                override fun onClick(view: View?, position: Int, data: String?) {
                    // Same flow as a history tag: the text is set, the watcher updates the layout,
                    // and then a first-page search runs.
                    if (data != null) {
                        binding.searchInput.getInputView().setText(data)
                        keyword = data
                        performSearch()
                    }
                }
            }
        )
        binding.hotLayout.setVisibility(View.VISIBLE)
    }

    companion object {
        /**
         * The date goes into the "date" extra, which initView reads back with an empty-string
         * fallback.
         */
        fun launch(context: Context, date:String) {
            val intent = Intent(context, SpringShortDramaSearchActivity::class.java)
            intent.putExtra("date", date)
            context.startActivity(intent)
        }
    }
}
