/*
 * Shows a bottom sheet of team-member actions on top of SDBottomSheetDialogFragment, filling in
 * its addContentView, init and initData hooks. newInstance stores role and two scrapbook flags in
 * arguments. initData reads them and calls updateViews, which sets the leader row's text from
 * role, shows or hides the scrapbook row and binds every row to a companion handler. Most handlers
 * dismiss and then invoke a callback. The leader handler picks revoke or appoint from role, and
 * the third-option handler invokes its callback without dismissing.
 */
package com.prinorex.fansjcc.dialog.team

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.DialogTeamPerMgrBinding

@StabilityInferred(parameters = 0)
class TeamPermissonMgrDialog : SDBottomSheetDialogFragment() {
    companion object Factory {
        /**
         * A null role is stored as -1, so neither leader text is set and a click on the leader row
         * only dismisses.
         */
        fun newInstance(role: Int?, showScrapbook: Boolean, isScrapbookEditor: Boolean): TeamPermissonMgrDialog {
            return TeamPermissonMgrDialog().apply {
                val args = Bundle()
                args.putInt("role", role ?: -1)
                args.putBoolean("show_scrapbook", showScrapbook)
                args.putBoolean("is_scrapbook_editor", isScrapbookEditor)
                arguments = args
            }
        }

        /**
         * 第一个选项点击时触发操作（关闭 Dialog 并触发回调）
         *
         * 关键点：关闭 Dialog 后触发回调进行业务逻辑处理
         */
        private fun onFirstOptionClicked(dialog: TeamPermissonMgrDialog, view: View) {
            dialog.dismiss() // 关闭 Dialog
            dialog.onFirstOptionCallback?.invoke() // 触发第一个选项的回调
        }

        /**
         * 第二个选项点击时触发操作（关闭 Dialog 并触发回调）
         *
         * 关键点：关闭 Dialog 后根据 role 触发罢免或任命回调
         */
        private fun onLeaderOptionClicked(dialog: TeamPermissonMgrDialog, view: View) {
            dialog.dismiss() // 关闭 Dialog
            // Role 1 calls onRevokeLeaderAction and role 0 calls onAppointLeaderAction, matching
            // the texts updateViews sets. Any other role, such as -1, still dismisses but calls
            // nothing.
            when (dialog.role) {
                1 -> dialog.onRevokeLeaderAction?.invoke()
                0 -> dialog.onAppointLeaderAction?.invoke()
                else -> {}
            }
        }

        private fun onScrapbookClicked(dialog: TeamPermissonMgrDialog, view: View) {
            dialog.dismiss()
            dialog.onScrapbookCallback?.invoke()
        }

        /**
         * 第三个选项点击时触发操作（触发回调）
         *
         * 关键点：不关闭 Dialog，只触发回调
         */
        private fun onThirdOptionClicked(dialog: TeamPermissonMgrDialog, view: View) {
            // The sheet stays open, so the callback or the user has to close it.
            dialog.onThirdOptionCallback?.invoke() // 触发第三个选项的回调
        }

        /**
         * 取消按钮点击时触发操作（关闭 Dialog）
         *
         * 关键点：点击取消按钮后关闭 Dialog，不会触发回调
         */
        private fun onCancelClicked(dialog: TeamPermissonMgrDialog, view: View) {
            dialog.dismiss() // 关闭 Dialog
        }
    }

    private var _binding: DialogTeamPerMgrBinding? = null

    /**
     * Throws NullPointerException before addContentView binds it or after onDestroyView clears it.
     */
    val binding: DialogTeamPerMgrBinding
        get() = _binding!!

    // 回调函数定义，用于处理不同选项的点击事件
    var onFirstOptionCallback: (() -> Unit)? = null
    var onRevokeLeaderAction: (() -> Unit)? = null
    var onAppointLeaderAction: (() -> Unit)? = null
    var onScrapbookCallback: (() -> Unit)? = null
    var onThirdOptionCallback: (() -> Unit)? = null
    /**
     * Filled from arguments in initData; it becomes null if the fragment has no arguments.
     */
    var role: Int? = -1
    /**
     * Defaults to false, and initData also falls back to false when there are no arguments.
     */
    var showScrapbook: Boolean = false
    var isScrapbookEditor: Boolean = false

    /**
     * 更新视图中的UI状态
     *
     * - 如果 `role == 1`，副团长选项显示为罢免。
     * - 如果 `role == 0`，副团长选项显示为任命。
     * - 根据 `showScrapbook` 显示或隐藏剪贴簿选项，并按 `isScrapbookEditor` 设置其文本。
     */
    private fun updateViews() {
        // Only roles 1 and 0 change textView3; any other value leaves the text from the layout.
        when (role) {
            1 -> binding.textView3.text = "罢免副团长"
            0 -> {
                binding.textView3.text = "任命副团长"
            }

            else -> {
            }
        }
        if (showScrapbook) {
            binding.textView4.visibility = View.VISIBLE
            // An editor sees R.string.ye and everyone else sees R.string.se. When the row is GONE
            // its listener is still set, but a gone view receives no clicks.
            binding.textView4.text = getString(if (isScrapbookEditor) R.string.ye else R.string.se)
        } else {
            binding.textView4.visibility = View.GONE
        }
        binding.textView2.setOnClickListener { onFirstOptionClicked(this, it) } // 设置第一个选项的点击事件
        binding.textView3.setOnClickListener { onLeaderOptionClicked(this, it) } // 设置第二个选项的点击事件
        binding.textView4.setOnClickListener { onScrapbookClicked(this, it) }
        binding.textView5.setOnClickListener { onThirdOptionClicked(this, it) } // 设置第三个选项的点击事件
        binding.textView1.setOnClickListener { onCancelClicked(this, it) } // 设置取消按钮的点击事件
    }

    override fun addContentView(): View {
        // Inflated without a parent and then bound with bind, so the binding wraps exactly the
        // view returned to the base class.
        val view = LayoutInflater.from(context).inflate(R.layout.w4, null, false)
        _binding = DialogTeamPerMgrBinding.bind(view)
        return view
    }

    override fun init() {
        // A back press can then close the sheet without invoking any callback.
        setCancelable(true) // 设置对话框可以被取消
    }

    override fun initData() {
        // getInt returns 0 if arguments exist but lack the key; newInstance always writes the key.
        role = arguments?.getInt("role")
        showScrapbook = arguments?.getBoolean("show_scrapbook") ?: false
        isScrapbookEditor = arguments?.getBoolean("is_scrapbook_editor") ?: false
        // updateViews reads binding, so this hook depends on addContentView having set _binding
        // first.
        updateViews() // 更新UI
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle is issued in onCreate so it is in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.g) // 设置对话框样式
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not outlive the views it wraps.
        _binding = null
        super.onDestroyView()
    }

}
