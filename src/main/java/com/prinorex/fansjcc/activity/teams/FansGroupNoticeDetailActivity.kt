/*
 * Shows one fan group's notices as a paged list, with pull-to-refresh, load-more, read marking for
 * one notice or all of them, and jumps chosen by each notice's message type. The group id and name
 * arrive as intent extras written by start and read back in initView. onRefresh and onLoadMore set
 * isRefresh before asking the view model for a page. The noticeList and errorMessage observers
 * read that flag to decide between replacing and appending, or between resetting and reporting.
 * Read results come back through observers that flag the loaded items in place and redraw the
 * whole list.
 */
package com.prinorex.fansjcc.activity.teams

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.dataeye.base.ui.BaseVMActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.adapter2.FansGroupNoticeAdapter2
import com.prinorex.fansjcc.data.response.FansGroupNoticeDetail
import com.prinorex.fansjcc.databinding.ActivityFansGroupNoticeDetailBinding
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.view.list.BaseListView.OnRefreshLoadMoreListener
import com.prinorex.fansjcc.viewmodel.FansGroupNoticeDetailViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.net.URLDecoder

/**
 * 粉团通知列表页
 */
class FansGroupNoticeDetailActivity
    : BaseVMActivity<ActivityFansGroupNoticeDetailBinding, FansGroupNoticeDetailViewModel>(),
    OnRefreshLoadMoreListener {

    // Read from the group_id extra, this is 0 when the extra is missing, and it is then passed
    // unchanged to every request and jump.
    var groupId: Long = 0
    var groupName: String = ""
    // onRefresh sets this to true and onLoadMore sets it to false just before each request. The
    // flag is shared, so the observers always apply the kind of load that started most recently.
    var isRefresh = true

    companion object {
        fun start(context: Context, groupId: Long, groupName: String) {
            val intent = Intent(context, FansGroupNoticeDetailActivity::class.java)
            // These extra keys must match the ones read in initView.
            intent.putExtra("group_id", groupId)
            intent.putExtra("group_name", groupName)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        groupId = intent.getLongExtra("group_id", 0)
        groupName = intent.getStringExtra("group_name") ?: ""
        binding.titleBar.setTitle(groupName)

        // The adapter is built on the helper's items list, cast to notice details, and row clicks
        // go to openDetail.
        val adapter = FansGroupNoticeAdapter2(binding.listView.refreshDataHelper.items as List<FansGroupNoticeDetail>) { detail ->
            // 点击粉团消息/通知时，根据消息类型进行跳转
            openDetail(detail)
        }
        binding.listView.bindList(this, adapter, this)

        binding.listView.binding.statusView.apply {
            // The no-network retry button follows the same path as a pull-to-refresh, setting
            // isRefresh to true and asking for the start page.
            setNoNetRefreshClickListener {
                val refreshLayout = this@FansGroupNoticeDetailActivity.binding.listView.binding.refreshLayout
                this@FansGroupNoticeDetailActivity.onRefresh(refreshLayout)
            }
            setNoDataImg(getDrawable(R.drawable.ic_no_notice_data))
            setNoDataMainText(getString(R.string.no_notice_data))
        }

        binding.titleBar.setRightOnClickListener { oneClickRead() }
    }

    override fun initListener() {
        super.initListener()
        viewModel.noticeList.observe(this) { list ->
            if (isRefresh) {
                // A refresh replaces the loaded items, and a load-more appends the new page to
                // them.
                binding.listView.refreshDataHelper.replaceItems(list)
            } else {
                binding.listView.refreshDataHelper.appendItems(list)
            }
        }

        viewModel.noticePage.observe(this) { pageInfo ->
            pageInfo?.let {
                binding.listView.refreshDataHelper.updatePagination(it)
            }
        }

        viewModel.errorMessage.observe(this) { error ->
            if (isRefresh) {
                // A null error becomes an empty message, and a failed refresh resets the list
                // while a failed load-more goes to handleError.
                binding.listView.refreshDataHelper.resetWithError(error ?: "")
            } else {
                binding.listView.refreshDataHelper.handleError(error ?: "")
            }
        }

        // On success every loaded item is flagged read locally instead of reloading the list, and
        // on failure only a toast is shown.
        viewModel.oneClickReadResult.observe(this) { success ->
            if (success) {
                // 一键已读后客户端本地标记全部已读
                markAllRead()
                ToastUtils2.showShort(getString(R.string.one_click_read_success))
            } else {
                ToastUtils2.showShort(getString(R.string.one_click_read_failed))
            }
        }

        // 监听单条消息已读结果
        viewModel.singleItemReadResult.observe(this) { (success, itemId) ->
            if (success) {
                // 单条已读后客户端本地标记该条目已读
                val list = binding.listView.refreshDataHelper.items as? List<FansGroupNoticeDetail> ?: return@observe
                // Only items whose id equals the returned id are flagged. If the items are not a
                // list of notice details, the update is skipped.
                list.forEach { if (it.id == itemId) it.isRead = 1 }
                binding.listView.binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    /** 客户端本地标记全部已读（不触发网络请求） */
    private fun markAllRead() {
        val list = binding.listView.refreshDataHelper.items as? List<FansGroupNoticeDetail> ?: return
        list.forEach { it.isRead = 1 }
        binding.listView.binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun oneClickRead() {
        viewModel.groupNoticeOneClickRead(groupId)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        val helper = binding.listView.refreshDataHelper
        // A refresh always asks for the helper's start page, using the helper's page size.
        viewModel.getMyGroupNoticeList(groupId, helper.startPage, helper.pageSize)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        val helper = binding.listView.refreshDataHelper
        // Load-more asks for the helper's next page at the same page size.
        viewModel.getMyGroupNoticeList(groupId, helper.nextPage, helper.pageSize)
    }

    /**
     * 根据粉团消息/通知的类型（仅当有跳转链接时）进行相应操作
     */
    fun openDetail(detail: FansGroupNoticeDetail) {
        // 1. 先调用单条消息设置已读接口（仅当未读时）
        if (detail.isRead != 1 && detail.id != null) {
            // The read request goes out only for unread items that have an id. The local flag
            // changes only when singleItemReadResult reports success.
            viewModel.markSingleMessageRead(detail.id!!.toLong())
        }

        // 2. 根据 jumpUrl 进行界面跳转
        val url = detail.jumpUrl
        // Notices with no jump link stop here after the read request, and message types other than
        // 1, 2 and 8 also do nothing.
        if (!url.isNullOrEmpty()) {
            when (detail.messageType) {
                // 类型 1：跳转到粉团详情
                1 -> {
                    // Types 1 and 8 both open this page's group using groupId, not any id carried
                    // by the notice.
                    FansTeamDetailActivity.launch(this, groupId)
                }
                // 类型 2：从链接参数中取出活动 id 后跳转
                2 -> {
                    // The activity id is taken from the jump link's query and is null when parsing
                    // finds nothing.
                    val activityId = parseQueryValue(detail.jumpUrl)
                    LogUtils.dTag("groupActivityId", activityId)
                    Navigator.observeGatheringContribution(this, this, this, groupId.toString(), activityId)
                }
                // 类型 8：跳转到粉团详情
                8 -> {
                    FansTeamDetailActivity.launch(this, groupId)
                }
            }
        }
    }

    fun parseQueryValue(url: String?): String? {
        // Returns null when the url is null, has no '?', has no matching parameter, or any step
        // throws, such as URLDecoder rejecting a malformed percent escape.
        return try {
            val queryIndex = url?.indexOf('?')
            if (queryIndex != null && queryIndex != -1) {
                val query = url?.substring(queryIndex + 1)
                if (query != null) {
                    val params = query.split(*charArrayOf())
                    for (param in params) {
                        val split = param.split(*charArrayOf(), limit = 2)
                        if (split.size == 2 && split[0] == "") {
                            // Only the first matching parameter is used, and its value is
                            // URL-decoded as UTF-8.
                            return URLDecoder.decode(split[1], "UTF-8")
                        }
                    }
                }
            }
            null
        } catch (e: Exception) {
            null
        }
    }
}
