package com.prinorex.fansjcc.dialog4

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.PathInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.detail.ImageViewerActivity
import com.prinorex.fansjcc.activity.detail.NewsDetailViewModel
import com.prinorex.fansjcc.adapter2.MentionUserAdapter
import com.prinorex.fansjcc.data.local.OssBatchUpdateCheckResult
import com.prinorex.fansjcc.data.response.MentionUser
import com.prinorex.fansjcc.data.response.OssData
import com.prinorex.fansjcc.databinding.DialogBottomCommentMentionBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.mvvm.LoadingView
import com.prinorex.fansjcc.mention.MentionCandidateLoader
import com.prinorex.fansjcc.mention.MentionEditText
import com.prinorex.fansjcc.mention.MentionHelper
import com.prinorex.fansjcc.picker2.PictureSelector2
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.upload.BatchUploader
import com.prinorex.fansjcc.upload.ImageAuditor
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File

/**
 * Full-screen dialog whose bottom container holds the input, tools, mention panel and image
 * preview; callers should register setOnSubmitListener before the user can send, since a null
 * listener means nothing is delivered.
 */
class BottomCommentDialog : DialogFragment() {

	/**
	 * 创建带预设图片的对话框实例
	 * @param replyToUser 回复用户名（可选）
	 * @param presetImageUrl 预设图片URL（可选）
	 */
	companion object {
		/**
		 * Cubic Bezier with control points (0.4, 0) and (0.2, 1), used only for the fade-and-slide
		 * reveal in showInputContainer.
		 */
		private val INTERPOLATOR = PathInterpolator(0.4f, 0f, 0.2f, 1f)
		/**
		 * Views of the host activity, tried in this order by measureTopBoundary; the first one
		 * found with a positive height decides where the input area may start.
		 */
		private val ACTIVITY_VIEW_IDS = intArrayOf(
			R.id.er,
			R.id.BJ,
			R.id.XI,
		)

		/**
		 * Stores both values in the arguments bundle, even when null, so onCreate can read them
		 * back after the fragment is recreated.
		 */
		fun create(
			replyToUser: String? = null,
			presetImageUrl: String? = null
		): BottomCommentDialog {
			return BottomCommentDialog().apply {
				arguments = Bundle().apply {
					putString("reply_to_user", replyToUser)
					putString("preset_image_url", presetImageUrl)
				}
			}
		}
	}

	/**
	 * Set in onCreateView and cleared in onDestroyView; posted callbacks check it for null because
	 * requireBinding throws once the view is gone.
	 */
	private var binding: DialogBottomCommentMentionBinding? = null
	/**
	 * Receives the markup text and either the preset URL or the freshly uploaded URL; the
	 * submitting state it leaves behind is cleared only through the isCommentLoading observer or
	 * resetSubmitting.
	 */
	private var submitListener: ((String, String?) -> Unit)? = null
	/**
	 * Invoked at the start of the gallery click, before the keyboard is hidden and the picker
	 * opens.
	 */
	private var onPickImage: (() -> Unit)? = null
	private var onDismissListener: (() -> Unit)? = null
	private var replyToUser: String? = null
	private val viewModelDelegate: NewsDetailViewModel by activityViewModels()
	/**
	 * Blocks a second submit while one is in flight; it is mirrored onto the enabled state of the
	 * tool buttons and the divider by setSubmitting.
	 */
	private var submitting = false
	/**
	 * Remote image URL from the arguments, or the URL produced by a successful upload.
	 */
	private var presetImageUrl: String? = null
	/**
	 * Local path from the gallery that still needs uploading; picking clears presetImageUrl, and a
	 * successful upload moves the result into presetImageUrl, so at most one of the two is set
	 * after those steps.
	 */
	private var pickedImageUrl: String? = null
	/**
	 * The one outstanding focus task; it is kept so a newer request or onDestroyView can remove it
	 * from the edit text's queue.
	 */
	private var pendingFocus: Runnable? = null
	/**
	 * True while a mention is inserted or removed from code, so the mention watchers and the
	 * selection listener do not treat that edit as user typing; it is reset on the next posted
	 * frame.
	 */
	private var mentionInserting = false
	private var mentionActive = false
	/**
	 * Index of the '@' of the mention being typed, or -1; beforeTextChanged shifts it so it keeps
	 * pointing at the same character after edits elsewhere.
	 */
	private var mentionStart = -1
	private var mentionAdapter: MentionUserAdapter? = null
	/**
	 * Paging state for candidates: hasMore and nextPage are reset on refresh and on cancel, and
	 * mentionLoading blocks overlapping load-more requests.
	 */
	private var hasMore = true
	private var nextPage = 1
	private var mentionLoading = false
	/**
	 * Incremented for every request and on cancel; a response whose token differs from the current
	 * value is dropped as stale.
	 */
	private var requestSeq = 0
	private var highlightColor = 0
	private val requireBinding: DialogBottomCommentMentionBinding get() = binding!!
	private var loadingShown = false
	/**
	 * Kept so onDestroyView can detach the global layout listener that setupCommentInput installs.
	 */
	private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
	/**
	 * Set before the gallery or the image viewer is opened, so onResume knows to restore focus and
	 * the keyboard when the user comes back.
	 */
	private var launchingExternal = false
	/**
	 * Largest keyboard inset seen so far; it is used as the keyboard limit when the current inset
	 * is zero.
	 */
	private var peakImeHeight = 0
	/**
	 * Latest keyboard bottom inset in pixels, written by the insets listener, by animation
	 * progress and by applyImeHeight.
	 */
	private var imeHeight = 0
	/**
	 * True from onPrepare to onEnd of a keyboard animation; most layout recalculation is skipped
	 * while it is set.
	 */
	private var imeAnimating = false
	/**
	 * Cap on the input area that only shrinks: each new value is combined with minOf, and it is
	 * reset only in onDestroyView.
	 */
	private var inputHeightLimit = 0
	/**
	 * Null until the keyboard mode is known; true means the root itself shrank for the keyboard,
	 * so no translation is needed; false means the root kept its size, so the container is moved
	 * up by the keyboard height.
	 */
	private var keyboardShown: Boolean? = null
	/**
	 * Root height with the keyboard closed; it is the baseline for isKeyboardVisible.
	 */
	private var fullHeight = 0
	/**
	 * Screen Y coordinate below which the input area may extend; zero or less means it has not
	 * been measured.
	 */
	private var topBoundary = 0
	/**
	 * True until the bottom container has been revealed once for this view.
	 */
	private var inputPending = true
	private var pendingShow: Runnable? = null
	/**
	 * True while the reveal animation runs; applyImeTranslation leaves translationY alone during
	 * that time.
	 */
	private var animating = false
	/**
	 * Uptime after which showInputContainer stops waiting for a running keyboard animation.
	 */
	private var animationDeadline = 0L

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// setStyle has to run before onCreateDialog builds the dialog for the theme to take
		// effect.
		setStyle(STYLE_NORMAL, R.style.d)
		replyToUser = arguments?.getString("reply_to_user")
		presetImageUrl = arguments?.getString("preset_image_url")
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		// A window feature has to be requested before content is set; super creates the dialog
		// without content, so this call is still in time.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
		return dialog
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = DialogBottomCommentMentionBinding.inflate(inflater, container, false)
		// Starts the bottom container INVISIBLE and clears keyboard state, so the first reveal
		// begins from a known state.
		resetInputState()
		return requireBinding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Colour applied to the spans of inserted mentions.
		highlightColor = ContextCompat.getColor(requireContext(), R.color.h)
		// The adapter is created before the listeners, so watcher callbacks that run during setup
		// can already reach it.
		setupMentionList()
		bindListeners()
		observeCommentLoading()

	}

	/**
	 * The dialog window exists only from this point, so window setup and measuring the anchor
	 * views in the activity happen here and not in onCreateView.
	 */
	override fun onStart() {
		super.onStart()
		configureWindow()
		measureTopBoundary()
		updateInputTopMargin()
		val root = view ?: return  // 如果为null则提前返回
		setupInsetsListener()
		focusCommentInputDelayed()
		// After the first layout, records the root height as fullHeight unless an insets callback
		// has already set it.
		root.post {
			if (!isAdded) return@post
			val rootBinding = binding ?: return@post
			val rootHeight = rootBinding.root.height
			if (rootHeight > 0 && fullHeight <= 0) {
				fullHeight = rootHeight
			}
		}
		// Example: the reveal is posted 280 ms after onStart with a deadline 480 ms after it; if a
		// keyboard animation is still running at 280 ms, showInputContainer retries every 32 ms
		// until the animation stops or the deadline passes, then shows the container anyway.
		if (inputPending && pendingShow == null) {
			animationDeadline = SystemClock.uptimeMillis() + 480L
			pendingShow = Runnable {
				showInputContainer()
			}.also { root.postDelayed(it, 280L) }
		}

	}

	override fun onResume() {
		super.onResume()
		// Only a return from the gallery or the image viewer restores focus; other resumes leave
		// focus where it is.
		if (launchingExternal) {
			scheduleFocusRestore()
		}
	}

	/**
	 * Removes posted tasks, animations and listeners, and resets the keyboard and layout fields so
	 * a recreated view measures everything again; the keyboard is hidden before binding is cleared
	 * because hideKeyboard needs the root's window token.
	 */
	override fun onDestroyView() {
		pendingFocus?.let { binding?.editMention?.removeCallbacks(it) }
		pendingFocus = null
		cancelPendingShow()
		binding?.layoutBottom?.animate()?.cancel()
		layoutListener?.let { listener ->
			binding?.root?.viewTreeObserver?.takeIf { it.isAlive }?.removeOnGlobalLayoutListener(listener)
		}
		layoutListener = null
		binding?.root?.let { rootView ->
			ViewCompat.setOnApplyWindowInsetsListener(rootView, null)
			ViewCompat.setWindowInsetsAnimationCallback(rootView, null)
		}
		topBoundary = 0
		inputHeightLimit = 0
		peakImeHeight = 0
		imeHeight = 0
		imeAnimating = false
		keyboardShown = null
		animating = false
		fullHeight = 0
		loadingShown = false
		binding?.layoutContainer?.animate()?.cancel()
		binding?.editMention?.setSelectionChangeListener(null)
		hideKeyboard()
		binding = null
		super.onDestroyView()
	}

	/**
	 * Makes the window fill the screen, anchored at the bottom and transparent; ADJUST_RESIZE lets
	 * the root shrink when the keyboard opens, and isKeyboardVisible detects that shrink.
	 */
	private fun configureWindow() {
		val win = dialog?.window ?: return
		win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
		win.setGravity(Gravity.BOTTOM)
		win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
		win.statusBarColor = ContextCompat.getColor(requireContext(), R.color.B)
		WindowInsetsControllerCompat(win, win.decorView).isAppearanceLightStatusBars = false
		win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
	}

	/**
	 * Two paths feed keyboard height: the insets listener applies settled values through a posted
	 * applyImeHeight, and the animation callback translates the container on every frame while the
	 * keyboard moves.
	 */
	private fun setupInsetsListener() {
		val rootView = binding?.root ?: return
		ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, insets ->
			val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
			imeHeight = ime.bottom
			if (!imeAnimating) {
				// The post runs after the current dispatch, and imeAnimating is checked again
				// because an animation may have started in the meantime.
				rootView.post {
					if (!isAdded || binding == null) return@post
					if (!imeAnimating) {
						applyImeHeight(imeHeight)
					}
				}
			}
			// The insets are returned unchanged so child views still receive them.
			insets
		}
		ViewCompat.setWindowInsetsAnimationCallback(rootView, object : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
			override fun onPrepare(animation: WindowInsetsAnimationCompat) {
				if ((animation.typeMask and WindowInsetsCompat.Type.ime()) != 0) {
					imeAnimating = true
					val h = rootView.height
					// Snapshots the root height when the animation starts with the keyboard still
					// closed, giving isKeyboardVisible a baseline without the keyboard.
					if (h > 0 && imeHeight < SDDisplayHelper.dpToPx(64)) {
						fullHeight = h
					}
				}
			}

			override fun onProgress(insets: WindowInsetsCompat, runningAnimations: MutableList<WindowInsetsAnimationCompat>): WindowInsetsCompat {
				// Animations of other inset types, such as system bars, are ignored, and the
				// insets pass through untouched.
				val imeAnim = runningAnimations.firstOrNull { anim ->
					(anim.typeMask and WindowInsetsCompat.Type.ime()) != 0
				} ?: return insets
				imeAnimating = true
				imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
				updateImeState(imeHeight, imeAnim.interpolatedFraction)
				return insets
			}

			override fun onEnd(animation: WindowInsetsAnimationCompat) {
				if ((animation.typeMask and WindowInsetsCompat.Type.ime()) == 0) return
				imeAnimating = false
				val rootInsets = ViewCompat.getRootWindowInsets(rootView)
				// The settled height comes from the root insets; the last progress value is the
				// fallback when they are not available.
				val finalImeHeight = rootInsets?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: imeHeight
				// The keyboard mode is decided here only if no progress frame decided it already
				// and the keyboard ended open.
				if (keyboardShown == null && finalImeHeight >= SDDisplayHelper.dpToPx(64)) {
					keyboardShown = isKeyboardVisible()
				}
				applyImeHeight(finalImeHeight)
			}
		})
		ViewCompat.requestApplyInsets(rootView)
	}

	/**
	 * Example: an anchor at screen Y 100 with height 132 gives topBoundary 232; with no anchor
	 * laid out, the boundary becomes the status bar height plus dpToPx(44).
	 */
	private fun measureTopBoundary() {
		val act = activity ?: return
		val anchorView = ACTIVITY_VIEW_IDS.asList()
			.firstNotNullOfOrNull { viewId ->
				act.findViewById<View?>(viewId)?.takeIf { it.height > 0 }
			}

		if (anchorView != null) {
			// 获取anchorView在屏幕上的绝对Y坐标（而非相对父容器的坐标）
			val location = IntArray(2)
			anchorView.getLocationOnScreen(location)
			topBoundary = location[1] + anchorView.height
		} else {
			// 回退方案：状态栏高度 + 44dp
			topBoundary = SDDisplayHelper.getStatusBarHeight(requireContext()) + SDDisplayHelper.dpToPx(44)
		}
	}

	private fun setupCommentInput() {
		val b = binding ?: return
		// The line count is unlimited; the field's height is limited through maxHeight in
		// setInputMaxHeight instead.
		b.editMention.maxLines = Int.MAX_VALUE
		TextViewCompat.setFirstBaselineToTopHeight(b.editMention, SDDisplayHelper.dpToPx(24))
		b.editMention.addTextChangedListener(object : TextWatcher {

			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
				/* no-op */
			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				/* no-op */
			}

			override fun afterTextChanged(s: Editable?) {
				// Posted because the edit text's new layout is not measured yet when the text
				// changes.
				b.root.post {
					updateInputLayout()
					updateSendButtonState()
				}
			}
		})
		// Runs on every layout pass: it measures the boundary again if the first attempt failed,
		// and does nothing while a keyboard animation runs.
		val listener = ViewTreeObserver.OnGlobalLayoutListener {
			if (binding == null || !isAdded) return@OnGlobalLayoutListener

			if (topBoundary <= 0) {
				measureTopBoundary()
			}
			if (imeAnimating) return@OnGlobalLayoutListener
			// Below API 30 the keyboard height is read from the visible display frame through
			// getBottomInsetHeight, not from insets.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
				applyImeHeight(getBottomInsetHeight())
			} else {
				updateInputLayout()
			}
		}
		layoutListener = listener
		b.root.viewTreeObserver.addOnGlobalLayoutListener(listener)
		// First sizing pass once the root has been laid out.
		b.root.post { updateInputLayout() }
	}

	private fun bindListeners() {
		setupCommentInput()
		requireBinding.apply {
			// Hides the keyboard and flags the external launch before opening the picker; both
			// onCancel and a successful result lead back to scheduleFocusRestore.
			imageEmoji.setOnClickListener {
				onPickImage?.invoke()
				hideKeyboard()
				launchingExternal = true

				PictureSelector2.openGallery(requireActivity(), 1,1, true, object : OnResultCallbackListener<LocalMedia?> {
					override fun onCancel() {
						scheduleFocusRestore()
					}

					override fun onResult(result: java.util.ArrayList<LocalMedia?>?) {
						if (!isAdded || binding == null) return
						// An empty result or a blank path counts as failure: a toast is shown and
						// focus is restored without changing the preview.
						val path = result?.firstOrNull()?.let { PictureSelector2.getPath(it) }?.takeIf { !it.isBlank() }
						if (path == null) {
							ToastUtils2.showShort("图片选择失败")
							scheduleFocusRestore()
							return
						}
						pickedImageUrl = path
						presetImageUrl = null
						ImageLoader.load(requireBinding.imageAvatar, path, radiusPx = SDDisplayHelper.dpToPx(8))
						showImagePreview()
						scheduleFocusRestore()
					}
				})
			}
			// A click on imageSend removes the attached image, whether it was picked or preset.
			imageSend.setOnClickListener { clearImagePreview() }
			// The picked local image takes priority over the preset URL; with neither set, the
			// click does nothing.
			imageAvatar.setOnClickListener {
				val picked = pickedImageUrl?.takeIf { !it.isBlank() }
				if (picked != null) {
					hideKeyboard()
					launchingExternal = true
					ImageViewerActivity.startWithUrls(requireContext(), listOf(picked), 0)
					return@setOnClickListener
				}
				val preset = presetImageUrl?.takeIf { !it.isBlank() }
					?: return@setOnClickListener
				hideKeyboard()
				launchingExternal = true
				ImageViewerActivity.startWithUrls(requireContext(), listOf(preset), 0)
			}
			// A preset image from the arguments is loaded and shown as soon as the view is bound.
			presetImageUrl?.takeIf { !it.isBlank() }?.let { preset ->
				ImageLoader.load(imageAvatar, preset, radiusPx = SDDisplayHelper.dpToPx(8))
				showImagePreview()
			}
			// Example: with text "hi" and the cursor at 2, the text becomes "hi@" with the cursor
			// at 3; a selectionStart of -1 is coerced to insert at 0. Past the mention limit the
			// '@' is only marked and no candidates open.
			imageAt.setOnClickListener {
				editMention.requestFocus()

				showKeyboardAfterLayout(editMention)
				val editable = editMention.text ?: return@setOnClickListener
				val cursor = editMention.selectionStart.coerceAtLeast(0)
				editable.insert(cursor, "@")
				editMention.setSelection(cursor + 1)
				if (MentionHelper.exceedsMentionLimit(editMention)) {
					MentionHelper.markMentionAtCursor(editMention)
				} else {
					startMention(refresh = true, preserveScroll = true)
				}
			}
			if (replyToUser != null) {
				editMention.hint = "回复 " + replyToUser
			}
			// The branches are checked in order: a newly typed '@'; an active mention whose '@'
			// has gone; continued typing inside the active mention, which reloads page 1 without
			// resyncing selections; the cursor moving into a mention while none is active; and
			// finally no mention, which cancels.
			MentionHelper.addMentionWatcher(editMention) { hasMention, hasAt ->
				if (hasAt) {
					if (MentionHelper.exceedsMentionLimit(editMention)) {
						MentionHelper.markMentionAtCursor(editMention)
					} else {
						startMention(refresh = true, preserveScroll = true)
					}
					return@addMentionWatcher
				}
				if (mentionActive && !mentionInserting && mentionStart >= 0 &&
					!MentionHelper.isMentionStartAt(editMention.text, mentionStart)
				) {
					if (hasMention) {
						if (MentionHelper.exceedsMentionLimit(editMention)) {
							cancelMention()
						} else {
							startMention(refresh = true, preserveScroll = true)
						}
					} else {
						cancelMention()
					}
					return@addMentionWatcher
				}
				if (hasMention && mentionActive) {
					updateMentionStart()
					startMention(refresh = false, preserveScroll = true)
					return@addMentionWatcher
				}
				if (hasMention && !mentionActive && !mentionInserting) {
					if (MentionHelper.exceedsMentionLimit(editMention)) {
						MentionHelper.markMentionAtCursor(editMention)
					} else {
						startMention(refresh = true, preserveScroll = true)
					}
					return@addMentionWatcher
				}
				if (!hasMention && !mentionInserting) {
					cancelMention()
				}
			}
			editMention.addTextChangedListener(object : TextWatcher {

				override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
					if (mentionActive && mentionStart >= 0) {
						// The index is adjusted before the edit is applied, because start, count
						// and after describe the change relative to the old text.
						mentionStart = MentionHelper.adjustIndexForEdit(mentionStart, start, count, after)
					}
				}

				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
					/* no-op */
				}

				override fun afterTextChanged(s: Editable?) {
					/* no-op */
				}
			})
			// Moving the cursor or the selection out of the active mention marks where that
			// mention ends and closes the candidate panel.
			editMention.setSelectionChangeListener { start, end ->
				if (mentionActive && !mentionInserting && mentionStart >= 0) {
					val text = editMention.text
					if (text == null || !MentionHelper.isSelectionInsideMention(text, start, mentionStart)) {
						MentionHelper.markMentionBoundary(editMention, mentionStart)
						cancelMention()
					}
				}
			}
			// Both this handler and submitComment check the guard, so a throttled tap during
			// submission sends nothing.
			setThrottledClick(textSend) {
				if (submitting || !hasSubmittableContent()) return@setThrottledClick
				submitComment()
			}
			// Tapping the divider closes the dialog; setSubmitting turns its clickability off
			// while a submit runs.
			divider.setOnClickListener {
				hideKeyboard()
				onDismissListener?.invoke()
				dismiss()
			}
			// Consumes taps on the bottom container so they do not fall through to the views
			// behind it.
			layoutBottom.setOnClickListener { /* 空点击，拦截事件 */ }
			// While the field can scroll, the parent is asked not to intercept the gesture, and
			// interception is allowed again on up or cancel; returning false leaves normal
			// handling of the edit text in place.
			editMention.setOnTouchListener { view, event ->
				if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
					view.parent?.requestDisallowInterceptTouchEvent(true)
					if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
						view.parent?.requestDisallowInterceptTouchEvent(false)
					}
				}
				false
			}
			editMention.setOnEditorActionListener { _, actionId, _ ->
				if (actionId == EditorInfo.IME_ACTION_SEND) {
					if (!submitting && hasSubmittableContent()) {
						submitComment()
					}
					true
				} else {
					false
				}
			}
			updateSendButtonState()
		}
	}

	/**
	 * The view model's flag mirrors the submitting state; when it turns false, the loading overlay
	 * left open by a successful upload is dismissed.
	 */
	private fun observeCommentLoading() {
		viewModelDelegate.isCommentLoading.observe(viewLifecycleOwner, Observer { loading ->
			setSubmitting(loading == true)
			if (loading != true && loadingShown) {
				loadingShown = false
				(activity as? LoadingView)?.dismissLoading()
			}
		})
	}

	/**
	 * Horizontal candidate list; scrolling right loads the next page when the last visible item is
	 * one of the final two. Example: with 10 items, last visible index 8 meets 8 >= 10 - 2 and
	 * triggers loadMentions(false).
	 */
	private fun setupMentionList() {
		mentionAdapter = MentionUserAdapter { user, selected ->
			onMentionSelected(user, selected)
		}
		val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
		requireBinding.recyclerMentions.layoutManager = layoutManager
		requireBinding.recyclerMentions.adapter = mentionAdapter
		requireBinding.recyclerMentions.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				if (dx <= 0 || mentionLoading || !hasMore || !mentionActive) return
				val lastVisible = layoutManager.findLastVisibleItemPosition()
				val total = mentionAdapter?.itemCount ?: 0
				if (total <= 0) return
				if (lastVisible >= total - 2) {
					loadMentions(refresh = false)
				}
			}
		})
	}

	/**
	 * Selecting beyond the limit reverts the adapter's check and closes the panel; deselecting
	 * removes every span for that user ID. mentionInserting is cleared one frame later so watcher
	 * callbacks fired by this edit are ignored.
	 */
	private fun onMentionSelected(user: MentionUser, selected: Boolean) {
		mentionInserting = true
		if (selected) {
			if (MentionHelper.exceedsMentionLimit(requireBinding.editMention)) {
				mentionAdapter?.updateSelection(user.userId, false)
				cancelMention()
			} else {
				MentionHelper.insertMention(requireBinding.editMention, user, highlightColor)
			}
		} else {
			MentionHelper.removeMentionsByUserId(requireBinding.editMention, user.userId)
		}

		updateMentionStart()
		requireBinding.editMention.post { mentionInserting = false }
	}

	/**
	 * With a picked local image the upload runs first and sends afterwards; otherwise the text
	 * goes out at once with the preset URL, which may be null.
	 */
	private fun submitComment() {
		if (submitting || !hasSubmittableContent()) return
		val text = MentionHelper.getMarkupText(requireBinding.editMention)
		val picked = pickedImageUrl?.takeIf { !it.isBlank() }
		if (picked != null) {
			uploadImageThenSubmit(text, picked)
			return
		}
		setSubmitting(true)
		submitListener?.invoke(text, presetImageUrl)
	}

	/**
	 * After a successful upload the URL is moved into presetImageUrl and pickedImageUrl is
	 * cleared, so a later submit does not upload the same file again.
	 */
	private fun uploadImageThenSubmit(content: String, imagePath: String) {
		if (submitting) return
		setSubmitting(true)
		val loading = activity as? LoadingView
		loading?.showLoading()
		val listener = object : BatchUploader.UploadListener<List<OssData>> {

			override fun onProgress(state: Int, progress: Int, total: Int) {
				/* no-op */
			}

			// Returns null, so no batch check result is supplied to the uploader.
			override fun checkBatch(fileList: List<File>?): OssBatchUpdateCheckResult? {
				return null
			}

			override fun onSuccess(result: List<OssData>?) {
				// If the view is gone by the time the upload finishes, only the overlay is
				// dismissed and nothing is sent.
				if (!isAdded || binding == null) {
					loading?.dismissLoading()
					return
				}
				// A missing or blank URL is handled like an upload error: the preview is cleared
				// and submitting is reset.
				val url = result?.firstOrNull()?.url?.takeIf { !it.isBlank() }
				if (url == null) {
					clearImagePreview()
					ToastUtils2.showShort("上传失败")
					loading?.dismissLoading()
					setSubmitting(false)
					return
				}
				pickedImageUrl = null
				presetImageUrl = url
				// 发表后保持加载中，等待外部处理完成（由 isCommentLoading 触发关闭）
				loadingShown = true
				submitListener?.invoke(content, presetImageUrl)
				// 如果外部没有进入加载状态，下一帧关闭加载中
				requireBinding.root.post {
					if (!isAdded) return@post
					if (viewModelDelegate.isCommentLoading.value == true) return@post
					loadingShown = false
					loading?.dismissLoading()
					setSubmitting(false)
				}
			}

			override fun onError(code: Int, message: String) {
				if (!isAdded || binding == null) {
					loading?.dismissLoading()
					return
				}
				clearImagePreview()
				ToastUtils2.showShort(message)
				loading?.dismissLoading()
				setSubmitting(false)
			}
		}
		// A single-file upload through BatchUploader with an ImageAuditor.
		BatchUploader(ImageAuditor()).startUpload(requireContext(), listOf(File(imagePath)), listener)
	}

	private fun getMentionQuery(): String? {
		val editable = requireBinding.editMention.text ?: return null
		val range = MentionHelper.findMentionRangeAt(editable, requireBinding.editMention.selectionStart) ?: return null
		val query = editable.subSequence(range.first + 1, range.second).toString()
		return if (query.isBlank()) null else query
	}

	/**
	 * Points mentionStart at the '@' of the mention under the cursor, or -1 when there is none or
	 * the text is null.
	 */
	private fun updateMentionStart() {
		val editable = requireBinding.editMention.text
		if (editable == null) {
			mentionStart = -1
			return
		}
		val range = MentionHelper.findMentionRangeAt(editable, requireBinding.editMention.selectionStart)
		mentionStart = range?.first ?: -1
	}

	/**
	 * Starting, or a refresh, resyncs the adapter's selected IDs with the mentions already in the
	 * text; every current caller passes preserveScroll = true, so page 1 is reloaded on each call.
	 */
	private fun startMention(refresh: Boolean, preserveScroll: Boolean) {
		val started = !mentionActive
		if (started || refresh) {
			syncMentionUsers()
			mentionActive = true
			updateMentionStart()
		}
		if (refresh || started || preserveScroll) {
			loadMentions(true)
		}
	}

	private fun syncMentionUsers() {
		mentionAdapter?.setSelectedIds(MentionHelper.getMentionedUserIds(requireBinding.editMention))
	}

	/**
	 * A refresh is allowed while another request is in flight, and the new token supersedes the
	 * old one; load-more is refused while loading or once hasMore is false.
	 */
	private fun loadMentions(refresh: Boolean) {
		if (!mentionActive) return
		if (mentionLoading && !refresh) return
		if (!refresh && !hasMore) return
		val keyword = getMentionQuery()
		val page = if (refresh) 1 else nextPage
		val token = ++requestSeq
		mentionLoading = true
		if (refresh) {
			nextPage = 1
			hasMore = true
			// If the panel is already visible, its old items stay until the response replaces
			// them; otherwise the list is emptied first.
			if (requireBinding.layoutContainer.visibility != View.VISIBLE) {
				mentionAdapter?.setUsers(emptyList())
			}
			requireBinding.progressLoading.visibility = View.GONE
			mentionAdapter?.setFooterVisible(false)
		} else {
			mentionAdapter?.setFooterVisible(true)
		}
		MentionCandidateLoader.loadPage(page, 10, keyword = keyword) { result ->
			if (!isAdded || token != requestSeq) return@loadPage
			mentionLoading = false
			requireBinding.progressLoading.visibility = View.GONE
			mentionAdapter?.setFooterVisible(false)
			if (!mentionActive) return@loadPage
			hasMore = result.hasMore
			if (refresh) {
				// Empty with a keyword means no user matches: the typed text is marked and the
				// mention is cancelled; empty without a keyword just hides the panel and stops
				// paging.
				if (result.list.isEmpty()) {
					if (!keyword.isNullOrBlank()) {
						MentionHelper.markMentionAtCursor(requireBinding.editMention)
						cancelMention()
						return@loadPage
					}
					hasMore = false
					mentionAdapter?.setUsers(emptyList())
					setMentionPanelVisible(visible = false, updateLayout = true)
					return@loadPage
				}
				mentionAdapter?.setUsers(result.list)
				showMentionPanel()
				requireBinding.recyclerMentions.scrollToPosition(0)
			} else {
				mentionAdapter?.appendUsers(result.list)
			}
			// The page number advances only when the server reports more results.
			if (result.hasMore) {
				nextPage = page + 1
			}
		}
	}

	private fun showMentionPanel() {
		setMentionPanelVisible(visible = true, updateLayout = true)
	}

	/**
	 * Increments requestSeq so any response still in flight is ignored, resets paging and hides
	 * the panel.
	 */
	private fun cancelMention() {
		if (!mentionActive) return
		mentionActive = false
		mentionStart = -1
		mentionLoading = false
		hasMore = true
		nextPage = 1
		requestSeq++
		requireBinding.progressLoading.visibility = View.GONE
		setMentionPanelVisible(visible = false, updateLayout = true)
		mentionAdapter?.clear()
	}

	/**
	 * Drops both URLs, restores the smaller bottom padding and hides the preview; the dependent
	 * layout is recalculated after the next frame.
	 */
	private fun clearImagePreview() {
		val b = binding ?: return
		presetImageUrl = null
		pickedImageUrl = null
		b.imageAvatar.setImageResource(0)
		applyInputPadding(false)
		b.layoutInput.visibility = View.GONE
		b.root.post {
			updateInputLayout()
			relayoutCommentInput()
			updateSendButtonState()
		}
	}

	private fun showImagePreview() {
		val b = binding ?: return
		applyInputPadding(true)
		// The height is computed for the preview as visible before it actually becomes visible,
		// because computeInputAreaHeight would otherwise read the current GONE state.
		val maxHeight = computeInputAreaHeight(layoutContainerVisible = null, layoutInputVisible = true)
		if (maxHeight != null) {
			setInputMaxHeight(maxHeight)
		}
		b.layoutInput.visibility = View.VISIBLE

		// 强制重新测量布局
		b.layoutTools.requestLayout()
		// 确保子View重新布局完成后再更新输入框高度

		b.root.post {
			updateInputLayout()
			relayoutCommentInput()
			updateSendButtonState()
		}
	}

	/**
	 * Whitespace-only text does not count, but an attached image alone is enough to send.
	 */
	private fun hasSubmittableContent(): Boolean {
		val text = MentionHelper.getMarkupText(requireBinding.editMention).trim().toString()
		return text.isNotEmpty() || !pickedImageUrl.isNullOrBlank() || !presetImageUrl.isNullOrBlank()
	}

	/**
	 * Posted so the soft keyboard request runs after focus and layout have settled; it is skipped
	 * if the view has been destroyed.
	 */
	private fun showKeyboardAfterLayout(target: EditText) {
		target.post {
			if (!isAdded || binding == null) return@post
			val ctx = context ?: return@post
			val inputManager = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
			inputManager.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
		}
	}

	private fun hideKeyboard() {
		val rootView = binding?.root ?: return
		val ctx = context ?: return
		val inputManager = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		inputManager.hideSoftInputFromWindow(rootView.windowToken, 0)
	}

	/**
	 * Requests focus now and shows the keyboard in a task that replaces any earlier pending one;
	 * scheduleFocusRestore uses a delay of 100 ms.
	 */
	fun focusCommentInputDelayed(delayMs: Long = 0L) {
		val box = binding ?: return
		if (!isAdded) return
		box.editMention.requestFocus()
		val task = Runnable {
			val target = binding?.editMention ?: return@Runnable
			if (!isAdded) return@Runnable
			target.requestFocus()
			showKeyboardAfterLayout(target)
		}
		pendingFocus?.let { binding?.editMention?.removeCallbacks(it) }
		pendingFocus = task
		if (delayMs <= 0L) {
			box.editMention.post(task)
		} else {
			box.editMention.postDelayed(task, delayMs)
		}
	}

	fun scheduleFocusRestore() {
		launchingExternal = false
		focusCommentInputDelayed(100L)
	}

	/**
	 * Reveals the bottom container once. A non-forced call waits for a running keyboard animation
	 * until the deadline; the forced call from updateImeState reveals it during the animation and
	 * leaves imeAnimating set.
	 */
	fun showInputContainer(force: Boolean = false) {
		if (!inputPending) return
		val b = binding ?: return
		if (!isAdded) return
		if (imeAnimating && !force && SystemClock.uptimeMillis() < animationDeadline) {
			b.root.postDelayed({ showInputContainer() }, 32L)
			return
		}
		if (!force) {
			imeAnimating = false
		}
		inputPending = false
		cancelPendingShow()

		val container = b.layoutBottom
		container.animate().cancel()
		applyImeTranslation(imeHeight)
		// Layout is recalculated only when no keyboard animation is running; during one, the
		// per-frame callbacks handle it.
		if (!imeAnimating) {
			updateImeLayout(imeHeight)
		}
		b.divider.isClickable = !submitting
		// Example: with keyboardShown false and a keyboard inset of 800, applyImeTranslation sets
		// translationY to -800; the animation then starts at -800 + dpToPx(20) at alpha 0 and
		// slides to -800 at alpha 1 over 300 ms.
		val endTranslationY = container.translationY
		val startOffsetPx = SDDisplayHelper.dpToPx(20).toFloat()

		animating = true
		container.alpha = 0f
		container.translationY = endTranslationY + startOffsetPx
		container.visibility = View.VISIBLE
		container.animate()
			.alpha(1f)
			.translationY(endTranslationY)
			.setDuration(300L)
			.setInterpolator(INTERPOLATOR)
			.withEndAction {
				animating = false
				if (!isAdded || binding == null) return@withEndAction
				container.alpha = 1f
				applyImeTranslation(imeHeight)
			}
			.start()
	}

	/**
	 * The padding values dpToPx(66) and dpToPx(10) must match those in computeInputAreaHeight,
	 * which assumes the same bottom padding when it sizes the field.
	 */
	private fun applyInputPadding(hasImage: Boolean) {
		val b = binding ?: return
		b.editMention.setPadding(
			b.editMention.paddingStart,
			b.editMention.paddingTop,
			b.editMention.paddingEnd,
			if (hasImage) getInputBottomPadding() else SDDisplayHelper.dpToPx(10)
		)
	}

	private fun getInputBottomPadding(): Int {
		return SDDisplayHelper.dpToPx(66)
	}

	/**
	 * On API 30 and above, uses the current window metrics; on older versions, the real display
	 * metrics; without an activity, the resources' display height.
	 */
	private fun getScreenHeight(): Int {
		val max = activity?.windowManager?.let { wm ->
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				wm.currentWindowMetrics.bounds.height()
			} else {
				val metrics = DisplayMetrics()
				@Suppress("DEPRECATION")
				wm.defaultDisplay.getRealMetrics(metrics)
				metrics.heightPixels
			}
		}
		return max ?: resources.displayMetrics.heightPixels
	}

	/**
	 * Returns early when the value is unchanged, avoiding a layout pass; the height is forced back
	 * to WRAP_CONTENT so maxHeight can take effect.
	 */
	private fun setInputMaxHeight(maxHeight: Int) {
		val target = binding?.editMention ?: return
		if (target.maxHeight == maxHeight) return
		target.maxHeight = maxHeight
		val lp = target.layoutParams
		if (lp != null && lp.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
			lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
			target.layoutParams = lp
		}
		target.requestLayout()
	}

	fun setOnDismissListener(listener: () -> Unit) {
		onDismissListener = listener
	}

	fun setOnSubmitListener(listener: (content: String, imageUrl: String?) -> Unit) {
		submitListener = listener
	}

	/**
	 * The 12 and 16 values must match layoutToolMarginTop in computeInputAreaHeight, or the
	 * computed input height will be wrong by the difference.
	 */
	private fun applyPanelMargin(layoutContainerVisible: Boolean, updateLayout: Boolean) {
		val b = binding ?: return
		val lp = b.layoutLeft.layoutParams as? ViewGroup.MarginLayoutParams ?: return
		val targetTop = SDDisplayHelper.dpToPx(if (layoutContainerVisible) 12 else 16)
		if (lp.topMargin != targetTop) {
			lp.topMargin = targetTop
			b.layoutLeft.layoutParams = lp
		}
		if (updateLayout) {
			b.root.post { updateInputLayout() }
		}
	}

	/**
	 * A height below dpToPx(64) counts as keyboard closed and refreshes fullHeight; otherwise the
	 * keyboard limit is updated and the keyboard mode may be decided. The forced updateInputLayout
	 * runs even during an animation.
	 */
	private fun updateImeLayout(height: Int) {
		val b = binding ?: return
		val boxHeight = b.root.height
		if (boxHeight <= 0) return
		if (height < SDDisplayHelper.dpToPx(64)) {
			fullHeight = boxHeight
		} else {
			updateMaxInputHeight(height)
			if (keyboardShown == null && isKeyboardVisible()) {
				keyboardShown = true
			}
		}
		applyImeTranslation(height)
		updateInputLayout(true)
	}

	/**
	 * keyboardShown true or null gives translation 0; false gives minus the keyboard height, for
	 * example -800 for an 800 px inset. A height of zero or less also records the current root
	 * height as fullHeight.
	 */
	private fun applyImeTranslation(height: Int) {
		if (animating) return
		val b = binding ?: return
		val container = b.layoutBottom
		val currentHeight = b.root.height
		if (currentHeight <= 0) return
		if (height <= 0) {
			fullHeight = currentHeight
		}
		val target = when (keyboardShown) {
			true -> 0f
			false -> if (height > 0) -height.toFloat() else 0f
			null -> 0f
		}
		if (container.translationY != target) {
			container.translationY = target
		}
	}

	/**
	 * The panel fades in over 180 ms when shown and disappears at once when hidden; if the height
	 * cannot be computed yet, for example before the root is laid out, visibility is left
	 * unchanged.
	 */
	private fun setMentionPanelVisible(visible: Boolean, updateLayout: Boolean) {
		val b = binding ?: return
		val wasVisible = b.layoutContainer.visibility == View.VISIBLE
		val maxHeight = computeInputAreaHeight(layoutContainerVisible = visible, layoutInputVisible = null) ?: return
		if (updateLayout && wasVisible != visible) {
			if (visible) {
				applyMentionPanelVisibility(b, visible, maxHeight)
				b.layoutContainer.alpha = 0f
				b.layoutContainer.animate()
					.alpha(1f)
					.setDuration(180L)
					.setInterpolator(AccelerateDecelerateInterpolator())
					.start()
			} else {
				b.layoutContainer.alpha = 1f
				applyMentionPanelVisibility(b, visible, maxHeight)
			}
		} else {
			b.layoutContainer.alpha = 1f
			applyMentionPanelVisibility(b, visible, maxHeight)
		}
	}

	private fun applyMentionPanelVisibility(b: DialogBottomCommentMentionBinding, visible: Boolean, maxHeight: Int) {
		b.layoutContainer.animate().cancel()
		b.layoutContainer.visibility = if (visible) View.VISIBLE else View.GONE
		applyPanelMargin(visible, false)
		setInputMaxHeight(maxHeight)
		relayoutCommentInput()
	}

	/**
	 * Example: with root height 2000 at screen Y 0, topBoundary 232 and dpToPx(120) equal to 360,
	 * topMargin is 232 within the range 0 to 1640; an inputHeightLimit of 900 raises it to 2000 -
	 * 900 = 1100.
	 */
	private fun updateInputTopMargin() {
		val b = binding ?: return
		if (topBoundary <= 0) {
			measureTopBoundary()
		}
		if (topBoundary <= 0) return
		val container = b.layoutBottom
		val lp = container.layoutParams as? FrameLayout.LayoutParams ?: return
		val rootHeight = b.root.height
		if (rootHeight <= 0) return

		// 获取根视图在屏幕上的位置（用于反向计算相对父容器的偏移）
		val rootLocation = IntArray(2)
		b.root.getLocationOnScreen(rootLocation)

		val maxTopMargin = (rootHeight - SDDisplayHelper.dpToPx(120)).coerceAtLeast(0)
		var topMargin = (topBoundary - rootLocation[1]).coerceIn(0, maxTopMargin)
		if (inputHeightLimit > 0) {
			val minTopFromLimit = (rootHeight - inputHeightLimit).coerceAtLeast(0)
			topMargin = maxOf(topMargin, minTopFromLimit).coerceIn(0, maxTopMargin)
		}
		if (lp.topMargin == topMargin && lp.gravity == Gravity.BOTTOM) return

		lp.topMargin = topMargin
		lp.gravity = Gravity.BOTTOM
		container.layoutParams = lp
	}

	/**
	 * Removes the posted reveal task so it cannot run after the container has been shown or the
	 * view destroyed.
	 */
	private fun cancelPendingShow() {
		val task = pendingShow ?: return
		view?.removeCallbacks(task)
		pendingShow = null
	}

	/**
	 * Takes the smallest of several caps: root height minus top margin, visible frame bottom minus
	 * topBoundary, the keyboard limit and inputHeightLimit, with a floor of dpToPx(120). While the
	 * keyboard is open, it also tightens inputHeightLimit and raises peakImeHeight.
	 */
	private fun computeMaxInputHeight(): Int? {
		val b = binding ?: return null
		if (b.root.height <= 0) return null
		if (topBoundary <= 0) {
			measureTopBoundary()
		}
		val minHeight = SDDisplayHelper.dpToPx(120)
		// The margin already set by updateInputTopMargin is preferred over one derived from the
		// root's screen position.
		val existingTopMargin = (b.layoutBottom.layoutParams as? FrameLayout.LayoutParams)
			?.topMargin
			?.takeIf { it >= 0 }

		// 顶部边界限制
		val topMargin = existingTopMargin ?: run {
			val rootLocation = IntArray(2)
			b.root.getLocationOnScreen(rootLocation)
			(topBoundary - rootLocation[1]).coerceAtLeast(0)
		}
		val maxByTopMargin = (b.root.height - topMargin).coerceAtLeast(minHeight)

		// 可见窗口区域限制
		val visibleRect = Rect()
		b.root.getWindowVisibleDisplayFrame(visibleRect)
		val maxByVisibleFrame = if (visibleRect.bottom > visibleRect.top && topBoundary > 0) {
			(visibleRect.bottom - topBoundary).coerceAtLeast(minHeight)
		} else {
			maxByTopMargin
		}

		val currentImeHeight = imeHeight
		val maxByIme = when {
			currentImeHeight > 0 -> computeKeyboardHeightLimit(currentImeHeight)
			peakImeHeight > 0 -> computeKeyboardHeightLimit(peakImeHeight)
			else -> null
		}

		var maxHeight = minOf(maxByTopMargin, maxByVisibleFrame)
		if (maxByIme != null) {
			maxHeight = minOf(maxHeight, maxByIme)
		}
		if (inputHeightLimit > 0) {
			maxHeight = minOf(maxHeight, inputHeightLimit)
		}

		// 仅在键盘弹起时更新全局限制和峰值
		if (currentImeHeight >= SDDisplayHelper.dpToPx(64)) {
			inputHeightLimit = if (inputHeightLimit > 0) {
				minOf(inputHeightLimit, maxHeight)
			} else {
				maxHeight
			}
			// 同步更新峰值
			if (currentImeHeight > peakImeHeight) {
				peakImeHeight = currentImeHeight
			}
		}
		// 兜底：确保不小于最小高度
		return maxHeight.coerceAtLeast(minHeight)
	}

	/**
	 * Example: a root view 2400 px tall whose visible frame ends at 1600 gives 800; a negative
	 * difference becomes 0.
	 */
	private fun getBottomInsetHeight(): Int {
		val b = binding ?: return 0
		val visibleRect = Rect()
		b.root.getWindowVisibleDisplayFrame(visibleRect)
		val rootView = b.root.rootView ?: return 0
		return (rootView.height - visibleRect.bottom).coerceAtLeast(0)
	}

	/**
	 * Lets the caller re-enable sending, for example after a failed post, as long as the view
	 * still exists.
	 */
	fun resetSubmitting() {
		if (!isAdded || binding == null) return
		setSubmitting(false)
	}

	/**
	 * Keeps the bottom container's height at WRAP_CONTENT so its size follows the capped input
	 * height.
	 */
	private fun resetInputHeight() {
		val b = binding ?: return
		val bottomLayoutContainer = b.layoutBottom
		val lp = bottomLayoutContainer.layoutParams ?: return
		if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) return
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
		bottomLayoutContainer.layoutParams = lp
	}

	/**
	 * Resize detection: for example, fullHeight 2400 and a current root height of 1600 is more
	 * than dpToPx(40) shorter, so the root is taken to have resized for the keyboard.
	 */
	private fun isKeyboardVisible(): Boolean {
		val b = binding ?: return false
		val boxHeight = b.root.height
		return boxHeight > 0 && fullHeight > 0 && boxHeight < fullHeight - SDDisplayHelper.dpToPx(40)
	}

	/**
	 * Subtracts the heights and margins of the container's other children from the maximum height;
	 * layoutLeft's own height is not subtracted, only its margins, with the top margin taken from
	 * the 12/16 rule so a pending panel change is reflected. The result never falls below a 24 px
	 * line plus the field's padding.
	 */
	private fun computeInputAreaHeight(layoutContainerVisible: Boolean?, layoutInputVisible: Boolean?): Int? {
		val b = binding ?: return null
		if (!isAdded) return null
		if (b.root.height <= 0) return null

		val maxHeight = computeMaxInputHeight() ?: return null
		val bottomLayoutContainer = b.layoutBottom
		val etCommentInput = b.editMention
		val layoutContainerVisibleResolved = layoutContainerVisible
			?: (b.layoutContainer.visibility == View.VISIBLE)
		val layoutInputVisibleResolved = layoutInputVisible
			?: (b.layoutInput.visibility == View.VISIBLE)

		var contentHeight = bottomLayoutContainer.paddingTop + bottomLayoutContainer.paddingBottom
		for (i in 0 until bottomLayoutContainer.childCount) {
			val child = bottomLayoutContainer.getChildAt(i)
			if (child == b.layoutLeft) continue
			// The mention panel is measured when it is supposed to be visible, even if it is still
			// GONE, so the space is reserved before it appears.
			if (child == b.layoutContainer) {
				if (!layoutContainerVisibleResolved) continue
				val lp = child.layoutParams as? ViewGroup.MarginLayoutParams
				contentHeight += measureViewHeight(child, bottomLayoutContainer.width) +
					(lp?.topMargin ?: 0) + (lp?.bottomMargin ?: 0)
				continue
			}
			if (child.visibility == View.GONE) continue
			val lp = child.layoutParams as? ViewGroup.MarginLayoutParams
			contentHeight += measureViewHeight(child, bottomLayoutContainer.width) +
				(lp?.topMargin ?: 0) + (lp?.bottomMargin ?: 0)
		}

		val layoutToolMarginTop = SDDisplayHelper.dpToPx(if (layoutContainerVisibleResolved) 12 else 16)
		val layoutToolMarginBottom = (b.layoutLeft.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
		contentHeight += layoutToolMarginTop + layoutToolMarginBottom

		val minInputHeight = SDDisplayHelper.dpToPx(24)
		val basePadding = if (layoutInputVisibleResolved) {
			getInputBottomPadding()
		} else {
			SDDisplayHelper.dpToPx(10)
		}
		return (maxHeight - contentHeight).coerceAtLeast(minInputHeight + etCommentInput.paddingTop + basePadding)
	}

	/**
	 * Example: screen 2400, topBoundary 232 and keyboard 800 give 1368; the result is not allowed
	 * below dpToPx(120), and a zero or negative inset gives null.
	 */
	private fun computeKeyboardHeightLimit(imeHeight: Int): Int? {
		var height = imeHeight
		if (height <= 0) return null
		if (topBoundary <= 0) {
			measureTopBoundary()
		}
		if (height <= 0) {
			height = peakImeHeight
		}
		if (height <= 0) return null
		val screenHeight = getScreenHeight()
		val limit = screenHeight - topBoundary - height
		return limit.coerceAtLeast(SDDisplayHelper.dpToPx(120))
	}

	/**
	 * Ignores heights below dpToPx(64), so a closed keyboard never relaxes or tightens the limit.
	 */
	private fun updateMaxInputHeight(imeHeight: Int) {
		if (imeHeight < SDDisplayHelper.dpToPx(64)) return
		val limit = computeKeyboardHeightLimit(imeHeight) ?: return
		inputHeightLimit = if (inputHeightLimit > 0) {
			minOf(inputHeightLimit, limit)
		} else {
			limit
		}
		if (imeHeight > peakImeHeight) {
			peakImeHeight = imeHeight
		}
	}

	/**
	 * Skipped during a keyboard animation unless forced; the order matters because
	 * computeInputAreaHeight reads the top margin that updateInputTopMargin sets.
	 */
	private fun updateInputLayout(force: Boolean = false) {
		if (imeAnimating && !force) return

		updateInputTopMargin()
		computeMaxInputHeight() ?: return
		val h = computeInputAreaHeight(null, null) ?: return
		setInputMaxHeight(h)
		resetInputHeight()

	}

	/**
	 * forceLayout together with requestLayout makes the field measure again even if its parameters
	 * are unchanged; the scroll is adjusted after that pass.
	 */
	private fun relayoutCommentInput() {
		val b = binding ?: return
		val etCommentInput = b.editMention
		val lp = etCommentInput.layoutParams
		if (lp != null && lp.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
			lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
			etCommentInput.layoutParams = lp
		}
		etCommentInput.forceLayout()
		etCommentInput.requestLayout()
		etCommentInput.post { adjustInputScroll(etCommentInput) }
	}

	/**
	 * A null layout means the text has not been laid out yet, so only the sizing is recalculated.
	 */
	private fun adjustInputScroll(editText: MentionEditText) {
		if (binding == null) return
		val layout = editText.layout
		if (layout == null) {
			updateInputLayout()
			return
		}

		val visibleHeight = (editText.height - editText.paddingTop - editText.paddingBottom).coerceAtLeast(0)
		// Content that fits is scrolled back to the top; taller content is scrolled to keep the
		// cursor, clamped to the text length, in view.
		if (layout.height <= visibleHeight) {
			if (editText.scrollY != 0) {
				editText.scrollTo(0, 0)
			}
		} else {
			val cursor = editText.selectionEnd
			val textLength = editText.text?.length ?: 0
			val safeCursor = cursor.coerceIn(0, textLength)
			editText.bringPointIntoView(safeCursor)
		}
		updateInputLayout()
	}

	/**
	 * Uses the real height of a visible, laid-out child; otherwise measures it with the parent
	 * width exactly, or unspecified when the width is unknown, and an unbounded height.
	 */
	private fun measureViewHeight(child: View, parentWidth: Int): Int {
		if (child.height > 0 && child.visibility == View.VISIBLE) {
			return child.height
		}
		child.measure(
			if (parentWidth > 0) View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
			else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
			View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
		)
		return child.measuredHeight.coerceAtLeast(0)
	}

	/**
	 * Shows a disabled send button at half opacity.
	 */
	private fun updateSendButtonState() {
		val b = binding ?: return
		val enabled = hasSubmittableContent() && !submitting
		b.textSend.isEnabled = enabled
		b.textSend.alpha = if (enabled) 1f else 0.5f
	}

	/**
	 * The field is updated even after the view is gone, so a later submit is still blocked; the
	 * views are touched only while the binding exists.
	 */
	private fun setSubmitting(submitting: Boolean) {
		this.submitting = submitting
		val b = binding ?: return
		b.imageEmoji.isEnabled = !submitting
		b.imageAt.isEnabled = !submitting
		b.divider.isClickable = !submitting
		b.textSend.text = "发送"
		updateSendButtonState()
	}

	/**
	 * Resets the keyboard and reveal fields and hides the bottom container at zero translation,
	 * ready for the reveal animation.
	 */
	private fun resetInputState() {
		val b = binding ?: return
		inputPending = true
		animating = false
		imeHeight = 0
		imeAnimating = false
		keyboardShown = null
		fullHeight = 0
		b.root.setBackgroundResource(R.color.B)
		b.divider.visibility = View.VISIBLE
		b.divider.isClickable = !submitting
		b.layoutBottom.animate().cancel()
		b.layoutBottom.alpha = 1f
		b.layoutBottom.translationY = 0f
		b.layoutBottom.visibility = View.INVISIBLE
	}

	/**
	 * The first frames decide the mode: a root that has already shrunk means resize (true);
	 * otherwise, once the animation is at least 45% done with a height of at least dpToPx(64), the
	 * root is not resizing (false) and the container follows the keyboard. A pending reveal is
	 * forced as soon as the mode is known.
	 */
	private fun updateImeState(height: Int, fraction: Float) {
		if (keyboardShown == null) {
			// 首次更新，判断初始状态
			when {
				isKeyboardVisible() -> {
					keyboardShown = true
					applyImeTranslation(0)
				}

				fraction >= 0.45f && height >= SDDisplayHelper.dpToPx(64) -> {
					keyboardShown = false
					applyImeTranslation(height)
				}

				else -> Unit
			}
		} else {
			// 后续更新，根据当前状态处理
			when (keyboardShown) {
				true -> applyImeTranslation(0)
				false -> applyImeTranslation(height)
				null -> Unit
			}
		}
		if (inputPending) {
			if (keyboardShown != null) {
				showInputContainer(force = true)
			}
		}
	}

	/**
	 * During an animation only the height is stored, since onEnd applies it later; afterwards it
	 * refreshes fullHeight or decides the mode, lays out, and reveals a pending container once the
	 * keyboard is known to be up.
	 */
	private fun applyImeHeight(height: Int) {
		if (binding == null || !isAdded) return
		if (imeAnimating) {
			imeHeight = height
			return
		}
		imeHeight = height
		if (height < SDDisplayHelper.dpToPx(64)) {
			val rootHeight = binding?.root?.height ?: 0
			if (rootHeight > 0) {
				fullHeight = rootHeight
			}
		} else if (keyboardShown == null && isKeyboardVisible()) {
			keyboardShown = true
		}
		updateImeLayout(height)
		if (inputPending) {
			if (keyboardShown == true || isKeyboardVisible()) {
				showInputContainer()
			} else if (keyboardShown == false && height >= SDDisplayHelper.dpToPx(64)) {
				showInputContainer()
			}
		}
	}

}
