/*
 * Shows the comment-order picker as a full-width sheet pinned to the bottom of the screen and
 * hands the chosen order to a listener set by the caller. The three labels are wired in
 * onCreateView. The first two go through pick, which closes the sheet before calling the listener;
 * the third only closes it.
 */
package com.prinorex.fansjcc.short_drama.dlg

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.DialogDramaCommentFilterBinding

/**
 * Bottom sheet to pick the order of a drama's comments: latest, hot, or cancel. A pick dismisses
 * the dialog and reports the order to the listener.
 */
class DramaFilterDialog : DialogFragment() {
    companion object {
        fun newInstance(): DramaFilterDialog = DramaFilterDialog()
    }

    /**
     * Holds views only between onCreateView and onDestroyView, so reading binding outside that
     * span throws.
     */
    private var _binding: DialogDramaCommentFilterBinding? = null
    private val binding: DialogDramaCommentFilterBinding
        get() = _binding!!

    private var orderListener: ((DramaCommentOrderType) -> Unit)? = null

    fun setOrderListener(listener: (DramaCommentOrderType) -> Unit) {
        orderListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.d)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogDramaCommentFilterBinding.inflate(inflater, container, false)
        binding.firstLabel.setOnClickListener { pick(DramaCommentOrderType.LATEST) }
        binding.secondLabel.setOnClickListener { pick(DramaCommentOrderType.HOT) }
        binding.thirdLabel.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Size, gravity and background are applied in onStart, once the dialog's window exists.
        // The transparent window background leaves only the layout's own drawing visible.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun pick(order: DramaCommentOrderType) {
        dismiss()
        // With no listener set, a pick only dismisses the sheet.
        orderListener?.invoke(order)
    }
}
