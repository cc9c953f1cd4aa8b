/*
 * Shows a flash-card giveaway bag, lets a viewer who is not the sender claim a card, and plays a
 * reveal dialog once a claim succeeds. The launch helpers put the bag and optional context into
 * intent extras, and initLoading reads them back. initData then subscribes to the view model and
 * asks for the bag detail. Every detail emission flows through onDetailReceived, which derives
 * uiState, binds the hero panels in bindResult and refills the record list. The open button sends
 * a receive request guarded by the requesting flag; on success a delayed task opens the animated
 * result dialog, and confirming it reloads the detail. The dialog, the glow animator and the
 * delayed tasks are the shared state that onDestroy releases.
 */
package com.prinorex.fansjcc.flashcard

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.SDTextView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.flashcard.adapter.CardTagHelper
import com.prinorex.fansjcc.flashcard.adapter.ReceiveGiveawayAdapter
import com.prinorex.fansjcc.databinding.ActivityFlashCardGiveawayReceiveBinding
import com.prinorex.fansjcc.enums.FlashCardGiveawayReceiveUiState
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayDetailResp
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayReceiveResp
import com.prinorex.fansjcc.flashcard.bean.FlashCardReceiveGiveawayRecordDetailCardItem
import com.prinorex.fansjcc.flashcard.bean.FlashCardReceiveGiveawayRecordResp
import com.prinorex.fansjcc.flashcard.vm.FlashCardGiveawayReceiveModel
import com.prinorex.fansjcc.flashcard.widget.FlashGiveawayReceiveAnimView
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.livedata.PagingList
import com.prinorex.fansjcc.prefs.PreferenceStore
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.session.ViewBinder
import com.prinorex.fansjcc.toast.ToastUtils2
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * AR 收卡页
 */
class FlashCardGiveawayReceiveActivity :
    BaseVMActivity<ActivityFlashCardGiveawayReceiveBinding, FlashCardGiveawayReceiveModel>(),
    OnRefreshListener {

    /**
     * Intent extra keys, plus animation timings in milliseconds for the reveal delay and the
     * staged result-dialog animation.
     */
    companion object {
        private const val EXTRA_BAG_NO = "extra_bag_no"
        private const val EXTRA_USER_ID = "extra_user_id"
        private const val EXTRA_CELEBRITY_ID = "extra_celebrity_id"
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_SENDER_NAME = "extra_sender_name"
        /**
         * Gap between a successful receive and the result dialog, so the waiting animation plays
         * for 520 ms before the dialog covers it.
         */
        private const val REVEAL_DELAY = 520L
        private const val FADE_DURATION = 220L
        private const val OVERSHOOT_DURATION = 300L
        private const val FLIP_DURATION = 460L
        private const val FADE_OUT_DURATION = 160L
        private const val SCALE_DURATION = 240L
        /**
         * One full 0 to 360 degree turn of the dialog glow takes 12 s, and startRotation repeats
         * it without end.
         */
        private const val ROTATION_DURATION = 12_000L

        /**
         * Forwards to launchWithDetails with sender name and celebrity id left at null, so neither
         * of those extras is put on the intent.
         */
        @JvmStatic
        fun launch(context: Context, bagNo: String, userId: String?, title: String?) {
            launchWithDetails(context, bagNo, userId, title)
        }

        /**
         * A logged-out caller is sent to login and this screen is never started. Blank optional
         * values are left off the intent, so readers get null instead of whitespace. bagNo is
         * always put, even when blank, and initLoading rejects a blank one.
         */
        @JvmStatic
        fun launchWithDetails(
            context: Context,
            bagNo: String,
            userId: String? = null,
            title: String? = null,
            senderName: String? = null,
            celebrityId: String? = null
        ) {
            if (!LoginManager.instance.isLoggedIn) {
                Navigator.openLogin(context)
                return
            }
            val intent = Intent(context, FlashCardGiveawayReceiveActivity::class.java)
            intent.putExtra(EXTRA_BAG_NO, bagNo)
            if (!userId.isNullOrBlank()) {
                intent.putExtra(EXTRA_USER_ID, userId)
            }
            if (!title.isNullOrBlank()) {
                intent.putExtra(EXTRA_TITLE, title)
            }
            if (!senderName.isNullOrBlank()) {
                intent.putExtra(EXTRA_SENDER_NAME, senderName)
            }
            if (!celebrityId.isNullOrBlank()) {
                intent.putExtra(EXTRA_CELEBRITY_ID, celebrityId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Launch arguments copied from the intent in initLoading; celebrityId may later be filled from
     * the detail response when the intent had none.
     */
    private var bagNo: String? = null
    private var userId: String? = null
    private var celebrityId: String? = null
    private var title: String? = null
    private var senderName: String? = null
    /**
     * Latest detail response. It stays null until the first load, and openPreview, openBook and
     * the waiting-animation checks treat null as not loaded.
     */
    private var detail: FlashCardGiveawayDetailResp? = null
    private var recordAdapter: ReceiveGiveawayAdapter? = null
    /**
     * Stays AVAILABLE until the first detail arrives; onActionClicked dispatches on it.
     */
    private var uiState: FlashCardGiveawayReceiveUiState = FlashCardGiveawayReceiveUiState.AVAILABLE
    /**
     * Backs the record list. Its items list is handed to the adapter in initView, and replaceItems
     * in onDetailReceived refills that same list.
     */
    private val receiveLiveEvent = PagingList<FlashCardReceiveGiveawayRecordResp>()
    /**
     * Number of times this guest has opened this already received bag, read from preferences. The
     * value 1 marks the first visit and switches on the post button and the highlighted card book
     * style; it stays 0 for senders and for other states.
     */
    private var claimCount: Int = 0
    /**
     * Keeps the counter to one increment per activity instance, even though the detail reloads
     * after the dialog and on refresh.
     */
    private var countedOpen: Boolean = false
    /**
     * Result dialog and glow animator. Both are released on dismiss, on confirm and in onDestroy.
     */
    private var resultDialog: Dialog? = null
    private var rotationAnimator: ObjectAnimator? = null
    /**
     * Set before a receive request and cleared by either receive observer, so repeated taps cannot
     * send a second request while one is in flight.
     */
    private var requesting: Boolean = false
    /**
     * Delayed runnables posted on linearLayout2, kept so they can be removed before re-posting and
     * when the activity is destroyed.
     */
    private val pendingTasks = mutableListOf<Runnable>()

    /**
     * Reads the extras. A blank bag number shows a toast and finishes; initData and initView also
     * return early on a blank bagNo, so nothing is bound or requested.
     */
    override fun initLoading() {
        super.initLoading()
        bagNo = intent.getStringExtra(EXTRA_BAG_NO)
        userId = intent.getStringExtra(EXTRA_USER_ID)
        // Trimmed and turned into null when empty, so whitespace-only input still falls back to
        // the detail's celebrity id later.
        celebrityId = intent.getStringExtra(EXTRA_CELEBRITY_ID)?.trim()?.takeIf { it.isNotEmpty() }
        title = intent.getStringExtra(EXTRA_TITLE)
        senderName = intent.getStringExtra(EXTRA_SENDER_NAME)
        if (bagNo.isNullOrBlank()) {
            ToastUtils2.showShort(getString(R.string.flash_giveaway_bag_invalid))
            finish()
            return
        }
        // When logged out, the login screen opens and this activity finishes.
        if (!LoginManager.instance.isLoggedIn) {
            Navigator.openLogin(this)
            finish()
            return
        }
    }

    /**
     * The detail observer ignores null values. Both receive observers first hide loading, clear
     * requesting and re-enable the button, so the button recovers whether the call succeeded or
     * failed.
     */
    override fun initData() {
        if (bagNo.isNullOrBlank()) return
        viewModel.detailLiveData.observe(this, Observer { detail: FlashCardGiveawayDetailResp? ->
            if (detail != null) {
                onDetailReceived(detail)
            }
        })
        viewModel.detailErrLiveData.observe(this, Observer { message: String? ->
            if (message != null) {
                ToastUtils2.showShort(message)
            }
        })
        viewModel.receiveLiveData.observe(this, Observer { resp: FlashCardGiveawayReceiveResp? ->
            dismissLoading()
            requesting = false
            setOpenButtonEnabled(true)
            if (resp != null) {
                showReceiveSuccess(resp)
            }
        })
        viewModel.receiveErrLiveData.observe(this, Observer { message: String? ->
            dismissLoading()
            requesting = false
            setOpenButtonEnabled(true)
            // On a failed receive, a guest on an available bag gets the waiting animation shown
            // again.
            refreshIfAvailable()
            if (message != null) {
                ToastUtils2.showShort(message)
            }
        })
        // The detail is requested with getUserIdentity, which prefers the logged-in id and falls
        // back to the intent's user id.
        viewModel.loadGiveawayDetail(bagNo, getUserIdentity())
    }

    /**
     * Post and share both route to openPreview. The open button's behaviour depends on uiState at
     * the time of the click.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (bagNo.isNullOrBlank()) return
        binding.ivBack.setThrottledClick { finish() }
        binding.layoutGiveawayReceiveHero.btnOpenBag.setThrottledClick { onActionClicked() }
        binding.layoutGiveawayReceiveHero.btnPost.setThrottledClick { openPreview() }
        binding.layoutGiveawayReceiveHero.btnCardBook.setThrottledClick { openBook() }
        binding.layoutGiveawayReceiveHero.btnShareBag.setThrottledClick { openPreview() }
        binding.layoutGiveawayReceiveHero.btnGiveawayRecord.setThrottledClick {
            // The record screen gets the intent's celebrity id, else the loaded detail's, else
            // null.
            val resolvedCelebrityId = celebrityId?.takeIf { it.isNotBlank() }
                ?: detail?.celebrityId?.trim()?.takeIf { it.isNotEmpty() }
            MyFlashCardGiveawayRecordActivity.start(this, resolvedCelebrityId)
        }
        // The status view is driven by the paging list, and its no-network retry reloads the
        // detail.
        receiveLiveEvent.setStatusView(binding.statusView)
        binding.statusView.setNoNetRefreshClickListener(
            View.OnClickListener { viewModel.loadGiveawayDetail(bagNo, getUserIdentity()) }
        )
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        // The adapter is built on receiveLiveEvent.items, so replaceItems followed by
        // notifyDataSetChanged shows new records without rebuilding the adapter.
        recordAdapter = ReceiveGiveawayAdapter(receiveLiveEvent.items)
        receiveLiveEvent.setAdapter(recordAdapter)
        binding.recyclerView.setAdapter(recordAdapter)
        receiveLiveEvent.liveData.observe(this, Observer<List<FlashCardReceiveGiveawayRecordResp>> {
            recordAdapter?.notifyDataSetChanged()
        })
        // For a viewer whose id differs from the intent's user id, the waiting animation starts
        // early. startWaitingAnimIfOther skips it only when a loaded detail shows the viewer is
        // the sender.
        if (isOtherUser()) {
            startWaitingAnimIfOther()
        }
    }

    /**
     * True only when both ids are non-empty after trimming and differ. Example: current "12" and
     * target " 12 " both trim to "12", giving false. A missing id on either side also gives false.
     */
    private fun isOtherUser(): Boolean {
        val currentUserId = LoginManager.instance.currentUser?.userId?.trim()?.takeIf { it.isNotEmpty() }
        val targetUserId = userId?.trim()?.takeIf { it.isNotEmpty() }
        return !currentUserId.isNullOrEmpty() && !targetUserId.isNullOrEmpty() && currentUserId != targetUserId
    }

    /**
     * A true currentUserReceived wins over everything. Status 3, 2 and 1 map straight to EXPIRED,
     * SOLD_OUT and AVAILABLE. Any other status falls back to expireTime compared with the current
     * epoch milliseconds, then to the counts. Example: status null, expireTime 0, total 10 and
     * received 10 give SOLD_OUT. A total of 0 is never sold out, so it gives AVAILABLE.
     */
    private fun resolveUiState(resp: FlashCardGiveawayDetailResp): FlashCardGiveawayReceiveUiState {
        if (resp.currentUserReceived == true) return FlashCardGiveawayReceiveUiState.ALREADY_RECEIVED
        when (resp.status) {
            3 -> return FlashCardGiveawayReceiveUiState.EXPIRED
            2 -> return FlashCardGiveawayReceiveUiState.SOLD_OUT
            1 -> return FlashCardGiveawayReceiveUiState.AVAILABLE
        }
        val expireTime = resp.expireTime
        if (expireTime != null && expireTime > 0 && System.currentTimeMillis() > expireTime) {
            return FlashCardGiveawayReceiveUiState.EXPIRED
        }
        val total = resp.totalCount ?: 0
        val received = resp.receivedCount ?: 0
        return if (total > 0 && received >= total) FlashCardGiveawayReceiveUiState.SOLD_OUT else FlashCardGiveawayReceiveUiState.AVAILABLE
    }

    private fun onActionClicked() {
        when (uiState) {
            FlashCardGiveawayReceiveUiState.AVAILABLE -> {
                // Ignores taps while a request is in flight; the receive observers reset the flag.
                if (requesting) return
                val currentUserId = LoginManager.instance.currentUser?.userId
                if (currentUserId.isNullOrBlank()) {
                    ToastUtils2.showShort("")
                    return
                }
                requesting = true
                setOpenButtonEnabled(false)
                // The waiting animation plays only when the detail is loaded and the viewer is not
                // its sender; a null detail yields false.
                if (detail?.let { !isSelfSender(it) } == true) {
                    startWaitingAnim()
                }
                showLoading()
                viewModel.getFlashCardGiveawayReceive(bagNo, currentUserId)
            }
            // For expired or sold-out bags the button opens product detail, passing the productId
            // even if it is null.
            FlashCardGiveawayReceiveUiState.EXPIRED, FlashCardGiveawayReceiveUiState.SOLD_OUT -> {
                FlashCardDetailActivity.launch(this, detail?.productId)
            }
            FlashCardGiveawayReceiveUiState.ALREADY_RECEIVED -> onAlreadyReceived()
        }
    }

    private fun onAlreadyReceived() {
        openBook()
    }

    /**
     * Checks run in order: logged-in user, loaded detail, positive productId, then a trimmed
     * non-empty bag number. The first failure shows its toast and stops.
     */
    private fun openPreview() {
        val currentUserId = LoginManager.instance.currentUser?.userId
        if (currentUserId.isNullOrBlank()) {
            ToastUtils2.showShort("")
            return
        }
        val currentDetail = detail
        if (currentDetail == null) {
            ToastUtils2.showShort(getString(R.string.flash_giveaway_detail_not_loaded))
            return
        }
        val productId = currentDetail.productId
        if (productId == null || productId <= 0) {
            ToastUtils2.showShort(getString(R.string.flash_giveaway_product_invalid))
            return
        }
        val resolvedBagNo = bagNo?.trim()?.takeIf { it.isNotEmpty() }
        if (resolvedBagNo.isNullOrBlank()) {
            ToastUtils2.showShort(getString(R.string.flash_giveaway_bag_invalid))
            return
        }
        // The level title is set only for a positive fans level, and stays null when the formatted
        // text comes out empty.
        var levelTitle: String? = null
        val fansLevel = currentDetail.fansLevel
        if (fansLevel != null && fansLevel > 0) {
            // Render the level text through a throwaway view to reuse its formatting
            val tmp = SDTextView(this)
            ViewBinder.bindLevelText(tmp, fansLevel)
            levelTitle = tmp.text?.toString()?.takeIf { it.isNotEmpty() }
        }
        // At this point productId is known positive and resolvedBagNo is a trimmed, non-empty
        // string.
        com.prinorex.fansjcc.flashcard.MyFlashCardGiveawayPreviewActivity.launch(
            this,
            levelTitle,
            currentUserId,
            productId,
            currentDetail.groupId,
            currentDetail.fansLevel,
            emptyList(),
            resolvedBagNo,
            "RECORD"
        )
    }

    /**
     * Skips the animation only when a loaded detail identifies the viewer as the sender.
     */
    private fun startWaitingAnimIfOther() {
        val current = detail
        if (current != null && isSelfSender(current)) return
        startWaitingAnim()
    }

    /**
     * Hides the expired, sold-out, claimed-card and sender-image variants so only the waiting view
     * shows. The as? cast means a root of another type is made visible without its animations
     * being started.
     */
    private fun startWaitingAnim() {
        val h = binding.layoutGiveawayReceiveHero
        h.layoutExpired.root.visibility = View.GONE
        h.layoutSoldOut.root.visibility = View.GONE
        h.layoutClaimedCard.visibility = View.GONE
        h.ivSenderCard.visibility = View.GONE
        h.layoutWaitingAnim.root.visibility = View.VISIBLE
        (h.layoutWaitingAnim.root as? FlashGiveawayReceiveAnimView)?.startAnimations()
    }

    /**
     * The disabled state turns off both enabled and clickable and dims the button to 0.85 alpha.
     */
    private fun setOpenButtonEnabled(enabled: Boolean) {
        binding.layoutGiveawayReceiveHero.btnOpenBag.apply {
            isEnabled = enabled
            isClickable = enabled
            alpha = if (enabled) 1f else 0.85f
        }
    }

    /**
     * Earlier delayed tasks are cancelled so only one reveal is pending. Posting through
     * runDelayed lets onDestroy remove the dialog task if the screen closes within REVEAL_DELAY.
     */
    private fun showReceiveSuccess(resp: FlashCardGiveawayReceiveResp) {
        cancelPendingTasks()
        ToastUtils2.showShort(getString(R.string.flash_giveaway_receive_success))
        startWaitingAnim()
        runDelayed(REVEAL_DELAY) {
            showResultDialog(resp)
        }
    }

    /**
     * Runs on every detail emission, including the reload after confirming the dialog and
     * pull-to-refresh.
     */
    private fun onDetailReceived(resp: FlashCardGiveawayDetailResp) {
        detail = resp
        // An id from the intent takes precedence; the response's id fills it only when none was
        // given.
        if (celebrityId.isNullOrBlank()) {
            celebrityId = resp.celebrityId?.trim()?.takeIf { it.isNotEmpty() }
        }
        val celebrityName = resp.celebrityName?.trim().orEmpty()
        // With a blank celebrity name the title keeps whatever the layout set.
        if (celebrityName.isNotEmpty()) {
            binding.textView.text = getString(R.string.flash_giveaway_celebrity_title, celebrityName)
        }
        val senderView = isSelfSender(resp)
        uiState = resolveUiState(resp)

        // Count how often a guest has opened this already received bag
        if (!senderView && uiState == FlashCardGiveawayReceiveUiState.ALREADY_RECEIVED && !countedOpen) {
            countedOpen = true
            val prefs = getPrefs()
            val key = guestKey()
            // Example: a stored 0 becomes claimCount 1 and triggers the first-visit styling; a
            // later launch of this screen reads 1 and stores 2.
            claimCount = prefs.getInt(key, 0) + 1
            prefs.edit().putInt(key, claimCount).apply()
        }

        // bindResult runs before the bottom panel so the hero reflects the new uiState first.
        bindResult(resp, senderView)

        // The record panel shows for the sender in every state, and for a guest only after
        // receiving.
        val showBottomPanel = senderView || uiState == FlashCardGiveawayReceiveUiState.ALREADY_RECEIVED
        binding.layoutClaimedPanel.visibility = if (showBottomPanel) View.VISIBLE else View.GONE
        if (showBottomPanel) {
            val received = resp.receivedCount ?: 0
            val total = resp.totalCount ?: 0
            // Missing counts show as 0, so a bag with no data reads 0 of 0.
            binding.sdTextView.text = getString(R.string.flash_giveaway_received_count, received, total)
            // The empty-state image and text are set before the items are replaced, so an empty
            // list already has them.
            showEmptyRecords()
            // Only cards with status 1 become records, merged from both detail lists.
            receiveLiveEvent.replaceItems(buildRecords(resp))
        }
    }

    /**
     * Two passes run in order. The first chooses the action row from sender versus guest state;
     * the second sets hero image and title by uiState. The second pass reads layoutGuestActions
     * visibility set by the first, so swapping them would break the guest button styling.
     */
    private fun bindResult(resp: FlashCardGiveawayDetailResp, senderView: Boolean) {
        val h = binding.layoutGiveawayReceiveHero
        val tagBox = h.layoutConditions.flexConditions
        updateBackground(uiState, senderView)
        bindSenderName(resp)

        if (senderView) {
            h.layoutGuestActions.visibility = View.GONE
            h.layoutSenderActions.visibility = View.VISIBLE
            h.layoutReceivedActions.visibility = View.GONE
            h.layoutGuestInfo.visibility = View.GONE
            h.tvFromSender.visibility = View.GONE
            h.tvFromGuest.visibility = View.GONE
            tagBox.removeAllViews()
            tagBox.visibility = View.GONE
        } else {
            when (uiState) {
                FlashCardGiveawayReceiveUiState.ALREADY_RECEIVED -> {
                    h.layoutGuestActions.visibility = View.GONE
                    h.layoutSenderActions.visibility = View.GONE
                    h.layoutReceivedActions.visibility = View.VISIBLE
                    h.layoutGuestInfo.visibility = View.GONE
                    h.tvFromGuest.visibility = View.GONE
                    tagBox.removeAllViews()
                    tagBox.visibility = View.GONE
                    // The text was just set by bindSenderName, so visibility follows the current
                    // sender name.
                    h.tvFromSender.visibility =
                        if (!h.tvFromSender.text.isNullOrBlank()) View.VISIBLE else View.GONE
                    // The post button appears only on the first recorded open, when claimCount is
                    // 1.
                    h.btnPost.visibility = if (claimCount == 1) View.VISIBLE else View.GONE
                }
                else -> {
                    h.layoutGuestActions.visibility = View.VISIBLE
                    h.layoutSenderActions.visibility = View.GONE
                    h.layoutReceivedActions.visibility = View.GONE
                    // Re-enables the button on each rebind, undoing any disabled state left from a
                    // request.
                    h.btnOpenBag.isEnabled = true
                    h.tvFromSender.visibility = View.GONE
                    updateActions(resp, uiState == FlashCardGiveawayReceiveUiState.AVAILABLE)
                }
            }
        }
        h.layoutExtraInfo.visibility = View.GONE

        when (uiState) {
            FlashCardGiveawayReceiveUiState.AVAILABLE -> {
                showCardAnim(resp, senderView)
                h.tvSoldOutTip.visibility = View.GONE
                h.tvStatusTitle.text = getString(R.string.flash_giveaway_title_available)
                h.tvStatusTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
                // Guest text and the larger 24sp button apply only when the guest row is visible;
                // senders keep the generic available title.
                if (!senderView && h.layoutGuestActions.visibility == View.VISIBLE) {
                    h.btnOpenBag.text = getString(R.string.flash_giveaway_open_bag)
                    h.btnOpenBag.setBackgroundResource(R.drawable.bg_flash_giveaway_open_button)
                    h.btnOpenBag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                    h.tvStatusTitle.text = getString(R.string.flash_giveaway_title_guest_available)
                }
            }
            FlashCardGiveawayReceiveUiState.EXPIRED -> {
                showExpiredView()
                h.tvSoldOutTip.visibility = View.GONE
                h.tvStatusTitle.text = getString(R.string.flash_giveaway_title_expired)
                h.tvStatusTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
                if (!senderView && h.layoutGuestActions.visibility == View.VISIBLE) {
                    h.btnOpenBag.text = getString(R.string.flash_giveaway_view_product)
                    h.btnOpenBag.setBackgroundResource(R.drawable.bg_flash_giveaway_open_button)
                    h.btnOpenBag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                }
            }
            FlashCardGiveawayReceiveUiState.SOLD_OUT -> {
                showSoldOutView()
                h.tvSoldOutTip.visibility = View.VISIBLE
                h.tvSoldOutTip.text = getString(R.string.flash_giveaway_sold_out_tip)
                h.tvStatusTitle.text = getString(R.string.flash_giveaway_title_sold_out)
                h.tvStatusTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
                if (!senderView && h.layoutGuestActions.visibility == View.VISIBLE) {
                    h.btnOpenBag.text = getString(R.string.flash_giveaway_view_product)
                    h.btnOpenBag.setBackgroundResource(R.drawable.bg_flash_giveaway_open_button)
                    h.btnOpenBag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                }
            }
            FlashCardGiveawayReceiveUiState.ALREADY_RECEIVED -> {
                showClaimedCard(resp)
                h.tvSoldOutTip.visibility = View.GONE
                // The first open (claimCount 1) gets the highlighted card book and first-receive
                // title; later opens get the plain style.
                if (claimCount == 1) {
                    h.btnCardBook.background = getDrawable(R.drawable.bg_flash_giveaway_card_book_highlight)
                    h.btnCardBook.setTextColor(getColor(R.color.flash_giveaway_card_book_highlight_text))
                    h.tvStatusTitle.text = getString(R.string.flash_giveaway_title_received_first)
                } else {
                    h.btnCardBook.setTextColor(getColor(R.color.flash_text_dark))
                    h.btnCardBook.background = getDrawable(R.drawable.bg_flash_giveaway_card_book)
                    h.tvStatusTitle.text = getString(R.string.flash_giveaway_title_received)
                }
                h.tvStatusTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            }
        }
        // Expired or sold-out guests lose the guest info block, even where updateActions showed
        // the sender line.
        if (!senderView && (uiState == FlashCardGiveawayReceiveUiState.EXPIRED || uiState == FlashCardGiveawayReceiveUiState.SOLD_OUT)) {
            h.layoutGuestInfo.visibility = View.GONE
            h.tvFromGuest.visibility = View.GONE
        }
    }

    /**
     * On an available bag the sender sees the active background and a guest sees the inactive one.
     * Expired and sold out are always inactive, and received is always active.
     */
    private fun updateBackground(state: FlashCardGiveawayReceiveUiState, senderView: Boolean) {
        val drawable = when (state) {
            FlashCardGiveawayReceiveUiState.AVAILABLE -> if (senderView) R.drawable.bg_flash_giveaway_page_active else R.drawable.bg_flash_giveaway_page_inactive
            FlashCardGiveawayReceiveUiState.EXPIRED, FlashCardGiveawayReceiveUiState.SOLD_OUT -> R.drawable.bg_flash_giveaway_page_inactive
            FlashCardGiveawayReceiveUiState.ALREADY_RECEIVED -> R.drawable.bg_flash_giveaway_page_active
        }
        binding.scrollView.setBackgroundResource(drawable)
    }

    /**
     * The sender line shows when bindSenderName produced text. Tags are added only for an
     * available bag with tags per CardTagHelper. The guest info container shows only if the sender
     * line or the tag box is visible after the helper runs.
     */
    private fun updateActions(resp: FlashCardGiveawayDetailResp, isAvailable: Boolean) {
        val h = binding.layoutGiveawayReceiveHero
        val tagBox = h.layoutConditions.flexConditions

        val hasSenderText = !h.tvFromGuest.text.isNullOrBlank()
        h.tvFromGuest.visibility = if (hasSenderText) View.VISIBLE else View.GONE

        if (!isAvailable) {
            tagBox.removeAllViews()
            tagBox.visibility = View.GONE
        } else {
            if (CardTagHelper.hasTags(resp)) {
                CardTagHelper.addTagViews(tagBox, resp, this)
            } else {
                tagBox.removeAllViews()
                tagBox.visibility = View.GONE
            }
        }

        val hasContent = h.tvFromGuest.visibility == View.VISIBLE || tagBox.visibility == View.VISIBLE
        h.layoutGuestInfo.visibility = if (hasContent) View.VISIBLE else View.GONE
    }

    /**
     * Name precedence is the trimmed response senderUserName, then the trimmed intent senderName,
     * else empty text. The same text goes into both labels, and the caller decides which label is
     * shown.
     */
    private fun bindSenderName(resp: FlashCardGiveawayDetailResp) {
        val h = binding.layoutGiveawayReceiveHero
        val userName = resp.senderUserName?.trim()?.takeIf { it.isNotEmpty() }
        val name = when {
            userName != null -> userName
            !senderName.isNullOrBlank() -> senderName!!.trim()
            else -> null
        }
        val displayText = if (name.isNullOrBlank()) "" else getString(R.string.flash_giveaway_from_sender, name)
        h.tvFromSender.text = displayText
        h.tvFromGuest.text = displayText
    }

    private fun showEmptyRecords() {
        binding.statusView.setNoDataImg(getDrawable(R.drawable.ic_flash_giveaway_records_empty))
        binding.statusView.setNoDataMainText(getString(R.string.flash_giveaway_records_empty))
    }

    /**
     * The sender sees the poster image with 6dp padding and the waiting animation stopped. A guest
     * sees the waiting animation instead.
     */
    private fun showCardAnim(resp: FlashCardGiveawayDetailResp, senderView: Boolean) {
        val h = binding.layoutGiveawayReceiveHero
        h.layoutExpired.root.visibility = View.GONE
        h.layoutSoldOut.root.visibility = View.GONE
        h.layoutClaimedCard.visibility = View.GONE
        if (senderView) {
            (h.layoutWaitingAnim.root as? FlashGiveawayReceiveAnimView)?.stopAnimations()
            h.layoutWaitingAnim.root.visibility = View.GONE
            h.ivSenderCard.visibility = View.VISIBLE
            h.ivSenderCard.setBackgroundResource(R.drawable.bg_flash_giveaway_poster)
            val pad = SDDisplayHelper.dpToPx(6)
            h.ivSenderCard.setPadding(pad, pad, pad, pad)
            h.ivSenderCard.scaleType = ImageView.ScaleType.CENTER_CROP
            val productImages = resp.productImages
            // Image fallback order is the flashcards2x image, then normalPoster, then the product
            // image.
            val imageUrl = productImages?.flashcards2x ?: productImages?.normalPoster ?: resp.productImage
            ImageLoader.load(h.ivSenderCard, imageUrl, SDDisplayHelper.dpToPx(20))
        } else {
            h.ivSenderCard.visibility = View.GONE
            h.layoutWaitingAnim.root.visibility = View.VISIBLE
            (h.layoutWaitingAnim.root as? FlashGiveawayReceiveAnimView)?.startAnimations()
        }
    }

    /**
     * Stops the waiting animation and hides the other hero variants, so only the expired view
     * remains.
     */
    private fun showExpiredView() {
        val h = binding.layoutGiveawayReceiveHero
        (h.layoutWaitingAnim.root as? FlashGiveawayReceiveAnimView)?.stopAnimations()
        h.layoutWaitingAnim.root.visibility = View.GONE
        h.layoutSoldOut.root.visibility = View.GONE
        h.layoutClaimedCard.visibility = View.GONE
        h.ivSenderCard.visibility = View.GONE
        h.layoutExpired.root.visibility = View.VISIBLE
    }

    /**
     * Same as showExpiredView, but leaves only the sold-out view.
     */
    private fun showSoldOutView() {
        val h = binding.layoutGiveawayReceiveHero
        (h.layoutWaitingAnim.root as? FlashGiveawayReceiveAnimView)?.stopAnimations()
        h.layoutWaitingAnim.root.visibility = View.GONE
        h.layoutExpired.root.visibility = View.GONE
        h.layoutClaimedCard.visibility = View.GONE
        h.ivSenderCard.visibility = View.GONE
        h.layoutSoldOut.root.visibility = View.VISIBLE
    }

    /**
     * The card comes from findCurrentCard; with no match, the code and receiver name are blank.
     */
    private fun showClaimedCard(resp: FlashCardGiveawayDetailResp) {
        val h = binding.layoutGiveawayReceiveHero
        (h.layoutWaitingAnim.root as? FlashGiveawayReceiveAnimView)?.stopAnimations()
        h.layoutWaitingAnim.root.visibility = View.GONE
        h.layoutExpired.root.visibility = View.GONE
        h.layoutSoldOut.root.visibility = View.GONE
        h.ivSenderCard.visibility = View.GONE
        h.layoutClaimedCard.visibility = View.VISIBLE
        val card = findCurrentCard(resp)
        h.tvCardCode.text = card?.cardCode?.trim().orEmpty()
        h.tvReceiverName.text = card?.receiverUserName?.trim().orEmpty()
        val productImages = resp.productImages
        val imageUrl = productImages?.flashcards2x ?: productImages?.normalPoster ?: resp.productImage
        ImageLoader.load(h.ivClaimedCard, imageUrl, SDDisplayHelper.dpToPx(20))
    }

    /**
     * Any earlier dialog is dismissed first. Views start in a hidden pose, then animate in a
     * chain: overlay fade 220 ms, then glow rotation, content overshoot 300 ms and card flip 460
     * ms. When the flip ends, the card code fades in over 160 ms and the button scales in over 240
     * ms.
     */
    private fun showResultDialog(resp: FlashCardGiveawayReceiveResp) {
        resultDialog?.dismiss()
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_flash_giveaway_receive_result, null, false)
        val overlayView = dialogView.requireViewById<FrameLayout>(R.id.fl_receive_overlay)
        val contentView = dialogView.requireViewById<LinearLayout>(R.id.ll_receive_content)
        val glowView = dialogView.requireViewById<ImageView>(R.id.iv_receive_glow)
        val cardBackView = dialogView.requireViewById<View>(R.id.v_receive_card)
        val cardImageView = dialogView.requireViewById<ImageView>(R.id.iv_receive_card_image)
        val cardCodeView = dialogView.requireViewById<TextView>(R.id.tv_receive_card_code)
        val ownerView = dialogView.requireViewById<TextView>(R.id.tv_receive_card_owner)
        val addButton = dialogView.requireViewById<TextView>(R.id.btn_receive_confirm)

        bindDialogCard(cardBackView, cardCodeView, ownerView, resp)
        val productImages = resp.productImages
        // Unlike the hero image, there is no fallback to productImage here, so both fields being
        // null loads a null url.
        val imageUrl = productImages?.flashcards2x ?: productImages?.normalPoster
        ImageLoader.load(cardImageView, imageUrl, SDDisplayHelper.dpToPx(18))

        overlayView.alpha = 0f
        contentView.alpha = 0f
        contentView.scaleX = 0.92f
        contentView.scaleY = 0.92f
        contentView.translationY = 24f
        // Camera distance grows with screen density (8000 times density) so the 3D flip keeps the
        // same perspective on every screen.
        cardBackView.cameraDistance = resources.displayMetrics.density * 8000
        // The card starts edge-on at 90 degrees, so rotating to 0 makes it flip into view.
        cardBackView.rotationY = 90f
        cardBackView.alpha = 0f
        cardBackView.scaleX = 0.96f
        cardBackView.scaleY = 0.96f
        cardCodeView.alpha = 0f
        addButton.alpha = 0f
        addButton.scaleX = 0.92f
        addButton.scaleY = 0.92f
        addButton.translationY = 20f

        // Confirming stops the glow, closes the dialog and reloads the detail, so the page rebinds
        // from the server's new state.
        addButton.setThrottledClick {
            cancelRotation()
            resultDialog?.dismiss()
            resultDialog = null
            viewModel.loadGiveawayDetail(bagNo, getUserIdentity())
        }

        val dialog = Dialog(this)
        // The dismiss listener also cancels the rotation, so any path that closes the dialog stops
        // the infinite animator.
        dialog.setOnDismissListener { cancelRotation() }
        // Back and outside taps do not close it; only the confirm button or onDestroy does.
        dialog.setCancelable(false)
        dialog.setContentView(dialogView)
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.window?.setLayout(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.show()
        resultDialog = dialog

        // Posting waits until the dialog view is attached before the animation starts.
        overlayView.post {
            overlayView.animate()
                .alpha(1f)
                .setDuration(FADE_DURATION)
                .withEndAction {
                    startRotation(glowView)
                    contentView.animate()
                        .alpha(1f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .translationY(0f)
                        .setDuration(OVERSHOOT_DURATION)
                        .setInterpolator(OvershootInterpolator(1.05f))
                        .start()
                    cardBackView.animate()
                        .rotationY(0f)
                        .alpha(1f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(FLIP_DURATION)
                        .setInterpolator(DecelerateInterpolator())
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                cardCodeView.animate()
                                    .alpha(1f)
                                    .setDuration(FADE_OUT_DURATION)
                                    .start()
                                addButton.animate()
                                    .alpha(1f)
                                    .scaleX(1f)
                                    .scaleY(1f)
                                    .translationY(0f)
                                    .setDuration(SCALE_DURATION)
                                    .setInterpolator(OvershootInterpolator(1.08f))
                                    .start()
                            }
                        })
                        .start()
                }
                .start()
        }
    }

    /**
     * A null cardType defaults to 3 and takes the else branch. Type 1 uses light text; type 2 and
     * all others use dark text. The owner line shows only when the user has a non-empty nickname.
     * The owner text colour is set only for types 1 and 2.
     */
    private fun bindDialogCard(
        cardBackView: View,
        cardCodeView: TextView,
        ownerView: TextView,
        resp: FlashCardGiveawayReceiveResp
    ) {
        // A blank or missing code is shown as "--".
        val cardCode = resp.cardCode?.trim().orEmpty().ifEmpty { "--" }
        val nickname = LoginManager.instance.currentUser?.nickname?.trim()?.takeIf { it.isNotEmpty() }
        val cardType = resp.cardType ?: 3
        val darkColor = ContextCompat.getColor(this, R.color.flash_text_dark)
        val lightColor = ContextCompat.getColor(this, R.color.flash_text_light)

        when (cardType) {
            1 -> {
                cardBackView.setBackgroundResource(R.drawable.bg_flash_card_type1)
                cardCodeView.setTextColor(lightColor)
                ownerView.setTextColor(lightColor)
                cardCodeView.text = cardCode
                if (nickname != null) {
                    ownerView.text = getString(R.string.flash_giveaway_card_owner, nickname)
                    ownerView.visibility = View.VISIBLE
                } else {
                    ownerView.visibility = View.GONE
                }
            }
            2 -> {
                cardBackView.setBackgroundResource(R.drawable.bg_flash_card_type2)
                cardCodeView.setTextColor(darkColor)
                ownerView.setTextColor(darkColor)
                cardCodeView.text = cardCode
                if (nickname != null) {
                    ownerView.text = getString(R.string.flash_giveaway_card_owner, nickname)
                    ownerView.visibility = View.VISIBLE
                } else {
                    ownerView.visibility = View.GONE
                }
            }
            else -> {
                cardBackView.setBackgroundResource(R.drawable.bg_flash_card_type_default)
                cardCodeView.setTextColor(darkColor)
                ownerView.visibility = View.GONE
                if (nickname != null) {
                    ownerView.text = getString(R.string.flash_giveaway_card_owner, nickname)
                    ownerView.visibility = View.VISIBLE
                } else {
                    ownerView.visibility = View.GONE
                }
                cardCodeView.text = cardCode
            }
        }
    }

    /**
     * Cancels any previous animator so at most one runs, resets the angle, then spins 0 to 360
     * linearly and repeats indefinitely.
     */
    private fun startRotation(view: ImageView) {
        cancelRotation()
        view.rotation = 0f
        rotationAnimator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f).apply {
            duration = ROTATION_DURATION
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

    /**
     * Can be called repeatedly; after the first call the field is null and later calls do nothing.
     */
    private fun cancelRotation() {
        rotationAnimator?.cancel()
        rotationAnimator = null
    }

    private fun getPrefs(): SharedPreferences {
        return PreferenceStore.getSharedPrefs(this)
    }

    /**
     * The key is scoped per bag and per user so counts never mix. Example: bag " B1 " and user
     * "42" give "ar_guest_entry_B1_42". A blank bag becomes "_".
     */
    private fun guestKey(): String {
        val currentUserId = LoginManager.instance.currentUser?.userId?.trim().orEmpty()
        val currentBagNo = bagNo?.trim().orEmpty().ifEmpty { "_" }
        return "ar_guest_entry_" + currentBagNo + "_" + currentUserId
    }

    /**
     * senderUserId is turned into a string and trimmed before comparison. A logged-out user or a
     * missing sender id gives false, which means the guest view.
     */
    private fun isSelfSender(resp: FlashCardGiveawayDetailResp): Boolean {
        val currentUserId = LoginManager.instance.currentUser?.userId?.trim().orEmpty()
        val senderUserId = resp.senderUserId?.toString()?.trim().orEmpty()
        return currentUserId.isNotEmpty() && senderUserId.isNotEmpty() && currentUserId == senderUserId
    }

    /**
     * Lookup order: currentUserCard with a non-blank code, then a received card whose receiver id
     * matches the user, then the first received card. Returns null when no received cards exist.
     */
    private fun findCurrentCard(resp: FlashCardGiveawayDetailResp): FlashCardReceiveGiveawayRecordDetailCardItem? {
        resp.currentUserCard?.takeIf { !it.cardCode.isNullOrBlank() }?.let { return it }
        val cards = collectCards(resp)
        val currentUserId = LoginManager.instance.currentUser?.userId?.trim().orEmpty()
        if (currentUserId.isNotEmpty()) {
            cards.firstOrNull { item ->
                item.receiverUserId?.toString()?.trim() == currentUserId
            }?.let { return it }
        }
        return cards.firstOrNull()
    }

    /**
     * receivedList entries come before cardList entries, and only status 1 cards are kept,
     * deduplicated by code plus status.
     */
    private fun collectCards(resp: FlashCardGiveawayDetailResp): List<FlashCardReceiveGiveawayRecordDetailCardItem> {
        val result = mutableListOf<FlashCardReceiveGiveawayRecordDetailCardItem>()
        if (resp.receivedList.isNotEmpty()) {
            addUnique(result, resp.receivedList.filter { isReceived(it) })
        }
        if (resp.cardList.isNotEmpty()) {
            addUnique(result, resp.cardList.filter { isReceived(it) })
        }
        return result
    }

    /**
     * The poster falls back from the flashcards2x image to the product image, skipping
     * normalPoster. Every record shares the same celebrity name and poster.
     */
    private fun buildRecords(resp: FlashCardGiveawayDetailResp): List<FlashCardReceiveGiveawayRecordResp> {
        val cards = collectCards(resp)
        val poster = resp.productImages?.flashcards2x ?: resp.productImage
        return cards.map { item ->
            FlashCardReceiveGiveawayRecordResp(
                item.cardCode,
                item.cardType,
                item.cardTypeDesc,
                resp.celebrityName,
                poster,
                item.receiverUserName,
                item.receiverUserAvatar,
                item.receiveTime
            )
        }
    }

    /**
     * Linear scan per item. Because target grows as items are added, duplicates inside source are
     * dropped too: two items with code "A" and status 1 yield one entry.
     */
    private fun addUnique(
        target: MutableList<FlashCardReceiveGiveawayRecordDetailCardItem>,
        source: List<FlashCardReceiveGiveawayRecordDetailCardItem>
    ) {
        source.forEach { item ->
            if (target.none { it.cardCode == item.cardCode && it.status == item.status }) {
                target.add(item)
            }
        }
    }

    private fun isReceived(item: FlashCardReceiveGiveawayRecordDetailCardItem): Boolean {
        // A null status counts as 0, so it is not received.
        return (item.status ?: 0) == 1
    }

    /**
     * The runnable removes itself from pendingTasks before running, so the list only holds tasks
     * still waiting.
     */
    private fun runDelayed(delay: Long, block: () -> Unit) {
        val task = object : Runnable {
            override fun run() {
                pendingTasks.remove(this)
                block()
            }
        }
        pendingTasks.add(task)
        binding.linearLayout2.postDelayed(task, delay)
    }

    /**
     * Removes every posted callback and empties the list, so no delayed dialog opens after
     * cancellation.
     */
    private fun cancelPendingTasks() {
        pendingTasks.forEach { binding.linearLayout2.removeCallbacks(it) }
        pendingTasks.clear()
    }

    /**
     * Stops delayed tasks, the glow animator and the dialog before the base class tears down the
     * activity.
     */
    override fun onDestroy() {
        cancelPendingTasks()
        cancelRotation()
        resultDialog?.dismiss()
        resultDialog = null
        super.onDestroy()
    }

    /**
     * Prefers the trimmed logged-in user id and falls back to the intent's user id; null when both
     * are blank.
     */
    private fun getUserIdentity(): String? {
        return LoginManager.instance.currentUser?.userId?.trim()?.takeIf { it.isNotEmpty() }
            ?: userId?.trim()?.takeIf { it.isNotEmpty() }
    }

    /**
     * Pull-to-refresh reloads the detail, which re-runs onDetailReceived.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.loadGiveawayDetail(bagNo, getUserIdentity())
    }

    /**
     * Does not reload anything; it only shows the waiting animation again. It does nothing if the
     * detail is null, the state is not AVAILABLE or the viewer is the sender.
     */
    private fun refreshIfAvailable() {
        val currentDetail = detail ?: return
        if (uiState != FlashCardGiveawayReceiveUiState.AVAILABLE || isSelfSender(currentDetail)) return
        startWaitingAnim()
    }

    /**
     * Requires a positive productId from the loaded detail. The celebrity id here comes only from
     * the detail, not from the intent.
     */
    private fun openBook() {
        val productId = detail?.productId
        if (productId == null || productId <= 0) {
            ToastUtils2.showShort(getString(R.string.flash_giveaway_product_invalid))
            return
        }
        val resolvedCelebrityId = detail?.celebrityId?.trim()?.takeIf { it.isNotEmpty() }
        val currentUserId = LoginManager.instance.currentUser?.userId?.trim()
        FlashCardBookActivity.open(this, resolvedCelebrityId, productId, 0, currentUserId)
    }
}
