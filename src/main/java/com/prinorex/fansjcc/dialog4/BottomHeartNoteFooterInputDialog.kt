/*
 * A bottom sheet dialog holding one text field that sits directly on top of the soft keyboard,
 * configured by a Bundle built in newInstance and read by applyArguments during init. onStart sets
 * the window to resize for the keyboard, installs insets and animation listeners that feed
 * adjustBottomPadding, installs an outside-touch listener, then focuses the field and shows the
 * keyboard. Confirm trims and validates the text, hands it to confirmListener and dismisses; a
 * touch outside inputLayout or a cancel calls cancelCallback. The dismissed flag is set once by
 * dismissInternal and stops the insets, touch, focus and keyboard callbacks from acting
 * afterwards.
 */
package com.prinorex.fansjcc.dialog4

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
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
import com.prinorex.fansjcc.databinding.ViewHeartNoteEditFooterLayerTextBinding
import com.prinorex.fansjcc.font.FontLoader
import com.prinorex.fansjcc.font.TextFitter
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.toast.ToastUtils2

/**
 * 图层文字输入对话框：紧贴键盘上方。
 */
class BottomHeartNoteFooterInputDialog : SDBottomSheetDialogFragment() {

    /**
     * Set in addContentView and cleared in onDestroyView; binding throws if read outside that
     * span, so late callbacks use _binding instead.
     */
    private var _binding: ViewHeartNoteEditFooterLayerTextBinding? = null
    val binding: ViewHeartNoteEditFooterLayerTextBinding
        get() = _binding!!
    private var confirmListener: ((String) -> Unit)? = null
    private var cancelCallback: (() -> Unit)? = null
    /**
     * Only dismissInternal sets this, and nothing resets it, so one instance can be dismissed only
     * once.
     */
    private var dismissed = false
    /**
     * Keeps the root view above the navigation bar while the keyboard is hidden, and removes that
     * padding while the keyboard is up so the input sits directly on the keyboard.
     */
    private fun adjustBottomPadding(insets: WindowInsetsCompat) {
        if (dismissed) return
        val dialogView = view ?: return
        val b = _binding ?: return

        // Resets translationY on every pass so that no offset is left over from an earlier frame.
        b.inputLayout.translationY = 0f

        // Any nonzero IME bottom inset counts as the keyboard being visible.
        val imeVisible = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom > 0
        if (imeVisible) {
            if (dialogView.paddingBottom != 0) dialogView.setPadding(0, 0, 0, 0)
            return
        }

        val systemBottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        // Example: if systemBars reports 0 but hasNavigationBar is true, getNavMenuHeight is used
        // instead; if systemBars reports 48, the padding is 48.
        val bottomPadding = when {
            systemBottom > 0 -> systemBottom
            SDDisplayHelper.hasNavigationBar(requireContext()) ->
                SDDisplayHelper.getNavMenuHeight(requireContext())
            else -> 0
        }
        // Padding is set only when it changes, which avoids a relayout on every animation frame.
        if (dialogView.paddingBottom != bottomPadding) {
            dialogView.setPadding(0, 0, 0, bottomPadding)
        }
    }

    override fun addContentView() = LayoutInflater.from(context)
        .inflate(R.layout.view_heart_note_edit_footer_layer_text, null, false)
        .also { _binding = ViewHeartNoteEditFooterLayerTextBinding.bind(it) }

    /**
     * applyArguments reads binding, so it relies on addContentView having set _binding first.
     */
    override fun init() {
        isCancelable = true
        applyArguments()
    }


    /**
     * Called from onCancel and also from the outside-touch listener.
     */
    fun setCancelListener(listener: () -> Unit) {
        cancelCallback = listener
    }

    fun setConfirmListener(listener: (String) -> Unit) {
        confirmListener = listener
    }


    @Suppress("DEPRECATION")
    override fun onStart() {
        super.onStart()
        // Outside touches are handled by installTouchListener rather than by the dialog's own
        // cancel.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.let {
            // ADJUST_RESIZE shrinks the window above the keyboard, and window animations are
            // turned off.
            it.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
            it.setWindowAnimations(0)
        }
        installInsetsListeners()
        installTouchListener()


        // Posting defers focus and the keyboard request until the field is attached to the window.
        binding.etText.post {
            binding.etText.requestFocus()
            showKeyboardWhenReady(binding.etText)
        }
    }

    /**
     * Hides the keyboard and removes the listeners before the base dismiss runs.
     */
    override fun dismiss() {
        dismissInternal()
        super.dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        cancelCallback?.invoke()
        super.onCancel(dialog)
    }

    /**
     * Listeners are removed before _binding is cleared, so no insets or touch callback runs
     * against a destroyed view.
     */
    override fun onDestroyView() {
        dialog?.window?.decorView?.setOnTouchListener(null)
        clearWindowInsetListeners()
        _binding = null
        super.onDestroyView()
    }

    /**
     * Runs only once, even when dismiss is called repeatedly.
     */
    private fun dismissInternal() {
        if (dismissed) return
        dismissed = true
        clearWindowInsetListeners()
        // Switching to hidden and ADJUST_NOTHING stops the window from resizing again while the
        // keyboard closes.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
        _binding?.etText?.clearFocus()
        hideKeyboard()
        // 清除底部padding
        view?.setPadding(0, 0, 0, 0)
    }

    private fun clearWindowInsetListeners() {
        dialog?.window?.decorView?.let { decorView ->
            ViewCompat.setOnApplyWindowInsetsListener(decorView, null)
            ViewCompat.setWindowInsetsAnimationCallback(decorView, null)
        }
    }

    // 监听窗口insets及键盘动画，随时调整底部padding
    private fun installInsetsListeners() {
        // The insets are returned unconsumed, so normal dispatch continues.
        dialog?.window?.decorView?.let { decorView ->
            ViewCompat.setOnApplyWindowInsetsListener(decorView) { _, insets ->
                adjustBottomPadding(insets)
                insets
            }
            ViewCompat.setWindowInsetsAnimationCallback(
                decorView,
                object : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {
                    // Reads the final root insets after the animation has ended, because the last
                    // insets seen in onProgress may be mid-animation.
                    override fun onEnd(animation: WindowInsetsAnimationCompat) {
                        if (!dismissed) {
                            ViewCompat.getRootWindowInsets(decorView)?.let { adjustBottomPadding(it) }
                        }
                    }

                    override fun onProgress(
                        insets: WindowInsetsCompat,
                        runningAnimations: List<WindowInsetsAnimationCompat>
                    ): WindowInsetsCompat {
                        adjustBottomPadding(insets)
                        return insets
                    }
                }
            )
            // Forces an initial insets pass so the padding is correct before any keyboard
            // movement.
            ViewCompat.requestApplyInsets(decorView)
        }
    }

    private fun installTouchListener() {
        // Reacts only to ACTION_DOWN: a touch inside inputLayout passes through (false), while a
        // touch anywhere else cancels, dismisses and consumes the event.
        dialog?.window?.decorView?.setOnTouchListener { _, event ->
            if (dismissed || event.action != MotionEvent.ACTION_DOWN)
                return@setOnTouchListener false
            val b = _binding ?: return@setOnTouchListener false
            val rect = Rect()
            // The global visible rect is in screen coordinates, matching rawX and rawY.
            b.inputLayout.getGlobalVisibleRect(rect)
            if (rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                return@setOnTouchListener false
            }
            cancelCallback?.invoke()
            dismiss()
            true
        }
    }

    private fun applyArguments() {
        // Missing keys fall back to empty text, no length limit and all flags false.
        val initialText = arguments?.getString("initial_text") ?: ""
        val maxLength = arguments?.getInt("max_length", 0) ?: 0
        val layerTextMode = arguments?.getBoolean("layer_text_mode", false) ?: false
        val numericOnly = arguments?.getBoolean("numeric_only", false) ?: false
        // 如果有初始文本，将光标移到最末尾
        if (initialText.isNotEmpty()) {
            binding.etText.setText(initialText)
            // 移动光标到文本末尾
            moveCursorToEnd(binding.etText)
            // 获得焦点时再次移动光标到末尾
            binding.etText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus && !dismissed) {
                    val et = binding.etText
                    moveCursorToEnd(et)
                }
            }
        }
        // layerTextMode takes precedence over maxLength; maxLength 0 or less leaves no filters.
        // Example: maxLength 20 without layer mode gives a single LengthFilter(20).
        binding.etText.filters = when {
            layerTextMode -> {
                TextFitter.createInputFilters(requireContext())!!
            }
            maxLength > 0 -> {
                android.text.InputFilter.LengthFilter(maxLength).let { arrayOf(it) }
            }
            else -> {
                arrayOf<InputFilter>()
            }
        }
        // Otherwise the inputType comes from the layout.
        if (numericOnly) {
            binding.etText.inputType = InputType.TYPE_CLASS_NUMBER
        }
        val fontType = arguments?.getString("font_type")
        val fontBold = arguments?.getBoolean("font_bold", false) ?: false
        if (!fontType.isNullOrEmpty()) {
            // The typeface may arrive after the view is destroyed, hence _binding?.
            FontLoader.resolveNamedTypeface(requireContext(), fontType, fontBold) { typeface ->
                typeface?.let { _binding?.etText?.typeface = it }
            }
        }
        binding.editDone.setThrottledClick {
            // Text is trimmed, and blank input is silently ignored.
            val text = binding.etText.text.toString().trim()
            if (text.isEmpty()) {
                return@setThrottledClick
            }
            // 图层文字验证：长度须在6-12之间
            if (layerTextMode) {
                // Counts code points and accepts 6 through 12 inclusive; for example "abcde"
                // counts 5 and shows the too-short toast.
                val charCount = TextFitter.codePointLength(text)
                if (charCount < 6) {
                    ToastUtils2.showShort(getString(R.string.layer_text_too_short))
                    return@setThrottledClick
                }
                if (charCount > 12) {
                    ToastUtils2.showShort(getString(R.string.layer_text_too_long))
                    return@setThrottledClick
                }
            }

            // The listener receives the trimmed text before the dialog closes.
            confirmListener?.invoke(text)
            dismiss()
        }
    }


    /**
     * dismissed is checked again inside the post, because a dismissal can happen between
     * scheduling and running.
     */
    private fun showKeyboardWhenReady(editText: EditText) {
        if (dismissed) return
        editText.post {
            if (dismissed) return@post
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun hideKeyboard() {
        val b = _binding ?: return
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        // Uses the root view's window token; this does nothing if _binding is already null.
        imm.hideSoftInputFromWindow(b.root.windowToken, 0)
    }

    /**
     * Empty text is skipped, and an out-of-range selection is swallowed.
     */
    fun moveCursorToEnd(editText: EditText) {
        val textLength = editText.text?.length ?: 0
        if (textLength > 0) {
            try {
                editText.setSelection(textLength)
            } catch (e: IndexOutOfBoundsException) {
            }
        }
    }

    companion object {

        /**
         * The Bundle keys must match the ones read in applyArguments.
         */
        @JvmStatic
        fun newInstance(
            initialText: String?,
            maxLength: Int,
            numericOnly: Boolean,
            fontType: String?,
            fontBold: Boolean,
            layerTextMode: Boolean
        ): BottomHeartNoteFooterInputDialog {
            return BottomHeartNoteFooterInputDialog().apply {
                arguments = Bundle().apply {
                    putString("initial_text", initialText)
                    putInt("max_length", maxLength)
                    putBoolean("numeric_only", numericOnly)
                    putString("font_type", fontType)
                    putBoolean("font_bold", fontBold)
                    putBoolean("layer_text_mode", layerTextMode)
                }
            }
        }
    }
}
