/*
 * Runs a one-to-one chat screen: it reads the peer's identifiers from the launching intent, shows
 * messages through a PrivateChatAdapter, and sends every send, retry, follow, draft and read
 * action to PrivateChatViewModel. The view model's LiveData streams drive the list, the toasts,
 * the follow button, the limit banner and the header. The input bar switches between typing with
 * the soft keyboard, a plus panel of attachment actions, and hold-to-talk recording; voiceMode,
 * plusPanelOpen and the recording flags hold that state, and applySendButtonState and
 * updateInputHint keep the buttons and hint in step with it. Lifecycle callbacks register the peer
 * as the active push target while the screen is resumed and clear it on pause and destroy.
 */
package com.prinorex.app.privatechat

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dataeye.base.ui.BaseVMActivity
import com.prinorex.fansjcc.privatechat.picker.MyFansGroupPickerBottomSheet
import com.prinorex.fansjcc.privatechat.picker.MyPostPickerBottomSheet
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.chat.AnimationCurves
import com.prinorex.fansjcc.chat.AudioPlayer
import com.prinorex.fansjcc.chat.FansGroupHelper
import com.prinorex.fansjcc.chat.FlagLogic
import com.prinorex.fansjcc.chat.ImagePicker
import com.prinorex.fansjcc.adapter2.ItemSpacingDecoration
import com.prinorex.fansjcc.chat.TouchHitTester
import com.prinorex.fansjcc.databinding.ActivityPrivateChatBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.privateimpush.PrivateImChatPush
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.session.UserInfoHolder
import com.prinorex.fansjcc.toast.ToastUtils2

class PrivateChatActivity : BaseVMActivity<ActivityPrivateChatBinding, PrivateChatViewModel>() {

    /**
     * Taken from the intent and may be empty when the peer is known only by a celebrity id; the
     * peerProfile observer can replace it later, and it is the key for the push active-peer calls
     * and notification cancelling.
     */
    private lateinit var peerUserId: String
    private var peerName: String? = null
    private var peerAvatar: String? = null
    /**
     * When true, an empty peerUserId is accepted as long as a non-blank celebrity id was also
     * passed.
     */
    private var peerIsCelebrity: Boolean = false

    private lateinit var adapter: PrivateChatAdapter

    private var voiceMode = false
    private var plusPanelOpen = false
    /**
     * True while the finger is over the cancel icon during a recording; on release it decides
     * whether the clip is discarded.
     */
    private var cancelRecording = false
    private var recorder: VoiceRecorder? = null
    private var recordStartTime = 0L
    /**
     * Set only after recorder.start() succeeds, so MOVE and UP events of a gesture whose start
     * failed or lacked permission are ignored.
     */
    private var isRecording = false
    /**
     * Scratch rectangle refilled with the cancel icon's on-screen bounds on each MOVE and UP, so
     * no rectangle is allocated per touch event.
     */
    private val inputRect = Rect()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Self-rescheduling waveform feeder on the main looper. A positive recorder amplitude is
     * log-scaled; a zero or missing amplitude falls back to a pulse based on time since
     * recordStartTime, so the waveform still moves.
     */
    private val amplitudeUpdater = object : Runnable {
        override fun run() {
            val normalized = recorder?.amplitude?.takeIf { it > 0 }
                ?.let { AnimationCurves.logScaledRatio(it) }
                ?: AnimationCurves.pulseAlpha(SystemClock.elapsedRealtime() - recordStartTime)
            binding.waveformView.setAmplitudeNormalized(normalized)
            // Reposts itself every 56 ms until stopVoiceTimer removes it; nothing else stops the
            // loop.
            mainHandler.postDelayed(this, 56)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registered before any other setup, which is why the IME callback must cope with an
        // adapter that does not exist yet.
        setupInsetsListeners()
        peerUserId = intent.getStringExtra(EXTRA_PEER_USER_ID).orEmpty()
        peerName = intent.getStringExtra(EXTRA_PEER_NAME)
        peerAvatar = intent.getStringExtra(EXTRA_PEER_AVATAR)
        peerIsCelebrity = intent.getBooleanExtra(EXTRA_PEER_IS_CELEBRITY, false)
        val celebrityId = intent.getStringExtra(EXTRA_PEER_CELEBRITY_ID)
        // A blank user id is allowed only for a celebrity with a celebrity id: empty id,
        // peerIsCelebrity=true and celebrityId "c1" passes; the same with peerIsCelebrity=false
        // closes the screen, and the return skips the rest of the setup.
        if (peerUserId.isBlank() && (!peerIsCelebrity || celebrityId.isNullOrBlank())) {
            ToastUtils2.showShort("用户信息异常")
            finish()
            return
        }

        // Title falls back in order: non-blank name, then non-blank user id, then the celebrity id
        // or an empty string.
        binding.fourthTextView.text = peerName
            ?.takeIf { !it.isBlank() }
            ?: peerUserId.takeIf { !it.isBlank() }
            ?: celebrityId.orEmpty()
        ImageLoader.loadImage(
            binding.fifthImageView,
            peerAvatar,
        )

        // Adapter callbacks forward to the helpers and the view model; an avatar tap opens a
        // profile only for the peer, and a tap on the user's own avatar does nothing.
        adapter = PrivateChatAdapter(
            peerAvatarUrl = peerAvatar,
            selfAvatarUrl = UserInfoHolder.getInstance().getUserAvatar(),
            onPostClick = { payload ->
                FansGroupHelper.openPostFromMessage(this, payload)
            },
            onFansGroupClick = { payload ->
                FansGroupHelper.openFansGroupFromMessage(this, payload)
            },
            onFailedTextRetry = { item ->
                viewModel.retryFailedText(item)
            },
            onFailedImageRetry = { item ->
                viewModel.retryFailedImage(item)
            },
            onAvatarClick = { self ->
                if (!self) {
                    openProfile(false)
                }
            },
        )
        // The list fills from the top; staying at the newest message depends on the explicit
        // scrollToPosition calls in the uiItems observer and scrollToBottomIfNeeded.
        binding.messageList.layoutManager = LinearLayoutManager(this).apply {
            stackFromEnd = false
        }
        (binding.messageList.itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
        // 16 dp converted to pixels; at a density of 3.0 this is 48 px between items.
        val itemSpacingPx = (16 * resources.displayMetrics.density).toInt()
        binding.messageList.addItemDecoration(ItemSpacingDecoration(itemSpacingPx))
        binding.messageList.adapter = adapter

        // The view model receives the peer ids before initData loads anything or any listener can
        // send.
        viewModel.bindPeer(peerUserId, peerIsCelebrity, celebrityId)
        // The recorder is given the app cache directory.
        recorder = VoiceRecorder(cacheDir)
        // Syncs the UI to the starting state: text mode and empty input, so the plus button shows
        // and the send button is hidden.
        updateInputMode()
        applySendButtonState()
    }

    override fun initData() {
        // History and draft load only when a user id is known; a celebrity-only chat skips them
        // but still loads the profile, whose observer may set peerUserId later.
        if (!peerUserId.isBlank()) {
            viewModel.loadLatestHistory()
            viewModel.loadDraft()
        }
        viewModel.loadPeerProfile()
    }

    override fun initListener() {
        binding.firstImageView.setOnClickListener { finish() }
        binding.firstSDTextView.setOnClickListener { viewModel.toggleFollow() }
        binding.fifthImageView.setOnClickListener { openProfile(false) }
        binding.fifthTextView.setOnClickListener { sendInputText() }
        binding.fourthImageView.setOnClickListener { toggleVoiceMode() }
        binding.thirdImageView.setOnClickListener { togglePlusPanel() }
        // Whether gaining or losing focus closes the plus panel is left to FlagLogic, given the
        // current panel state.
        binding.messageEdittext.setOnFocusChangeListener { _, hasFocus ->
            if (FlagLogic.shouldCloseOnFocus(hasFocus, plusPanelOpen)) closePlusPanel()
        }

        // Each plus-panel action passes its block to checkBeforePlusAction with a type key
        // ("image", "post" or "fans_group"), and that call decides whether the block runs; the
        // panel is closed before the picker opens.
        binding.fourthLayout.setOnClickListener {
            viewModel.checkBeforePlusAction("image") {
                closePlusPanel()
                ImagePicker.openGallery(this) { path: String ->
                    if (path.isBlank()) {
                        ToastUtils2.showShort("图片无效")
                    } else {
                        viewModel.sendImage(path)
                    }
                }
            }
        }
        binding.fifthLayout.setOnClickListener {
            viewModel.checkBeforePlusAction("image") {
                closePlusPanel()
                ImagePicker.openCamera(this) { path: String ->
                    if (path.isBlank()) {
                        ToastUtils2.showShort("图片无效")
                    } else {
                        viewModel.sendImage(path)
                    }
                }
            }
        }
        binding.thirdLayout.setOnClickListener {
            viewModel.checkBeforePlusAction("post") {
                closePlusPanel()
                MyPostPickerBottomSheet.show(supportFragmentManager) { payload ->
                    viewModel.sendPost(payload)
                }
            }
        }
        binding.secondLayout.setOnClickListener {
            viewModel.checkBeforePlusAction("fans_group") {
                closePlusPanel()
                MyFansGroupPickerBottomSheet.show(supportFragmentManager) { payload ->
                    viewModel.sendFansGroup(payload)
                }
            }
        }

        binding.messageEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // After every edit the send and plus buttons swap and the hint updates, then the
            // gravity is recomputed from the new line count.
            override fun afterTextChanged(s: Editable?) {
                applySendButtonState()
                updateInputGravity()
            }
        })
        // Also recomputed on layout changes, because a width change can change the line count
        // without any edit.
        binding.messageEdittext.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateInputGravity()
        }
        // The IME send action is consumed by returning true; every other action returns false and
        // keeps its default handling.
        binding.messageEdittext.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendInputText()
                true
            } else {
                false
            }
        }

        // Always returns true so this view keeps receiving MOVE, UP and CANCEL for the same
        // gesture; the result of onRecordTouch is not used.
        binding.firstTextView.setOnTouchListener { _, event ->
            onRecordTouch(event)
            true
        }

        viewModel.uiItems.observe(this) { items ->
            val previousCount = adapter.itemCount
            val previousLastKey = if (previousCount > 0) adapter.getLastItemKey() else null
            adapter.setItems(items)
            // An empty list has nothing to scroll to, and position -1 would be invalid.
            if (items.isEmpty()) return@observe
            val currentLastKey = adapter.getLastItemKey()
            // Scrolls when the list grew or its last item changed: 10 items ending in key "a"
            // followed by 10 items ending in "b" scrolls, while a re-emitted list with the same
            // size and last key does not.
            val shouldScroll = items.size > previousCount || currentLastKey != previousLastKey
            if (shouldScroll) {
                binding.messageList.scrollToPosition(items.size - 1)
            }
        }
        viewModel.sendError.observe(this) { error ->
            if (!error.isNullOrBlank()) {
                ToastUtils2.showShort(error)
            }
        }
        // Only events with a non-blank reason code show a message; the text comes from the reason,
        // with the optional tip passed as a custom message.
        viewModel.gateBlocked.observe(this) { event ->
            if (event != null && !event.reasonCode.isBlank()) {
                val content = PrivateChatSendChecker.getFailureMessage(
                    context = this,
                    reason = event.reasonCode,
                    customMessage = event.tipMessage,
                )
                ToastUtils2.showLong(content)
            }
        }
        // A null follow state hides the button; see updateFollowButton.
        viewModel.followed.observe(this) { updateFollowButton(it) }
        viewModel.followTip.observe(this) { tip ->
            if (!tip.isNullOrBlank()) {
                ToastUtils2.showShort(tip)
            }
        }
        viewModel.limitBannerVisible.observe(this) { visible ->
            binding.thirdTextView.visibility = if (visible == true) android.view.View.VISIBLE else android.view.View.GONE
        }
        viewModel.draftText.observe(this) { draft ->
            if (!draft.isNullOrBlank() && binding.messageEdittext.text.isNullOrBlank()) {
                binding.messageEdittext.setText(draft)
                binding.messageEdittext.setSelection(draft.length)
                applySendButtonState()
            }
        }
        viewModel.peerProfile.observe(this) { profile ->
            profile ?: return@observe
            // Only non-blank profile values replace the name and avatar taken from the intent.
            if (!profile.nickname.isNullOrBlank()) {
                binding.fourthTextView.text = profile.nickname
            }
            if (!profile.avatar.isNullOrBlank()) {
                ImageLoader.loadImage(binding.fifthImageView, profile.avatar)
            }
            val resolvedPeerUserId = viewModel.peerHomeIds().first
            // If the screen is already resumed, onResume registered the old, possibly empty, id,
            // so the new id is registered and its notification cancelled here. If it is not yet
            // resumed, onResume will use the new value.
            if (!resolvedPeerUserId.isNullOrBlank() && peerUserId != resolvedPeerUserId) {
                peerUserId = resolvedPeerUserId
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    PrivateImChatPush.setActiveChatPeer(this, peerUserId)
                    PrivateImChatPush.cancelNotification(this, peerUserId)
                }
            }
        }
        // On ACTION_DOWN in the list, FlagLogic weighs panel, focus and recording-overlay state to
        // decide whether to dismiss the keyboard and panel. Returning false lets the list still
        // scroll and its items still take clicks.
        binding.messageList.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: android.view.MotionEvent): Boolean {
                if (e.actionMasked == android.view.MotionEvent.ACTION_DOWN &&
                    FlagLogic.shouldDismissOnTouch(
                        plusPanelOpen,
                        binding.messageEdittext.isFocused,
                        binding.firstTextLayout.visibility == android.view.View.VISIBLE,
                    )
                ) {
                    dismissInputPanels()
                }
                return false
            }
        })
    }

    private fun setupInsetsListeners() {
        // The status-bar top inset becomes the header's top padding; the insets are returned
        // unchanged so they keep dispatching.
        ViewCompat.setOnApplyWindowInsetsListener(binding.firstLayout) { v, windowInsets ->
            val topInset = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.setPadding(0, topInset, 0, 0)
            windowInsets
        }

        // The input bar's bottom padding comes from FlagLogic, given IME visibility and height. It
        // then scrolls to the newest message when the keyboard or the panel is open.
        ViewCompat.setOnApplyWindowInsetsListener(binding.secondTextLayout) { v, windowInsets ->
            val imeBottom = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val isImeVisible = windowInsets.isVisible(WindowInsetsCompat.Type.ime())
            val finalPaddingBottom = FlagLogic.valueUnlessFlagged(isImeVisible, imeBottom)
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, finalPaddingBottom)
            scrollToBottomIfNeeded(imeVisible = isImeVisible, panelOpen = plusPanelOpen)
            windowInsets
        }

        // Asks for an inset pass so both listeners run at least once, even without a system inset
        // change.
        ViewCompat.requestApplyInsets(binding.firstLayout)
        ViewCompat.requestApplyInsets(binding.secondTextLayout)
    }

    private fun hideSoftKeyboard() {
        // The nullable cast turns a missing input service into a no-op.
        val imm = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(binding.messageEdittext.windowToken, 0)
    }

    /**
     * true opens the current user's home page; false uses the peer ids the view model resolved and
     * shows a toast when both are blank.
     */
    private fun openProfile(isSelf: Boolean) {
        if (isSelf) {
            val user = LoginManager.getInstance().getCurrentUser()
            Navigator.openHomePageByIds(this, user?.userId, user?.celebrityId)
            return
        }

        // Both parts of peerHomeIds are passed on when the second is non-blank; otherwise only the
        // first is sent, with null.
        val (normalCelebrityId, peerUserIdForProfile) = viewModel.peerHomeIds()
        if (normalCelebrityId.isNullOrBlank() && peerUserIdForProfile.isNullOrBlank()) {
            ToastUtils2.showShort("用户信息异常")
            return
        }

        if (!peerUserIdForProfile.isNullOrBlank()) {
            Navigator.openHomePageByIds(this, normalCelebrityId, peerUserIdForProfile)
        } else {
            Navigator.openHomePageByIds(this, normalCelebrityId, null)
        }
    }

    /**
     * Three states: null hides the button, true shows the followed style, false shows the follow
     * style.
     */
    private fun updateFollowButton(followed: Boolean?) {
        if (followed == null) {
            binding.firstSDTextView.visibility = android.view.View.GONE
            return
        }

        binding.firstSDTextView.visibility = android.view.View.VISIBLE
        if (followed) {
            binding.firstSDTextView.setBackgroundResource(R.drawable.bg_follow_followed)
            binding.firstSDTextView.setText(R.string.followed)
            binding.firstSDTextView.setTextColor(getColor(R.color.text_followed))
        } else {
            binding.firstSDTextView.setBackgroundResource(R.drawable.bg_follow)
            binding.firstSDTextView.setText(R.string.follow)
            binding.firstSDTextView.setTextColor(getColor(R.color.text_highlight))
        }
    }

    /**
     * Voice mode swaps the text field for the hold-to-talk button and changes the toggle icon to a
     * keyboard.
     */
    private fun updateInputMode() {
        binding.fourthTextLayout.visibility = if (voiceMode) android.view.View.GONE else android.view.View.VISIBLE
        binding.firstTextView.visibility = if (voiceMode) android.view.View.VISIBLE else android.view.View.GONE
        binding.fourthImageView.setImageResource(if (voiceMode) R.drawable.ic_input_keyboard else R.drawable.ic_input_voice)
        updateInputHint()
    }

    private fun updatePlusPanel() {
        binding.firstConstraintLayout.visibility =
            if (plusPanelOpen) android.view.View.VISIBLE else android.view.View.GONE
        binding.thirdImageView.setImageResource(
            if (plusPanelOpen) R.drawable.ic_plus_collapse else R.drawable.ic_plus_expand,
        )
        // imeVisible is false because opening the panel hides the keyboard; when the panel closes,
        // both flags are false and no scroll happens.
        scrollToBottomIfNeeded(imeVisible = false, panelOpen = plusPanelOpen)
    }

    /**
     * Returns early unless the keyboard or panel is open and the adapter has items. The count is
     * read now, but the scroll is posted so it runs after the pending layout has applied the new
     * padding or panel size.
     */
    private fun scrollToBottomIfNeeded(imeVisible: Boolean, panelOpen: Boolean) {
        if (!FlagLogic.eitherTrue(imeVisible, panelOpen)) return
        // Insets can arrive before the adapter has been created.
        if (!::adapter.isInitialized) return
        val itemCount = adapter.itemCount
        if (itemCount <= 0) return
        binding.messageList.post {
            binding.messageList.scrollToPosition(itemCount - 1)
        }
    }

    private fun sendInputText() {
        val text = binding.messageEdittext.text?.toString().orEmpty()
        // Whitespace-only text is not sent and stays in the field; after a send, clearing the
        // field fires the watcher, which brings back the plus button.
        if (text.isBlank()) return
        viewModel.sendText(text)
        binding.messageEdittext.setText("")
    }

    /**
     * Opening the panel forces text mode and drops focus and the keyboard so they are not shown
     * together; closing it through this toggle leaves the input mode as it is.
     */
    private fun togglePlusPanel() {
        plusPanelOpen = !plusPanelOpen
        updatePlusPanel()
        if (plusPanelOpen) {
            voiceMode = false
            updateInputMode()
            binding.messageEdittext.clearFocus()
            hideSoftKeyboard()
        }
        applySendButtonState()
    }

    /**
     * Does nothing when the panel is already closed, so the focus, touch and picker paths can call
     * it without an extra update or scroll.
     */
    private fun closePlusPanel() {
        if (!plusPanelOpen) return
        plusPanelOpen = false
        updatePlusPanel()
    }

    /**
     * Entering voice mode closes the panel and the keyboard; leaving it only restores the text
     * field.
     */
    private fun toggleVoiceMode() {
        voiceMode = !voiceMode
        if (voiceMode) {
            closePlusPanel()
            hideSoftKeyboard()
        }
        updateInputMode()
        applySendButtonState()
    }

    private fun applySendButtonState() {
        // The send button and plus button are never both visible: send shows only in text mode
        // with non-blank text.
        val hasText = !voiceMode && !binding.messageEdittext.text.isNullOrBlank()
        binding.fifthTextView.visibility = if (hasText) android.view.View.VISIBLE else android.view.View.GONE
        binding.thirdImageView.visibility = if (hasText) android.view.View.GONE else android.view.View.VISIBLE
        updateInputHint()
    }

    private fun updateInputGravity() {
        // Gravity comes from the line count through FlagLogic and is assigned only when it
        // differs, so it is not reset on every keystroke.
        val gravity = FlagLogic.sizeForCount(binding.messageEdittext.lineCount)
        if (binding.thirdTextLayout.gravity != gravity) {
            binding.thirdTextLayout.gravity = gravity
        }
    }

    private fun dismissInputPanels() {
        binding.messageEdittext.clearFocus()
        hideSoftKeyboard()
        closePlusPanel()
    }

    private fun updateInputHint() {
        // The hint checks isNullOrEmpty while the send button checks isNullOrBlank: input "  "
        // hides the hint and also keeps the send button hidden.
        val showHint = FlagLogic.neitherSet(
            !binding.messageEdittext.text.isNullOrEmpty(),
            voiceMode
        )
        binding.secondTextView.visibility =
            if (showHint) android.view.View.VISIBLE else android.view.View.GONE
    }

    private fun onRecordTouch(event: android.view.MotionEvent): Boolean {
        return when (event.actionMasked) {
            android.view.MotionEvent.ACTION_DOWN -> {
                // Without permission a request is made and this press does nothing; the user must
                // press again after granting. If start fails, isRecording stays false and the rest
                // of the gesture is ignored.
                if (!checkRecordPermission()) return true
                cancelRecording = false
                if (recorder?.start() != true) {
                    ToastUtils2.showShort("录音启动失败")
                    return true
                }
                isRecording = true
                binding.secondTextLayout.visibility = android.view.View.GONE
                showRecordingOverlay(false)
                startVoiceTimer()
                true
            }

            android.view.MotionEvent.ACTION_MOVE -> {
                if (!isRecording) return true
                // The cancel state flips as the finger enters or leaves the cancel icon's
                // on-screen bounds, and the overlay is redrawn only when it changes.
                binding.sixthImageView.getGlobalVisibleRect(inputRect)
                val shouldCancel = TouchHitTester.isPointInRect(event.rawX, event.rawY, inputRect)
                if (shouldCancel != cancelRecording) {
                    cancelRecording = shouldCancel
                    showRecordingOverlay(cancelRecording)
                }
                true
            }

            android.view.MotionEvent.ACTION_UP,
            android.view.MotionEvent.ACTION_CANCEL -> {
                if (!isRecording) return true
                isRecording = false
                stopVoiceTimer()
                // UP checks the release point again; CANCEL, where the gesture was taken away,
                // always discards the clip.
                if (event.actionMasked == android.view.MotionEvent.ACTION_UP) {
                    binding.sixthImageView.getGlobalVisibleRect(inputRect)
                    cancelRecording = TouchHitTester.isPointInRect(event.rawX, event.rawY, inputRect)
                }
                binding.firstTextLayout.visibility = android.view.View.GONE
                binding.waveformView.reset()
                binding.secondTextLayout.visibility = android.view.View.VISIBLE
                if (cancelRecording || event.actionMasked == android.view.MotionEvent.ACTION_CANCEL) {
                    recorder?.cancel()
                } else {
                    val result = recorder?.stopAndGetResult()
                    // A missing result or a clip under 1 second is discarded with a toast, and
                    // cancel() is still called on the recorder.
                    if (result == null || result.durationSec < 1) {
                        ToastUtils2.showShort(getString(R.string.record_too_short))
                        recorder?.cancel()
                    } else {
                        viewModel.sendSound(result.path, result.durationSec)
                    }
                }
                true
            }

            else -> true
        }
    }

    /**
     * Two visual states: normal recording and armed to cancel; it also makes the overlay visible.
     */
    private fun showRecordingOverlay(cancel: Boolean) {
        binding.firstTextLayout.visibility = android.view.View.VISIBLE
        binding.seventhLayout.setBackgroundResource(if (cancel) R.drawable.bg_record_bubble_cancel else R.drawable.bg_record_bubble)
        binding.soundImageView.setImageResource(if (cancel) R.drawable.ic_record_cancel else R.drawable.ic_record_mic)
        binding.secondSDTextView.setText(if (cancel) R.string.record_release_to_cancel else R.string.record_slide_up_to_cancel)
        binding.secondSDTextView.setTextColor(getColor(if (cancel) R.color.text_highlight else R.color.text_record_hint))
        binding.sixthImageView.setImageResource(if (cancel) R.drawable.ic_record_cancel_selected else R.drawable.ic_record_cancel_normal)
    }

    private fun startVoiceTimer() {
        recordStartTime = SystemClock.elapsedRealtime()
        // Removing before posting ensures only one 56 ms loop runs, even if a previous one was
        // never stopped.
        mainHandler.removeCallbacks(amplitudeUpdater)
        mainHandler.post(amplitudeUpdater)
    }

    private fun stopVoiceTimer() {
        mainHandler.removeCallbacks(amplitudeUpdater)
    }

    override fun onPause() {
        // Clears the active peer so that peer's pushes can notify again while the chat is not in
        // front. The draft is saved only in text mode, because voice mode hides the field.
        PrivateImChatPush.clearActiveChatPeer(this, peerUserId)
        if (!voiceMode) {
            viewModel.saveDraft(binding.messageEdittext.text?.toString())
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Marks the chat read, registers the peer as active and removes any notification already
        // shown for it.
        viewModel.markRead()
        PrivateImChatPush.setActiveChatPeer(this, peerUserId)
        PrivateImChatPush.cancelNotification(this, peerUserId)
    }

    /**
     * Stops the waveform loop, discards any recording in progress, releases both players and
     * unbinds the view model before the base teardown.
     */
    override fun onDestroy() {
        PrivateImChatPush.clearActiveChatPeer(this, peerUserId)
        stopVoiceTimer()
        recorder?.cancel()
        PrivateChatSoundPlayer.release()
        viewModel.unbind()
        AudioPlayer.stopAll()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for REQ_RECORD are handled; index 0 is checked because a single permission
        // is requested. Neither result starts a recording.
        if (requestCode != REQ_RECORD) return
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ToastUtils2.showShort("麦克风已开启，请按住说话")
        } else {
            ToastUtils2.showShort(getString(R.string.record_permission_denied))
        }
    }

    /**
     * Returns false right after asking; the answer arrives later in onRequestPermissionsResult.
     */
    private fun checkRecordPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), REQ_RECORD)
        return false
    }

    /**
     * Intent keys for launching the chat: a user id, or a celebrity flag plus a celebrity id, is
     * needed or initView closes the screen.
     */
    companion object {
        const val EXTRA_PEER_USER_ID = "peer_user_id"
        const val EXTRA_PEER_NAME = "peer_name"
        const val EXTRA_PEER_AVATAR = "peer_avatar"
        const val EXTRA_PEER_IS_CELEBRITY = "peer_is_celebrity"
        const val EXTRA_PEER_CELEBRITY_ID = "peer_celebrity_id"

        private const val REQ_RECORD = 10086
    }
}
