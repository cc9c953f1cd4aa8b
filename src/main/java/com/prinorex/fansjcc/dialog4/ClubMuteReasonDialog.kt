/*
 * Shows a bottom-anchored, full-screen, transparent dialog where the user picks one of twelve
 * reason labels and then confirms it. Tapping a reason view marks only that view as selected and
 * stores its trimmed text, and the confirm view stays disabled at half opacity until a non-blank
 * reason is stored. Confirming dismisses the dialog and then passes the reason to the listener set
 * through setOnReasonSelected, while tapping the backdrop view dismisses with no callback. The
 * view binding exists only between onCreateView and onDestroyView.
 */
package com.prinorex.fansjcc.dialog4

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.dataeye.base.ui.BaseBottomInsetDialogFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.DialogClubMuteReasonBinding

/**
 * 俱乐部禁言原因选择弹窗
 */
@StabilityInferred(parameters = 0)
class ClubMuteReasonDialog() : BaseBottomInsetDialogFragment() {

    private var _binding: DialogClubMuteReasonBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding get() = _binding!!

    private var onReasonSelected: ((reason: String) -> Unit)? = null
    /**
     * Stays null until a reason view with non-blank text is tapped; it is only a field, so a
     * recreated fragment starts with no selection.
     */
    private var selectedReason: String? = null

    companion object {
        fun create() = ClubMuteReasonDialog()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the dialog, and so its style, is created after this.
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogClubMuteReasonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, so the layout changes made in setupWindow apply
        // to it.
        setupWindow()
    }

    private fun setupWindow() {
        dialog?.window?.apply {
            // The window fills the screen with a transparent background, so the layout's own
            // backdrop view covers the screen and catches outside taps; ADJUST_RESIZE shrinks the
            // window while the keyboard is shown.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
    }

    private fun setupClickListeners() {
        val allReasonTextViews = listOf(
            binding.textView2, binding.textView5, binding.textView10, binding.textView13,
            binding.textView4, binding.textView3, binding.textView12, binding.textView9,
            binding.textView6, binding.textView8, binding.textView11, binding.textView7
        )

        allReasonTextViews.forEach { textView ->
            textView.setOnClickListener {
                selectReason(allReasonTextViews, textView)
            }
        }
        // Runs once after wiring, so the confirm view starts disabled at 0.5 alpha while nothing
        // is selected.
        updateConfirmButton()

        binding.textView1.setOnClickListener {
            // With no stored reason the tap does nothing; otherwise dismiss runs before the
            // callback.
            selectedReason?.let { reason ->
                dismiss()
                onReasonSelected?.invoke(reason)
            }
        }

        binding.view.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Clears isSelected on every reason view and then sets it on the tapped one, so only one shows
     * as selected; for example, text "  spam " is stored as "spam", while all-space text stores
     * null and keeps confirm disabled.
     */
    private fun selectReason(allReasonTextViews: List<TextView>, selectedTextView: TextView) {
        allReasonTextViews.forEach { textView ->
            textView.isSelected = false
        }

        selectedTextView.isSelected = true
        selectedReason =
            selectedTextView.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        updateConfirmButton()
    }

    fun setOnReasonSelected(listener: ((reason: String) -> Unit)?) {
        onReasonSelected = listener
    }

    /**
     * 更新确定按钮的状态
     */
    private fun updateConfirmButton() {
        val hasSelection = !selectedReason.isNullOrEmpty()

        binding.textView1.apply {
            isEnabled = hasSelection
            alpha = if (hasSelection) 1.0f else 0.5f
        }
    }

    override fun onDestroyView() {
        // Cleared before super so that the fragment drops its references to the destroyed views.
        _binding = null
        super.onDestroyView()
    }
}
