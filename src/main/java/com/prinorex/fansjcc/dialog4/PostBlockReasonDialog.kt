/*
 * Shows a bottom dialog where the user picks one of twelve fixed reason labels and confirms it.
 * Clicking a label clears the selection on all twelve, selects that one and stores its trimmed
 * text in selectedReason. updateConfirmButton then enables the confirm button at full opacity only
 * while that text is non-empty. Confirming dismisses the dialog and passes the reason to
 * reasonListener, while tapping the outer view dismisses without a callback.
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
import com.dataeye.base.ui.BaseBottomInsetDialogFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.DialogClubMuteReasonBinding

class PostBlockReasonDialog : BaseBottomInsetDialogFragment() {
    companion object {
        fun newInstance(): PostBlockReasonDialog = PostBlockReasonDialog()
    }

    private var _binding: DialogClubMuteReasonBinding? = null
    /**
     * Stays null until a label with non-blank text is chosen; it drives both the confirm button
     * state and the value delivered.
     */
    private var selectedReason: String? = null

    /**
     * Receives the trimmed label text once the confirm button is pressed, after dismiss has been
     * called.
     */
    var reasonListener: ((String) -> Unit)? = null

    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle)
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
        _binding = DialogClubMuteReasonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        applyWindowStyle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    private fun setupViews() {
        // The title and confirm texts come from string resources and replace whatever the layout
        // holds.
        binding.textView14.setText(R.string.post_block_reason_title)
        binding.textView1.setText(R.string.post_block_reason_confirm)

        // All twelve labels share one handler; list order affects only iteration, not which label
        // ends up selected.
        val reasonViews =
            listOf(
                binding.textView2,
                binding.textView5,
                binding.textView10,
                binding.textView13,
                binding.textView4,
                binding.textView3,
                binding.textView12,
                binding.textView9,
                binding.textView6,
                binding.textView8,
                binding.textView11,
                binding.textView7
            )
        reasonViews.forEach { reasonView ->
            reasonView.setOnClickListener {
                selectReason(reasonViews, reasonView)
            }
        }

        // Called once at setup, so the button starts disabled at half opacity until a reason is
        // picked.
        updateConfirmButton()
        binding.textView1.setOnClickListener { onConfirmClick() }
        binding.view.setOnClickListener { dismiss() }
    }

    private fun selectReason(reasonViews: List<TextView>, selectedView: TextView) {
        reasonViews.forEach { reasonView ->
            reasonView.isSelected = false
        }
        selectedView.isSelected = true
        // If a label's text is empty after trimming, the result is null, so the confirm button
        // stays disabled even though the view shows as selected.
        selectedReason = selectedView.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        updateConfirmButton()
    }

    private fun updateConfirmButton() {
        val enabled = !selectedReason.isNullOrEmpty()
        binding.textView1.isEnabled = enabled
        // Example: with no selection, enabled is false and alpha is 0.5.
        binding.textView1.alpha = if (enabled) 1f else 0.5f
    }

    private fun onConfirmClick() {
        // With nothing selected the method returns without dismissing, a second guard beside the
        // disabled button.
        val reason = selectedReason ?: return
        // Dismiss comes before the callback, so the listener runs with the dialog already closing.
        dismiss()
        reasonListener?.invoke(reason)
    }

    private fun applyWindowStyle() {
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // ADJUST_RESIZE makes the window shrink above the soft keyboard instead of being
            // covered by it.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }
}
