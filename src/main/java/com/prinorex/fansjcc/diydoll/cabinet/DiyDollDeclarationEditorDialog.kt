/*
 * A bottom sheet lets the user edit a short declaration, seeded from the cabinet given to
 * newInstance and handed back through the callback set with setListener. On start it turns on
 * inset listeners that pad the content above the navigation bar while the keyboard is hidden. It
 * also hooks raw touches on the decor view so a tap outside the content dismisses the sheet, and
 * it posts focus and the keyboard to the edit text. Dismissing through dismiss first runs
 * prepareDismiss, whose dismissing flag stops late inset, touch and keyboard callbacks. The
 * binding exists only between addContentView and onDestroyView.
 */
package com.prinorex.fansjcc.diydoll.cabinet

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.content.Context
import android.content.DialogInterface

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.DiyDollCabinetResp
import com.prinorex.fansjcc.databinding.BottomSheetDiyDollDeclarationBinding
import com.prinorex.fansjcc.image.setThrottledClick

class DiyDollDeclarationEditorDialog : SDBottomSheetDialogFragment() {

    private var binding: BottomSheetDiyDollDeclarationBinding? = null

    private var declarationListener: ((String) -> Unit)? = null
    /**
     * Set once by prepareDismiss and never reset, so the early returns that check it stay in
     * effect until the sheet is gone.
     */
    private var dismissing = false

    companion object {
        fun newInstance(cabinet: DiyDollCabinetResp): DiyDollDeclarationEditorDialog {
            return DiyDollDeclarationEditorDialog().apply {
                arguments = Bundle().apply {
                    // Read back under the same key in initViews; a null declaration leaves the
                    // field empty.
                    putString("initial_text", cabinet.companionDeclaration)
                }
            }
        }
    }

    /**
     * Throws when called before addContentView or after onDestroyView, because binding is null
     * outside that span.
     */
    fun requireBinding(): BottomSheetDiyDollDeclarationBinding {
        return binding!!
    }

    override fun addContentView(): View {
        return LayoutInflater.from(context).inflate(
            R.layout.bottom_sheet_diy_doll_declaration,
            null,
            false,
        ).also {
            binding = BottomSheetDiyDollDeclarationBinding.bind(it)
        }
    }

    override fun init() {
        isCancelable = true
        initViews()
    }

    override fun onStart() {
        super.onStart()
        // Taps outside the content are handled by registerOutsideTouch, so the dialog's own
        // cancel-on-outside is turned off.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.apply {
            // ADJUST_RESIZE lets IME insets reach adjustBottomPadding; window animations are set
            // to none.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            setWindowAnimations(0)
        }
        registerInsetsListeners()
        registerOutsideTouch()
        // Posted so focusing runs after the current pending work on the view's queue.
        requireBinding().editText.post {
            focusAndShowKeyboard()
        }
    }

    override fun onDestroyView() {
        // The touch and inset callbacks are removed before binding is cleared, though each of them
        // also returns early on a null binding.
        dialog?.window?.decorView?.setOnTouchListener(null)
        clearWindowInsetListeners()
        binding = null
        super.onDestroyView()
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    fun setListener(listener: (String) -> Unit): DiyDollDeclarationEditorDialog {
        declarationListener = listener
        return this
    }

    private fun initViews() {
        val initialText = arguments?.getString("initial_text")
            ?.trim()
            .orEmpty()
        if (initialText.isNotEmpty()) {
            requireBinding().editText.setText(initialText)
            // Puts the cursor at the end; for "hello" the selection is 5.
            requireBinding().editText.setSelection(initialText.length)
        }
        val saveAction = {
            saveDeclaration()
        }
        // The click and IME Done both run the same save path.
        requireBinding().textView.setThrottledClick(block = { saveAction() })
        requireBinding().editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                saveAction()
                // Returning true consumes Done so the IME's default action does not also run.
                true
            } else {
                false
            }
        }
    }

    private fun saveDeclaration() {
        val text = requireBinding().editText.text
            ?.toString()
            ?.trim()
            .orEmpty()
        // The limit applies to trimmed text: "  abc  " counts as 3. At 31 characters an error is
        // shown and the sheet stays open. An empty string passes and is delivered to the listener.
        if (text.length > 30) {
            requireBinding().editText.error = getString(R.string.diy_doll_declaration_too_long)
            return
        }
        declarationListener?.invoke(text)
        dismiss()
    }

    private fun focusAndShowKeyboard() {
        val input = requireBinding().editText
        input.requestFocus()
        showKeyboardDelayed(input)
    }

    private fun prepareDismiss() {
        // Keeps teardown to a single run if dismiss is reached more than once.
        if (dismissing) return
        dismissing = true
        clearWindowInsetListeners()
        // Stops resizing and keeps the keyboard hidden while the sheet closes.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING,
        )
        binding?.editText?.clearFocus()
        hideSoftKeyboard()
        // Clears any bottom padding that adjustBottomPadding applied.
        view?.setPadding(0, 0, 0, 0)
    }

    private fun registerOutsideTouch() {
        val window = dialog?.window ?: return
        val rootView = window.decorView
        rootView.setOnTouchListener { _, event ->
            handleRawOutsideTouch(event)
        }
    }

    // Dismisses on a touch-down outside the content; touches inside pass through.
    private fun handleRawOutsideTouch(event: MotionEvent): Boolean {
        if (dismissing) return false
        val b = binding ?: return false
        // Only touch-down is checked, so one gesture can dismiss at most once.
        if (event.action != MotionEvent.ACTION_DOWN) return false
        val contentBounds = Rect().apply {
            b.rootLayout.getGlobalVisibleRect(this)
        }
        return if (!contentBounds.contains(event.rawX.toInt(), event.rawY.toInt())) {
            dismiss()
            true
        } else {
            false
        }
    }

    /**
     * Save and outside taps both come through here, so teardown runs before the fragment
     * dismisses.
     */
    override fun dismiss() {
        prepareDismiss()
        super.dismiss()
    }

    private fun registerInsetsListeners() {
        dialog?.window?.decorView?.let { root ->
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
                adjustBottomPadding(insets)
                // Insets are passed on unconsumed.
                insets
            }
            ViewCompat.setWindowInsetsAnimationCallback(root, object :
                WindowInsetsAnimationCompat.Callback(
                    WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP,
                ) {
                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>,
                ): WindowInsetsCompat {
                    // Padding tracks the keyboard frame by frame while it animates.
                    adjustBottomPadding(insets)
                    return insets
                }

                override fun onEnd(animation: WindowInsetsAnimationCompat) {
                    if (!dismissing) {
                        // Once the animation ends, the padding settles from the root's final
                        // insets.
                        ViewCompat.getRootWindowInsets(root)?.let(::adjustBottomPadding)
                    }
                }
            })
            // Forces a first inset pass so padding is right before any keyboard animation.
            ViewCompat.requestApplyInsets(root)
        }
    }

    private fun clearWindowInsetListeners() {
        dialog?.window?.decorView?.let { root ->
            ViewCompat.setOnApplyWindowInsetsListener(root, null)
            ViewCompat.setWindowInsetsAnimationCallback(root, null)
        }
    }

    // No bottom padding while the keyboard is shown; otherwise pad for the navigation bar.
    private fun adjustBottomPadding(insets: WindowInsetsCompat) {
        if (dismissing) return
        val root = view ?: return
        val b = binding ?: return
        val keyboardInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        // Any leftover offset on the content is cleared so only padding positions it.
        b.rootLayout.translationY = 0f
        val targetPadding = if (keyboardInsets.bottom > 0) {
            0
        } else {
            val systemBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            if (systemBottom > 0) {
                systemBottom
            } else if (SDDisplayHelper.hasNavigationBar(requireContext())) {
                SDDisplayHelper.getNavMenuHeight(requireContext())
            } else {
                0
            }
        }
        // Setting padding only on change avoids a relayout on every animation frame.
        if (root.paddingBottom != targetPadding) {
            root.setPadding(0, 0, 0, targetPadding)
        }
    }

    private fun hideSoftKeyboard() {
        val b = binding ?: return
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the binding root's window token; 0 means no extra hide flags.
        imm.hideSoftInputFromWindow(b.root.windowToken, 0)
    }

    private fun showKeyboardDelayed(view: EditText) {
        if (dismissing) return
        // Defers the call one step beyond the post in onStart, after focus was requested.
        view.post {
            showSoftKeyboard(view)
        }
    }

    private fun showSoftKeyboard(view: EditText) {
        if (dismissing) return
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT asks the IME to show as an implicit, not user-forced, request.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }
}
