/*
 * Shows the paged member list of one team, loaded through the view model and drawn by
 * FansGroupMemberAdapter. onRefresh and onLoadMore set isRefreshing before asking for a page, and
 * the memberList, memberPage and memberErrorMsg observers use that flag to replace or append rows.
 * Row actions open permission dialogs whose choices call view model operations or ScrapbookApi,
 * and the resulting LiveData values refresh the list, reload group info or navigate away. When
 * is_from is 3 the list only picks members: actions are ignored, group leaders are filtered out
 * and taps go to itemClickListener.
 */
package com.prinorex.fansjcc.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.dataeye.base.ui.BaseVMFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.main.MainActivity
import com.prinorex.fansjcc.activity.main.fragment.mine.MainMineFragment
import com.prinorex.fansjcc.activity.teams.ScrapbookApi
import com.prinorex.fansjcc.adapter2.FansGroupMemberAdapter
import com.prinorex.fansjcc.callback.DialogCallback
import com.prinorex.fansjcc.data.response.ScrapbookAppointablePageItem
import com.prinorex.fansjcc.data.response.TeamMemberItemBean
import com.prinorex.fansjcc.data.response.TeamMoreInfoBean
import com.prinorex.fansjcc.databinding.FragmentMemberListBinding
import com.prinorex.fansjcc.dialog4.ScrapbookAppointPagesDialogFragment
import com.prinorex.fansjcc.dialog.team.TeamOtherPermissonMgrDialog
import com.prinorex.fansjcc.dialog.team.TeamPermissonMgrDialog
import com.prinorex.fansjcc.dialog2.DialogHelper2
import com.prinorex.fansjcc.eventbus.ActivityEventBus
import com.prinorex.fansjcc.eventbus.EventPayload
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.sendmsg.RoleChecker
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.viewmodel.FansTeamDetailViewModel
import com.prinorex.fansjcc.view.list.BaseListView
import com.scwang.smart.refresh.footer.ClassicsFooter

class TeamMemberListFragment : BaseVMFragment<FragmentMemberListBinding, FansTeamDetailViewModel>(),
    BaseListView.OnRefreshLoadMoreListener {

    companion object {
        /**
         * Builds the fragment with its arguments. Note that isGroupLeader is stored under
         * "is_from", so the value passed here becomes isFrom, which defaults to 1.
         */
        fun create(groupId: Long, isGroupLeader: Int = 1) = TeamMemberListFragment().apply {
            arguments = Bundle().apply {
                putLong("group_id", groupId)
                putInt("is_from", isGroupLeader)
            }
        }
    }

    /**
     * Falls back to 0 when there are no arguments or the key is absent, and that 0 is then sent in
     * every group request.
     */
    private val groupId: Long by lazy { arguments?.getLong("group_id", 0L) ?: 0L }
    /**
     * Selects the mode. The value 3 switches on picker behaviour in initView,
     * onMemberActionClicked and filterGroupLeaders.
     */
    val isFrom: Int by lazy { arguments?.getInt("is_from", 0) ?: 0 }
    private lateinit var memberAdapter: FansGroupMemberAdapter
    private var searchKeyword: String? = null
    private var roleFilter: Int? = null
    /**
     * This is the adapter position of the row whose action was tapped. It is set in
     * onMemberActionClicked and read later by onAppointRemovalChanged, when the role-change result
     * arrives.
     */
    private var selectedPosition: Int? = -1
    /**
     * This flag is true after a first-page request and false after a load-more request. It lets
     * the shared list and error observers decide between replacing and appending.
     */
    private var isRefreshing: Boolean = false

    var itemClickListener: ((TeamMemberItemBean) -> Unit)? = null
    /**
     * The event subscriber sets this flag. The reload is deferred to onResume, so it runs only
     * once the fragment is visible again.
     */
    private var pendingRefresh = false
    /**
     * This is a local copy of the rows received, kept in step with the list helper on both replace
     * and append.
     */
    private val members = mutableListOf<TeamMemberItemBean>()

    override fun isSharedViewModel() = true

    override fun initView(view: View) {
        LogUtils.dTag("@@", "MemberListFragment")
        // The subscription is tied to the activity. When the member-approval event arrives, it
        // only marks a refresh as pending and does not reload straight away.
        ActivityEventBus.getInstance().addSubscriber(requireActivity(), "fans_tean_approve_change_menbers", object :
            ActivityEventBus.Subscriber<Any> {
            override fun onEvent(
                eventName: String?,
                payload: EventPayload<Any>?
            ) {
                pendingRefresh = true
            }
        })
        // Group info may still be null here. onGroupInfoChanged passes the real value to the
        // adapter once it is observed.
        val teamInfo = viewModel.groupInfo.value
        // The adapter is built on the list helper's own items list. Items changed through
        // replaceItems or appendItems are therefore the rows it shows.
        memberAdapter = FansGroupMemberAdapter(
            teamInfo,
            binding.listView.refreshDataHelper.items as MutableList<TeamMemberItemBean>,
            object : FansGroupMemberAdapter.MemberActionListener {
                override fun onItemClick(bean: TeamMemberItemBean) {
                }

                override fun onItemLongClick(bean: TeamMemberItemBean) {
                    // A long press opens the member's home page. A null userId is passed as an
                    // empty string.
                    Navigator.openHomePageByIds(requireContext(), bean.userId?.toString() ?: "", "")
                }
            },
            isFrom
        )
        memberAdapter.actionCallback = { bean, position, action ->
            onMemberActionClicked(bean, position, action)
        }
        // The adapter and its callbacks must exist before bindList, because the list view receives
        // both the adapter and this fragment as refresh/load-more listener.
        binding.listView.bindList(this, memberAdapter, this)

        if (isFrom == 3) {
            memberAdapter.itemClickCallback = { bean ->
                itemClickListener?.invoke(bean)
            }
            // In picker mode the footer is replaced by one whose end-of-list text is overridden.
            binding.listView.binding.refreshLayout.setRefreshFooter(object : ClassicsFooter(requireContext()) {
                init {
                    mTextNothing = getString(R.string.Ce)
                }
            })
        }
        // 确保RecyclerView正确初始化
        binding.listView.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = memberAdapter
        }

        binding.listView.binding.statusView.setNoDataImg(
            binding.listView.binding.statusView.context?.getDrawable(R.drawable.Y7))
        binding.listView.binding.statusView.setNoDataMainText(getString(R.string.Aj))
        // A tap on the no-network state reloads the list from its first page.
        binding.listView.binding.statusView.setNoNetRefreshClickListener {
            refreshList()
        }
    }

    fun refreshList() {
        // This reuses the pull-to-refresh path, so isRefreshing is set and the result replaces the
        // current rows.
        onRefresh(binding.listView.binding.refreshLayout)
    }

    /**
     * The keyword is not applied to loaded rows. It is stored and sent with a new first-page
     * request, and clearing it (null) sends an empty string.
     */
    fun searchInCurrentData(keyword: String?) {
        LogUtils.dTag("@@", "searchInCurrentData: $keyword")
        searchKeyword = keyword
        refreshList()
    }

    private fun onMemberActionClicked(
        memberItemBean: TeamMemberItemBean?,
        position: Int?,
        action: Int
    ) {
        // Picker mode has no management actions. selectedPosition is therefore left unchanged as
        // well.
        if (isFrom == 3) return

        selectedPosition = position
        // Action codes 1 and 5 open the full permission dialog, while 2 and 4 open the
        // other-permission dialog. Code 3 opens the other-permission dialog with both choices:
        // positive leads to take-off and negative kicks out this member. Any other code does
        // nothing.
        when (action) {
            1 -> {
                showPermissionDialog(memberItemBean, position)
            }

            2 -> {
                showOtherPermissionDialog()
            }

            3 -> {
                val other = TeamOtherPermissonMgrDialog.newInstance(true)
                other.onPositiveCallback = { showTakeOffDialog() }
                other.onNegativeCallback = {
                    viewModel.kickOut(groupId, memberItemBean?.userId)
                }
                other.show(childFragmentManager, "TeamOtherPermissonMgrDialog")
            }

            4 -> {
                showOtherPermissionDialog()
            }

            5 -> {
                showPermissionDialog(memberItemBean, position)
            }
        }
    }

    /**
     * 当前用户为管理角色且团队开启了小报（hasScrapbook == 1）
     */
    fun hasScrapbookPermission(): Boolean {
        // Returns false until group info has been loaded.
        val teamInfo = viewModel.groupInfo.value ?: return false
        return RoleChecker.isManagerRole(teamInfo.myRole)
                && teamInfo.hasScrapbook == 1
    }

    fun showPermissionDialog(memberItemBean: TeamMemberItemBean?, position: Int?) {
        val hasScrapbookPermission = hasScrapbookPermission()
        // A null member counts as not being a scrapbook editor.
        val isScrapbookMember = memberItemBean?.isScrapbookEditorMember() == true
        val dialog = TeamPermissonMgrDialog.newInstance(
            memberItemBean?.role,
            hasScrapbookPermission,
            isScrapbookMember
        )
        dialog.onThirdOptionCallback = {
            confirmTransfer(memberItemBean, dialog)
        }

        dialog.onFirstOptionCallback = {
            viewModel.kickOut(groupId, memberItemBean?.userId)
        }
        // The value 2 revokes deputy-head status, while the appoint action below sends 1.
        dialog.onRevokeLeaderAction = {
            viewModel.updateDeputyHead(groupId, memberItemBean?.userId, 2)
        }
        dialog.onAppointLeaderAction = {
            viewModel.updateDeputyHead(groupId, memberItemBean?.userId, 1)
        }
        dialog.onScrapbookCallback = {
            handleScrapbookAction(memberItemBean)
        }
        dialog.show(childFragmentManager, "TeamPermissonMgrDialog")
    }

    private fun confirmTransfer(
        memberItemBean: TeamMemberItemBean?,
        permissionDialog: TeamPermissonMgrDialog
    ) {
        // Ownership can move only to a member whose memberStatus is 1. Even then, the team must
        // not be over its member limit.
        if (memberItemBean?.memberStatus == 1) {
            if (viewModel.isOverTeamPersons()) {
                ToastUtils2.showShort(getString(R.string.kj))
            } else {
                DialogHelper2.showDualTextDialog(
                    requireContext(),
                    getString(R.string.ek),
                    getString(R.string.dk),
                    object : DialogCallback {
                        // Both the confirmation dialog and the permission dialog are closed before
                        // the request is sent. The result returns through transferLiveData.
                        override fun onConfirm(dialog: Dialog?) {
                            dialog?.dismiss()
                            permissionDialog.dismiss()
                            viewModel.transTeam(groupId, memberItemBean?.userId)
                        }

                        override fun onCancel(dialog: Dialog?) {
                            dialog?.dismiss()
                        }
                    })
            }
        } else {
            ToastUtils2.showShort(getString(R.string.fk))
        }
    }

    private fun handleScrapbookAction(memberItemBean: TeamMemberItemBean?) {
        // Without a userId the action is dropped. Otherwise it toggles: an editor loses all pages
        // and a non-editor is offered pages to appoint.
        val userId = memberItemBean?.userId ?: return
        if (memberItemBean.isScrapbookEditorMember()) {
            revokeScrapbookEditor(userId)
        } else {
            appointScrapbookEditor(userId)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefreshing = true
        val pageHelper = binding.listView.refreshDataHelper
        // Requests the helper's start page with the current keyword and role filter. A null role
        // is passed on as null.
        viewModel.getMemberList(
            groupId,
            pageHelper.startPage,
            pageHelper.pageSize,
            searchKeyword ?: "",
            role = roleFilter
        )
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefreshing = false
        val pageHelper = binding.listView.refreshDataHelper
        // Same request as onRefresh but for the helper's next page, so the result is appended.
        viewModel.getMemberList(
            groupId,
            pageHelper.nextPage,
            pageHelper.pageSize,
            searchKeyword ?: "",
            role = roleFilter
        )
    }

    /**
     * Changing the filter always reloads from the first page.
     */
    fun setRoleFilter(role: Int?) {
        roleFilter = role
        refreshList()
    }

    fun showOtherPermissionDialog() {
        // Passing false shows the dialog without the kick-out choice. Only the positive callback
        // is wired, and it leads to the take-off confirmation.
        val dialog = TeamOtherPermissonMgrDialog.newInstance(false)
        dialog.onPositiveCallback = {
            showTakeOffDialog()
        }
        dialog.show(childFragmentManager, "TeamOtherPermissonMgrDialog")
    }

    private fun showTakeOffDialog() {
        DialogHelper2.showChoiceDialog(requireContext(), getString(R.string.Hj), object : DialogCallback {
            override fun onConfirm(dialog: Dialog?) {
                dialog?.dismiss()
                // Runs only after the user confirms. The outcome arrives through takeOffLiveData.
                viewModel.takeOff(groupId)
            }

            override fun onCancel(dialog: Dialog?) {
                dialog?.dismiss()
            }
        })
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
     * are added again with the next view.
     */
    override fun initListener() {
        super.initListener()
        viewModel.groupInfo.observe(viewLifecycleOwner, ::onGroupInfoChanged)
        viewModel.transferLiveData.observe(viewLifecycleOwner, ::onTransferChanged)
        viewModel.kickOutLiveData.observe(viewLifecycleOwner, ::onKickOutChanged)
        viewModel.appointRemovalLiveData.observe(viewLifecycleOwner, ::onAppointRemovalChanged)
        viewModel.takeOffLiveData.observe(viewLifecycleOwner, ::onTakeOffChanged)
        // List observers use the view lifecycle because they touch binding, which exists only
        // while the view does. The observers above use the view lifecycle as well.
        viewModel.memberList.observe(viewLifecycleOwner, ::onMemberListChanged)
        viewModel.memberPage.observe(viewLifecycleOwner, ::onMemberPageChanged)
        viewModel.memberErrorMsg.observe(viewLifecycleOwner, ::onMemberErrorChanged)
    }

    fun appointScrapbookEditor(memberUserId: Long) {
        // The steps run as a chain: look up the book id, load the pages that can be appointed, and
        // stop with a toast if none are unappointed. Otherwise it shows the page picker, appoints
        // the chosen pages, and then toasts and reloads the list.
        ScrapbookApi.loadBookId(groupId, object : ScrapbookApi.BookIdCallback {
            override fun onBookId(bookId: Long) {
                ScrapbookApi.loadAppointablePages(groupId, memberUserId, bookId, object : ScrapbookApi.PageListCallback {
                    override fun onSuccess(pages: List<ScrapbookAppointablePageItem>) {
                        val hasAppointable = ScrapbookApi.hasUnappointedPage(pages)
                        if (!hasAppointable) {
                            ToastUtils2.showShort(getString(R.string.re))
                            return
                        }
                        ScrapbookAppointPagesDialogFragment.showPages(childFragmentManager, groupId, bookId, memberUserId)
                            .setSelectionListener { pageIds ->
                                ScrapbookApi.appointPages(groupId, memberUserId, bookId, pageIds, object : ScrapbookApi.ActionCallback {
                                    override fun onSuccess() {
                                        ToastUtils2.showShort(getString(R.string.Fe))
                                        refreshList()
                                    }
                                })
                            }
                    }
                })
            }
        })
    }

    fun revokeScrapbookEditor(memberUserId: Long) {
        // Looks up the book id, removes the member from every page, and then toasts and reloads
        // the list.
        ScrapbookApi.loadBookId(groupId, object : ScrapbookApi.BookIdCallback {
            override fun onBookId(bookId: Long) {
                ScrapbookApi.dismissAllPages(groupId, memberUserId, bookId, object : ScrapbookApi.ActionCallback {
                    override fun onSuccess() {
                        ToastUtils2.showShort(getString(R.string.Fe))
                        refreshList()
                    }
                })
            }
        })
    }

    fun filterGroupLeaders(list: List<TeamMemberItemBean>): List<TeamMemberItemBean> {
        // Only in picker mode are group-leader rows removed. In every other mode the list is
        // returned unchanged.
        if (isFrom != 3) return list
        return list.filter { !it.isGroupLeaderMember() }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the reload, so each pending event causes one refresh.
        if (pendingRefresh) {
            pendingRefresh = false
            refreshList()
        }
    }

    private fun onGroupInfoChanged(teamMoreInfoBean: TeamMoreInfoBean?) {
        if (teamMoreInfoBean == null) return
        LogUtils.dTag("FansGroupMemberAdapter")
        // New group info is pushed to the adapter and every row is rebound, because row actions
        // may depend on the current user's role.
        memberAdapter.teamInfo = teamMoreInfoBean
        memberAdapter.notifyDataSetChanged()
    }

    private fun onTransferChanged(aBoolean: Boolean) {
        if (aBoolean) {
            // After a successful transfer, group info is reloaded. The new value then reaches the
            // adapter through onGroupInfoChanged.
            viewModel.getGroupInfo(groupId)
        }
    }

    private fun onKickOutChanged(aBoolean: Boolean) {
        // A successful kick-out reloads from the first page, so the removed member disappears.
        if (aBoolean) {
            refreshList()
        }
    }

    private fun onAppointRemovalChanged(role: Int?) {
        if (role == 1) {
            // Applies the returned role to the row saved in selectedPosition by the last action
            // tap.
            memberAdapter.updateMemberRole(selectedPosition, role, requireContext())
        } else {
            memberAdapter.updateMemberRole(selectedPosition, role, requireContext())
        }
    }

    private fun onTakeOffChanged(aBoolean: Boolean?) {
        if (aBoolean == true) {
            // The take-off result is cleared first. MainActivity then opens with target_tab 3 and
            // the fan-group sub tab.
            viewModel.clearTakeOffLiveData()
            val intent = Intent(requireContext(), MainActivity::class.java)
            intent.putExtra("target_tab", 3)
            intent.putExtra("target_tab_sub_tab", MainMineFragment.TAB_FAN_GROUP)
            startActivity(intent)
        }
    }

    private fun onMemberListChanged(list: List<TeamMemberItemBean>?) {
        val pageHelper = binding.listView.refreshDataHelper
        // Filtering happens before storage, so in picker mode leaders never reach members or the
        // adapter.
        val filtered = filterGroupLeaders(list!!)
        // After a refresh, both the local copy and the helper are replaced. After a load-more, the
        // page is appended to both.
        if (isRefreshing) {
            members.clear()
            members.addAll(filtered)
            pageHelper.replaceItems(filtered)
        } else {
            members.addAll(filtered)
            pageHelper.appendItems(filtered)
        }
    }

    private fun onMemberPageChanged(pageInfo: PageInfo?) {
        if (pageInfo != null) {
            // A null page info is ignored. Otherwise the helper's pagination is updated, and
            // nextPage is computed from that.
            binding.listView.refreshDataHelper.updatePagination(pageInfo)
        }
    }

    private fun onMemberErrorChanged(msg: String?) {
        if (msg != null) {
            val pageHelper = binding.listView.refreshDataHelper
            // An error on a first-page request resets the list into its error state. An error
            // during load-more goes to handleError instead.
            if (isRefreshing) {
                pageHelper.resetWithError(msg)
            } else {
                pageHelper.handleError(msg)
            }
        }
    }
}
