/*
 * Shows the list of assisting managers for one celebrity, whose id and name arrive as intent
 * extras set by start. A PagingList holds the items and drives the adapter, the multi-status view
 * and the refresh layout. The view model's load runs on resume while the list is empty, on
 * pull-to-refresh, and on the no-network retry. Its data and error LiveData feed back into the
 * list, the count text and the constraint layout's visibility. The isLoading flag stops
 * loadManagers from sending a second request while one is pending.
 */
package com.prinorex.fansjcc.activity.clubs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.base.ui.CommonWebViewActivity
import com.dataeye.design.widget.status.Status
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.adapter2.AssistingManagerAdapter
import com.prinorex.fansjcc.toast.UrlConfig
import com.prinorex.fansjcc.data.response.AssistingManagerItem
import com.prinorex.fansjcc.databinding.ActivityAssistingManagerListBinding
import com.prinorex.fansjcc.livedata.PagingList
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.session.Navigator
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.prinorex.fansjcc.viewmodel.AssistingManagerListViewModel
import com.prinorex.fansjcc.image.setThrottledClick

class AssistingManagerListActivity : BaseVMActivity<ActivityAssistingManagerListBinding, AssistingManagerListViewModel>(), OnRefreshListener {
    private val managerList = PagingList<AssistingManagerItem>()
    private var adapter: AssistingManagerAdapter? = null
    private var celebrityId: String = ""
    private var celebrityName: String = ""
    /**
     * Set true before each load and cleared by the data observer or by a non-blank error.
     */
    private var isLoading = false

    companion object {
        @JvmStatic
        fun start(context: Context, celebrityId: String?, celebrityName: String?) {
            val intent = Intent(context, AssistingManagerListActivity::class.java)
            intent.putExtra("celebrity_id", celebrityId)
            intent.putExtra("celebrity_name", celebrityName)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 获取传递的数据
        celebrityId = intent.getStringExtra("celebrity_id") ?: ""
        // Missing extras become empty strings, and a blank celebrityId makes both onRefresh and
        // loadManagers skip the request.
        celebrityName = intent.getStringExtra("celebrity_name") ?: ""
        
        // 设置标题
        binding.titleBar.setTitle(getString(R.string.m0, celebrityName))
        
        // 设置适配器
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Tapping a row opens that user's home page, passing the item's userId as a string
        // together with the current celebrityId.
        adapter = AssistingManagerAdapter(managerList.items) { item ->
            Navigator.openHomePageByIds(this, item.userId.toString(), celebrityId)
        }
        binding.recyclerView.itemAnimator = null  // 禁用条目动画

        managerList.setAdapter(adapter)
        managerList.setStatusView(binding.multiStatusView)
        managerList.bindRefreshLayout(binding.refreshLayout)
        binding.recyclerView.setAdapter(adapter)

        binding.refreshLayout.setEnableRefresh(true)
        // Each load returns the whole list, which replaceItems swaps in at once, so there is no
        // next page to load.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.multiStatusView.setNoDataMainText(getString(R.string.k0))
        binding.multiStatusView.setNoDataImg(getDrawable(R.drawable.Y7))
        // Retrying from the no-network state shows the loading status again and still respects the
        // isLoading guard.
        binding.multiStatusView.setNoNetRefreshClickListener { loadManagers(showLoading = true) }
        
    }

    override fun initListener() {
        // The same textView also shows the current/max count written by updateCount.
        binding.textView.setThrottledClick {
            CommonWebViewActivity.start(
                this,
                getString(R.string.p7),
                UrlConfig.teamManagerRulesUrl
            )
        }
        binding.sdTextView.setThrottledClick {
            ApplyManagerActivity.start(this, celebrityId, 2)
        }
        viewModel.data.observe(this) { response ->
            isLoading = false
            val items = response?.managerList ?: emptyList()
            // Counts fall back when fields are absent: for a null response, items is empty, so the
            // text shows 0/0; if only the current count is missing, the number of returned items
            // is used.
            updateCount(response?.currentAssistingManagerCount ?: items.size, response?.maxAssistingManagerCount ?: 0)
            updateEmptyView(hasItems = items.isNotEmpty())
            managerList.replaceItems(items)
            adapter?.notifyDataSetChanged()
        }
        viewModel.error.observe(this) { msg ->
            if (!msg.isNullOrBlank()) {
                isLoading = false
                managerList.resetWithError(msg)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * 刷新数据（下拉刷新）
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (celebrityId.isBlank()) {
            // With no celebrity to load, the spinner is stopped here, because no response will
            // arrive to end it.
            refreshLayout.finishRefresh()
            return
        }
        isLoading = true
        viewModel.load(celebrityId)
    }

    /**
     * 加载助理管理员列表数据
     */
    private fun loadManagers(showLoading: Boolean = true) {
        if (celebrityId.isBlank()) {
            return
        }
        // Guards against overlapping requests, for example when onResume and a retry tap happen
        // together.
        if (isLoading) {
            return
        }
        isLoading = true
        if (showLoading) {
            binding.multiStatusView.changeStatus(Status.LOADING)
        }
        viewModel.load(celebrityId)
    }

    private fun updateEmptyView(hasItems: Boolean) {
        if (hasItems) {
            binding.constraintLayout.visibility = View.VISIBLE
        } else {
            binding.constraintLayout.visibility = View.GONE
        }
    }

    /**
     * 更新助教统计：current/max
     */
    private fun updateCount(current: Int, max: Int) {
        binding.textView.text = getString(R.string.n0, current, max)
    }

    override fun onResume() {
        super.onResume()
        // This reloads only while the list is still empty, so returning to a screen that already
        // has data does not refetch it.
        if (!isLoading && managerList.items.isEmpty()) {
            loadManagers()
        }
    }
}
