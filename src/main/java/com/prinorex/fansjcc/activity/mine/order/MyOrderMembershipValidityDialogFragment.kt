/*
 * Shows a bottom-anchored dialog whose window fills the screen, with a transparent background, a
 * panel and a mask view behind it. The view binding exists only between onCreateView and
 * onDestroyView, and every view access goes through it. Tapping the close button or the mask
 * dismisses the dialog, while taps on the panel are consumed. The companion show() skips creating
 * a new dialog while one with the same tag is already registered in the given fragment manager.
 */
package com.prinorex.fansjcc.activity.mine.order

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import com.dataeye.base.ui.BaseBottomInsetDialogFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.DialogMyOrderMembershipValidityBinding

/**
 * 我的订单-有效期提示弹窗。
 */
class MyOrderMembershipValidityDialogFragment : BaseBottomInsetDialogFragment() {
    /**
     * Null before onCreateView and after onDestroyView, so the view is not held once it is
     * destroyed.
     */
    private var _binding: DialogMyOrderMembershipValidityBinding? = null

    /**
     * Throws a NullPointerException if read outside the view's lifetime.
     */
    private val binding: DialogMyOrderMembershipValidityBinding
        get() = _binding!!

    /**
     * Hands the base class the panel rather than the content root, and reads the binding, so it
     * only works once the view is inflated.
     */
    override fun resolvePaddingTarget(contentRoot: View): View = binding.panelRoot

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogMyOrderMembershipValidityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The window fills the screen so the mask view can cover the whole area behind the
            // panel.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            // Clears the default window background so only the layout's own mask and panel are
            // drawn.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
        // Consume clicks on the panel so they do not reach the dismissing views behind it
        binding.panelRoot.setOnClickListener { }
        // A tap on the mask outside the panel dismisses the dialog, just like the close button.
        binding.maskView.setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        private const val TAG = "MyOrderMembershipValidityDialog"

        fun show(fragmentManager: FragmentManager) {
            // Returns early if a fragment with this tag is already registered, so repeated calls
            // do not stack a second dialog.
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            MyOrderMembershipValidityDialogFragment().show(fragmentManager, TAG)
        }
    }
}
