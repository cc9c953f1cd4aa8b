/*
 * Shows a paged list of sign-wall applications for one celebrity id, with pull-to-refresh and
 * load-more. Arguments read in initArgs configure both the adapter and the view-model requests.
 * loadSignWallPage starts a request, and the observers in observeViewModel feed the results into
 * PagingList, which keeps the adapter, status view and refresh layout in step. isLoading and
 * isLoadMore are set when a request starts and read when its list or error arrives. The first load
 * waits until the fragment has a view and is visible, or until a pending refresh or a flagged
 * result from the gift-sign screen asks for one.
 */
package com.prinorex.fansjcc.activity.homepage.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.BaseVMFragment
import com.prinorex.fansjcc.R
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.prinorex.fansjcc.data.response.PersonalSignWallApplyItem
import com.prinorex.fansjcc.data.toGiftSignPageArgs
import com.prinorex.fansjcc.databinding.FragmentActorPersonalSignWallListBinding
import com.prinorex.fansjcc.listener.GuardedClickListener
import com.prinorex.fansjcc.livedata.PagingList
import com.prinorex.fansjcc.personal_sign.ActorGiftSignActivity
import com.prinorex.fansjcc.personal_sign.PersonalSignWallCommentActivity
import com.prinorex.fansjcc.personal_sign.dialogs.PersonalSignWallCardPreviewDialogFragment
import com.prinorex.fansjcc.personal_sign.vm.ActorPersonalSignWallViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.signwall.SignWallAdapter
import com.prinorex.fansjcc.toast.ToastUtils2
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class ActorPersonalSignWallListFragment :
    BaseVMFragment<FragmentActorPersonalSignWallListBinding, ActorPersonalSignWallViewModel>(),
    OnLoadMoreListener,
    OnRefreshListener {

    private var celebrityId: String? = null
    private var tabType: Int = 0
    private var productId: Long = -1L
    private var useActorApi: Boolean = false
    private var commentDetailReadOnly: Boolean = false
    private var actorSelfStyle: Boolean = false

    private var adapter: SignWallAdapter? = null
    private val itemList = PagingList<PersonalSignWallApplyItem>()
    /**
     * Blocks overlapping requests; it is cleared only when the list or error LiveData emits.
     */
    private var isLoading = false
    /**
     * Tells the response observers whether to append the arriving items or replace the whole list.
     */
    private var isLoadMore = false
    private var hasLoadedOnce = false
    /**
     * Set by refreshIfAttached while no view exists, then consumed in the view.post block of
     * initView.
     */
    private var pendingRefresh = false


    /**
     * Registered as a field initializer so the launcher exists before the fragment is created,
     * which registerForActivityResult requires.
     */
    private val resultLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        // Comparing with == true turns a null result intent into false, so only an explicit flag
        // triggers a reload.
        val needRefresh = result.data?.getBooleanExtra(
            "extra_refresh_sign_wall",
            false,
        ) == true
        if (needRefresh) {
            refreshIfAttached()
        }
    }

    override fun initView(view: View) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = SignWallAdapter(
            tabType,
            itemList.items,
            celebrityId,
            actorSelfStyle,
            commentDetailReadOnly,
            onCommentClick = { pageArgs ->
                PersonalSignWallCommentActivity.start(requireContext(), pageArgs)
            },
            onCardPreviewClick = { args ->
                PersonalSignWallCardPreviewDialogFragment.show(childFragmentManager, args)
            },
            onGiftSignRequest = { item ->
                val args = item.toGiftSignPageArgs(celebrityId)
                if (args == null) {
                    // A null from toGiftSignPageArgs means no gift-sign page can be built, so a
                    // toast is shown instead of navigating.
                    ToastUtils2.showShort(getString(R.string.bg))
                } else {
                    resultLauncher.launch(ActorGiftSignActivity.createIntent(requireContext(), args))
                }
            },
            onAvatarOpenHome = { item ->
                item.applyUserId?.toString()?.let { id ->
                    Navigator.openHomePageByIds(requireContext(), id, null)
                }
            },
        )
        // PagingList needs the adapter, status view and refresh layout before the first load,
        // because its update methods drive them.
        itemList.adapter = adapter
        itemList.statusView = binding.statusView
        itemList.bindRefreshLayout(binding.refreshLayout)
        binding.recyclerView.adapter = adapter
        val spacing = resources.getDimensionPixelSize(R.dimen.g)
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(spacing))
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        binding.statusView.setNoNetRefreshClickListener(object : GuardedClickListener() {
            override fun onGuardedClick(v: View?) {
                loadSignWallPage(true)
            }
        })

        // Posting defers the first load until after initView returns. If both branches run, the
        // second call stops at the isLoading guard, so only one request goes out.
        view.post {
            if (!isHidden && !hasLoadedOnce) {
                hasLoadedOnce = true
                loadSignWallPage(true)
            }
            if (pendingRefresh) {
                pendingRefresh = false
                hasLoadedOnce = true
                loadSignWallPage(true)
            }
        }
    }

    override fun initArgs() {
        super.initArgs()
        celebrityId = requireArguments().getString("celebrity_id")
        tabType = requireArguments().getInt("personal_sign_wall_tab_type", 0)
        productId = requireArguments().getLong("productId", -1L)
        useActorApi = requireArguments().getBoolean(ARG_USE_ACTOR_API, false)
        commentDetailReadOnly = requireArguments().getBoolean(ARG_COMMENT_DETAIL_READ_ONLY, false)
        actorSelfStyle = requireArguments().getBoolean(ARG_ACTOR_SELF_STYLE, false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadSignWallPage(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadSignWallPage(false)
    }

    /**
     * Both refresh and load-more go through here; isRefresh chooses the start page or the next
     * page.
     */
    private fun loadSignWallPage(isRefresh: Boolean) {
        if (isLoading) return
        val cel = celebrityId?.trim() ?: ""
        // A null or blank celebrity id sends no request, but the refresh and load-more indicators
        // are still stopped so they don't spin forever.
        if (cel.isEmpty()) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            return
        }
        // isLoading is set before autoRefresh, so an onRefresh callback from the refresh layout
        // returns at the guard instead of sending a second request.
        isLoading = true
        isLoadMore = !isRefresh
        if (isRefresh) {
            binding.refreshLayout.autoRefresh()
        }
        val page = if (isRefresh) itemList.startPage else itemList.nextPage
        viewModel.loadPageSignApply(cel, page, itemList.pageSize, tabType, useActorApi)
    }

    private fun observeViewModel() {
        viewModel.signWallListLiveData.observe(viewLifecycleOwner) { list ->
            isLoading = false
            // A null list counts as an empty page. On refresh it clears the list; on load-more it
            // appends nothing.
            val safeList = list ?: emptyList()
            if (isLoadMore) itemList.appendItems(safeList) else itemList.replaceItems(safeList)
            adapter?.notifyDataSetChanged()
        }
        viewModel.signWallPageLiveData.observe(viewLifecycleOwner) { info ->
            itemList.updatePagination(info)
        }
        // Null messages are ignored. A load-more error goes to handleError, which leaves the
        // loaded items in place; a refresh error goes to resetWithError.
        viewModel.signWallErrorLiveData.observe(viewLifecycleOwner) { message ->
            if (message != null) {
                isLoading = false
                if (isLoadMore) itemList.handleError(message) else itemList.resetWithError(message)
            }
        }
    }

    /** 刷新列表；视图尚未创建时先挂标记，等 [initView] 之后再拉取。 */
    fun refreshIfAttached() {
        // Without a view the binding and observers are not ready, so the request is deferred.
        if (view == null) {
            pendingRefresh = true
            return
        }
        // Marking hasLoadedOnce stops onHiddenChanged from sending a second initial load.
        hasLoadedOnce = true
        loadSignWallPage(true)
    }

    override fun initData() {
        super.initData()
        // Observers use viewLifecycleOwner, so they are attached here once per view and removed
        // with it.
        observeViewModel()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Covers fragments created hidden, such as background tabs: the first load runs the first
        // time the fragment is shown.
        if (!hidden && !hasLoadedOnce) {
            hasLoadedOnce = true
            loadSignWallPage(true)
        }
    }

    companion object {
        private const val ARG_USE_ACTOR_API = "arg_use_actor_api"
        private const val ARG_COMMENT_DETAIL_READ_ONLY = "arg_comment_detail_read_only"
        private const val ARG_ACTOR_SELF_STYLE = "arg_actor_self_style"

        /**
         * The bundle keys must match the ones read in initArgs. A null productId is stored as -1L,
         * the same default initArgs uses.
         */
        fun newInstance(
            celebrityId: String?,
            productId: Long?,
            tabType: Int,
            useActorApi: Boolean = false,
            commentDetailReadOnly: Boolean = false,
            actorSelfStyle: Boolean = false,
        ): ActorPersonalSignWallListFragment {
            val fragment = ActorPersonalSignWallListFragment()
            val bundle = Bundle()
            bundle.putString("celebrity_id", celebrityId)
            bundle.putLong("productId", productId ?: -1L)
            bundle.putInt("personal_sign_wall_tab_type", tabType)
            bundle.putBoolean(ARG_USE_ACTOR_API, useActorApi)
            bundle.putBoolean(ARG_COMMENT_DETAIL_READ_ONLY, commentDetailReadOnly)
            bundle.putBoolean(ARG_ACTOR_SELF_STYLE, actorSelfStyle)
            fragment.arguments = bundle
            return fragment
        }
    }
}
