/*
 * Shows the user's recommended short dramas as a paged list under a header with a vote count and a
 * link to the records screen. Pull-to-refresh and load-more send the same view-model request and
 * differ only in the page number. Each sets isRefreshing first, so the shared observers know
 * whether to replace or append the returned list, and which error path to report. A second view
 * model handles voting: it opens the recommend dialog, and a successful vote reloads the first
 * page.
 */
package com.prinorex.fansjcc.activity.main.fragment.shortdrama

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bochk.saildesign.adapter.MyShortDraRecommendAdapter
import com.bochk.saildesign.common.SpringActManager
import com.bochk.saildesign.miniprogram.MiniProgramLauncher
import com.dataeye.design.utils.SDStatusBarHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.BaseListActivity
import com.prinorex.fansjcc.activity.main.fragment.shortdrama.viewmodel.MyShortDraViewModel
import com.prinorex.fansjcc.activity.main.fragment.shortdrama.viewmodel.ShortDramaRecommendViewModel
import com.prinorex.fansjcc.activity.spingacts.SpringActDetailActivity
import com.prinorex.fansjcc.data.response.ShortDramaRecommendBean
import com.prinorex.fansjcc.databinding.HeaderMyRecommendShortDraBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * @desc：我的推荐短剧
 */
class MyShortDraRecommendActivity : BaseListActivity<ShortDramaRecommendBean>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MyShortDraRecommendActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Written by onRefresh and onLoadMore and read by the list and error observers, so each
     * response is routed by the kind of request that was started most recently.
     */
    private var isRefreshing = false

    private lateinit var mViewModel: MyShortDraViewModel
    /**
     * Created on first access, which happens in initView when the vote observers are attached.
     */
    private val recommendViewModel: ShortDramaRecommendViewModel by lazy {
        ViewModelProvider(this).get(ShortDramaRecommendViewModel::class.java)
    }
    /**
     * Assigned only in createHeaderView, so the header must be created before observeViewModel
     * reads tvRecords or tvVoteCount, or the lateinit access throws.
     */
    private lateinit var headerBinding: HeaderMyRecommendShortDraBinding

    override fun observeViewModel() {
        headerBinding.tvRecords.setOnClickListener {
            MyShortDraRecommendRecordsActivity.start(this)
        }
        mViewModel.mShortDramaLiveData.observe(this) { list ->
            if (isRefreshing) {
                // A refresh replaces the list with the first page, while a load-more appends the
                // new page to what is already shown.
                listHelper.refreshData(list)
            } else {
                listHelper.loadMoreData(list)
            }
        }
        mViewModel.mShortDramaVoteLiveData.observe(this) {
            // A null vote count is displayed as 0 rather than as the text null.
            headerBinding.tvVoteCount.text = (it ?: 0).toString()
        }
        mViewModel.mShortDramaPageLiveData.observe(this) {
            listHelper.setPage(it)
        }
        mViewModel.mShortDramaErrorLiveData.observe(this) {
            if (isRefreshing) {
                listHelper.refreshError(it)
            } else {
                listHelper.loadMoreError(it)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        SDStatusBarHelper.setTranslucentStatus(this)
        recommendViewModel.voteLiveData.observe(this) { bean ->
            bean?.let {
                // A null remainingVotes is passed to the dialog as 0 votes left.
                recommendViewModel.showRecommendDialog(this, it.remainingVotes ?: 0)
            }
        }
        recommendViewModel.voteSuccessEvent.observe(this) {
            // After a successful vote, the first page is requested again, exactly as a
            // pull-to-refresh would do.
            binding.refreshLayout.let { onRefresh(it) }
        }
        binding.titleBar.setTitle(getString(R.string.my_recommend_short_drama))
        binding.statusView.setNoDataMainText(getString(R.string.no_data_text))
        binding.statusView.setNoDataImg(getDrawable(R.drawable.ic_empty_data))
        binding.statusView.setNoNetRefreshClickListener {
            // The no-network retry reuses the refresh path, so isRefreshing is set and the first
            // page replaces the list.
            binding.refreshLayout.let { onRefresh(it) }
        }
    }

    override fun onEmptyHook() {
    }

    override fun initViewModel() {
        // Assigned before the base call so the lateinit field is ready for any setup that runs
        // inside it.
        mViewModel = ViewModelProvider(this).get(MyShortDraViewModel::class.java)
        super.initViewModel()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefreshing = true
        // The first page is requested with isRefreshing already true, so its result and any error
        // take the refresh path.
        mViewModel.getMyRecommendationShortDrama(listHelper.firstPage(), listHelper.pageSize())
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefreshing = false
        // Requests the page after the current one with isRefreshing false, so the result is
        // appended and errors go to loadMoreError.
        mViewModel.getMyRecommendationShortDrama(listHelper.nextPage(), listHelper.pageSize())
    }

    override fun createHeaderView(): View {
        val view = LayoutInflater.from(this).inflate(R.layout.header_my_recommend_short_dra, null, false)
        headerBinding = HeaderMyRecommendShortDraBinding.bind(view)
        return view
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        // The adapter shares listHelper's data list, and each of its click callbacks receives the
        // tapped item and its position.
        return MyShortDraRecommendAdapter(
            listHelper.data(),
            onRankClick = ::openRank,
            onRecommendClick = ::onRecommendClick,
            onMiniProgramClick = ::openPlayletMiniProgram
        ).apply { setEnabled(false) }
    }

    private fun openRank(
        item: ShortDramaRecommendBean, position: Int
    ) {
        ShortDraRecommendRankActivity.start(this, item.playletId)
    }

    private fun onRecommendClick(
        item: ShortDramaRecommendBean, position: Int
    ) {
        // While a spring activity is ongoing, tapping recommend opens that activity's detail
        // screen for the drama instead of starting a vote.
        if (SpringActManager.isSpringActOngoing()) {
            SpringActDetailActivity.start(this, item.playletId)
        } else {
            // No vote starts when playletId is null; a null name is sent as "-".
            item.playletId?.let {
                recommendViewModel.startRecommend(it, item.name ?: "-")
            }
        }
    }

    private fun openPlayletMiniProgram(item: ShortDramaRecommendBean, position: Int) {
        // A playletId of 42 gives "subPages/pages/playletDetail/index?playletId=42", and a null
        // playletId leaves the parameter with no value.
        val pagePath = "subPages/pages/playletDetail/index?playletId=${item.playletId ?: ""}"
        MiniProgramLauncher.launch(pagePath)
    }

}
