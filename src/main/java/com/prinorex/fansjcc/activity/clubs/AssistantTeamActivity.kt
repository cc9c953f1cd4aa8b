/*
 * Shows a club's current managers and the pending manager applications in one scrolling list, for
 * the celebrity id passed in the launch intent. initView builds the adapters, the refresh layout
 * and the detail-screen launcher. initListener must run after it, because it touches the lateinit
 * adapters. initData reads the id and starts the detail, manager and application requests, whose
 * LiveData results the observers push into the adapters. Pull-to-refresh reloads both lists,
 * load-more pages only applications, and the detail screen's result decides which lists reload.
 */
package com.prinorex.fansjcc.activity.clubs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.base.ui.CommonWebViewActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.adapter2.AssistantAdapter
import com.prinorex.fansjcc.adapter2.AssistantAdapter2
import com.prinorex.fansjcc.adapter2.PlaceholderAdapter
import com.prinorex.fansjcc.toast.UrlConfig
import androidx.activity.result.contract.ActivityResultContracts
import com.prinorex.fansjcc.data.response.ClubAuthResp
import com.prinorex.fansjcc.data.response.ClubManagerResponse
import com.prinorex.fansjcc.databinding.ActivityAssistantTeamBinding
import com.prinorex.fansjcc.image.setThrottledClick
import androidx.activity.result.ActivityResultLauncher
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.session.Navigator
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.prinorex.fansjcc.viewmodel.AssistantTeamViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

class AssistantTeamActivity : BaseVMActivity<ActivityAssistantTeamBinding, AssistantTeamViewModel>() {

    /**
     * Stays empty when the launch intent has no id; each request below is guarded by a blank check
     * on it.
     */
    private var celebrityId: String = ""

    private lateinit var membersAdapter: AssistantAdapter2
    private lateinit var applicationsAdapter: AssistantAdapter
    private lateinit var concatAdapter: ConcatAdapter

    /**
     * Registered inside initView because an activity result launcher has to be registered before
     * the activity reaches the started state, not lazily on click.
     */
    private lateinit var detailLauncher: ActivityResultLauncher<Intent>

    /**
     * Passes the club detail response to the member adapter; the clubDetail observer calls it, and
     * a null response is forwarded unchanged.
     */
    fun updateMembersAuth(resp: ClubAuthResp?) {
        membersAdapter.setAuth(resp)
    }


    override fun initData() {
        // orEmpty maps a missing extra to "", so the single isBlank check covers both a missing id
        // and a blank one.
        celebrityId = intent.getStringExtra(EXTRA_CELEBRITY_ID).orEmpty()
        if (celebrityId.isBlank()) {
            Toast.makeText(this, "缺少 celebrityId，无法加载数据", Toast.LENGTH_SHORT).show()
            // Leaves both lists empty; later refresh, retry or load-more attempts show their own
            // toast instead of sending a request.
            return
        }
        // 拉取俱乐部详情
        viewModel.fetchFansClubDetail(celebrityId)
        // 加载经理成员与申请列表
        viewModel.getClubManagers(celebrityId)
        viewModel.getManagerApplications(celebrityId)
    }

    override fun initListener() {
        // 成员列表重试
        membersAdapter.setRetryAction {
            if (!celebrityId.isBlank()) viewModel.getClubManagers(celebrityId) else Toast.makeText(this,
                "缺少 celebrityId，无法重试",
                Toast.LENGTH_SHORT).show()
        }

        // 申请列表重试
        applicationsAdapter.setRetryAction {
            // Retries through refreshApplications, the same call pull-to-refresh uses, rather than
            // getManagerApplications used in initData.
            if (!celebrityId.isBlank()) viewModel.refreshApplications(celebrityId) else Toast.makeText(this,
                "缺少 celebrityId，无法重试",
                Toast.LENGTH_SHORT).show()
        }

        // ViewModel 观察者
        viewModel.clubManagers.observe(this) { list ->
            membersAdapter.setItems(list ?: emptyList())
            // Each emission ends the header spinner, so a refresh that started both requests stops
            // at whichever list answers first.
            binding.refreshLayout.finishRefresh()
        }
        viewModel.managerApplications.observe(this) { list ->
            applicationsAdapter.setApplications(list ?: emptyList())
            binding.refreshLayout.finishRefresh()
            // Load-more only ever fetches applications, so only this observer and its error twin
            // close the footer.
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.clubDetail.observe(this) { resp ->
            updateMembersAuth(resp)
        }
        // Puts the member adapter into its error state, falling back to a default text when the
        // message is null, and ends the refresh animation.
        viewModel.error.observe(this) { msg ->
            membersAdapter.setLoadingState(true, msg ?: "加载失败，点击重试")
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
            binding.refreshLayout.finishRefresh()
        }
        viewModel.applicationsError.observe(this) { msg ->
            applicationsAdapter.updateState(true, msg ?: "加载失败，点击重试")
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }

        // Only a true result reloads managers; a failed dismissal is reported through dismissError
        // instead.
        viewModel.dismissResult.observe(this) { success ->
            if (success) {
                Toast.makeText(this, "罢免成功", Toast.LENGTH_SHORT).show()
                // 移除成功后刷新成员列表
                if (!celebrityId.isBlank()) viewModel.getClubManagers(celebrityId)
            }
        }
        viewModel.dismissError.observe(this) { msg ->
            msg?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        }

        // 刷新与加载更多
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                if (!celebrityId.isBlank()) {
                    // Both adapters are reset out of their error state first, so retry rows do not
                    // stay visible while the new requests run.
                    membersAdapter.setLoadingState(loadError = false)
                    applicationsAdapter.updateState(hasError = false)
                    viewModel.getClubManagers(celebrityId)
                    viewModel.refreshApplications(celebrityId)
                } else {
                    Toast.makeText(this@AssistantTeamActivity, "缺少 celebrityId，无法刷新", Toast.LENGTH_SHORT).show()
                    // No request was sent, so no observer will close the header; without this call
                    // it would keep spinning.
                    refreshLayout.finishRefresh()
                }
            }
        })

        binding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (!celebrityId.isBlank()) {
                    applicationsAdapter.updateState(hasError = false)
                    // The error state is cleared before paging so a previous failure row
                    // disappears while the next page loads.
                    viewModel.loadMoreApplications(celebrityId)
                } else {
                    Toast.makeText(this@AssistantTeamActivity, "缺少 celebrityId，无法加载更多", Toast.LENGTH_SHORT)
                        .show()
                    // Same reason as the refresh branch: nothing else would end the footer
                    // animation here.
                    refreshLayout.finishLoadMore()
                }
            }
        })
    }

    fun openApplicationDetail(id: Long?) {
        // The id is passed as given, even if null; the outcome returns through detailLauncher.
        detailLauncher.launch(AssistantApplicationDetailActivity.createIntent(this, id, celebrityId))
    }

    fun dismissManager(item: ClubManagerResponse?) {
        // A null item is ignored, so no dismissal request is sent for it.
        val manager = item ?: return
        viewModel.dismissManager(celebrityId, manager.userId, manager.role)
    }

    fun openUserProfile(userId: Long?) {
        // A null userId becomes a null string argument rather than "null".
        Navigator.openHomePageByIds(this, userId?.toString(), celebrityId)
    }

    override fun initView(savedInstanceState: Bundle?) {

        // RecyclerView 与适配器
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // 成员适配器
        membersAdapter = AssistantAdapter2(
            emptyList(),
            onMemberClick = { openUserProfile(it.userId) },
            onMemberAction = { dismissManager(it) }
        )

        // 申请适配器 使用 AssistantAdapter
        applicationsAdapter = AssistantAdapter(
            emptyList(),
            onAuditClick = { openApplicationDetail(it.id) },
            onAvatarClick = { openUserProfile(it.userId) }
        )

        val placeholder = PlaceholderAdapter()
        // The three adapters stack in this order in one RecyclerView, so the members appear above
        // the placeholder row and the applications below it.
        concatAdapter = ConcatAdapter(membersAdapter, placeholder, applicationsAdapter)
        binding.recyclerView.adapter = concatAdapter

        // 刷新/加载更多开关
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setEnableAutoLoadMore(true)
        binding.refreshLayout.setEnableOverScrollDrag(true)
        // With this off, a list too short to fill the screen does not fire load-more on its own.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)

        // 跳转说明页
        binding.label2.setThrottledClick {
            CommonWebViewActivity.start(this, getString(R.string.team_rules_title), UrlConfig.teamManagerRulesUrl)
        }
        // 设置 SmartRefreshLayout 的头部和尾部
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(this))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(this))

        detailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK && result.data != null) {
                // A missing extra reads as 0, which matches neither branch below, so nothing
                // reloads.
                val auditStatus = result.data!!.getIntExtra("audit_status", 0)
                val applyId = result.data!!.getLongExtra("applyId", 0L)
                if (!celebrityId.isBlank()) {
                    // Status 1 reloads managers and applications; status 2 reloads applications
                    // only; any other value reloads neither.
                    when (auditStatus) {
                        1 -> { // 刷新两个列表
                            viewModel.getClubManagers(celebrityId)
                            viewModel.refreshApplications(celebrityId)
                        }

                        2 -> { // 仅刷新申请列表
                            viewModel.refreshApplications(celebrityId)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The same key is written by launch and read in initData, so the two must stay in step.
         */
        private const val EXTRA_CELEBRITY_ID = "celebrity_id"
        /**
         * 打开助理团队页面
         * @param context 上下文
         * @param celebrityId 明星 ID
         */
        fun launch(context: Context, celebrityId: String) {
            // Writes the id under the same key that initData reads back.
            val intent = Intent(context, AssistantTeamActivity::class.java)
            intent.putExtra(EXTRA_CELEBRITY_ID, celebrityId)
            context.startActivity(intent)
        }
    }


}
