/*
 * Shows a full-screen dialog pinned to the bottom, with three selectable conditions and two rows
 * that only close it, and reports the chosen index to the caller. A caller builds it with
 * newInstance, which stores a permission code in arguments. onCreate reads that code back, and
 * once the view exists setupListeners tints the row matching it and binds every row to a companion
 * handler. Each handler dismisses first; for the first three rows it then passes 0, 1 or 2 to
 * onSelected, the same numbers the permission code uses to pick the tinted row. The binding is
 * valid only between onCreateView and onDestroyView.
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.DialogEnterTeamConditionBinding

@StabilityInferred(parameters = 0)
class EnterTeamConditionDialog : DialogFragment() {
    companion object Factory {
        /**
         * A null permission is stored as -1, which matches no tint case in setupListeners, so no
         * row is highlighted. For example, newInstance(2) tints dynamics and newInstance(null)
         * tints nothing.
         */
        fun newInstance(permission: Int?): EnterTeamConditionDialog {
            return EnterTeamConditionDialog().apply {
                val args = Bundle()
                args.putInt("PERMISSION", permission ?: -1)
                arguments = args
            }
        }

        /**
         * 第一个选项点击时触发操作（关闭 Dialog 并触发回调）
         *
         * 关键点：关闭 Dialog 后触发回调通知第一个选项点击
         */
        private fun onFirstOptionClicked(dialog: EnterTeamConditionDialog, view: View) {
            // The dialog is dismissed before the callback runs, so anything the callback opens
            // happens while this dialog is already closing. onSelected is a field on the instance
            // and can still be read after dismiss.
            dialog.dismiss() // 关闭 Dialog
            dialog.onSelected?.invoke(0) // 通知第一个选项被点击
        }

        /**
         * 第二个选项点击时触发操作（关闭 Dialog 并触发回调）
         *
         * 关键点：关闭 Dialog 后触发回调通知第二个选项点击
         */
        private fun onSecondOptionClicked(dialog: EnterTeamConditionDialog, view: View) {
            dialog.dismiss() // 关闭 Dialog
            dialog.onSelected?.invoke(1) // 通知第二个选项被点击
        }

        /**
         * 第三个选项点击时触发操作（关闭 Dialog 并触发回调）
         *
         * 关键点：关闭 Dialog 后触发回调通知第三个选项点击
         */
        private fun onThirdOptionClicked(dialog: EnterTeamConditionDialog, view: View) {
            dialog.dismiss() // 关闭 Dialog
            dialog.onSelected?.invoke(2) // 通知第三个选项被点击
        }

        /**
         * 第四个选项点击时触发操作（关闭 Dialog）
         *
         * 关键点：关闭 Dialog，不触发回调
         */
        private fun onFourthOptionClicked(dialog: EnterTeamConditionDialog, view: View) {
            // The fourth row (time) reports nothing, so to the caller it looks the same as cancel.
            dialog.dismiss() // 关闭 Dialog
        }

        /**
         * 取消按钮点击时触发操作（关闭 Dialog）
         *
         * 关键点：点击取消按钮后关闭 Dialog，不会触发回调
         */
        private fun onCancelClicked(dialog: EnterTeamConditionDialog, view: View) {
            dialog.dismiss() // 关闭 Dialog
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after they
     * are torn down.
     */
    private var _binding: DialogEnterTeamConditionBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     * setupListeners, called from onViewCreated, reads it inside that window.
     */
    val binding: DialogEnterTeamConditionBinding
        get() = _binding!!

    // 定义回调，外部可以设置该回调用于处理用户选择后的操作
    var onSelected: ((Int) -> Unit)? = null

    /**
     * Holds -1 until onCreate replaces it from arguments. It becomes null if the fragment has no
     * arguments, and 0 if arguments lack the key, because Bundle.getInt defaults to 0.
     */
    var permission: Int? = -1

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
        // 根据当前的 permission 值，设置文本颜色
        when (permission) {
            // Each case tints the row whose click reports the same number. For example, permission
            // 1 highlights dividingLine, which passes 1 to onSelected.
            0 -> binding.conditionText.setTextColor(ContextCompat.getColor(requireContext(), R.color.n0))
            1 -> binding.dividingLine.setTextColor(requireContext().getColor(R.color.n0))
            2 -> binding.dynamics.setTextColor(requireContext().getColor(R.color.n0))
            else -> {}
        }
        binding.conditionText.setOnClickListener { onFirstOptionClicked(this, it) } 
        binding.dividingLine.setOnClickListener { onSecondOptionClicked(this, it) } 
        binding.dynamics.setOnClickListener { onThirdOptionClicked(this, it) } 
        binding.time.setOnClickListener { onFourthOptionClicked(this, it) } 
        binding.desc.setOnClickListener { onCancelClicked(this, it) } 
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog, otherwise the theme is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.d) 
        permission = arguments?.getInt("PERMISSION")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature has to be requested before content is attached to the window, so this
        // must stay in onCreateDialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE) 
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to container; the DialogFragment places the returned root into its dialog.
        _binding = DialogEnterTeamConditionBinding.inflate(inflater, container, false) 
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, which shows the dialog, so the match-parent size and bottom
        // gravity are set on the window that is showing.
        applyWindowStyle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tint and listeners need binding, which onCreateView has set by this point.
        setupListeners()
    }

}
