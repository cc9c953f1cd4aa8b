/*
 * Shows a paged list of the user's past recommendation records, with a header showing the total
 * count. It follows the same flow as the recommend list. onRefresh and onLoadMore set isRefreshing
 * and request a page from MyShortDraRecordsViewModel. Its list, count, page-info and error
 * LiveData then go to refreshHelper, with isRefreshing choosing replace or append and which error
 * handler runs. The records adapter takes no click callbacks, and the base view of the list layout
 * is hidden on this screen.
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
import com.prinorex.fansjcc.adapter3.MyRecordsAdapter
import com.prinorex.fansjcc.data.response.MRecommendSDRecordBean
import com.prinorex.fansjcc.databinding.HeaderMyRecommendRecordsShortDraBinding
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.short_drama.viewmodel.MyShortDraRecordsViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout

class MyShortDraRecommendRecordsActivity : BaseListActivity<MRecommendSDRecordBean>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MyShortDraRecommendRecordsActivity::class.java))
        }
    }

    /**
     * Assigned only in createHeaderView; showCount writes the total into it.
     */
    private lateinit var headerBinding: HeaderMyRecommendRecordsShortDraBinding
    /**
     * Assigned in initLoading before super.initLoading(), so it exists when initListener observes
     * its LiveData.
     */
    private lateinit var mViewModel: MyShortDraRecordsViewModel
    /**
     * true after a refresh and false after a load more; each later response is routed by this
     * value.
     */
    private var isRefreshing = false

    override fun initData() {
    }

    override fun initListener() {
        mViewModel.mShortDramaLiveData.observe(this) { playLists ->
            applyList(playLists)
        }
        mViewModel.mShortDramaVoteLiveData.observe(this) { totalRecommendCount ->
            showCount(totalRecommendCount)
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
        listBinding.titleBar.setTitle(getString(R.string.my_recommend_records_title))
        listBinding.statusView.setNoDataMainText(getString(R.string.no_data_text))
        listBinding.statusView.setNoDataImg(getDrawable(R.drawable.ic_no_data))
        listBinding.statusView.setNoNetRefreshClickListener {
            refreshOnRetry()
        }
        // Hides the list layout's base view on this screen.
        listBinding.base.visibility=View.GONE
    }

    override fun initLoading() {
        // ViewModelProvider returns the same instance for this activity across configuration
        // changes.
        mViewModel = ViewModelProvider(this).get(MyShortDraRecordsViewModel::class.java)
        super.initLoading()
    }

    override fun createHeaderView(): View {
        // Inflated with no parent and not attached; the base list activity places the returned
        // view.
        val headerView = LayoutInflater.from(this).inflate(R.layout.header_my_recommend_records_short_dra, null, false)
        headerBinding = HeaderMyRecommendRecordsShortDraBinding.bind(headerView)
        return headerView
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        // The adapter shares refreshHelper.items, so replaceItems and appendItems change what it
        // shows.
        return MyRecordsAdapter(
            refreshHelper.items,
        )
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefreshing = true
        // A refresh asks for the start page, and its response replaces the list.
        mViewModel.getMyRecommendationLogShortDrama(refreshHelper.startPage, refreshHelper.pageSize)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefreshing = false
        // Load more asks for the next page, and its response is appended.
        mViewModel.getMyRecommendationLogShortDrama(refreshHelper.nextPage, refreshHelper.pageSize)
    }

    private fun applyList(playLists: List<MRecommendSDRecordBean?>?) {
        // Null records are dropped before they reach the helper; a null list is passed on as null.
        if (isRefreshing) refreshHelper.replaceItems(playLists?.filterNotNull()) else refreshHelper.appendItems(playLists?.filterNotNull())
    }

    private fun showCount(totalRecommendCount: Int?) {
        headerBinding.totalCountText.setText(totalRecommendCount.toString())
    }

    private fun showPage(pageInfo: PageInfo?) {
        refreshHelper.updatePagination(pageInfo)
    }

    private fun showError(message: String?) {
        // A failed refresh resets the list with the message, while a failed load more goes to
        // handleError.
        if (isRefreshing) refreshHelper.resetWithError(message) else refreshHelper.handleError(message)
    }

    private fun refreshOnRetry() {
        // Retrying from the no-network state starts over from the first page.
        onRefresh(listBinding.refreshLayout)
    }
}
