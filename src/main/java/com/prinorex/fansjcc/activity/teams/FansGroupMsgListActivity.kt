/*
 * Shows the user's fan-group notice list and reloads it from the view model on every resume.
 * Tapping a row opens that group's notice detail page, the title opens the group search page, and
 * the empty-state text opens a web page. The groupList observer switches between the empty layout
 * and the list, and error messages appear as toasts.
 */
package com.prinorex.fansjcc.activity.teams

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.base.ui.CommonWebViewActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.adapter2.FansGroupNoticeAdapter
import com.prinorex.fansjcc.data.response.FansGroupNoticeItem
import com.prinorex.fansjcc.databinding.ActivityFansGroupMsgListBinding
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.toast.UrlConfig
import com.prinorex.fansjcc.viewmodel.FansGroupMsgListViewModel

/**
 * 粉团消息列表页
 */
class FansGroupMsgListActivity : BaseVMActivity<ActivityFansGroupMsgListBinding, FansGroupMsgListViewModel>() {

    /**
     * Assigned in initView, and the groupList observer calls submitList on it, so that observer
     * must not deliver data before initView has run.
     */
    lateinit var adapter: FansGroupNoticeAdapter

    companion object {
        @JvmStatic
        fun start(context: Context) =
            context.startActivity(Intent(context, FansGroupMsgListActivity::class.java))
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Each row click passes its item to openNoticeDetail, which opens the notice page for that
        // group.
        adapter = FansGroupNoticeAdapter { item -> openNoticeDetail(item) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // 点击链接打开网页
        binding.emptyText.setThrottledClick { openLink(it) }
    }

    override fun initListener() {
        super.initListener()
        binding.titleText.setThrottledClick { openSearch(it) }

        // A null or empty list shows the empty layout and hides the list, while a non-empty list
        // is handed to the adapter.
        viewModel.groupList.observe(this) { groups ->
            if (!groups.isNullOrEmpty()) {
                binding.emptyLayout.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                adapter.submitList(groups)
            } else {
                binding.emptyLayout.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            }
        }

        // Null errors are ignored, and any other message is shown as a short toast.
        viewModel.errorMsg.observe(this) { error ->
            error?.let { ToastUtils2.showShort(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Requesting on every resume, rather than once in initView, reloads the list when the user
        // comes back from a detail or search page.
        viewModel.getMyGroupNoticesData()
    }

    /**
     * 打开粉团通知详情
     */
    fun openNoticeDetail(item: FansGroupNoticeItem) {
        // An item with no id does nothing, and a missing name becomes an empty title.
        val groupId = (item.id ?: return).toLong()
        val groupName = item.name ?: ""
        FansGroupNoticeDetailActivity.start(this, groupId, groupName)
    }

    /**
     * 跳转到搜索/加入粉团页面
     */
    private fun openSearch(view: View) {
        FansTeamSearchActivity.start(this)
    }

    /**
     * 打开链接页面
     */
    private fun openLink(view: View) {
        CommonWebViewActivity.start(
            this,
            getString(R.string.fans_group_link_title),
            UrlConfig.fansClubRulesUrl
        )
    }
}
