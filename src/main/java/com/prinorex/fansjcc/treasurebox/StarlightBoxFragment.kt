/*
 * Drives a screen with two box lists: boxes that can be claimed today, and an unlock preview. The
 * view model loads everything through refreshAll. That call is made on first data load, on
 * pull-to-refresh, on a no-network retry, on logout, and whenever the logged-in user id differs
 * from the one last seen. Results come back through LiveData observers, which fill the two
 * adapters, switch each section's status view, update the daily count text and style the one-key
 * claim button. Claim actions check the remaining daily quota before asking the view model to
 * claim.
 */
package com.prinorex.fansjcc.treasurebox

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.BaseVMFragment
import com.dataeye.base.ui.CommonWebViewActivity
import com.dataeye.design.widget.status.Status
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.main.fragment.mine.StarlightBoxViewModel
import com.prinorex.fansjcc.adapter.StarlightBoxAdapter
import com.prinorex.fansjcc.adapter2.StarlightBoxAdapter as StarlightBoxPreviewAdapter
import com.prinorex.fansjcc.navigation.ItemNavigator
import com.prinorex.fansjcc.navigation.PayloadClickHandler
import com.prinorex.fansjcc.quota.RemainingCounter
import com.prinorex.fansjcc.data.response.StarlightBoxClaimCountResponse
import com.prinorex.fansjcc.data.response.StarlightBoxListItem
import com.prinorex.fansjcc.data.response.StarlightBoxUnlockPreviewItem
import com.prinorex.fansjcc.data.response.UserInfo
import com.prinorex.fansjcc.databinding.FragmentStarlightBoxBinding
import com.prinorex.fansjcc.dialog2.BabyBoxDialog
import com.prinorex.fansjcc.dialog2.DialogHelper2
import com.prinorex.fansjcc.eventbus.ActivityEventBus
import com.prinorex.fansjcc.eventbus.EventPayload
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.toast.UrlConfig
import com.prinorex.fansjcc.toast.ToastUtils2
import com.scwang.smart.refresh.header.ClassicsHeader

class StarlightBoxFragment : BaseVMFragment<FragmentStarlightBoxBinding, StarlightBoxViewModel>() {

    /**
     * Created lazily on first use, so setupRecyclerViews and the section observers all work with
     * the same adapter instance.
     */
    private val claimAdapter by lazy { createClaimAdapter() }
    private val previewAdapter by lazy { createPreviewAdapter() }
    /**
     * Holds the last user id the screen loaded data for; checkUserChanged compares against it to
     * spot an account switch.
     */
    private var userId: String? = null

    override fun initView(view: View) {
        // Once a load finishes, the refreshCompleted observer calls finishRefresh to stop this
        // pull-to-refresh header.
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(binding.refreshLayout.layout.context))
        binding.refreshLayout.setOnRefreshListener { viewModel.refreshAll() }

        setupRecyclerViews()
        initEmptyViews()
        bindClickListeners()
    }

    fun bindClickListeners() {
        binding.sdText2.setThrottledClick { oneKeyClaim() }  // 一键领取
        binding.firstColumn.setThrottledClick { openReceiveBox() }  // 领取更多
        binding.secondColumn.setThrottledClick { openRuleWebView() }  // 解锁规则
        // 解锁预览 - 查看更多
        binding.thirdColumn.setThrottledClick { openPreviewBox() }

    }

    override fun initData() {
        super.initData()
        // Records the current user before the first load, so a later onResume with the same user
        // does not trigger a second refreshAll.
        userId = LoginManager.getInstance().currentUserId
        viewModel.refreshAll()
    }

    override fun initListener() {
        super.initListener()

        // Another screen can publish "babybox_refresh" to make this one reload its claim count and
        // claim list.
        ActivityEventBus.getInstance()
            .subscribe(requireActivity(), this, "babybox_refresh") { _: String?, _: EventPayload<Any>? -> refreshBoxData() }

        LoginManager.getInstance().registerListener(requireActivity(), this, object : LoginManager.UserInfoListener {
            override fun onUserInfoChanged(userInfo: UserInfo?) {
                checkUserChanged()
            }

            override fun onLoggedOut() {
                // Sets the id to null instead of reading it again, then reloads directly rather
                // than going through checkUserChanged.
                userId = null
                viewModel.refreshAll()
            }
        })

        viewModel.claimCount.observe(this) { onClaimCountChanged(it) }
        viewModel.claimSection.observe(this) { onClaimSectionChanged(it) }
        viewModel.previewSection.observe(this) { onPreviewSectionChanged(it) }
        viewModel.oneKeyClaimState.observe(this) { onOneKeyClaimStateChanged(it) }
        viewModel.refreshCompleted.observe(this) { binding.refreshLayout.finishRefresh() }
        // After a successful claim, the view model's emitted value is handed to BabyBoxDialog
        // along with false.
        viewModel.claimActionSuccess.observe(this) { BabyBoxDialog.showIfLoggedIn(requireActivity(), false, it) }
        viewModel.actionError.observe(this) { ToastUtils2.showShort(it) }
    }

    override fun onResume() {
        super.onResume()
        // Returning from another screen, such as login or account switch, reloads only when the
        // user id actually changed.
        checkUserChanged()
    }

    private fun refreshBoxData() {
        // Tells other listeners that box data changed, then reloads the count and claim list; the
        // preview list is not reloaded here.
        ActivityEventBus.getInstance().publish("refresh_starlight_box_show", EventPayload<Any>(null))
        viewModel.loadClaimCount()
        viewModel.loadClaimList()
    }

    fun checkUserChanged() {
        // A missing user id is compared as an empty string.
        val newUserId = LoginManager.getInstance().currentUserId ?: ""
        if (newUserId == userId) return
        userId = newUserId
        viewModel.refreshAll()
    }

    private fun getRemainingClaims(): Int {
        val countResponse = viewModel.claimCount.value
        // Both fields are nullable because the count may not have loaded yet; RemainingCounter
        // turns them into today's remaining claims.
        return RemainingCounter.remaining(countResponse?.claimedCount, countResponse?.maxCount)
    }

    private fun createClaimAdapter(): StarlightBoxAdapter {
        return StarlightBoxAdapter(
            onActionClick = { onClaimBoxClick(it) },
            onBoxIconClick = { view, payload ->
                PayloadClickHandler.handle(view, payload, null)
            }
        )
    }

    private fun onClaimBoxClick(item: StarlightBoxListItem) {
        if (isClaimBlocked()) {
            return
        }
        // Claims a single box by id once the quota check has passed.
        viewModel.claimBox(item.id)
    }

    private fun oneKeyClaim() {
        if (isClaimBlocked()) {
            return
        }
        val totalClaims = viewModel.claimCount.value
        val remaining = getRemainingClaims()
        val unclaimedCount = totalClaims?.unclaimedCount ?: 0
        // If more boxes are waiting than the quota allows, the user confirms first. For example, 5
        // unclaimed with 3 remaining shows the dialog with 3, and claimAll runs only on confirm.
        // With 2 unclaimed and 3 remaining, claimAll runs at once.
        if (unclaimedCount > remaining) {
            DialogHelper2.showCountDialog(requireContext(), remaining) {
                viewModel.claimAll()
            }
            return
        }
        viewModel.claimAll()
    }

    private fun isClaimBlocked(): Boolean {
        // Zero or negative remaining quota shows the daily-limit toast and stops the caller.
        if (getRemainingClaims() <= 0) {
            ToastUtils2.showShort(getString(R.string.treasurebox_today_claim_limit_reached_retry_tomorrow))
            return true
        }
        return false
    }

    private fun createPreviewAdapter(): StarlightBoxPreviewAdapter {
        return StarlightBoxPreviewAdapter(
            onActionClick = { showUnlockPreview(it) },
            onBoxIconClick = { view, payload ->
                PayloadClickHandler.handle(view, payload, onBindingChanged = {
                    refreshPreview()
                })
            }
        )
    }

    private fun refreshPreview() {
        viewModel.refreshAll()
    }

    private fun showUnlockPreview(item: StarlightBoxUnlockPreviewItem) {
        ItemNavigator.open(requireContext(), item)
    }

    private fun onClaimCountChanged(response: StarlightBoxClaimCountResponse) {
        // Null counts show as 0, so the text still renders before the server fills them in.
        binding.sdText1.text = getString(
            R.string.treasurebox_today_claim_count_format,
            response.claimedCount ?: 0,
            response.maxCount ?: 0
        )
    }

    private fun onClaimSectionChanged(section: StarlightBoxViewModel.ClaimSectionState) {
        // Items are handed to the adapter before the status changes, so the content view already
        // holds the new list when it becomes visible.
        claimAdapter.setItems(section.items)
        when {
            // A network failure takes priority over an empty list, so the retry view shows instead
            // of the empty placeholder.
            section.isNoNet -> binding.firstStatusView.changeStatus(Status.NO_NET)
            section.items.isEmpty() -> binding.firstStatusView.changeStatus(Status.NO_DATA)
            else -> binding.firstStatusView.changeStatus(Status.CONTENT_VIEW)
        }
    }

    private fun onPreviewSectionChanged(section: StarlightBoxViewModel.PreviewSectionState) {
        previewAdapter.replaceItems(section.items)
        when {
            // Same priority as the claim section: no-network first, then empty, then content.
            section.isNoNet -> binding.secondStatusView.changeStatus(Status.NO_NET)
            section.items.isEmpty() -> binding.secondStatusView.changeStatus(Status.NO_DATA)
            else -> binding.secondStatusView.changeStatus(Status.CONTENT_VIEW)
        }
    }

    private fun onOneKeyClaimStateChanged(state: StarlightBoxViewModel.OneKeyClaimState) {
        when (state) {
            // HIDE only hides the button; its enabled flag and colors stay as the last visible
            // state set them.
            StarlightBoxViewModel.OneKeyClaimState.HIDE -> binding.sdText2.visibility = View.GONE
            StarlightBoxViewModel.OneKeyClaimState.ENABLE -> {
                binding.sdText2.visibility = View.VISIBLE
                binding.sdText2.isEnabled = true
                binding.sdText2.setTextColor(requireContext().getColor(R.color.one_key_claim_enabled_text))
                binding.sdText2.setBackgroundResource(R.color.one_key_claim_enabled_bg)
            }

            StarlightBoxViewModel.OneKeyClaimState.DISABLE -> {
                binding.sdText2.visibility = View.VISIBLE
                // When disabled, the button ignores taps, so oneKeyClaim cannot run.
                binding.sdText2.isEnabled = false
                binding.sdText2.setTextColor(requireContext().getColor(R.color.one_key_claim_disabled_text))
                binding.sdText2.setBackgroundResource(R.color.one_key_claim_disabled_bg)
            }
        }
    }

    fun initEmptyViews() {
        binding.firstStatusView.setNoDataImg(requireContext().getDrawable(R.drawable.treasurebox_empty_placeholder))
        binding.firstStatusView.setNoDataMainText(getString(R.string.treasurebox_no_more_boxes_to_claim_today))
        // Passing null for the button text leaves the empty state with only an image and a
        // message.
        binding.firstStatusView.setNoDataBtnText(null)
        // The retry button on the no-network view reloads both sections, not just this one.
        binding.firstStatusView.setNoNetRefreshClickListener { viewModel.refreshAll() }

        binding.secondStatusView.setNoDataImg(requireContext().getDrawable(R.drawable.treasurebox_empty_placeholder))
        binding.secondStatusView.setNoDataMainText(getString(R.string.treasurebox_no_more_boxes_to_preview))
        binding.secondStatusView.setNoDataBtnText(null)
        binding.secondStatusView.setNoNetRefreshClickListener { viewModel.refreshAll() }

    }

    private fun setupRecyclerViews() {
        binding.secondRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The claim list goes into secondRecyclerView and the preview list into firstRecyclerView;
        // their status views are paired the other way by name.
        binding.secondRecyclerView.adapter = claimAdapter
        // Nested scrolling is turned off so the lists do not take part in nested scrolling with
        // their parent.
        binding.secondRecyclerView.isNestedScrollingEnabled = false

        binding.firstRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.firstRecyclerView.adapter = previewAdapter
        binding.firstRecyclerView.isNestedScrollingEnabled = false
    }

    // 打开领取更多（TreasureBoxReceiveActivity）
    fun openReceiveBox() {
        // Opens the full receive screen for claiming more boxes.
        TreasureBoxReceiveActivity.start(requireContext())
    }

    // 打开解锁预览更多（TreasureBoxPreviewActivity）
    fun openPreviewBox() {
        TreasureBoxPreviewActivity.start(requireContext())
    }

    // 打开规则页面
    fun openRuleWebView() {
        // Opens the rules page in the shared web view, using a localized title and the configured
        // rules URL.
        CommonWebViewActivity.start(
            requireContext(),
            getString(R.string.treasurebox_starlight_box_rules_title),
            UrlConfig.starlightChestRulesUrl
        )
    }
}
