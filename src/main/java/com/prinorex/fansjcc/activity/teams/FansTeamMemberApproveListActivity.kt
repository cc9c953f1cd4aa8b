/*
 * Shows a paged list of join applications for one group, loaded through TeamApplyListViewModel,
 * with a header that holds a nickname search box, a member-count label and an approve-all action.
 * Refresh and load-more both call getFansGroupApplications and set the shared refreshing flag.
 * onApplicationsChanged and onErrorMsg read that flag to decide whether to replace or append items
 * and whether to dismiss the loading view. A successful single audit or approve-all triggers a
 * first-page refresh and a member-count reload. initLoading must store the group id in the view
 * model before any request is made.
 */
package com.prinorex.fansjcc.activity.teams

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDStatusBarHelper
import com.dataeye.design.widget.input.SDInput
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.BaseListActivity
import com.prinorex.fansjcc.adapter2.FansGroupApplyAdapter
import com.prinorex.fansjcc.data.response.FansGroupJoinApplyResponse
import com.prinorex.fansjcc.data.response.TeamMoreInfoBean
import com.prinorex.fansjcc.databinding.HeaderTeamApplyBinding
import com.prinorex.fansjcc.eventbus.ActivityEventBus
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.viewmodel.TeamApplyListViewModel

@StabilityInferred(parameters = 0)
class FansTeamMemberApproveListActivity : BaseListActivity<FansGroupJoinApplyResponse>() {

    companion object {
        /**
         * 启动俱乐部申请审核列表页
         */
        fun start(context: Context, groupId: Long) {
            // The group id travels as the "group_id" extra, which initLoading reads back with a
            // default of 0.
            val intent = Intent(context, FansTeamMemberApproveListActivity::class.java)
            intent.putExtra("group_id", groupId)
            context.startActivity(intent)
        }
    }

    private var headerBinding: HeaderTeamApplyBinding? = null

    /**
     * Set to true by onRefresh and to false by onLoadMore. Both requests answer through the same
     * LiveData, so the flag set by the most recently issued request decides how the next result or
     * error is handled.
     */
    private var refreshing = false
    private var adapter: FansGroupApplyAdapter? = null

    lateinit var mViewModel: TeamApplyListViewModel

    override fun initLoading() {
        // The view model and its groupId are set before super.initLoading(). A missing extra
        // leaves groupId at 0.
        mViewModel = ViewModelProvider(this)[TeamApplyListViewModel::class.java]
        mViewModel.groupId = intent.getLongExtra("group_id", 0)
        super.initLoading()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The loading view is dismissed by onApplicationsChanged or onErrorMsg while refreshing is
        // true, or by the audit and approve-all result handlers.
        showLoading()
        super.initView(savedInstanceState)
        SDStatusBarHelper.setStatusBarLightMode(this)

        listBinding.titleBar.setTitle(getString(R.string.Ui))

        listBinding.statusView.setNoDataMainText(getString(R.string.Zi))
        listBinding.statusView.setNoDataImg(getDrawable(R.drawable.Y7))

        // The no-network retry reruns a first-page refresh with the current search text.
        listBinding.statusView.setNoNetRefreshClickListener { v ->
            onNoNetRefresh(v)
        }
    }

    override fun createHeaderView(): View {
        val headerView =
            LayoutInflater.from(this).inflate(R.layout.s7, null, false)
        // The binding is kept so the search box and labels can be reached later. It stays null
        // until this runs, which is why every use goes through safe calls.
        headerBinding = HeaderTeamApplyBinding.bind(headerView)
        return headerView
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        // The adapter is built over refreshHelper.items, the list that replaceItems and
        // appendItems update.
        val applications = refreshHelper.items
        adapter = FansGroupApplyAdapter(applications, object : FansGroupApplyAdapter.OnApplyActionListener {
            override fun onAccept(item: FansGroupJoinApplyResponse) {
                // onAccept passes false and onReject passes true. auditApply turns true into
                // status 1 and false into status 2.
                auditApply(item, false)
            }

            override fun onReject(item: FansGroupJoinApplyResponse) {
                auditApply(item, true)
            }
        })
        return adapter!!
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshing = true
        // Blank text is sent as null, so an empty box or one holding only "  " requests the
        // unfiltered list.
        var nickname = headerBinding?.searchView?.inputText
        if (nickname.isNullOrBlank()) {
            nickname = null
        }
        mViewModel.getFansGroupApplications(
            mViewModel.groupId,
            pageNum = refreshHelper.getStartPage(),
            pageSize = refreshHelper.pageSize,
            isfancuSearch = nickname
        )
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Clearing the flag makes the result get appended and leaves the loading view alone.
        refreshing = false
        var nickname = headerBinding?.searchView?.inputText
        if (nickname.isNullOrBlank()) {
            nickname = null
        }
        mViewModel.getFansGroupApplications(
            mViewModel.groupId,
            pageNum = refreshHelper.nextPage,
            pageSize = refreshHelper.pageSize,
            isfancuSearch = nickname
        )
    }

    override fun initData() {
        super.initData()
        // 加载成员数量信息
        mViewModel.getTeamMoreInfo(mViewModel.groupId)
    }

    override fun initListener() {
        super.initListener()

        // 一键通过
        headerBinding?.cancelText?.setThrottledClick {
            onOneKeyPassClick(it)
        }

        // 成员数量更新
        mViewModel.teamMoreInfoLive.observe(this) {
            updateMemberCount(it)
        }

        // 一键通过结果
        mViewModel.oneKeyLiveDate.observe(this) {
            onOneKeyResult(it)
        }

        // 申请列表更新 (刷新结果 / 加载更多结果)
        mViewModel.applications.observe(this) {
                // Which branch runs depends on the value of refreshing when the result arrives,
                // not when it was requested.
                onApplicationsChanged(it)
        }

        // 分页信息
        mViewModel.page.observe(this) {
            onPageChanged(it)
        }

        // 申请列表错误
        mViewModel.errorMsg.observe(this) {
            onErrorMsg(it)
        }

        // 审核状态更新
        mViewModel.auditSuccess.observe(this) {
            // Null values are skipped.
            it?.let { pair -> onAuditSuccess(pair) }
        }

        // 审核错误提示
        mViewModel.auditError.observe(this) {
            onAuditError(it)
        }

        // 搜索
        headerBinding?.searchView?.setInputListener(object : SDInput.InputListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every text change issues a new first-page request, so typing "abc" sends three
                // requests.
                onRefresh(listBinding.refreshLayout)
            }
        })
    }

    /**
     * 一键通过按钮点击事件
     */
    private fun onOneKeyPassClick(it: View) {
        // The loading view stays until onOneKeyResult runs.
        showLoading()
        mViewModel.oneClickPass(mViewModel.groupId)
    }

    /**
     * 更新成员数量 (成员数 / 人数上限)
     */
    private fun updateMemberCount(bean: TeamMoreInfoBean?) {
        // Kotlin templates print null as "null", so a null bean shows "null/null".
        headerBinding?.confirmText?.text = "${bean?.currentMember}/${bean?.maxMember}"
    }

    /**
     * 一键通过结果
     */
    private fun onOneKeyResult(success: Boolean?) {
        dismissLoading()
        // Only true shows the toast and reloads. false and null only dismiss loading.
        if (success == true) {
            ToastUtils2.showShort(getString(R.string.Dj))
            onRefresh(listBinding.refreshLayout)
            // 一键通过后刷新成员数量
            mViewModel.getTeamMoreInfo(mViewModel.groupId)
        } else if (success == false) {
        }
    }

    /**
     * 申请列表更新 (刷新结果 / 加载更多结果)
     */
    private fun onApplicationsChanged(list: List<FansGroupJoinApplyResponse?>?) {
        // A refresh replaces the list; a load-more appends to it.
        if (refreshing) {
            dismissLoading()
            refreshHelper.replaceItems(list)
        } else {
            refreshHelper.appendItems(list)
        }
    }

    /**
     * 分页信息
     */
    private fun onPageChanged(pageInfo: PageInfo?) {
        refreshHelper.updatePagination(pageInfo)
    }

    /**
     * 申请列表错误
     */
    private fun onErrorMsg(message: String?) {
        // Both branches hand the message to refreshHelper; only a refresh also dismisses loading.
        if (refreshing) {
            dismissLoading()
            refreshHelper.handleError(message)
        } else {
            refreshHelper.handleError(message)
        }
    }

    /**
     * 俱乐部申请审核结果-成功
     */
    private fun onAuditSuccess(pair: Pair<Long, Int>) {
        // A pair with second equal to 1 shows the R.string.Fj text, and any other status shows
        // R.string.Ij. That text is passed as the format argument of R.string.j1.
        val isPass = pair.second == 1
        dismissLoading()
        val resultText = if (isPass) getString(R.string.Fj) else getString(R.string.Ij)
        ToastUtils2.showShort(getString(R.string.j1, resultText))
        onRefresh(listBinding.refreshLayout)

        // 无论一键通过还是审核申请成员, 都要更新成员数量
        mViewModel.getTeamMoreInfo(mViewModel.groupId)
    }

    /**
     * 俱乐部申请审核结果-错误
     */
    private fun onAuditError(msg: String?) {
        dismissLoading()
        if (msg != null) {
            ToastUtils2.showShort(msg)
            // The error is cleared once shown. A null message only dismisses loading.
            mViewModel.clearAuditError()
        }
    }

    // 处理单个通过/拒绝
    private fun auditApply(item: FansGroupJoinApplyResponse, action: Boolean) {
        // An application without an id is ignored, and no loading view is shown.
        val applyId = item.id ?: return
        val status = if (action) 1 else 2
        showLoading()
        mViewModel.auditApply(applyId, status)
    }

    // 处理刷新事件
    private fun onNoNetRefresh(v: View){
        onRefresh(listBinding.refreshLayout)
    }

    override fun onDestroy() {
        // The event is published before super.onDestroy(), while the view model is still
        // reachable.
        if (hasAuditChanges()) {
            // 通知成员信息已变化
            ActivityEventBus.getInstance().publish<Any>("fans_tean_approve_change_menbers", null)
        }
        super.onDestroy()
    }

    private fun hasAuditChanges(): Boolean {
        // 是否有审核成功或一键通过的结果
        return mViewModel.auditSuccess.value != null
                || mViewModel.oneKeyLiveDate.value != null
    }
}
