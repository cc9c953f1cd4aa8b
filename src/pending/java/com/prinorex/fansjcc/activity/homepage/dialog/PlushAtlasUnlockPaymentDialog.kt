/*
 * Bottom sheet that charges for unlocking a celebrity's plush atlas and then opens the pay-success
 * preview. Tapping the header text runs submitPayment, which fetches a pay sign for the celebrity
 * id and hands it to AlipayPayer. On payment success, the trade number goes through
 * checkUnlockStatus and then loadPreviewPages, which fetches the guard detail, builds preview
 * pages and starts PlushDollCreatePreviewActivity before dismissing. Each network callback returns
 * early once the fragment is no longer added, because it goes on to use getString or
 * requireActivity.
 */
package com.prinorex.fansjcc.activity.homepage.dialog

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.CottonDollsGuardDetailResp
import com.prinorex.fansjcc.data.response.PlushUnlockPreviewData
import com.prinorex.fansjcc.databinding.DialogPlushAtlasPaymentBinding
import com.prinorex.fansjcc.res.DrawableRes2
import com.prinorex.fansjcc.pay.AlipayPayer
import com.prinorex.fansjcc.pay.PayCallback
import com.prinorex.fansjcc.plushdoll.PlushDollCreatePreviewActivity
import com.prinorex.fansjcc.prefs.PreferenceStore
import com.prinorex.fansjcc.helper.ToastHelper
import com.prinorex.fansjcc.toast.ToastUtils2

/**
 * 查看作品库支付弹框
 */
class PlushAtlasUnlockPaymentDialog : SDBottomSheetDialogFragment() {

    companion object {

        private const val ARG_CONFIRM_BUTTON_TEXT = "confirm_text"
        /**
         * This key holds the celebrity id; newInstance and init must use the same key.
         */
        private const val ARG_NAME = "celebrity_id"
        /**
         * 创建对话框实例
         */
        fun newInstance(confirmButtonText: String, celebrityId: String): PlushAtlasUnlockPaymentDialog {
            val dialog = PlushAtlasUnlockPaymentDialog()
            val args = Bundle()
            args.putString(ARG_CONFIRM_BUTTON_TEXT, confirmButtonText)
            args.putString(ARG_NAME, celebrityId)
            dialog.arguments = args
            return dialog
        }
    }

    private lateinit var binding: DialogPlushAtlasPaymentBinding
    private var confirmButtonText: String = ""
    private var celebrityId: String = ""
    /**
     * Compared with the failure code of the pay-sign request, not used as an activity request
     * code.
     */
    private val REQUEST_CODE = 601

    override fun addContentView(): View {
        binding = DialogPlushAtlasPaymentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun init() {
        // Missing arguments become empty strings; a blank id closes the sheet before any view
        // setup, so no click listener is installed.
        confirmButtonText = arguments?.getString(ARG_CONFIRM_BUTTON_TEXT) ?: ""
        celebrityId = arguments?.getString(ARG_NAME) ?: ""
        if (celebrityId.isBlank()){
            ToastUtils2.showShort(getString(R.string.pay_info_invalid))
            dismiss()
            return
        }
        setRadius(
            SDDisplayHelper.dpToPx(12),
            SDDisplayHelper.dpToPx(12),
            0,
            0
        )
        binding.headerText.text = confirmButtonText

        // Only the first row is used, showing DrawableRes2.payIcon, while the second row and the
        // overlay stay hidden.
        binding.headerText.isEnabled = true
        binding.secondRow.visibility = View.GONE
        binding.firstRow.visibility = View.VISIBLE
        val startIv = DrawableRes2.payIcon
        val start = ContextCompat.getDrawable(requireActivity(), startIv)
        binding.firstIcon.setImageDrawable(start)
        binding.overlay.visibility = View.GONE

        // secondIcon acts as the close control.
        binding.secondIcon.setOnClickListener {
            dismiss()
        }
        binding.headerText.setOnClickListener {
            submitPayment()
        }

    }

    /**
     * 鉴权成功后：加载预览图、支付成功页
     */
    private fun loadPreviewPages(id: String) {
        // The id parameter is the trade number passed on to the success page; the celebrity id is
        // rechecked because the request needs a non-blank value.
        val cid = celebrityId.trim()
        if (cid.isEmpty()) {
            dismiss()
            return
        }
        ApiServices.getUserService().getCottonDollsGuardDetail(cid).enqueue(object : BaseCallBack<CottonDollsGuardDetailResp>() {
            override fun onFailed(code: Int, msg: String?) {
                if (!isAdded) return
                ToastUtils2.showShort(msg ?: getString(R.string.request_failed))
                dismiss()
            }

            override fun onSuccess3(resp: CottonDollsGuardDetailResp?) {
                if (!isAdded) return
                // A null response, or one that yields no pages, closes the sheet without opening
                // the preview.
                val images = resp?.let { PlushUnlockPreviewData.buildPagesFromGuardDetail(it) }.orEmpty()
                if (images.isEmpty()) {
                    dismiss()
                    return
                }
                startActivity(
                    PlushDollCreatePreviewActivity.createPaySuccessIntent(
                        requireActivity(),
                        images,
                        id
                    )
                )
                dismiss()
            }
        })
    }

    /**
     * 鉴权；无论结果如何都继续加载预览页。
     */
    private fun checkUnlockStatus(id: String) {
        // The result is ignored: both failure and success continue to loadPreviewPages with the
        // same trade number.
        ApiServices.getUserService().checkPlushAtlasUnlock().enqueue( object : BaseCallBack<String>() {
            override fun onFailed(code: Int, msg: String?) {
                if (!isAdded) return
               loadPreviewPages(id)
            }

            override fun onSuccess3(data: String?) {

                if (!isAdded) return
                loadPreviewPages(id)
            }
        })
    }

    /**
     * 获取支付签名并拉起支付。
     */
    private fun submitPayment() {


        val cid = celebrityId.trim()
        if (cid.isEmpty()) {
            ToastUtils2.showShort(getString(R.string.pay_info_invalid))
            return
        }
        ApiServices.getUserService().getPlushAtlasPaySign(cid).enqueue(object : BaseCallBack<String >() {
            override fun onFailed(code: Int, msg: String?) {
                if (!isAdded) return
                // A REQUEST_CODE failure shows its message through ToastHelper, falling back to
                // request_failed when it is blank. Other codes show msg through ToastUtils2 and
                // fall back only when msg is null.
                if (code == REQUEST_CODE) {
                    val text = msg?.takeIf { !it.isBlank() } ?: getString(R.string.request_failed)
                    ToastHelper.show(requireContext(), text)
                } else {
                    ToastUtils2.showShort(msg ?: getString(R.string.request_failed))
                }
            }

            override fun onSuccess3(data: String?) {
                if (!isAdded) return
                // A null or whitespace-only sign is treated as invalid, and no payment starts.
                val sign = data?.trim() ?: ""
                if (sign.isEmpty()) {
                    ToastUtils2.showShort(getString(R.string.pay_info_invalid))
                    return
                }
                AlipayPayer().pay(requireActivity(), sign, createPaymentCallback())
            }
        })
    }
    private fun createPaymentCallback(): PayCallback {
        return object : PayCallback {
            override fun onSuccess(tradeNo: String) {
                // The paid flag is stored before the unlock check and the preview fetch, so it
                // stays set even if those requests later fail.
                PreferenceStore.setPaymentDone(true)
                checkUnlockStatus(tradeNo)
            }

            override fun onError(code: String?, msg: String?) {
                // Picks the first non-blank of msg, then code, then the pay_failed string; for
                // example, msg " " with code "E1" shows "E1".
                val msgText = if (msg.isNullOrEmpty().not() && msg != null && !msg.isBlank()
                ) {
                    msg
                } else {
                    if (code.isNullOrEmpty().not() && code != null && !code.isBlank()) {
                        code
                    } else {
                        getString(R.string.pay_failed)
                    }
                }
                ToastUtils2.showShort(msgText)
            }
        }
    }
}
