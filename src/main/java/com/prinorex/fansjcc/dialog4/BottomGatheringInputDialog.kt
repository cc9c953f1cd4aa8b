/*
 * Shows a bottom sheet with a text field and opens the keyboard as soon as it starts. It keeps the
 * panel above the keyboard or navigation bar by changing the root view's bottom padding. onStart
 * installs an insets listener, a keyboard animation callback and a touch listener on the decor
 * view, then posts the focus request. A touch outside the container cancels the dialog, and the
 * title button submits the trimmed text. Every dismiss goes through prepareDismiss, which sets
 * isDismissing; the insets, touch and keyboard paths check that flag and do nothing once it is
 * set.
 */
package com.prinorex.fansjcc.dialog4

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.DialogBottomGatheringInputBinding
import com.prinorex.fansjcc.image.setThrottledClick

/**
 * 底部弹窗：支持键盘弹起时上移，点击空白区域消失。
 */
class BottomGatheringInputDialog : SDBottomSheetDialogFragment() {

    private var onSubmitListener: ((String) -> Unit)? = null
    fun setOnSubmitListener(listener: (String) -> Unit) {
        onSubmitListener = listener
    }

    /**
     * Called both from onCancel, for example on back press, and from an outside touch, which
     * dismisses directly and so never reaches onCancel.
     */
    var onCancelListener: (() -> Unit)? = null

    private var binding: DialogBottomGatheringInputBinding? = null
    private val bindingRequired get() = binding!!

    /** dismiss() 开始后置位，此后不再处理 insets、触摸与弹出键盘 */
    private var isDismissing = false

    override fun addContentView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.k2, null, false)
        binding = DialogBottomGatheringInputBinding.bind(view)
        return view
    }

    /**
     * setupPublishButton uses bindingRequired, so this must run after addContentView has set the
     * binding.
     */
    override fun init() {
        setCancelable(true)
        setupPublishButton()
    }

    override fun onStart() {
        super.onStart()
        // 点击外部由 decorView 的触摸监听处理
        dialog?.setCanceledOnTouchOutside(false)

        dialog?.window?.apply {
            // SOFT_INPUT_STATE_ALWAYS_VISIBLE | SOFT_INPUT_ADJUST_RESIZE：显示键盘，窗口随键盘调整尺寸
            setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
            )
            // 取消窗口进出动画
            setWindowAnimations(0)
        }
        // The listeners go on only after the window mode is set, and the focus request is posted
        // so it runs once the field is attached.
        installInsetsAnimation()
        installTouchListener()
        bindingRequired.inputField.post { requestInputFocus() }
    }

    /**
     * Every dismissal, including the submit and outside-touch paths, first stops insets handling
     * and hides the keyboard.
     */
    override fun dismiss() {
        prepareDismiss()
        super.dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        onCancelListener?.invoke()
        super.onCancel(dialog)
    }

    /**
     * Removes the decor listeners before dropping the binding, so no callback can reach a null
     * binding afterwards.
     */
    override fun onDestroyView() {
        dialog?.window?.decorView?.setOnTouchListener(null)
        clearWindowInsetListeners()
        binding = null
        super.onDestroyView()
    }

    // ── Insets 处理 ──────────────────────────────────────────────────────────

    private fun installInsetsAnimation() {
        val decorView = dialog?.window?.decorView ?: return

        // insets 变化时重新计算底部 padding
        ViewCompat.setOnApplyWindowInsetsListener(decorView) { _, insets ->
            applyInsets(insets)
            // The insets are returned unconsumed, so other views still receive them.
            insets
        }

        // 键盘动画每帧及结束时同步刷新 padding
        ViewCompat.setWindowInsetsAnimationCallback(
            decorView,
            object : WindowInsetsAnimationCompat.Callback(
                WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP
            ) {
                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>,
                ): WindowInsetsCompat {
                    applyInsets(insets)
                    return insets
                }

                // Re-reads the final root insets so the padding matches the settled state after
                // the animation.
                override fun onEnd(animation: WindowInsetsAnimationCompat) {
                    if (!isDismissing) {
                        ViewCompat.getRootWindowInsets(decorView)?.let(::applyInsets)
                    }
                }
            })

        // 安装后主动请求一次 insets 分发
        ViewCompat.requestApplyInsets(decorView)
    }

    /**
     * Example: with the keyboard up (ime bottom 800) the padding becomes 0; with it closed and a
     * navigation bar of 126 the padding becomes 126; if the nav inset is 0 but SDDisplayHelper
     * still reports a bar, its height is used instead.
     */
    private fun applyInsets(insets: WindowInsetsCompat) {
        if (isDismissing) return
        val v = view ?: return
        if (binding == null) return

        // 面板位移归零，只用底部 padding 处理避让
        binding!!.container.translationY = 0f

        val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        if (imeBottom > 0) {
            // 键盘打开时底部 padding 置 0
            if (v.paddingBottom != 0) v.setPadding(0, 0, 0, 0)
            return
        }

        // 键盘关闭时以导航栏高度作底边距
        val navBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        val bottomPadding = if (navBottom > 0) {
            navBottom
        } else if (SDDisplayHelper.hasNavigationBar(requireContext())) {
            SDDisplayHelper.getNavMenuHeight(requireContext())
        } else 0

        // Skips setPadding when the value is unchanged, avoiding an extra layout pass on every
        // animation frame.
        if (v.paddingBottom != bottomPadding) {
            v.setPadding(0, 0, 0, bottomPadding)
        }
    }

    // ── 点击空白区域关闭 ──────────────────────────────────────────────────────

    private fun installTouchListener() {
        val decorView = dialog?.window?.decorView ?: return
        decorView.setOnTouchListener { _, event ->
            if (isDismissing || event.action != MotionEvent.ACTION_DOWN) return@setOnTouchListener false
            if (binding == null) return@setOnTouchListener false

            // getGlobalVisibleRect and rawX/rawY are both in screen coordinates, so the
            // containment test compares like with like.
            val containerRect = Rect()
            bindingRequired.container.getGlobalVisibleRect(containerRect)
            val x = event.rawX.toInt()
            val y = event.rawY.toInt()

            if (containerRect.contains(x, y)) {
                false           // 点击在内容区，让子视图正常处理
            } else {
                onCancelListener?.invoke()
                dismiss()
                true
            }
        }
    }

    // ── 发布按钮 ─────────────────────────────────────────────────────────────

    private fun setupPublishButton() {
        // Empty or whitespace-only input does nothing and leaves the dialog open; otherwise "  hi
        // " is sent as "hi" and the dialog closes.
        bindingRequired.titleText.setThrottledClick {
            val content = bindingRequired.inputField.text.toString().trim()
            if (content.isNotEmpty()) {
                onSubmitListener?.invoke(content)
                dismiss()
            }
        }
    }

    // ── 键盘控制 ─────────────────────────────────────────────────────────────

    private fun requestInputFocus() {
        bindingRequired.inputField.requestFocus()
        focusEditText(bindingRequired.inputField)
    }

    /**
     * Showing the keyboard waits a frame so the focus change has taken effect first.
     */
    private fun focusEditText(text: EditText) {
        if (isDismissing) return
        // post 到下一帧再弹出键盘
        text.post { showKeyboard(text) }
    }

    private fun showKeyboard(text: EditText) {
        if (isDismissing) return
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Needs the root's window token, so it is skipped once the binding is gone.
     */
    private fun hideKeyboard() {
        if (binding == null) return
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(bindingRequired.root.windowToken, 0)
    }

    /**
     * Runs only once, because dismiss can be reached again through the base class or from several
     * paths.
     */
    private fun prepareDismiss() {
        if (isDismissing) return
        isDismissing = true
        // The listeners are removed before the soft-input mode changes, so the resize caused by
        // hiding the keyboard cannot reapply padding.
        clearWindowInsetListeners()
        // SOFT_INPUT_STATE_HIDDEN | SOFT_INPUT_ADJUST_NOTHING：隐藏键盘，窗口不再随键盘调整
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING,
        )
        binding?.inputField?.clearFocus()
        hideKeyboard()
        // 清零底部 padding
        view?.setPadding(0, 0, 0, 0)
    }

    private fun clearWindowInsetListeners() {
        val decorView = dialog?.window?.decorView ?: return
        ViewCompat.setOnApplyWindowInsetsListener(decorView, null)
        ViewCompat.setWindowInsetsAnimationCallback(decorView, null)
    }

}
