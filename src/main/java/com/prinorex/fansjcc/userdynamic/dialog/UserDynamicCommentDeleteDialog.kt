/*
 * Shows a full-window, bottom-aligned confirmation for deleting a comment with three tap targets:
 * two close it, and the third closes it and then runs the delete callback. The companion show
 * replaces any instance under the same tag, wires the callback and shows the new one. The
 * lifecycle overrides set the style, drop the title bar, inflate the binding and stretch the
 * transparent window. The binding is valid only from onCreateView until onDestroyView.
 */
package com.prinorex.fansjcc.userdynamic.dialog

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
import com.prinorex.fansjcc.databinding.DialogUserDynamicCommentDeleteBinding

//删除用户动态评论弹框
class UserDynamicCommentDeleteDialog: BaseBottomInsetDialogFragment() {

    companion object {
        fun show(fragmentManager: FragmentManager, onDelete: () -> Unit) {
            val tag = "UserDynamicCommentDeleteDialog"
            // Looks up the same tag that show uses below, so a repeat call replaces the earlier
            // dialog instead of stacking another on top of it.
            val existingDialog = fragmentManager.findFragmentByTag(tag) as? UserDynamicCommentDeleteDialog
            
            // 如果已存在，先关闭旧实例
            if (existingDialog != null) {
                existingDialog.dismissAllowingStateLoss()
            }
            
            val dialog = UserDynamicCommentDeleteDialog()
            dialog.setOnDeleteListener(onDelete)
            dialog.show(fragmentManager, tag)
        }
    }

    private var _binding: DialogUserDynamicCommentDeleteBinding? = null
    val binding get() = _binding!!

    /**
     * Kept only on the instance, not in arguments; when it is null, confirming just dismisses.
     */
    private var onDelete: (() -> Unit)? = null

    fun setOnDeleteListener(listener: () -> Unit) {
        onDelete = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before onCreateDialog builds the dialog, for the style to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Called on the fresh dialog before any content view is set, as requestWindowFeature
        // requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogUserDynamicCommentDeleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setGravity(Gravity.BOTTOM)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // view and textView1 only dismiss; only textView2 leads to onDelete.
        binding.view.setOnClickListener { this.onCancelClick(this, it) }
        binding.textView1.setOnClickListener { this.onDismissClick(this, it) }
        binding.textView2.setOnClickListener { this.onConfirmClick(this, it) }
    }

    private fun onCancelClick(dialog: UserDynamicCommentDeleteDialog, view: View) {
        dialog.dismissAllowingStateLoss()
    }

    private fun onDismissClick(dialog: UserDynamicCommentDeleteDialog, view: View) {
        dialog.dismissAllowingStateLoss()
    }

    private fun onConfirmClick(dialog: UserDynamicCommentDeleteDialog, view: View) {
        // Dismisses first and then invokes the callback; the callback still runs because
        // dismissAllowingStateLoss does not end this method.
        dialog.dismissAllowingStateLoss()
        dialog.onDelete?.invoke()
    }
}
