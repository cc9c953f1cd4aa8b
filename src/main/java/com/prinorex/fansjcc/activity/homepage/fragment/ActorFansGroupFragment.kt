/*
 * Shows a paged list of fan groups for one celebrity, loaded through the shared HomePageViewModel,
 * and sends join requests through ApplyJoinViewModel. Both refresh and load-more call
 * viewModel.groupList. The refreshing and loadingMore flags tell the one groupList observer
 * whether to replace or append items, and a refresh asked for during load-more waits in
 * refreshPending until that page or its error arrives. Join outcomes come back as LiveData that
 * open dialogs, and a successful join refreshes the list.
 */
package com.prinorex.fansjcc.activity.homepage.fragment

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ResourceUtils
import com.dataeye.base.ui.BaseVMFragment
import com.dataeye.base.ui.CommonWebViewActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.homepage.HomePageViewModel
import com.prinorex.fansjcc.activity.teams.CreateOrUpdateFansTeamActivity
import com.prinorex.fansjcc.activity.teams.FansTeamDetailActivity
import com.prinorex.fansjcc.activity.teams.FansTeamSearchActivity
import com.prinorex.fansjcc.adapter2.FansGroupAdapter
import com.prinorex.fansjcc.callback.DialogCallback
import com.prinorex.fansjcc.toast.UrlConfig
import com.prinorex.fansjcc.data.response.ActorInfoResponse
import com.prinorex.fansjcc.data.response.FansGroupItems
import com.prinorex.fansjcc.data.response.FansGroupNoFollowResponse
import com.prinorex.fansjcc.databinding.FragmentActorFansGroupBinding
import com.prinorex.fansjcc.deeplink.FanGroupJumpHelper
import com.prinorex.fansjcc.dialog2.DialogHelper2
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.livedata.PagingList
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.prinorex.fansjcc.viewmodel.ApplyJoinViewModel

class ActorFansGroupFragment : BaseVMFragment<FragmentActorFansGroupBinding, HomePageViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Read once from the "CelebrityId" argument. Missing arguments or a missing key give 0, which
     * is still passed to groupList.
     */
    private val celebrityId by lazy { arguments?.getLong("CelebrityId", 0) ?: 0L }
    /**
     * A value of 0 or below means no automatic join. schedulePendingJoin checks for this.
     */
    private val pendingGroupId: Long by lazy {
        arguments?.getLong("extra_fan_club_pending_apply_group_id", 0L) ?: 0L
    }
    /**
     * Set before the join is posted, so the automatic join is attempted at most once per fragment
     * instance.
     */
    private var joinHandled = false

    /**
     * Entry point for outside callers. It does nothing while the fragment is not added.
     */
    fun refreshIfAdded() {
        if (!isAdded) return
        onRefresh(binding.refreshLayout)
    }

    private fun schedulePendingJoin() {
        if (joinHandled || pendingGroupId <= 0L) return
        joinHandled = true
        // Posting runs the join later from the view's message queue, after initListener has
        // returned.
        view?.post {
            FanGroupJumpHelper.joinFanGroup(requireActivity(), pendingGroupId)
        }
    }
    private val actorInfo by lazy { arguments?.getSerializable("actorInfo") }

    private var itemAdapter: FansGroupAdapter? = null

    /**
     * Not a RecyclerView adapter. It holds the accumulated items and the page numbers used in
     * requests (startPage, nextPage, pageSize). itemAdapter only renders what it holds.
     */
    private val groupListAdapter = PagingList<FansGroupItems>()
    private lateinit var applyVM: ApplyJoinViewModel
    /**
     * refreshing picks replace or append in the observers. loadingMore is true from onLoadMore
     * until its result or error arrives. refreshPending records a refresh asked for during that
     * window.
     */
    private var refreshing = false
    private var loadingMore = false
    private var refreshPending = false

    /**
     * Called from both the success and the error path of load-more. It clears loadingMore and then
     * runs at most one deferred refresh. For example, onResume during a load-more sets
     * refreshPending, and the refresh runs once the appended page arrives.
     */
    private fun onLoadMoreSettled() {
        loadingMore = false
        if (refreshPending) {
            refreshPending = false
            onRefresh(binding.refreshLayout)
        }
    }


    override fun initView(view: View) {
        applyVM = ViewModelProvider(this)[ApplyJoinViewModel::class.java]

        groupListAdapter.bindRefreshLayout(binding.refreshLayout)
        groupListAdapter.setStatusView(binding.statusView)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        val adapter = binding.recyclerView
        itemAdapter = FansGroupAdapter()
        // Tapping a row applies to join with no second value. A null id skips the request.
        itemAdapter?.onItemClickListener = { item ->
            item.id?.toLong()?.let {
                applyVM.applyForJoin(it,null)
        }}


        itemAdapter?.onJoinClickListener = { item ->
            FansTeamDetailActivity.launch(requireContext(),item.id)
         }
        adapter.adapter = itemAdapter


        // The first request goes out here with refreshing set, so the first result replaces the
        // items.
        onRefresh(binding.refreshLayout)

        binding.refreshLayout.setOnRefreshListener(this)
            .setOnLoadMoreListener(this)
            .setEnableRefresh(true)
            .setEnableLoadMoreWhenContentNotFull(true)

        // After every replace or append, the whole item list is pushed to itemAdapter.
        groupListAdapter.liveData.observe(this){
            itemAdapter?.setItems(groupListAdapter.items)
        }


        binding.statusView.setNoNetRefreshClickListener {    onRefresh(binding.refreshLayout)}
        binding.statusView.setNoDataImg(ResourceUtils.getDrawable(R.drawable.ic_empty_fans_group))
        binding.statusView.setNoDataMainText(getString(R.string.fans_group_empty))

        binding.searchActor.setThrottledClick {FansTeamSearchActivity.start(requireContext()) }
        binding.tvCreateGroups.setThrottledClick {
            CreateOrUpdateFansTeamActivity.start(requireContext(),false,actorInfo as ActorInfoResponse)  //创建新粉圈
         }
        binding.tvCreateGroupsTwo.setThrottledClick {
            CreateOrUpdateFansTeamActivity.start(requireContext(),false,actorInfo as ActorInfoResponse)  //创建新粉圈
        }
        // 安全获取 nickname
        val nickname = (actorInfo as? ActorInfoResponse)?.nickname ?: ""

        binding.tvTitle.setText(getString(R.string.fans_group_title))

        // 将文案中的 xx 替换为明星昵称
        binding.tvTip.text = (binding.tvTip.text.toString()).replace("xx", nickname)
        binding.tvLink.setThrottledClick{ CommonWebViewActivity.start(requireContext(), getString(R.string.fans_club_rules),
            UrlConfig.fansClubRulesUrl)}

        binding.tvQa.setThrottledClick{ CommonWebViewActivity.start(requireContext(), getString(R.string.fans_club_rules),
            UrlConfig.fansClubRulesUrl)}


    }

    override fun isSharedViewModel() = true

    /**
     * While a load-more is in flight, a refresh is only marked pending. Otherwise the shared
     * groupList result would be read as a refresh. A refresh always requests startPage.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {

        if (loadingMore) {
            refreshPending = true
            return
        }
        refreshing = true
        viewModel.groupList(celebrityId,groupListAdapter.startPage,groupListAdapter.pageSize)

    }

    /**
     * Clearing refreshing makes the next result append. The request uses nextPage.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {

        refreshing = false
        loadingMore = true
        viewModel.groupList(celebrityId,groupListAdapter.nextPage,groupListAdapter.pageSize)

    }

    override fun initListener() {
        super.initListener()


        // refreshing stays true after a refresh result, so any later result is also treated as a
        // refresh until onLoadMore runs. On refresh, a null or empty list hides the header and the
        // refresh layout and shows layoutEmpty. A non-empty list does the reverse.
        viewModel.groupList.observe(this) {
            if (refreshing) {
                groupListAdapter.replaceItems(it)
                // 当无数据时显示占位图
                if (it == null || it.isEmpty()) {
                    binding.layoutLoading.visibility = GONE
                    binding.layoutListHeader.visibility = GONE
                    binding.refreshLayout.visibility = GONE
                    binding.layoutEmpty.visibility = VISIBLE

                } else {
                    binding.layoutLoading.visibility = GONE
                    binding.layoutListHeader.visibility = VISIBLE
                    binding.refreshLayout.visibility = VISIBLE
                    binding.layoutEmpty.visibility = GONE
                }
            } else {
                groupListAdapter.appendItems(it)
                onLoadMoreSettled()
            }
        }


        // A refresh error resets the list to an error state. A load-more error is handed to the
        // list and still settles, so a pending refresh runs.
        viewModel.errGroupList.observe(this) {
            if (refreshing) {
                groupListAdapter.resetWithError(it)
            } else {
                groupListAdapter.handleError(it)
                onLoadMoreSettled()
            }
        }

        // Page info is applied the same way for refresh and load-more.
        viewModel.groupListPage.observe(this) {
            if (refreshing) {
                groupListAdapter.updatePagination(it)
            } else {
                groupListAdapter.updatePagination(it)
            }
        }



        // Opens the confirmation sheet. Confirming applies again with 1 as the second value.
        applyVM.applyJoinResult.observe(this){
            showApplyJoinDialog(requireContext(),it)
        }

        applyVM.applyStrJoinResult.observe(this){
            DialogHelper2.showNoticeDialog(
                context = requireContext(),
                message = it
            )
        }

        applyVM.applyStrJoinSecResult.observe(this){
            //暂时无法加团
            DialogHelper2.showInfoDialog(requireContext(), "暂时无法加团",
                it)
        }

        // A successful join reloads the list from the first page.
        applyVM.applyStrJoinResultSucc.observe(this){
            onRefresh(binding.refreshLayout)
        }

        // Runs after every observer here is registered.
        schedulePendingJoin()

    }

    /**
     * Every resume issues a refresh, or marks one pending during a load-more.
     */
    override fun onResume() {
        super.onResume()

        onRefresh(binding.refreshLayout)
    }

    /**
     * item may be null, and then every field passed to the sheet is null. Cancel adds no logic
     * here. Confirm dismisses the dialog before sending the request.
     */
    private fun  showApplyJoinDialog(context: Context,item: FansGroupNoFollowResponse?){
        DialogHelper2.showBottomSheet(
            context =context,
            title = item?.nickname,
            logoUrl =  item?.avatar,
            content =  item?.message,
            listener = object : DialogCallback {
                override fun onConfirm(dialog: Dialog ?) {
                    dialog?.dismiss()
                    applyVM.applyForJoin(item?.groupId, 1)
                }

                override fun onCancel(dialog: Dialog?) {
                    // 无额外逻辑
                }
            }
        )

    }


}
