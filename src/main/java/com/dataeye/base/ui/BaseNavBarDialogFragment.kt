/*
 * On every onStart, when the subclass allows it and ScreenAdapter.isAdjustable accepts the
 * context, attaches a SoftKeyboardAdjuster to the dialog's content view and keeps the returned
 * handle. onDestroyView detaches it.
 */
package com.dataeye.base.ui

import android.view.View
import androidx.fragment.app.DialogFragment
import com.prinorex.fansjcc.toast.ScreenAdapter
import com.prinorex.fansjcc.toast.SoftKeyboardAdjuster

/**
 * Dialog fragment that attaches inset handling to its content view when it starts.
 */
open class BaseNavBarDialogFragment : DialogFragment() {

    private var insetsHandle: SoftKeyboardAdjuster.Detachable? = null

    protected open fun shouldApplyNavBarPadding(): Boolean = true

    protected open fun getContentView(): View? {
        return dialog?.findViewById(android.R.id.content)
    }

    private fun updateInsets() {
        if (!shouldApplyNavBarPadding()) return

        val ctx = context ?: return
        if (!ScreenAdapter.isAdjustable(ctx)) return

        val contentView = getContentView() ?: return
        // Detaching first keeps repeated onStart calls, such as returning from the background,
        // from stacking several adjusters on one view.
        insetsHandle?.detach()
        insetsHandle = SoftKeyboardAdjuster.attach(contentView)
    }

    override fun onDestroyView() {
        insetsHandle?.detach()
        insetsHandle = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        updateInsets()
    }
}
