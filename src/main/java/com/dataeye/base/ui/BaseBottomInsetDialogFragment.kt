/*
 * Pads a dialog's content view at the bottom by the system-bar inset, and optionally the
 * display-cutout inset, on top of the view's original bottom padding. onViewCreated picks the view
 * that listens for insets and the view that gets padded, records the original padding, installs
 * the listener and requests a dispatch. onStart posts another request once the dialog is showing,
 * and onDestroyView removes the listener. The parent class's own nav-bar padding is switched off,
 * so only this padding is applied.
 */
package com.dataeye.base.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

open class BaseBottomInsetDialogFragment : BaseNavBarDialogFragment() {

    private var insetTarget: View? = null
    private var paddingTarget: View? = null
    /**
     * Captured once in setupInsets, so each inset dispatch pads from the original value instead of
     * stacking: original 16 with inset 48 gives 64 on every dispatch, not 112 on the second.
     */
    private var bottomPadding = 0

    private fun setupInsets(view: View) {
        val target = resolveInsetTarget(view)
        val padding = resolvePaddingTarget(view)
        insetTarget = target
        paddingTarget = padding
        bottomPadding = padding.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(target) { _, insets ->
            applyWindowInsets(padding, insets)
        }
        ViewCompat.requestApplyInsets(target)
    }

    private fun applyWindowInsets(paddingTarget: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Taking the larger of the visible and ignoring-visibility insets keeps room reserved when
        // the bars are hidden: hidden bars give 0 and 48, so 48 is used.
        val systemBarBottom = maxOf(
            insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom,
            insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars()).bottom
        )
        val bottomInset = if (includesDisplayCutout()) {
            maxOf(systemBarBottom, insets.getInsets(WindowInsetsCompat.Type.displayCutout()).bottom)
        } else {
            systemBarBottom
        }
        paddingTarget.updatePadding(bottom = bottomPadding + bottomInset)
        // Returned unconsumed so child views still receive the same insets.
        return insets
    }

    /**
     * Subclasses may listen on one view and pad another, such as a scrolling child inside the
     * root.
     */
    protected open fun resolveInsetTarget(contentRoot: View): View = contentRoot

    protected open fun resolvePaddingTarget(contentRoot: View): View = contentRoot

    protected open fun includesDisplayCutout(): Boolean = false

    override fun onDestroyView() {
        // Removing the listener drops the lambda that holds the padding view, so it cannot run
        // against a destroyed view.
        insetTarget?.let { ViewCompat.setOnApplyWindowInsetsListener(it, null) }
        insetTarget = null
        paddingTarget = null
        super.onDestroyView()
    }

    /**
     * Returning false makes BaseNavBarDialogFragment skip its adjuster, so the bottom is not
     * padded twice.
     */
    override fun shouldApplyNavBarPadding(): Boolean = false

    override fun onStart() {
        super.onStart()
        // Before onViewCreated has run there is no target, so nothing is requested.
        val target = insetTarget ?: return
        target.post { ViewCompat.requestApplyInsets(target) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInsets(view)
    }
}
