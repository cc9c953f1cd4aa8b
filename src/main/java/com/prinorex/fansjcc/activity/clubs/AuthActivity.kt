/*
 * Collects a real name and an ID-card number, plus an agreement checkbox, and submits them through
 * the view model. One text watcher and the checkbox listener both call updateSubmitState, which
 * enables the submit button only when both fields are non-empty and the box is checked. On click,
 * the trimmed values are checked again, and a toast names the first missing item. The view model's
 * authResult then shows a success or failure toast, and only success closes the screen.
 */
package com.prinorex.fansjcc.activity.clubs

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.base.ui.CommonWebViewActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.toast.UrlConfig
import com.prinorex.fansjcc.databinding.ActivityAuthBinding
import com.prinorex.fansjcc.viewmodel.AuthViewModel
import com.prinorex.fansjcc.image.setThrottledClick

class AuthActivity : BaseVMActivity<ActivityAuthBinding, AuthViewModel>() {

    companion object {}
    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.setTitle(getString(R.string.t0))
        // The button starts disabled, and only updateSubmitState turns it on once the inputs are
        // valid.
        binding.sdTextView.isEnabled = false
    }

    override fun initData() {
        viewModel.authResult.observe(this) { success ->
            if (success) {
                Toast.makeText(this, getString(R.string.s0), Toast.LENGTH_SHORT).show()
                finish()
            } else {
                Toast.makeText(this, getString(R.string.r0), Toast.LENGTH_SHORT).show()
            }
        }
    }
    override fun initListener() {
        // A single watcher instance is shared by both fields, since either change needs the same
        // recheck.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }
        }
        binding.secondEditText.addTextChangedListener(textWatcher)
        binding.firstEditText.addTextChangedListener(textWatcher)
        // Unchecking the agreement disables the button right away, as well as checking it enabling
        // it when both fields are filled.
        binding.checkBox.setOnCheckedChangeListener { _, _ ->
            updateSubmitState()
        }

        binding.textView6.setThrottledClick {
            CommonWebViewActivity.start(
                this,
                getString(R.string.wm),
                UrlConfig.serviceUrl
            )
        }
        binding.textView5.setThrottledClick {
            CommonWebViewActivity.start(
                this,
                getString(R.string.ld),
                UrlConfig.privacyPolicyUrl
            )
        }
        binding.sdTextView.setOnClickListener {
            // Values are trimmed only here, so input made only of spaces enables the button in
            // updateSubmitState but is rejected by the emptiness checks below.
            val name = binding.secondEditText.text.toString().trim()
            val idCard = binding.firstEditText.text.toString().trim()
            val isChecked = binding.checkBox.isChecked
            // The checks run in order (name, then ID card, then agreement), so only the first
            // failing one shows a toast.
            if (name.isEmpty()) {
                Toast.makeText(this, getString(R.string.q0), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (idCard.isEmpty()) {
                Toast.makeText(this, getString(R.string.p0), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (!isChecked) {
                Toast.makeText(this, getString(R.string.o0), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The result arrives asynchronously through authResult, observed in initData.
            viewModel.submitAuthInfo(name, idCard)
        }
    }

    /**
     * 每次输入框变化/勾选状态变化时都会调用，用于刷新提交按钮状态：
     * - 只有当两个输入框都不为空，并且已勾选时，按钮才可点击
     * - 可点击时表现为正常亮度（alpha = 1.0）
     * - 不可点击时通过 alpha = 0.5 表达置灰视觉效果
     */
    private fun updateSubmitState() {
        val name = binding.secondEditText.text.toString()
        val id = binding.firstEditText.text.toString()
        val checked = binding.checkBox.isChecked
        // This check does not trim, so a name of "  " counts as non-empty here.
        val enable = name.isNotEmpty() && id.isNotEmpty() && checked
        binding.sdTextView.isEnabled = enable
        binding.sdTextView.alpha = if (enable) 1f else 0.5f
    }
}
