/*
 * Shows a paged list of one user's dynamics, either for the logged-in user (self mode) or for
 * another user passed in as arguments (visitor mode). registerEventBus reads mode and profile
 * fields from the arguments; initView then builds the adapter on the item list owned by PagingList
 * and starts the first load, so it relies on mode already being read. onRefresh and onLoadMore set
 * the shared refreshing flag before asking the view model for a page, and the LiveData observers
 * read that flag to replace or append items. In self mode the fragment also follows login changes
 * and keeps the empty or no-network view centred in the visible area on every pre-draw pass.
 */
package com.prinorex.fansjcc.userdynamic.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.BaseVMFragment
import com.dataeye.design.widget.SDTextView
import com.dataeye.design.widget.status.Status
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.detail.NewsDetailActivity
import com.prinorex.fansjcc.data.response.PostItemResponse
import com.prinorex.fansjcc.data.response.UserInfo
import com.prinorex.fansjcc.data.response.userdynamic.PersonalDynamicVO
import com.prinorex.fansjcc.databinding.FragmentUserDynamicBinding
import com.prinorex.fansjcc.dialog4.ShareDialog
import com.prinorex.fansjcc.dynamic.DynamicCardAdapter
import com.prinorex.fansjcc.dynamic2.CommentOwnershipChecker
import com.prinorex.fansjcc.dynamic2.DynamicShareBuilder
import com.prinorex.fansjcc.eventbus.ActivityEventBus
import com.prinorex.fansjcc.eventbus.EventPayload
import com.prinorex.fansjcc.livedata.PagingList
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.ShareUtils
import com.prinorex.fansjcc.session.UserInfoHolder
import com.prinorex.fansjcc.share.ShareListener
import com.prinorex.fansjcc.userdynamic.activity.UserDynamicCommentActivity
import com.prinorex.fansjcc.userdynamic.vm.UserDynamicViewModel
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlin.math.abs

class UserDynamicFragment : BaseVMFragment<FragmentUserDynamicBinding, UserDynamicViewModel>(),
    OnRefreshListener, OnLoadMoreListener {
    /**
     * Stays MODE_SELF until registerEventBus reads ARG_MODE, so anything that runs before that
     * treats the fragment as self mode.
     */
    private var mode = MODE_SELF
    private var userId: String? = null
    private var nickname: String? = null
    private var avatar: String? = null
    /**
     * Holds the id whose list is loaded in self mode. refreshForUser compares against it to skip
     * reloading for the same user, and logout sets it to null so the next login reloads.
     */
    private var currentUserId: String? = null
    private lateinit var adapter: DynamicCardAdapter
    private val listManager = PagingList<PersonalDynamicVO>()
    /**
     * onRefresh sets this to true and onLoadMore sets it to false before each request. The
     * observers use it to replace or append results and to pick the error handling. It starts true
     * so the first result replaces the list.
     */
    private var refreshing = true
    /**
     * Reused on every pre-draw pass instead of being allocated each time.
     */
    private val visibleRect = Rect()
    /**
     * Returns true so the pending draw goes ahead. It is kept in a field so onDestroyView can
     * remove this same instance.
     */
    private val preDrawListener = ViewTreeObserver.OnPreDrawListener { adjustStatusView(); true }

    override fun initView(view: View) {
        updateBackgrounds()
        listManager.setStatusView(binding.statusView)
        listManager.bindRefreshLayout(binding.refreshLayout)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        binding.statusView.setNoDataMainText(getString(R.string.Dk))
        binding.statusView.setNoNetRefreshClickListener { _: View? -> onRefresh(binding.refreshLayout) }
        // Only self mode registers the pre-draw centering; onDestroyView removes it under the same
        // condition.
        if (mode == MODE_SELF) {
            binding.statusView.setSupportAppBarScroll(false)
            binding.statusView.getViewTreeObserver().addOnPreDrawListener(preDrawListener)
        }

        // The adapter shares the list returned by listManager.getItems(), so PagingList's replace,
        // append and clear calls change what the adapter shows. The boolean argument is true only
        // in visitor mode.
        adapter = DynamicCardAdapter(
            listManager.getItems(),
            mode == MODE_VISITOR,
            nickname,
            avatar,
            object : DynamicCardAdapter.DynamicActionListener {
                override fun onLike(item: PersonalDynamicVO, position: Int) {
                    toggleLike(
                        item,
                        position
                    )
                }

                override fun onPrimaryClick(item: PersonalDynamicVO) {
                    openNewsDetail(item)
                }

                override fun onCommentClick(item: PersonalDynamicVO) {
                    openComments(item)
                }

                // The secondary click opens the same comment screen as the comment button.
                override fun onSecondaryClick(item: PersonalDynamicVO) {
                    openComments(item)
                }

                override fun onShareClick(item: PersonalDynamicVO) {
                    showShareDialog(item)
                }
            })
        listManager.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.recyclerView.setAdapter(adapter)
        setupTabs()
        observeViewModel()
        // Loads the first page as soon as the view is built.
        onRefresh(binding.refreshLayout)
    }

    override fun registerEventBus() {
        super.registerEventBus()
        // If the fragment has no arguments or no ARG_MODE entry, it falls back to self mode.
        mode = arguments?.getInt(ARG_MODE, MODE_SELF) ?: MODE_SELF
        // An explicit argument always wins. In self mode a missing id is resolved from the login
        // state, while in visitor mode it stays null.
        userId = arguments?.getString(ARG_USER_ID) ?: if (mode == MODE_SELF) resolveUserId() else null
        nickname = arguments?.getString(ARG_NICKNAME) ?: if (mode == MODE_SELF) LoginManager.getInstance().getCurrentUser()?.nickname else null
        // In self mode the avatar comes from the current login user first and then from
        // UserInfoHolder.
        avatar = arguments?.getString(ARG_AVATAR) ?: if (mode == MODE_SELF) (LoginManager.getInstance().getCurrentUser()?.avatar ?: UserInfoHolder.getInstance().getUserInfo()?.avatar) else null
        viewModel.isVisitorMode = mode == MODE_VISITOR
        viewModel.profileUserId = userId
        // Only self mode records the loaded user, which gives refreshForUser a baseline. In
        // visitor mode it stays null.
        if (mode == MODE_SELF) {
            currentUserId = userId
        }
    }

    override fun initListener() {
        super.initListener()
        // Any "user_dynamic_refresh" event reloads from the first page. The isAdded check keeps a
        // detached fragment from touching its binding.
        ActivityEventBus.getInstance().subscribe(requireActivity(), this, "user_dynamic_refresh", object: ActivityEventBus.Subscriber<Any> {
            override fun onEvent(event: String?, payload: EventPayload<Any>?) {
                if (isAdded) {
                    onRefresh(binding.refreshLayout)
                }
            }
        })
        // Login events matter only when showing the logged-in user's own dynamics.
        if (mode == MODE_SELF) {
            LoginManager.getInstance().registerListener(requireActivity(), this, object : LoginManager.UserInfoListener {
                override fun onLoggedOut() {
                    if (isAdded) {
                        currentUserId = null
                        // The list is cleared in place, which also empties the adapter's shared
                        // list. The adapter is notified only if initView has already created it.
                        listManager.getItems().clear()
                        if (::adapter.isInitialized) {
                            adapter.notifyDataSetChanged()
                        }
                    }
                }

                override fun onUserInfoChanged(userInfo: UserInfo?) {
                    if (isAdded) {
                        refreshForUser()
                    }
                }
            })
        }
    }

    /**
     * Blank or null values are ignored, so a partial update keeps the previous name or avatar.
     * Accepted values are also written back into the arguments, so a later read of the arguments
     * in registerEventBus picks them up.
     */
    fun updateProfile(nickname: String?, avatar: String?) {
        if (!nickname.isNullOrBlank()) {
            this.nickname = nickname
            arguments?.putString(ARG_NICKNAME, nickname)
        }
        if (!avatar.isNullOrBlank()) {
            this.avatar = avatar
            arguments?.putString(ARG_AVATAR, avatar)
        }
        if (::adapter.isInitialized) {
            adapter.posterName = this.nickname
            // The avatar is assigned to the adapter's viewerId field, and the whole list is
            // redrawn.
            adapter.viewerId = this.avatar
            adapter.notifyDataSetChanged()
        }
    }

    private fun observeViewModel() {
        viewModel.dynamicList.observe(viewLifecycleOwner) {
            // Page one from onRefresh replaces the items, and later pages from onLoadMore are
            // appended.
            if (refreshing) {
                listManager.replaceItems(it)
            } else {
                listManager.appendItems(it)
            }
            updateBackgrounds()
        }
        // A null page is ignored, so the pagination state stays as it was.
        viewModel.page.observe(viewLifecycleOwner) { page ->
            if (null != page) listManager.updatePagination(page)
        }
        // Blank messages are ignored. A failed refresh resets the list with the error, while a
        // failed load-more is passed to handleError.
        viewModel.errorMessage.observe(viewLifecycleOwner) { msg ->
            if (!msg.isNullOrBlank()) {
                if (refreshing) {
                    listManager.resetWithError(msg)
                } else {
                    listManager.handleError(msg)
                }
                updateBackgrounds()
            }
        }
    }

    override fun onDestroyView() {
        // The listener was added only in self mode. The isAlive check is needed because
        // ViewTreeObserver throws when used after it is no longer alive.
        if (mode == MODE_SELF && binding != null) {
            val viewTreeObserver = binding.statusView.getViewTreeObserver()
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            }
        }
        super.onDestroyView()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshing = true
        // Always restarts at the start page, with the final flag set to true for a refresh.
        viewModel.loadDynamicList(listManager.getStartPage(), listManager.getPageSize(), true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshing = false
        // Requests the page after the last one PagingList has recorded.
        viewModel.loadDynamicList(listManager.getNextPage(), listManager.getPageSize(), false)
    }

    private fun setupTabs() {
        for (tab in tabs) {
            tab.first.setOnClickListener { selectTab(tab.second) }
        }
        // Styles the tabs from viewModel.showType, so a type chosen while the view was gone shows
        // up when the view is rebuilt.
        updateTabStyles(tabs, viewModel.showType)
    }

    /**
     * Stores the new showType even when the view is gone, but does nothing if the fragment is not
     * added. It reloads only when the type changed or the list is empty; for example, tapping the
     * already selected tab 2 while items are shown does nothing beyond restyling.
     */
    fun selectTab(type: Int) {
        if (!isAdded) {
            return
        }
        val changed = viewModel.showType != type
        viewModel.showType = type
        if (view == null || binding == null) {
            return
        }
        updateTabStyles(tabs, type)
        if (changed || listManager.getItems().isEmpty()) {
            onRefresh(binding.refreshLayout)
        }
    }

    private fun updateTabStyles(
        tabs: List<Pair<SDTextView, Int>>, selectedTab: Int
    ) {
        // The selected tab gets the n0 text colour and H0 background, and every other tab gets F
        // and G0.
        val activeColor = ContextCompat.getColor(requireContext(), R.color.n0)
        val inactiveColor = ContextCompat.getColor(requireContext(), R.color.F)
        for (tab in tabs) {
            val tabView = tab.first
            val selected = tab.second == selectedTab
            tabView.setTextColor(if (selected) activeColor else inactiveColor)
            tabView.setBackgroundResource(if (selected) R.drawable.H0 else R.drawable.G0)
        }
    }

    private fun updateBackgrounds() {
        // All three views get the same L0 background after each data or error update.
        val bg = R.color.L0
        binding.statusView.setBackgroundResource(bg)
        binding.refreshLayout.setBackgroundResource(bg)
        binding.recyclerView.setBackgroundResource(bg)
    }

    /**
     * Builds a new list from the current binding on each access, so it must not be read after the
     * view is destroyed. Note that thirdText maps to type 2 and secondText to type 3.
     */
    private val tabs: List<Pair<SDTextView, Int>>
        get() = listOf(
            binding.firstText to 1,
            binding.thirdText to 2,
            binding.secondText to 3,
            binding.fourthText to 4
        )

    private fun openNewsDetail(item: PersonalDynamicVO) {
        // Items with no postId do nothing when clicked.
        if (item.postId != null) NewsDetailActivity.launchWithFlag(
            requireContext(),
            PostItemResponse(item.postId.toString())
        )
    }

    private fun openComments(item: PersonalDynamicVO) {
        // Items with no dynamicId do nothing, so the !! below cannot fail at this point.
        if (item.dynamicId != null) UserDynamicCommentActivity.launch(
            requireContext(),
            item.dynamicId!!,
            userId,
            mode == MODE_VISITOR,
            commentUserId,
            nickname,
            avatar
        )
    }

    /**
     * The item is changed only after the view model reports success, and only that row is redrawn.
     * For example, an unliked item with a null likeCount becomes liked with a count of 1, and a
     * liked item with a count of 0 becomes unliked and stays at 0.
     */
    fun toggleLike(item: PersonalDynamicVO, position: Int) {
        viewModel.toggleLike(item) { success ->
            if (success) {
                val liked = item.liked == true
                item.liked = !liked
                val count = if (item.likeCount == null) 0 else item.likeCount!!
                item.likeCount = if (liked) (count - 1).coerceAtLeast(0) else count + 1
                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * In self mode the logged-in id is preferred over userId. In visitor mode only userId is
     * offered to firstNonBlank.
     */
    private val commentUserId: String?
        get() = CommentOwnershipChecker.firstNonBlank(
            if (mode == MODE_SELF) this.resolveUserId() else null,
            userId
        )

    private fun showShareDialog(item: PersonalDynamicVO) {
        val activity = activity
        // Without a FragmentActivity host there is no fragment manager for the dialog, so nothing
        // is shown or forwarded.
        if (activity !is FragmentActivity) {
            return
        }
        ShareDialog.showShareDialog(
            activity.getSupportFragmentManager(),
            DynamicShareBuilder.buildShare(
                requireContext(),
                item,
                mode == MODE_VISITOR,
                if (mode == MODE_SELF) this.resolveUserId() else null,
                userId,
                avatar
            )
        )
            .setCallback(NO_OP_CALLBACK)
        // The forward request is sent right after the dialog is shown, whenever canShare allows
        // it, rather than from the share callback, which does nothing.
        if (!ShareUtils.canShare(requireContext())) {
            return
        }
        viewModel.forwardDynamic(item) { success ->
            if (success) {
                // A null forwardCount counts as 0, so the first successful forward sets it to 1.
                item.forwardCount = (if (item.forwardCount == null) 0 else item.forwardCount!!) + 1
                adapter.notifyDataSetChanged()
            }
        }
    }

    // Keeps the empty / no-network view centered within the visible part of the status view.
    private fun adjustStatusView() {
        // Runs on every pre-draw pass, so it leaves quietly when not in self mode, when the
        // binding is gone or when the fragment is not added.
        if (mode != MODE_SELF || binding == null || !isAdded) {
            return
        }
        val statusView = binding.statusView
        // Returns early when no part of the status view is on screen or the visible height is
        // zero.
        if (!statusView.getGlobalVisibleRect(visibleRect) || visibleRect.height() <= 0) {
            return
        }
        // Only the no-data and no-network views are moved. In any other status, both are reset to
        // no offset.
        val currentView: View? = when (statusView.getCurrStatus()) {
            Status.NO_DATA -> statusView.getNoDataStatusView()
            Status.NO_NET -> statusView.getNoNetStatusView()
            else -> null
        }
        if (currentView == null) {
            statusView.getNoDataStatusView()?.setTranslationY(0f)
            statusView.getNoNetStatusView()?.setTranslationY(0f)
            return
        }
        if (currentView.getVisibility() != View.VISIBLE) {
            return
        }
        val params: ViewGroup.LayoutParams? = currentView.getLayoutParams()
        if (params == null) {
            return
        }
        var paramsChanged = false
        // Forcing wrap_content and top gravity makes the translation below measure from the top
        // edge, so the offset alone decides the vertical position.
        if (params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            paramsChanged = true
        }
        if (params is FrameLayout.LayoutParams) {
            if (params.gravity != (Gravity.TOP or Gravity.CENTER_HORIZONTAL)) {
                params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                paramsChanged = true
            }
        }
        if (paramsChanged) {
            currentView.setLayoutParams(params)
        }
        var measuredHeight = currentView.getHeight()
        // Before the first layout the height is 0, so the view is measured at the status view's
        // exact width with an unbounded height.
        if (measuredHeight <= 0) {
            currentView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    statusView.getWidth().coerceAtLeast(0),
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            measuredHeight = currentView.getMeasuredHeight()
        }
        // For example, a visible height of 800 and a view height of 300 give an offset of 250. A
        // view taller than the visible area gets an offset of 0.
        val offset = ((visibleRect.height() - measuredHeight) / 2f).coerceAtLeast(0f)
        // Offsets within half a pixel of the current value are skipped, so repeated passes with
        // the same geometry do not keep setting the translation.
        if (abs(currentView.getTranslationY() - offset) > 0.5f) {
            currentView.setTranslationY(offset)
        }
        // Whichever status view is not current has its offset cleared, so switching status does
        // not leave a stale shift behind.
        if (currentView !== statusView.getNoDataStatusView()) {
            statusView.getNoDataStatusView()?.setTranslationY(0f)
        }
        if (currentView !== statusView.getNoNetStatusView()) {
            statusView.getNoNetStatusView()?.setTranslationY(0f)
        }
    }

    private fun refreshForUser() {
        val resolvedUserId = resolveUserId()
        // Does nothing when no id can be resolved or when the id is the one already loaded. For
        // example, a profile edit by the same user does not reload the list, but a switch to
        // another account does.
        if (resolvedUserId.isNullOrBlank() || resolvedUserId == currentUserId) {
            return
        }
        currentUserId = resolvedUserId
        userId = resolvedUserId
        nickname = LoginManager.getInstance().getCurrentUser()?.nickname
        avatar = LoginManager.getInstance().getCurrentUser()?.avatar ?: UserInfoHolder.getInstance().getUserInfo()?.avatar
        viewModel.profileUserId = userId
        if (::adapter.isInitialized) {
            adapter.posterName = nickname
            adapter.viewerId = avatar
        }
        // The view model and adapter get the new user before the reload, so the first page is
        // requested for that user.
        onRefresh(binding.refreshLayout)
    }

    /**
     * Checks LoginManager's current id, then UserInfoHolder, then LoginManager's current user
     * object. Blank values count as missing, and null comes back only when all three are missing.
     */
    private fun resolveUserId(): String? {
        var userId: String? =
            LoginManager.getInstance().getCurrentUserId()?.takeUnless { it.isBlank() }
        if (userId != null) return userId
        userId =
            UserInfoHolder.getInstance().getUserInfo()?.userId?.takeUnless { it.isBlank() }
        if (userId != null) return userId
        return LoginManager.getInstance().getCurrentUser()?.userId?.takeUnless { it.isBlank() }
    }

    companion object {
        /**
         * These keys are shared between the factory methods, registerEventBus and updateProfile.
         */
        private const val ARG_MODE = "mode"
        private const val ARG_USER_ID = "user_id"
        private const val ARG_NICKNAME = "profileNickname"
        private const val ARG_AVATAR = "profileAvatar"
        private const val MODE_SELF: Int = 0
        private const val MODE_VISITOR: Int = 1

        /**
         * A share callback that ignores every event; the dialog needs one even though nothing here
         * reacts to the outcome.
         */
        private val NO_OP_CALLBACK: ShareListener = object: ShareListener {
            override fun onStart(channel: Int, channelName: String?) {}
            override fun onSuccess(channel: Int, channelName: String?) {}
            override fun onError(channel: Int, channelName: String?, errorCode: Int, errorMessage: String?) {}
            override fun onEvent(event: String?, data: Any?) {}
        }

        /**
         * Sets only the mode; registerEventBus fills in the id, name and avatar from the login
         * state.
         */
        fun newSelfInstance(): UserDynamicFragment {
            val fragment = UserDynamicFragment()
            val args = Bundle()
            args.putInt(ARG_MODE, MODE_SELF)
            fragment.setArguments(args)
            return fragment
        }

        /**
         * The caller supplies the profile fields. A null userId is stored as a null argument and
         * is not resolved from the login state.
         */
        fun newVisitorInstance(
            userId: String?, nickname: String?, avatar: String?
        ): UserDynamicFragment {
            val fragment = UserDynamicFragment()
            val args = Bundle()
            args.putInt(ARG_MODE, MODE_VISITOR)
            args.putString(ARG_USER_ID, userId)
            args.putString(ARG_NICKNAME, nickname)
            args.putString(ARG_AVATAR, avatar)
            fragment.setArguments(args)
            return fragment
        }
    }
}
