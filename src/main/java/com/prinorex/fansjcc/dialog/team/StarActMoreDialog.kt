/*
 * Shows a full-screen dialog pinned to the bottom whose rows either report to a negative or
 * positive callback or just close it. The negative row is hidden for one role value. newInstance
 * stores role in arguments and onCreate reads it back. setupListeners, run from onViewCreated,
 * sets visibility from role and binds each view to a companion handler. Every handler dismisses
 * first, and the negative and positive handlers then invoke their callback when it is set. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.prinorex.fansjcc.dialog.team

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
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.DialogStarActMoreBinding

@StabilityInferred(parameters = 0)
class StarActMoreDialog : DialogFragment() {
    companion object Factory {
        /**
         * A null role is stored as -1, which falls into the visible case. For example,
         * newInstance(2) hides subtitleText and footerDivider, while newInstance(null) shows them.
         */
        fun newInstance(role: Int?): StarActMoreDialog {
            return StarActMoreDialog().apply {
                val args = Bundle()
                args.putInt("role", role ?: -1)
                arguments = args
            }
        }

        /**
         * 第一个选项点击时触发操作（关闭 Dialog 并触发回调）
         *
         * 关键点：关闭 Dialog 后触发回调进行业务逻辑处理
         */
        private fun onNegativeClicked(dialog: StarActMoreDialog, view: View) {
            // Dismissal comes before the callback; if onNegativeCallback is unset, the click only
            // closes the dialog.
            dialog.dismiss() // 关闭 Dialog
            dialog.onNegativeCallback?.invoke() // 触发第一个选项的回调
        }

        /**
         * 第二个选项点击时触发操作（关闭 Dialog 并触发回调）
         *
         * 关键点：关闭 Dialog 后触发回调进行业务逻辑处理
         */
        private fun onPositiveClicked(dialog: StarActMoreDialog, view: View) {
            dialog.dismiss() // 关闭 Dialog
            dialog.onPositiveCallback?.invoke() // 触发第二个选项的回调
        }

        /**
         * 第三个选项点击时触发操作（关闭 Dialog）
         *
         * 关键点：关闭 Dialog，不触发回调
         */
        private fun onCloseClicked(dialog: StarActMoreDialog, view: View) {
            // Clicks on titleText end here and clicks on divider end in onCancelClicked; both only
            // dismiss.
            dialog.dismiss() // 关闭 Dialog
        }

        /**
         * 取消按钮点击时触发操作（关闭 Dialog）
         *
         * 关键点：点击取消按钮后关闭 Dialog，不会触发回调
         */
        private fun onCancelClicked(dialog: StarActMoreDialog, view: View) {
            dialog.dismiss() // 关闭 Dialog
        }
    }

    private var _binding: DialogStarActMoreBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding: DialogStarActMoreBinding
        get() = _binding!!

    // 定义回调，外部可以设置这些回调用于处理选项点击后的操作
    var onPositiveCallback: (() -> Unit)? = null
    /**
     * Plain fields that are not kept in arguments, so a fragment recreated by the system starts
     * with both callbacks null.
     */
    var onNegativeCallback: (() -> Unit)? = null

    /**
     * Holds -1 until onCreate runs. It becomes null when the fragment has no arguments, because
     * arguments?.getInt then yields null.
     */
    var role: Int? = -1

    /**
     * 设置窗口样式，使对话框占满整个屏幕并位于底部
     *
     * 通过调用 Window 的 setLayout、setGravity 等方法调整对话框的显示效果
     */
    private fun applyWindowStyle() {
        // If the dialog or its window is null, nothing is applied.
        dialog?.window?.apply {
            // 设置对话框占满屏幕宽高
            setLayout(  ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) 
            // 设置对话框位于屏幕底部
            setGravity(Gravity.BOTTOM) 
            // 设置背景为透明
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) 
            // 软键盘弹出时调整窗口大小
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) 
        }
    }

    /**
     * 为各个选项设置点击事件监听器
     *
     * 根据不同的选项触发相应的点击事件处理方法
     */
    private fun setupListeners() {
        // Role 2 removes the negative row (subtitleText) and its divider with GONE, so they take
        // no space. Every other value, including null and -1, explicitly shows both.
        when (role) {
            2 -> {
                binding.subtitleText.visibility = View.GONE
                binding.footerDivider.visibility = View.GONE
            }

            else -> {
                binding.subtitleText.visibility = View.VISIBLE
                binding.footerDivider.visibility = View.VISIBLE
            }
        }
        // 设置各选项的点击事件
        binding.subtitleText.setOnClickListener { onNegativeClicked(this, it) }
        // Together with the subtitleText line above, this makes subtitleText report negative and
        // actionText positive, so the view ids do not follow the handler names.
        binding.actionText.setOnClickListener { onPositiveClicked(this, it) }
        binding.titleText.setOnClickListener { onCloseClicked(this, it) } 
        binding.divider.setOnClickListener { onCancelClicked(this, it) } 
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before onCreateDialog creates the dialog.
        setStyle(STYLE_NORMAL, R.style.d) 
        role = arguments?.getInt("role")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Requested before content is attached, as window features require.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE) 
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to container; the DialogFragment places the root into its dialog.
        _binding = DialogStarActMoreBinding.inflate(inflater, container, false) 
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart has shown the dialog, so the window settings apply to the
        // window that is showing.
        applyWindowStyle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Visibility changes and listeners need binding, which onCreateView has set by now.
        setupListeners()
    }

}
