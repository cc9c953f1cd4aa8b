/*
 * Runs a search screen for short dramas. A keyword is typed or picked from a history or hot-search
 * tag, and it drives a paged query on ShortDraSearchViewModel. Results and errors come back
 * through LiveData into a PageListHelper, whose list also backs the ShortDramaRankAdapter. The
 * isNewSearch flag is set before each request and decides whether the reply replaces the list or
 * extends it. refreshHistoryView switches the layout between the no-network, history and result
 * states, and a second, lazily created view model handles votes and recommendation dialogs opened
 * from list rows.
 */
package com.prinorex.fansjcc.activity.main.fragment.shortdrama

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bochk.saildesign.adapter.ShortDramaRankAdapter
import com.bochk.saildesign.ka.f
import com.bochk.saildesign.launcher.MiniProgramLauncher
import com.bochk.saildesign.model.PageInfo
import com.bochk.saildesign.network.NetworkManager
import com.bochk.saildesign.paging.PageListHelper
import com.bochk.saildesign.screen.DensityUtil
import com.bochk.saildesign.util.AppConfig
import com.bochk.saildesign.util.StatusViewUtil
import com.bochk.saildesign.util.onSingleClick
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.design.widget.SDTagFlowLayout
import com.dataeye.design.widget.status.Status
import com.prinorex.fansjcc.activity.main.fragment.shortdrama.viewmodel.ShortDraSearchViewModel
import com.prinorex.fansjcc.activity.main.fragment.shortdrama.viewmodel.ShortDramaRecommendViewModel
import com.prinorex.fansjcc.activity.spingacts.SpringActDetailActivity
import com.prinorex.fansjcc.data.response.ItemShortDramaRankBean
import com.prinorex.fansjcc.data.response.SDVoteBean
import com.prinorex.fansjcc.data.response.SDVoteResp
import com.prinorex.fansjcc.data.response.SearchHisBean
import com.prinorex.fansjcc.databinding.ActivitySearchShortDramaBinding

class ShortDramaSearchActivity : BaseVMActivity<ActivitySearchShortDramaBinding, ShortDraSearchViewModel>(), f,
    com.bochk.saildesign.ka.e {
    /**
     * Filled in initData from the "date" intent extra, defaulting to an empty string, and only
     * passed on to the rank screen. Being lateinit, reading it before initData would throw.
     */
    lateinit var date: String
    private var adapter: ShortDramaRankAdapter? = null
    /**
     * Trimmed input text. Null or empty means history mode, and doSearch, b and onVoteSuccess then
     * send no request.
     */
    private var searchKeyword: String? = null
    /**
     * True for a first-page request from doSearch and false for a next-page request from b. Both
     * result and error handling read it to choose between replacing and appending.
     */
    private var isNewSearch = false

    /**
     * Owns the list instance handed to the adapter, so clearing or filling it here changes what
     * the RecyclerView shows after a notify.
     */
    private val listHelper = PageListHelper<ItemShortDramaRankBean>()

    /**
     * Built on first access, which happens in initData. ViewModelProvider(this) scopes it to this
     * activity, so every call returns the same instance.
     */
    private val recommendViewModelLazy by lazy {
        createRecommendViewModel()
    }

    // 创建推荐ViewModel
    private fun createRecommendViewModel() : ShortDramaRecommendViewModel {
        val owner = this
        val factory = ViewModelProvider(owner)
        val viewModel = factory.get(ShortDramaRecommendViewModel::class.java)
        return viewModel
    }

    // 获取推荐ViewModel
    private fun getRecommendViewModel() : ShortDramaRecommendViewModel {
        return recommendViewModelLazy
    }

    override fun onPageInit() {
    }

    override fun initListeners() {
        // 启动搜索
        binding.search.onSingleClick {
            doSearch()
        }
        // 关键字输入监听
        binding.searchInput.inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Runs on every edit. An empty keyword refetches history with the same argument, 11,
            // that initData uses, and the later history update reruns refreshHistoryView.
            override fun afterTextChanged(s: Editable?) {
                searchKeyword = s?.toString()?.trim()
                refreshHistoryView()
                if (searchKeyword.isNullOrEmpty()) {
                    // 刷新历史记录
                    viewModel.getSearchHistory(11)
                }
            }
        })

        viewModel.mSearchHisLiveData.observe(this@ShortDramaSearchActivity) {
            onSearchHistoryChanged(it)
        }

        viewModel.mShortDramaLiveData.observe(this@ShortDramaSearchActivity) {
            onShortDramaLoaded(it)
        }

        listHelper.dataLiveData.observe(this) {
            onAdapterDataChanged(it)
        }

        // 搜索错误
        viewModel.mShortDramaErrorLiveData.observe(this@ShortDramaSearchActivity) {
            onErrorReceived(it)
        }

        // 分页
        viewModel.mShortDramaPageLiveData.observe(this@ShortDramaSearchActivity) {
            onPageLoaded(it)
        }


    }

    private fun onPageLoaded(it: PageInfo?) {
        // 页码
        listHelper.setPageInfo(it)
    }

    /**
     * The error is routed by the flag of the last request: a failed first page goes to
     * onRefreshFailed, and a failed later page goes to onLoadMoreFailed.
     */
    private fun onErrorReceived(it: String?) {
        if (isNewSearch) {
            listHelper.onRefreshFailed(it)
        } else {
            listHelper.onLoadMoreFailed(it)
        }
    }

    private fun onAdapterDataChanged(it: List<ItemShortDramaRankBean>?) {
        adapter?.notifyDataSetChanged()
    }

    /**
     * Any search reply hides both history sections and shows the result views. A new search
     * replaces the list, while a load-more appends the rows.
     */
    private fun onShortDramaLoaded(it: List<ItemShortDramaRankBean>?) {
        // 搜索结果返回
        // 隐藏历史
        binding.searchHistoryLayout.visibility = View.GONE
        binding.hotSearchLayout.visibility = View.GONE
        // 显示搜索结果
        binding.statusView.visibility = View.VISIBLE
        binding.refreshLayout.visibility = View.VISIBLE
        if (isNewSearch) {
            // 新的搜索
            listHelper.setNewData(it)
        } else {
            // LOAD MORE
            listHelper.addData(it)
        }
    }

    /**
     * Each section is filled only when its list is non-null. refreshHistoryView then decides final
     * visibility, so with a keyword present the freshly set tags stay hidden.
     */
    private fun onSearchHistoryChanged(it: SearchHisBean?) {
        // 搜索历史记录
        it?.let { searchHisBean ->
            searchHisBean.searchHistory?.let { l ->
                showSearchHistory(l)
            }
            searchHisBean.hotSearchHistory?.let { l ->
                showHotSearchHistory(l)
            }
        }
        refreshHistoryView()
    }

    /**
     * The network check comes first and returns early, so with no connection neither history nor
     * results show, whatever the keyword.
     */
    private fun refreshHistoryView() {
        // 默认不显示
        binding.noNetStatusView.visibility = View.GONE
        // 判断网络
        if (!NetworkManager.getInstance().isNetworkAvailable()) {
            // 无网络
            binding.searchHistoryLayout.visibility = View.GONE
            binding.hotSearchLayout.visibility = View.GONE
            binding.statusView.visibility = View.GONE
            binding.noNetStatusView.visibility = View.VISIBLE
            StatusViewUtil.applyNoNetStyle(binding.noNetStatusView)
            binding.noNetStatusView.showStatus(Status.NO_DATA)
            return
        }
        if(searchKeyword.isNullOrEmpty()){
            // 关键字为空
            binding.search.visibility = View.GONE
            // 清空搜索结果和暂无内容的文本
            binding.statusView.visibility = View.GONE
            // Clearing the shared list and notifying removes old results when the input is
            // emptied, so a later search starts from a blank list.
            listHelper.dataList().clear()
            adapter?.notifyDataSetChanged()
            binding.statusView.showStatus(Status.CONTENT_VIEW)
            // Sections show only once history data has arrived, and each shows only if its own
            // list is non-empty. For example, empty history with three hot tags shows only the hot
            // section.
            viewModel.mSearchHisLiveData.value?.let { searchHisBean ->
                binding.searchHistoryFlow.paddingDivider = DensityUtil.dpToPx(10)
                binding.searchHistoryFlow.lineDivider = DensityUtil.dpToPx(10)
                binding.hotSearchFlow.paddingDivider = DensityUtil.dpToPx(10)
                binding.hotSearchFlow.lineDivider = DensityUtil.dpToPx(10)
                binding.searchHistoryLayout.visibility = if (searchHisBean.searchHistory.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.hotSearchLayout.visibility = if (searchHisBean.hotSearchHistory.isNullOrEmpty()) View.GONE else View.VISIBLE
            } ?: run {
                // 默认隐藏全部
                binding.searchHistoryLayout.visibility = View.GONE
                binding.hotSearchLayout.visibility = View.GONE
            }
        }else{
            // 已有关键字
            binding.search.visibility = View.VISIBLE
            binding.searchHistoryLayout.visibility = View.GONE
            binding.hotSearchLayout.visibility = View.GONE
            binding.statusView.visibility = View.VISIBLE
        }
    }

    /**
     * Binds the helper to the refresh and status views, wires the adapter, and sets the starting
     * layout. It ends by requesting history and applying refreshHistoryView, which overrides the
     * visibilities set above.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // 列表
        listHelper.bindRefreshLayout(binding.refreshLayout)
        listHelper.bindStatusView(binding.statusView)
        date = intent.getStringExtra("date") ?: ""
        // 监听投票信息，弹窗
        getRecommendViewModel().voteLiveData.observe(this) {
            onVoteLoaded(it)
        }
        // 投票成功事件监听
        getRecommendViewModel().voteSuccessEvent.observe(this) {
            onVoteSuccess(it)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this@ShortDramaSearchActivity)
        // The adapter gets three click callbacks, routed in order to the rank screen, the playlet
        // action and the detail page.
        val a = ShortDramaRankAdapter(
            listHelper.dataList(),
            { item, pos ->
                onRankItemClick(item, pos)
            }, { item, pos ->
                onPlayletItemClick(item, pos)
            }, { item, pos ->
                onPlayletDetailClick(item, pos)
            })
        a.setShowRank(false)
        adapter = a
        binding.recyclerView.adapter = a
        listHelper.bindAdapter(a)

        // These defaults show history and hide results until refreshHistoryView runs at the end of
        // this method.
        binding.searchHistoryLayout.visibility = View.VISIBLE
        binding.hotSearchLayout.visibility = View.VISIBLE
        binding.statusView.visibility = View.GONE
        binding.refreshLayout.visibility = View.GONE

        // 刷新组件
        val refreshLayout = binding.refreshLayout
        // This activity implements f and e, whose a and b overrides are defined below.
        refreshLayout.I(this)
        refreshLayout.H(this)
        refreshLayout.G(false)
        refreshLayout.E(true)
        refreshLayout.D(false)
        // 空布局
        binding.statusView.setNoNetRefreshClickListener { view ->
            onNoNetRetry(view)
        }
        // get search history
        viewModel.getSearchHistory(11)
        refreshHistoryView()
    }

    override fun a(refreshLayout: com.bochk.saildesign.ha.f) {
        refreshLayout.g()
    }

    /**
     * With a keyword, marks the request as a continuation and asks for listHelper.nextPage(), so
     * onShortDramaLoaded appends the reply. Without a keyword, no request is sent and
     * refreshLayout.b() is called instead.
     */
    override fun b(refreshLayout: com.bochk.saildesign.ha.f) {
        if (!searchKeyword.isNullOrEmpty()) {
            // 非首次
            isNewSearch = false
            viewModel.filterByDate(searchKeyword, listHelper.nextPage(), listHelper.pageSize())
        } else {
            refreshLayout.b()
        }
    }

    /**
     * Always restarts at firstPage. For example, the keyword "abc" sends filterByDate("abc",
     * firstPage, pageSize), and the reply replaces the current list.
     */
    private fun doSearch() {
        // 关键字非空
        if(!searchKeyword.isNullOrEmpty()){
            // 首次
            isNewSearch = true
            viewModel.filterByDate(searchKeyword, listHelper.firstPage(), listHelper.pageSize())
        }
    }


    private fun showSearchHistory(data: List<String>) {
        // When the returned list is empty, the section is hidden and its previous tags are left in
        // place.
        val l = com.bochk.saildesign.za.A.K(data)
        if(l.isEmpty()){
            // hide
            binding.searchHistoryLayout.visibility = View.GONE
            return
        }
        binding.searchHistoryFlow.setTags(l) { _, _, item ->
            item?.let {
                // 历史关键字
                onHistoryTagSelected(it)
            }
        }
        binding.searchHistoryLayout.visibility=View.VISIBLE
    }

    private fun showHotSearchHistory(data: List<String>) {
        val l = com.bochk.saildesign.za.A.K(data)
        if(l.isEmpty()){
            binding.hotSearchLayout.visibility = View.GONE
            return
        }
        // Uses an explicit listener object instead of a lambda, but it routes to the same handler
        // as the history tags.
        binding.hotSearchFlow.setTags(l, object : SDTagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, item: String?) {
                item?.let {
                    // 历史关键字
                    onHistoryTagSelected(it)
                }
            }
        })
        binding.hotSearchLayout.visibility = View.VISIBLE
    }


    /**
     * setText fires the TextWatcher, which stores the trimmed text and switches to the result
     * layout. The next line then stores v untrimmed, and doSearch sends that value.
     */
    private fun onHistoryTagSelected(v: String) {
        binding.searchInput.inputView.setText(v)
        searchKeyword = v
        doSearch()
    }

    private fun onNoNetRetry(view: View) {
        // 点击重试
        doSearch()
    }

    private fun onRankItemClick(item: ItemShortDramaRankBean, position: Int) {
        // Opens the rank screen with the row's playletId and the date received at launch.
        ShortDraRecommendRankActivity.start(this@ShortDramaSearchActivity, item.playletId, date)
    }

    private fun onPlayletItemClick(item: ItemShortDramaRankBean, position: Int) {
        // When the spring activity is enabled, the row opens its detail screen. Otherwise, only a
        // row with a non-null playletId starts a recommendation, and a missing name is sent as
        // "-".
        if(AppConfig.isSpringActEnabled()) {
            SpringActDetailActivity.start(this, item.playletId)
        }else{
            item.playletId?.let { playletId ->
                getRecommendViewModel().startRecommend(playletId.toLong(), item.name ?: "-")
            }
        }
    }

    private fun onPlayletDetailClick(item: ItemShortDramaRankBean, position: Int) {
        // A null playletId yields an empty query value in the path.
        MiniProgramLauncher.launch("subPages/pages/playletDetail/index?playletId=${item.playletId ?: ""}")
    }

    companion object {
        /**
         * Callers must use this entry point or put a "date" extra themselves. Without it, date
         * becomes an empty string.
         */
        fun launch(context: Context, date:String) {
            val intent = Intent(context, ShortDramaSearchActivity::class.java)
            intent.putExtra("date", date)
            context.startActivity(intent)
        }
    }
    private fun onVoteLoaded(it: SDVoteBean?) {
        // 显示推荐弹窗
        if (it != null) {
            // A null remainingVotes is passed as 0, and a null vote bean opens no dialog.
            getRecommendViewModel().showRecommendDialog(this, it.remainingVotes?:0)
        }
    }

    /**
     * After a vote, the current keyword is searched again from the first page so the list reflects
     * the update. Without a keyword, nothing is reloaded.
     */
    private fun onVoteSuccess(it: SDVoteResp?) {
        if (!searchKeyword.isNullOrEmpty()) {
            // 重新搜索刷新列表
            doSearch()
        }
    }
}
