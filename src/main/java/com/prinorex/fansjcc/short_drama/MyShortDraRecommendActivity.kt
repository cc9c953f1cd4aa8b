/*
 * Shows a paged list of the short dramas the user has recommended, under a header with the total
 * recommendation count and a link to the records screen. onRefresh and onLoadMore set isRefreshing
 * and request a page from MyShortDraViewModel. That view model's list, count, page-info and error
 * LiveData feed refreshHelper, and isRefreshing decides whether results replace or append and how
 * errors are handled. ShortDramaRecommendViewModel carries out a recommendation: its vote data
 * opens a dialog, and its success event reloads the list from the first page.
 */
package com.prinorex.fansjcc.short_drama

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDStatusBarHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.BaseListActivity
import com.prinorex.fansjcc.activity.spingacts.SpringActDetailActivity
import com.prinorex.fansjcc.adapter3.RecommendAdapter
import com.prinorex.fansjcc.data.response.SDVoteBean
import com.prinorex.fansjcc.data.response.ShortDramaRecommendBean
import com.prinorex.fansjcc.databinding.HeaderMyRecommendShortDraBinding
import com.prinorex.fansjcc.image.FireworkActivityHolder
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.short_drama.viewmodel.MyShortDraViewModel
import com.prinorex.fansjcc.short_drama.viewmodel.ShortDramaRecommendViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout

class MyShortDraRecommendActivity : BaseListActivity<ShortDramaRecommendBean>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MyShortDraRecommendActivity::class.java))
        }
    }

    /**
     * Created on first access, which is the observer setup in initView.
     */
    private val recommendViewModel: ShortDramaRecommendViewModel by lazy {
        ViewModelProvider(this).get(ShortDramaRecommendViewModel::class.java)
    }
    /**
     * Assigned only in createHeaderView; the header click listener and showVoteCount both read it.
     */
    private lateinit var headerBinding: HeaderMyRecommendShortDraBinding
    /**
     * Assigned in initLoading before the base class continues loading; initListener observes its
     * LiveData.
     */
    private lateinit var mViewModel: MyShortDraViewModel
    /**
     * A single flag records the kind of the last request sent, and every list or error response is
     * routed by its current value.
     */
    private var isRefreshing = false

    override fun initData() {
    }

    override fun initListener() {
        headerBinding.recordsEntry.setOnClickListener {
            openRecords()
        }
        mViewModel.mShortDramaLiveData.observe(this) { playLists ->
            applyList(playLists)
        }
        mViewModel.mShortDramaVoteLiveData.observe(this) { totalRecommendCount ->
            showVoteCount(totalRecommendCount)
        }
        mViewModel.mShortDramaPageLiveData.observe(this) { pageInfo ->
            showPage(pageInfo)
        }
        mViewModel.mShortDramaErrorLiveData.observe(this) { message ->
            showError(message)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        SDStatusBarHelper.setStatusBarLightMode(this)
        recommendViewModel.voteLiveData.observe(this) { bean: SDVoteBean? ->
            showVoteDialog(bean)
        }
        recommendViewModel.voteSuccessEvent.observe(this) {
            refreshAfterVote()
        }
        listBinding.titleBar.setTitle(getString(R.string.my_recommend_title))
        listBinding.statusView.setNoDataMainText(getString(R.string.no_data_text))
        listBinding.statusView.setNoDataImg(getDrawable(R.drawable.ic_no_data))
        listBinding.statusView.setNoNetRefreshClickListener {
            refreshOnRetry()
        }
    }

    override fun initLoading() {
        // ViewModelProvider returns the same instance for this activity across configuration
        // changes.
        mViewModel = ViewModelProvider(this).get(MyShortDraViewModel::class.java)
        super.initLoading()
    }

    override fun createHeaderView(): View {
        // Inflated with no parent and not attached; the base list activity places the returned
        // view.
        val headerView = LayoutInflater.from(this).inflate(R.layout.header_my_recommend_short_dra, null, false)
        headerBinding = HeaderMyRecommendShortDraBinding.bind(headerView)
        return headerView
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        // Callbacks in order: open the rank page, recommend, open the detail page. The position
        // argument is ignored in all three.
        return RecommendAdapter(
            refreshHelper.items,
            { bean, _ ->
                openRankPage(bean.playletId)
            },
            { bean, _ ->
                onRecommendClick(bean)
            },
            { bean, _ ->
                openDetail(bean.playletId)
            },
        ).apply {
            // The rank badge is hidden on this list.
            showRankBadge = false
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefreshing = true
        // A refresh always asks for the helper's start page, so its response replaces the list.
        mViewModel.getMyRecommendationShortDrama(refreshHelper.startPage, refreshHelper.pageSize)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefreshing = false
        // Load more asks for the helper's next page, so its response is appended.
        mViewModel.getMyRecommendationShortDrama(refreshHelper.nextPage, refreshHelper.pageSize)
    }

    private fun applyList(playLists: List<ShortDramaRecommendBean?>?) {
        // Null entries are dropped before the items reach the helper; a null list is passed on as
        // null.
        if (isRefreshing) refreshHelper.replaceItems(playLists?.filterNotNull()) else refreshHelper.appendItems(playLists?.filterNotNull())
    }

    private fun showVoteCount(totalRecommendCount: Int?) {
        // A missing count is shown as "0".
        headerBinding.voteCountText.text = (totalRecommendCount ?: 0).toString()
    }

    private fun showPage(pageInfo: PageInfo?) {
        refreshHelper.updatePagination(pageInfo)
    }

    private fun showError(message: String?) {
        // A failed refresh resets the list with the message, while a failed load more goes to
        // handleError and the loaded items stay.
        if (isRefreshing) refreshHelper.resetWithError(message) else refreshHelper.handleError(message)
    }

    private fun openRecords() {
        MyShortDraRecommendRecordsActivity.start(this)
    }

    private fun showVoteDialog(bean: SDVoteBean?) {
        // The dialog is shown only when vote data is present, and a missing remainingVotes counts
        // as 0.
        bean?.let {
            recommendViewModel.showRecommendDialog(
                this,
                it.remainingVotes ?: 0,
                "前往推荐页"
            )
        }
    }

    private fun refreshAfterVote() {
        // Reloads from the first page, so the list and header count reflect the new vote.
        onRefresh(listBinding.refreshLayout)
    }

    private fun refreshOnRetry() {
        onRefresh(listBinding.refreshLayout)
    }

    private fun openRankPage(playletId: Long?) {
        ShortDraRecommendRankActivity.Launcher.start(this, playletId)
    }

    private fun onRecommendClick(bean: ShortDramaRecommendBean) {
        // While the firework activity is active, tapping recommend opens the spring activity
        // detail instead of voting.
        if (FireworkActivityHolder.isFireworkActive) {
            SpringActDetailActivity.start(this, bean.playletId)
        } else {
            // Outside that activity, only beans with a playletId start a recommendation, and a
            // missing name is sent as "-".
            bean.playletId?.let { playletId ->
                recommendViewModel.startRecommend(playletId.toLong(), bean.name ?: "-")
            }
        }
    }

    private fun openDetail(playletId: Long?) {
        ShortDramaDetailActivity.start(this, playletId)
    }
}
