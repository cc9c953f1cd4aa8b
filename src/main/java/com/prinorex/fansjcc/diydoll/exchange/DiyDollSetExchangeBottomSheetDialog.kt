/*
 * Bottom sheet that shows the exchange detail for one asset code and lets the user open an acquire
 * page or start an exchange. init reads the codes from the arguments, wires both buttons and asks
 * ExchangeHelper to load the detail. The load callbacks store the detail and the preview image job
 * here, and isActive guards them. The exchange button does nothing until a detail has arrived. A
 * finished exchange dismisses the sheet and then runs the listener set by setOnExchangedListener.
 */
package com.prinorex.fansjcc.diydoll.exchange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.h5shop.HybridActivity
import com.prinorex.fansjcc.data.response.UserDollFragmentExchangeDetailResp
import com.prinorex.fansjcc.databinding.DialogDiyDollSetExchangeBinding
import com.prinorex.fansjcc.dialog.DollExchangeDialog
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.cottondoll2.ImageLoader
import com.prinorex.fansjcc.toast.ToastUtils2
import kotlinx.coroutines.Job

class DiyDollSetExchangeBottomSheetDialog : SDBottomSheetDialogFragment() {

    /**
     * Null outside the view's lifetime. onDestroyView clears it so that late callbacks can tell
     * the view is gone.
     */
    private var binding: DialogDiyDollSetExchangeBinding? = null
    /**
     * Stays null until a load succeeds, so exchange does nothing before then.
     */
    private var exchangeDetail: UserDollFragmentExchangeDetailResp? = null
    private var onExchanged: (() -> Unit)? = null
    private var previewJob: Job? = null

    /**
     * Throws if called after onDestroyView, so use it only while the view exists.
     */
    private fun requireBinding(): DialogDiyDollSetExchangeBinding = binding!!

    /**
     * Returns the same instance so the call can be chained after newInstance.
     */
    fun setOnExchangedListener(listener: (() -> Unit)?): DiyDollSetExchangeBottomSheetDialog {
        onExchanged = listener
        return this
    }

    override fun addContentView(): View {
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_diy_doll_set_exchange, null, false)
        binding = DialogDiyDollSetExchangeBinding.bind(contentView)
        return contentView
    }

    override fun init() {
        isCancelable = true
        setRadius(
            SDDisplayHelper.dpToPx(16),
            SDDisplayHelper.dpToPx(16),
            0,
            0
        )

        // A missing or blank asset code closes the sheet before any click is wired or any request
        // is sent.
        val assetCode = arguments?.getString(ARG_ASSET_CODE).orEmpty().trim()
        val activityCode = arguments?.getString(ARG_ACTIVITY_CODE)
        if (assetCode.isEmpty()) {
            dismiss()
            return
        }

        requireBinding().firstText.setThrottledClick { acquire() }
        requireBinding().secondText.setThrottledClick { exchange(assetCode, activityCode) }
        loadDetail(assetCode, activityCode)
    }

    /**
     * The image job is cancelled first so that no image lands in a destroyed view. binding is
     * cleared last, after the base class has torn down the view.
     */
    override fun onDestroyView() {
        ImageLoader.cancel(previewJob)
        previewJob = null
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
    }

    private fun loadDetail(assetCode: String, activityCode: String?) {
        ExchangeHelper.loadDetail(
            host = this@DiyDollSetExchangeBottomSheetDialog,
            context = requireContext(),
            binding = requireBinding(),
            assetCode = assetCode,
            activityCode = activityCode,
            fragmentId = null,
            onLoaded = { detail ->
                exchangeDetail = detail
            },
            onPreviewJob = { preview ->
                previewJob = preview
            },
            // Results arriving after the view is gone are ignored.
            isActive = {
                isAdded && binding != null
            },
        )
    }

    private fun acquire() {
        val fragment = exchangeDetail?.fragment
        // Shows a toast instead when no detail has loaded yet or the fragment reports the activity
        // as unavailable.
        if (fragment != null && fragment.isActivityAcquireAvailable()) {
            HybridActivity.startHybridPage(requireActivity(), null, fragment.activityLink!!.trim())
            return
        }
        ToastUtils2.showShort(getString(R.string.acquire_activity_unavailable))
    }

    private fun exchange(assetCode: String, activityCode: String?) {
        val detail = exchangeDetail ?: return
        DollExchangeDialog.show(
            requireContext(),
            assetCode,
            activityCode,
            detail
        ) {
            closeAfterExchange()
        }
    }

    private fun closeAfterExchange() {
        // Dismisses before notifying, so the listener runs while the sheet is already closing.
        dismiss()
        onExchanged?.invoke()
    }

    companion object {
        private const val ARG_ASSET_CODE = "asset_code"
        private const val ARG_ACTIVITY_CODE = "activity_code"

        fun newInstance(
            assetCode: String,
            activityCode: String?,
        ): DiyDollSetExchangeBottomSheetDialog {
            return DiyDollSetExchangeBottomSheetDialog().apply {
                // The codes go into the arguments Bundle, which the fragment framework restores
                // when it recreates the fragment, unlike plain fields.
                arguments = Bundle().apply {
                    putString(ARG_ASSET_CODE, assetCode)
                    putString(ARG_ACTIVITY_CODE, activityCode)
                }
            }
        }
    }
}
