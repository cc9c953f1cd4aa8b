/*
 * Bottom-sheet dialog where the user picks how many fireworks to send. It shows a title with an
 * optional colored substring, a numeric field with increase and decrease buttons, today's
 * remaining count and a confirm button. show() stores the listener on the instance and passes
 * SpringSendFwParams as JSON under "params"; init decodes it and then binds views and click
 * handlers. Confirm only reports the chosen count, together with the dialog, to the listener;
 * dismissal is left to the caller or the close button.
 */
package com.prinorex.fansjcc.activity.spingacts.dlg

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment
import com.google.gson.Gson
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.DialogSpringSendFwNewBinding
import com.prinorex.fansjcc.listener.DebouncedClickListener

/**
 * 送烟花弹框
 */
class SpringSendFwDialog : SDBottomSheetDialogFragment() {
    private var binding: DialogSpringSendFwNewBinding? = null
    private var params: SpringSendFwParams? = null

    /**
     * Set only through show(). It is a plain field, not part of the arguments bundle; only params
     * travel through the arguments.
     */
    private var listener: SelectCountListener? = null

    override fun init() {
        val args: Bundle? = getArguments()
        if (args != null) {
            val paramsJson: String? = args.getString("params")
            if (paramsJson != null) {
                params = Gson().fromJson(
                    paramsJson,
                    SpringSendFwParams::class.java
                )
            }
        }

        // params must be decoded before bindView, which returns early without them. Both bind
        // methods also need the binding created in addContentView.
        setHeightPercent(0.4f)
        bindView()
        bindClickListeners()
    }

    override fun initData() {
        super.initData()
    }

    private fun bindView() {
        val binding: DialogSpringSendFwNewBinding? = binding
        if (binding == null) return
        val params: SpringSendFwParams? = this.params
        if (params == null) return

        // 设置标题文本
        val fullText: String = params.titleText
        val spannableString: SpannableStringBuilder = SpannableStringBuilder(fullText)

        // 如果有高亮文本，设置颜色
        if (params.highlightText.isNotEmpty() && params.highlightStartIndex >= 0) {
            val highlightEnd: Int =
                params.highlightStartIndex + params.highlightText.length
            if (highlightEnd <= spannableString.length) {
                val context = getContext()
                // A non-zero highlightColor is treated as a color resource id and resolved through
                // the context. A value of zero, or a missing context, falls back to Color.RED.
                val color: Int = if (params.highlightColor != 0 && context != null)
                    ContextCompat.getColor(context, params.highlightColor)
                else
                    Color.RED
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    params.highlightStartIndex,
                    highlightEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        binding.actionText.setText(spannableString)

        // 设置初始值
        binding.inputField.setText(params.initialValue.toString())

        // 显示今日剩余烟花数
        bindRemainingCount()

        // 设置确认按钮文本
        if (params.confirmBtnText.isNotEmpty()) {
            binding.label.setText(params.confirmBtnText)
        }
    }

    /**
     * Can be called again to redraw the hint from params.remainingCount; it does nothing without
     * binding or params.
     */
    fun bindRemainingCount() {
        val binding: DialogSpringSendFwNewBinding? = binding
        if (binding == null) return
        val params: SpringSendFwParams? = this.params
        if (params == null) return

        binding.hintText.setText("今日剩余烟花数：" + params.remainingCount)
    }

    private fun bindClickListeners() {
        val binding: DialogSpringSendFwNewBinding? = binding
        if (binding == null) return

        // 关闭按钮点击
        binding.rightIcon.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                dismiss()
            }
        })

        // 增加按钮点击
        binding.topIcon.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                val currentValue: Int =
                    binding.inputField.getText().toString().toIntOrNull() ?: 1
                val newValue: Int = currentValue + 1
                binding.inputField.setText(newValue.toString())
            }
        })

        // 减少按钮点击
        binding.bottomIcon.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                val currentValue: Int =
                    binding.inputField.getText().toString().toIntOrNull() ?: 1
                // Decrease never goes below 1: 3 becomes 2, 1 stays 1, and unparsable text also
                // becomes 1.
                val newValue: Int = if (currentValue - 1 >= 1) currentValue - 1 else 1
                binding.inputField.setText(newValue.toString())
            }
        })

        // 确认按钮点击
        binding.label.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Uses the same fallback as the buttons, so unparsable text confirms a count of 1.
                // The dialog stays open after the callback.
                val value: Int =
                    binding.inputField.getText().toString().toIntOrNull() ?: 1
                if (listener != null) {
                    listener!!.onCountSelected(this@SpringSendFwDialog, value)
                }
            }
        })
    }

    /**
     * 获取对话框内容视图
     */
    override fun addContentView(): View {
        val inflater: LayoutInflater = LayoutInflater.from(getContext())
        val view: View = inflater.inflate(R.layout.dialog_spring_send_fw_new, null, false)
        binding = DialogSpringSendFwNewBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so no destroyed view is referenced; bindView and bindRemainingCount then return
        // early.
        binding = null
    }

    /**
     * 回调接口
     */
    interface SelectCountListener {
        fun onCountSelected(dialog: SpringSendFwDialog, count: Int)
    }

    companion object {
        /**
         * 展示对话框
         */
        fun show(
            manager: FragmentManager, params: SpringSendFwParams,
            listener: SelectCountListener?
        ) {
            val dialog: SpringSendFwDialog = SpringSendFwDialog()
            // Assigned before show() so the confirm handler can reach it once the dialog is
            // displayed.
            dialog.listener = listener
            val args: Bundle = Bundle()
            args.putString("params", Gson().toJson(params))
            dialog.setArguments(args)
            dialog.show(manager, "SpringSendFwDialog")
        }
    }
}
