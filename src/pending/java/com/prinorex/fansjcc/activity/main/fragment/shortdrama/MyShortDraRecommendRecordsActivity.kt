/*
 * Shows the user's recommendation records as a paged list, with a header that displays a vote
 * count. Pull-to-refresh and load-more call the same view-model request with the first page or the
 * next page. Each one sets isRefreshing first, so the shared observers can choose between
 * replacing the list and appending to it, and between the refresh and load-more error paths.
 */
package com.prinorex.fansjcc.activity.main.fragment.shortdrama

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bochk.saildesign.adapter.MyShortDraRecordsAdapter
import com.dataeye.design.utils.SDStatusBarHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.BaseListActivity
import com.prinorex.fansjcc.activity.main.fragment.shortdrama.viewmodel.MyShortDraRecordsViewModel
import com.prinorex.fansjcc.data.response.MRecommendSDRecordBean
import com.prinorex.fansjcc.databinding.HeaderMyRecommendRecordsShortDraBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * @desc：我的推荐短剧记录
 */
class MyShortDraRecommendRecordsActivity : BaseListActivity<MRecommendSDRecordBean>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MyShortDraRecommendRecordsActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Set by onRefresh and onLoadMore and read by the list and error observers, so each response
     * is handled according to the kind of request that was started most recently.
     */
    private var isRefreshing = false

    private lateinit var mViewModel: MyShortDraRecordsViewModel
    /**
     * Assigned only in createHeaderView, so the vote observer depends on the header having been
     * created before it runs.
     */
    private lateinit var headerBinding: HeaderMyRecommendRecordsShortDraBinding

    override fun observeViewModel() {
        mViewModel.mShortDramaLiveData.observe(this) { list ->
            if (isRefreshing) {
                // A refresh replaces the shown records with the first page, and a load-more
                // appends the new page to them.
                listHelper.refreshData(list)
            } else {
                listHelper.loadMoreData(list)
            }
        }
        mViewModel.mShortDramaVoteLiveData.observe(this) {
            // The value is turned into text as it arrives from the view model, with no fallback
            // for null.
            headerBinding.tvVoteCount.text = it.toString()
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
        binding.titleBar.setTitle(getString(R.string.my_recommend_records))
        binding.statusView.setNoDataMainText(getString(R.string.no_data_text))
        binding.statusView.setNoDataImg(getDrawable(R.drawable.ic_empty_data))
        binding.statusView.setNoNetRefreshClickListener {
            // The no-network retry goes through onRefresh, so the first page replaces any records
            // already shown.
            binding.refreshLayout.let { onRefresh(it) }
        }
        // The base layout's topView is hidden on this screen.
        binding.topView.visibility = View.GONE
    }

    override fun onEmptyHook() {
    }

    override fun initViewModel() {
        // Assigned before the base call so the lateinit view model exists for any setup done
        // there.
        mViewModel = ViewModelProvider(this).get(MyShortDraRecordsViewModel::class.java)
        super.initViewModel()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefreshing = true
        // Requests the first page with isRefreshing already true, so the result replaces the list.
        mViewModel.getMyRecommendationLogShortDrama(listHelper.firstPage(), listHelper.pageSize())
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefreshing = false
        // Requests the page after the current one with isRefreshing false, so the result is
        // appended.
        mViewModel.getMyRecommendationLogShortDrama(listHelper.nextPage(), listHelper.pageSize())
    }

    override fun createHeaderView(): View {
        val view = LayoutInflater.from(this).inflate(R.layout.header_my_recommend_records_short_dra, null, false)
        headerBinding = HeaderMyRecommendRecordsShortDraBinding.bind(view)
        return view
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        // The adapter is built over listHelper's data list and is given no click callbacks.
        return MyShortDraRecordsAdapter(listHelper.data())
    }

}
