/*
 * Loads one order's detail through the view model and shows its name, amounts, recycle text and
 * order number, then collects a refund reason of 10 to 200 characters. Submitting calls
 * applyRefund. When refundPreviewLiveData emits, a confirm dialog appears, and confirming it calls
 * confirmRefund. When confirmSuccessLiveData emits, a final dialog appears whose action returns
 * RESULT_OK. orderId and orderType come from the intent, and orderNo is filled in once the detail
 * arrives. The flags submitEnabled and submitLoading together decide whether the submit button is
 * enabled.
 */
package com.prinorex.fansjcc.activity.mine.order

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.base.ui.CommonWebViewActivity
import com.prinorex.fansjcc.AppSetup.SupportLauncher
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.PersonalOrderDetail
import com.prinorex.fansjcc.databinding.ActivityMyOrderApplyRefundBinding
import com.prinorex.fansjcc.dialog2.DialogHelper2
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.refund.OrderTimeFormatter
import com.prinorex.fansjcc.refund.MyOrderRefundDialogContent
import com.prinorex.fansjcc.toast.ClipboardUtils
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.toast.UrlConfig
import java.text.DecimalFormat

class MyOrderApplyRefundActivity : BaseVMActivity<ActivityMyOrderApplyRefundBinding, MyOrderApplyRefundViewModel>() {

    companion object {

        /**
         * These extra keys must match the ones read in initView and echoed back in
         * finishWithResult.
         */
        fun createIntent(context: Context, orderId: Long, orderType: Int): Intent {
            return Intent(context, MyOrderApplyRefundActivity::class.java)
                .putExtra("extra_order_id", orderId)
                .putExtra("extra_order_type", orderType)
        }

        fun isRefundableType(orderType: Int?): Boolean {
            // Only type 2 is non-refundable. For example, 1 gives true, 2 gives false and null
            // gives true.
            return orderType == null || orderType != 2
        }
    }

    /**
     * 0 marks a missing extra, and initView finishes the activity on it.
     */
    private var orderId: Long = 0L
    private var orderType: Int = 1
    /**
     * Stays blank until the detail loads, and copyOrderNo refuses a blank value.
     */
    private var orderNo: String = ""
    private var submitEnabled = false
    private var submitLoading = false

    override fun initView(savedInstanceState: Bundle?) {
        orderId = intent.getLongExtra("extra_order_id", 0L)
        orderType = intent.getIntExtra(
            "extra_order_type",
            1
        )
        // The return is needed because finish() does not stop execution. Without it, the view
        // setup and the detail request would still run with an id that is not valid.
        if (orderId <= 0L) {
            ToastUtils2.showShort(getString(R.string.Ga))
            finish()
            return
        }

        applyUnderlines()
        setupNoticeText()
        setupReasonInput()
        viewModel.loadOrderDetail(orderId, orderType)
    }

    override fun initListener() {
        super.initListener()
        binding.textView1.setOnClickListener(::onHelpClick)
        binding.textView11.setOnClickListener(::onPolicyClick)
        binding.imageView2.setOnClickListener(::onCopyOrderNoClick)
        binding.textView12.setThrottledClick { onSubmitClick(it) }

        viewModel.orderDetailLoadingLiveData.observe(
            this,
            ::onOrderDetailLoading
        )
        viewModel.refundSubmitLoadingLiveData.observe(
            this,
            ::onRefundSubmitLoading
        )
        viewModel.orderDetailLiveData.observe(this, ::onOrderDetailLoaded)
        viewModel.orderDetailErrorLiveData.observe(this, ::onOrderDetailError)
        viewModel.refundSubmitErrorLiveData.observe(this, ::onRefundSubmitError)
        viewModel.reasonCountLiveData.observe(this, ::onReasonCountChanged)
        viewModel.submitEnabledLiveData.observe(this, ::onSubmitEnabledChanged)
        viewModel.refundPreviewLiveData.observe(this, ::onRefundPreview)
        viewModel.confirmSuccessLiveData.observe(this, ::onConfirmSuccess)
    }

    private fun bindOrderDetail(detail: PersonalOrderDetail) {
        val goodsName = detail.goodsName.orEmpty().ifBlank { "--" }
        orderNo = detail.orderNo.orEmpty().trim()
        binding.textView3.text = goodsName
        binding.textView2.text = getString(R.string.Aa, formatYuan(detail.paymentAmountYuan))
        binding.imageView1.setImageResource(membershipIconRes(detail.membershipType, goodsName))
        // A null refund amount falls back to the payment amount. For example, null refund with a
        // payment of 29.9 shows "29.90".
        binding.textView10.text = getString(
            R.string.Ba,
            formatYuan(detail.refundAmountYuan ?: detail.paymentAmountYuan)
        )
        binding.textView8.text = buildRecycleText(detail)
        binding.textView5.text = OrderTimeFormatter.formatDetailTime(detail)
        // The type from the detail takes precedence, and the type from the intent is used only
        // when the detail's type is null.
        showOrderNo(detail.orderType ?: orderType, orderNo)
    }

    private fun showOrderNo(orderType: Int, orderNo: String) {
        val refundable = isRefundableType(orderType)
        // For a non-refundable type the section is hidden and its text is left unset.
        binding.layoutSection1.visibility = if (refundable) View.VISIBLE else View.GONE
        if (!refundable) {
            return
        }
        binding.textView4.text = getString(
            R.string.Ha,
            if (orderNo.isBlank()) "--" else orderNo
        )
    }

    private fun buildRecycleText(detail: PersonalOrderDetail): String {
        // Precedence: first the trimmed recycleDetailDesc, then recycleDesc with line breaks
        // removed, then the resource string.
        val detailText = detail.recycleRecords?.recycleDetailDesc.orEmpty().trim()
        if (!detailText.isBlank()) {
            return detailText
        }
        val recycleDesc = detail.recycleRecords?.recycleDesc.orEmpty().removeLineBreaks().trim()
        if (!recycleDesc.isBlank()) {
            return recycleDesc
        }
        return getString(R.string.Fa)
    }

    // Unknown membership types fall back to the card kind named in the goods name
    private fun membershipIconRes(goodsType: Int?, goodsName: String): Int {
        // Receives membershipType. Codes 1/101, 2/201 and 3/301 each pick one of three drawables.
        // Any other code falls through to the name checks, which run in order so the first match
        // wins.
        return when (goodsType) {
            1, 101 -> com.prinorex.fansjcc.R.drawable.N6
            2, 201 -> com.prinorex.fansjcc.R.drawable.O6
            3, 301 -> com.prinorex.fansjcc.R.drawable.P6
            else -> when {
                goodsName.contains("\u6708\u5361", ignoreCase = false) -> com.prinorex.fansjcc.R.drawable.N6
                goodsName.contains("\u5b63\u5361", ignoreCase = false) -> com.prinorex.fansjcc.R.drawable.O6
                else -> com.prinorex.fansjcc.R.drawable.P6
            }
        }
    }

    private fun copyOrderNo() {
        if (orderNo.isBlank()) {
            ToastUtils2.showShort(getString(R.string.Ia))
            return
        }
        ClipboardUtils.copyToClipboard(this, orderNo)
        ToastUtils2.showShort(getString(R.string.Z1))
    }

    private fun submitRefund() {
        val reason = getReasonText()
        // Length is counted after trimming, so a reason with 9 visible characters plus spaces
        // still shows the toast and sends no request.
        if (reason.length < 10) {
            ToastUtils2.showShort(getString(R.string.Ea))
            return
        }
        // The refund is not final here. The confirm dialog appears only when refundPreviewLiveData
        // emits, and confirming it calls confirmRefund.
        viewModel.applyRefund(orderId, orderType, reason)
    }

    private fun showRefundConfirmDialog(content: MyOrderRefundDialogContent) {
        DialogHelper2.showRefundAlertDialog(
            this,
            content.title.orEmpty().ifBlank { getString(R.string.Ma) },
            content.content.orEmpty().ifBlank { getString(R.string.Ka) },
            { onConfirmRefund() }
        )
    }

    private fun showConfirmSuccessDialog(content: MyOrderRefundDialogContent) {
        DialogHelper2.showSingleActionRefundDialog(
            this,
            content.title.orEmpty().ifBlank { getString(R.string.Qa) },
            content.content.orEmpty().ifBlank { getString(R.string.Oa) }
        ) {
            // This callback is the only path in the activity that sets RESULT_OK.
            finishWithResult()
        }
    }

    private fun finishWithResult() {
        // The echoed type is the one from the intent, not the detail's, because showOrderNo
        // receives the detail's type only as a parameter.
        setResult(
            RESULT_OK,
            Intent()
                .putExtra("extra_order_id", orderId)
                .putExtra(
                    "extra_order_type",
                    orderType
                )
        )
        finish()
    }

    private fun getReasonText(): String {
        // A null Editable yields an empty string.
        return binding.reasonInput.text?.toString()?.trim() ?: ""
    }

    private fun formatYuan(amount: Double?): String {
        if (amount == null) {
            return "--"
        }
        // Always two decimal places, for example 3 gives "3.00" and 12.5 gives "12.50".
        return DecimalFormat("0.00").format(amount)
    }

    private fun setupReasonInput() {
        // The 200 cap matches the maximum shown in the counter text in onReasonCountChanged.
        binding.reasonInput.filters = arrayOf(InputFilter.LengthFilter(200))
        binding.reasonInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                viewModel.updateReasonCount(s)
            }
        })
        // Reports the current text once so the counter is set before any edit happens.
        viewModel.updateReasonCount(binding.reasonInput.text)
    }

    private fun setupNoticeText() {
        val sourceText = getString(R.string.Da)
        val spannable = SpannableString(sourceText)
        // Only the first character is colored, and only when it is an asterisk.
        if (sourceText.startsWith("*")) {
            spannable.setSpan(
                ForegroundColorSpan(getColor(R.color.n0)),
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.textView7.text = spannable
    }

    private fun applyUnderlines() {
        binding.textView1.paintFlags = binding.textView1.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.textView11.paintFlags = binding.textView11.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        // Background and text color follow the same flag as isEnabled, so the look matches whether
        // the button accepts taps.
        binding.textView12.isEnabled = enabled
        binding.textView12.setBackgroundResource(
            if (enabled) {
                R.drawable.h1
            } else {
                R.drawable.g1
            }
        )
        binding.textView12.setTextColor(
            getColor(
                if (enabled) {
                    R.color.L0
                } else {
                    R.color.T
                }
            )
        )
    }

    private fun onHelpClick(view: View) {
        SupportLauncher.INSTANCE.open()
    }

    private fun onPolicyClick(view: View) {
        CommonWebViewActivity.start(this@MyOrderApplyRefundActivity, getString(R.string.Na), UrlConfig.refundPolicyUrl)
    }

    private fun onCopyOrderNoClick(view: View) {
        copyOrderNo()
    }

    private fun onReasonCountChanged(reasonCount: Int?) {
        // The count and the fixed maximum fill the format, for example 37 and 200.
        binding.textView6.text = getString(
            R.string.Ca,
            reasonCount,
            200
        )
    }

    private fun onSubmitEnabledChanged(enabled: Boolean?) {
        // A null value counts as disabled.
        submitEnabled = enabled == true
        // Both this handler and onRefundSubmitLoading recompute the same expression, so the button
        // stays disabled while a submit is loading whichever emits last.
        setSubmitEnabled(submitEnabled && !submitLoading)
    }

    private fun onRefundPreview(content: MyOrderRefundDialogContent?) {
        if (content == null) {
            return
        }
        showRefundConfirmDialog(content)
    }

    private fun onConfirmSuccess(content: MyOrderRefundDialogContent?) {
        if (content == null) {
            return
        }
        showConfirmSuccessDialog(content)
    }

    private fun onOrderDetailLoaded(detail: PersonalOrderDetail?) {
        // A null detail is ignored, and whatever is already shown stays on screen.
        if (detail == null) {
            return
        }
        bindOrderDetail(detail)
    }

    private fun onOrderDetailError(message: String?) {
        // Null or blank messages are dropped silently.
        if (!message.isNullOrBlank()) {
            ToastUtils2.showShort(message)
        }
    }

    private fun onRefundSubmitError(message: String?) {
        if (!message.isNullOrBlank()) {
            ToastUtils2.showShort(message)
        }
    }

    private fun onSubmitClick(view: View) {
        submitRefund()
    }

    private fun onOrderDetailLoading(loading: Boolean?) {
        // Null counts as not loading and dismisses the indicator.
        if (loading == true) {
            showLoading()
        } else {
            dismissLoading()
        }
    }

    private fun onRefundSubmitLoading(loading: Boolean?) {
        // This shares showLoading and dismissLoading with the detail load, so either one reporting
        // false dismisses the shared indicator.
        submitLoading = loading == true
        setSubmitEnabled(submitEnabled && !submitLoading)
        if (submitLoading) {
            showLoading()
        } else {
            dismissLoading()
        }
    }

    private fun onConfirmRefund() {
        // The reason is read again at confirm time, so the text in the field when the user
        // confirms is what gets sent.
        viewModel.confirmRefund(orderId, orderType, getReasonText())
    }

}
