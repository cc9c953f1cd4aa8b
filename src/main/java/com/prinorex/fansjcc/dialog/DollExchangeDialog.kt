/*
 * Shows a confirm dialog for exchanging an asset for a chosen number of days, and lets the user
 * step the day count up or down before submitting. Each stepper click shows the new count at once,
 * then asks the server for fresh exchange detail. A version counter, plus cancelling the previous
 * call, makes sure only the newest reply is applied, and a failed reply rolls back to the last
 * detail the server returned. All dialog state lives in local variables of show, which the helpers
 * read and write through lambdas. Confirm stays disabled while a detail request is pending, and
 * stepper clicks are ignored while an exchange is being submitted.
 */
package com.prinorex.fansjcc.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.dialog.SDDialog
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.UserDollFragmentExchangeDetailResp
import com.prinorex.fansjcc.data.response.UserDollFragmentExchangeReq
import com.prinorex.fansjcc.data.response.UserDollSuitExchangeResp
import com.prinorex.fansjcc.databinding.DialogDiyDollExchangeConfirmBinding
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.adapter.Call
import com.prinorex.fansjcc.toast.ToastUtils2
import kotlin.math.max

object DollExchangeDialog {

    /**
     * 展示兑换确认弹层。
     *
     * @param context 上下文环境。
     * @param assetCode 资产编码。
     * @param ownerId 用户标识。
     * @param initialDetail 首次渲染使用的兑换详情。
     * @param onSuccess 兑换成功后的回调。
     */
    fun show(
        context: Context,
        assetCode: String,
        ownerId: String?,
        initialDetail: UserDollFragmentExchangeDetailResp,
        onSuccess: (() -> Unit)?
    ) {
        // A code that is blank after trimming returns before anything is inflated, so no dialog
        // appears.
        val normalizedAssetCode = assetCode.trim()
        if (normalizedAssetCode.isEmpty()) return
        val binding = DialogDiyDollExchangeConfirmBinding.inflate(LayoutInflater.from(context))
        // Inflating without a parent leaves the root with no layout params, so full width and
        // wrap-content height are set here explicitly.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The width passed is 76 dp converted to pixels, and tapping outside or pressing back
        // cancels the dialog.
        val dialog = SDDialog.CustomDialogBuilder(context)
            .setView(binding.root)
            .setWidth(SDDisplayHelper.dpToPx(76))
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setBackgroundColor(Color.TRANSPARENT)
            .create()

        // currentDetail is what the UI shows, including a day count that is not yet confirmed.
        // lastSuccessDetail is the last detail returned by the server and is the rollback target.
        // adjusting and submitting guard the buttons while a call is in flight. requestVersion and
        // pendingCall track the newest detail request.
        var currentDetail = initialDetail
        var lastSuccessDetail = initialDetail
        var adjusting = false
        var submitting = false
        var requestVersion = 0
        var pendingCall: Call<*>? = null

        binding.btnMinus.setThrottledClick {
            if (submitting) return@setThrottledClick
            // A missing step defaults to 30 and a missing minimum equals the step. With step 30,
            // minimum 30 and 90 days, the target is 60. At 30 days, max(30, 0) gives 30, which
            // equals the current count, so the click does nothing.
            val step = currentDetail.exchangeDaysStep ?: 30
            val minDays = currentDetail.minExchangeDays ?: step
            val currentDays = currentDetail.exchangeDays ?: minDays
            val targetDays = max(minDays, currentDays - step)
            if (targetDays == currentDays) return@setThrottledClick
            // The rollback detail is the value lastSuccessDetail holds at click time. Success and
            // reject both make the reply or fallback the new current and last-success detail.
            adjustExchangeDays(
                binding = binding,
                assetCode = normalizedAssetCode,
                ownerId = ownerId,
                targetDays = targetDays,
                fallbackDetail = lastSuccessDetail,
                onDayChanging = { days ->
                    currentDetail = currentDetail.copy(exchangeDays = days)
                    binding.tvExchangeDays.text = days.toString()
                    updateStepperButtons(binding, currentDetail)
                },
                onAdjustingChanged = { adjusting = it },
                onDetailLoaded = { detail ->
                    currentDetail = detail
                    bindData(binding, currentDetail, submitting)
                    lastSuccessDetail = detail
                },
                onRequestVersionUpdated = {
                    requestVersion = it
                },
                currentRequestVersion = { requestVersion },
                onPendingCallChanged = {
                    pendingCall = it
                },
                currentPendingCall = { pendingCall },
                onReject = { detail, message ->
                    currentDetail = detail
                    bindData(binding, currentDetail, submitting)
                    lastSuccessDetail = detail
                    ToastUtils2.showShort(
                        if (message.isNullOrBlank()) context.getString(R.string.K3) else message
                    )
                }
            )
        }

        binding.btnPlus.setThrottledClick {
            if (submitting) return@setThrottledClick
            // The same defaults as minus apply: step 30, then the current count, then the minimum,
            // then the step.
            val step = currentDetail.exchangeDaysStep ?: 30
            val currentDays = currentDetail.exchangeDays ?: currentDetail.minExchangeDays ?: step
            // There is no upper bound, so 60 days with step 30 becomes 90, and plus is never
            // blocked by a limit.
            val targetDays = currentDays + step
            adjustExchangeDays(
                binding = binding,
                assetCode = normalizedAssetCode,
                ownerId = ownerId,
                targetDays = targetDays,
                fallbackDetail = lastSuccessDetail,
                onDayChanging = { days ->
                    currentDetail = currentDetail.copy(exchangeDays = days)
                    binding.tvExchangeDays.text = days.toString()
                    updateStepperButtons(binding, currentDetail)
                },
                onAdjustingChanged = { adjusting = it },
                onDetailLoaded = { detail ->
                    currentDetail = detail
                    bindData(binding, currentDetail, submitting)
                    lastSuccessDetail = detail
                },
                onRequestVersionUpdated = {
                    requestVersion = it
                },
                currentRequestVersion = { requestVersion },
                onPendingCallChanged = {
                    pendingCall = it
                },
                currentPendingCall = { pendingCall },
                onReject = { detail, message ->
                    currentDetail = detail
                    bindData(binding, currentDetail, submitting)
                    lastSuccessDetail = detail
                    ToastUtils2.showShort(
                        if (message.isNullOrBlank()) context.getString(R.string.K3) else message
                    )
                }
            )
        }

        binding.btnConfirm.setThrottledClick {
            // Confirm is refused while a day change awaits the server or an exchange is already
            // running. The detail sent is therefore a server reply or a rolled-back value.
            if (adjusting || submitting) return@setThrottledClick
            doExchange(
                context = context,
                binding = binding,
                dialog = dialog,
                assetCode = normalizedAssetCode,
                ownerId = ownerId,
                autoWear = false,
                detail = currentDetail,
                onSubmittingChanged = { submitting = it },
                onSuccess = onSuccess
            )
        }

        // This does the same as confirm but asks the server to wear the item after the exchange.
        binding.btnConfirmAndWear.setThrottledClick {
            if (adjusting || submitting) return@setThrottledClick
            doExchange(
                context = context,
                binding = binding,
                dialog = dialog,
                assetCode = normalizedAssetCode,
                ownerId = ownerId,
                autoWear = true,
                detail = currentDetail,
                onSubmittingChanged = { submitting = it },
                onSuccess = onSuccess
            )
        }

        // Dismissing cancels only the outstanding detail request, because the exchange call is
        // never stored in pendingCall.
        dialog.setOnDismissListener {
            pendingCall?.cancel()
            pendingCall = null
        }

        // This first render sets the labels and the button states from the initial detail before
        // the dialog is shown.
        bindData(binding, currentDetail, submitting)
        currentDetail = initialDetail
        lastSuccessDetail = initialDetail
        dialog.show()
    }

    /**
     * 提交兑换请求。
     *
     * @param context 上下文环境。
     * @param binding 兑换弹层绑定对象。
     * @param dialog 当前兑换弹层。
     * @param assetCode 资产编码。
     * @param ownerId 用户标识。
     * @param autoWear 是否兑换后自动佩戴。
     * @param detail 当前兑换详情。
     * @param onSubmittingChanged 提交中状态回调。
     * @param onSuccess 兑换成功后的回调。
     */
    private fun doExchange(
        context: Context,
        binding: DialogDiyDollExchangeConfirmBinding,
        dialog: SDDialog,
        assetCode: String,
        ownerId: String?,
        autoWear: Boolean,
        detail: UserDollFragmentExchangeDetailResp,
        onSubmittingChanged: (Boolean) -> Unit,
        onSuccess: (() -> Unit)?
    ) {
        // submitting is set first so stepper clicks return early, then both button rows are
        // disabled until a reply arrives.
        onSubmittingChanged(true)
        setConfirmButtonsEnabled(binding, false)
        setAdjustButtonsEnabled(binding, false)
        // ownerId is sent as activityCode, and the day count comes from the detail snapshot taken
        // when the button was clicked.
        ApiServices.getUserService()
            .exchangeDollFragment(
                UserDollFragmentExchangeReq(
                    activityCode = ownerId,
                    assetCode = assetCode,
                    exchangeDays = detail.exchangeDays,
                    wearAfterExchange = autoWear
                )
            )
            .enqueue(object : BaseCallBack<UserDollSuitExchangeResp>() {
                override fun onSuccess3(reply: UserDollSuitExchangeResp?) {
                    // If the dialog's view has left the window, only the caller's callback runs.
                    // There is no toast, no dismiss and no reset of submitting.
                    if (!binding.root.isAttachedToWindow) {
                        onSuccess?.invoke()
                        return
                    }
                    onSubmittingChanged(false)
                    // Which string resource is shown depends on whether wearing was requested.
                    val resultMsg = context.getString(
                        if (autoWear) R.string.l3 else R.string.k3
                    )
                    ToastUtils2.showShort(resultMsg)
                    dialog.dismiss()
                    onSuccess?.invoke()
                }

                override fun onFailed(code: Int, message: String?) {
                    // A failure that arrives after the view has detached is ignored entirely.
                    if (!binding.root.isAttachedToWindow) return
                    onSubmittingChanged(false)
                    // This restores the stepper from the submitted detail, so minus is enabled
                    // again only above the minimum, and confirm becomes clickable again. A blank
                    // server message falls back to a string resource.
                    updateStepperButtons(binding, detail)
                    setConfirmButtonsEnabled(binding, true)
                    val resultMsg = if (message.isNullOrBlank()) {
                        context.getString(R.string.j3)
                    } else {
                        message
                    }
                    ToastUtils2.showShort(resultMsg)
                }
            })
    }

    /**
     * 绑定兑换详情到弹层。
     *
     * @param binding 兑换弹层绑定对象。
     * @param detail 兑换详情。
     * @param submitting 当前是否正在提交兑换。
     */
    private fun bindData(
        binding: DialogDiyDollExchangeConfirmBinding,
        detail: UserDollFragmentExchangeDetailResp,
        submitting: Boolean
    ) {
        // The first non-blank value wins, in this order: fragment suit name, user suit name,
        // fragment name. If all are blank, the label is empty.
        val suitName = detail.fragment?.suitName?.trim()
            .orEmpty()
            .ifEmpty { detail.userSuit?.suitName?.trim().orEmpty() }
            .ifEmpty { detail.fragment?.fragmentName?.trim().orEmpty() }

        binding.tvSuitName.text = suitName
        // The day label falls back to the minimum and then to 30.
        binding.tvExchangeDays.text = (detail.exchangeDays ?: detail.minExchangeDays ?: 30).toString()
        binding.tvCostLabel.text = detail.buildCostLabel()

        updateStepperButtons(binding, detail)
        // While an exchange is submitting, the confirm buttons are left untouched, so a detail
        // reply cannot re-enable them mid-submit.
        if (!submitting) {
            setConfirmButtonsEnabled(binding, true)
        }
    }

    /**
     * 调整兑换天数并刷新兑换详情。
     *
     * @param binding 兑换弹层绑定对象。
     * @param assetCode 资产编码。
     * @param ownerId 用户标识。
     * @param targetDays 目标兑换天数。
     * @param fallbackDetail 请求失败或无数据时回退使用的兑换详情。
     * @param onDayChanging 天数调整中的预览回调。
     * @param onAdjustingChanged 调整中状态回调。
     * @param onDetailLoaded 请求成功后的详情回调。
     * @param onRequestVersionUpdated 请求版本更新回调。
     * @param currentRequestVersion 当前请求版本获取回调。
     * @param onPendingCallChanged 请求对象更新回调。
     * @param currentPendingCall 当前请求对象获取回调。
     * @param onReject 请求失败或无数据时回退详情并提示的回调。
     */
    private fun adjustExchangeDays(
        binding: DialogDiyDollExchangeConfirmBinding,
        assetCode: String,
        ownerId: String?,
        targetDays: Int,
        fallbackDetail: UserDollFragmentExchangeDetailResp,
        onDayChanging: (Int) -> Unit,
        onAdjustingChanged: (Boolean) -> Unit,
        onDetailLoaded: (UserDollFragmentExchangeDetailResp) -> Unit,
        onRequestVersionUpdated: (Int) -> Unit,
        currentRequestVersion: () -> Int,
        onPendingCallChanged: (Call<*>?) -> Unit,
        currentPendingCall: () -> Call<*>?,
        onReject: (UserDollFragmentExchangeDetailResp, String?) -> Unit
    ) {
        // Adjusting is marked and confirm is disabled before the count changes on screen, so
        // confirm cannot submit an unconfirmed count.
        onAdjustingChanged(true)
        setConfirmButtonsEnabled(binding, false)
        onDayChanging(targetDays)
        // Cancelling the previous call keeps at most one detail request alive, and its callbacks
        // are also fenced by the version check.
        currentPendingCall()?.cancel()

        // Each request takes the next number, for example 3 becomes 4. A late reply for request 3
        // then fails the version comparison and is dropped.
        val requestVersion = currentRequestVersion() + 1
        onRequestVersionUpdated(requestVersion)
        val call = ApiServices.getUserService().getDollFragmentExchangeDetail(
            ownerId,
            assetCode,
            targetDays
        )
        onPendingCallChanged(call)
        call.enqueue(object : BaseCallBack<UserDollFragmentExchangeDetailResp>() {
            override fun onSuccess3(reply: UserDollFragmentExchangeDetailResp?) {
                // Replies that are detached or superseded return without touching state. A
                // superseded reply leaves adjusting true, because the newer request will clear it.
                if (!binding.root.isAttachedToWindow) return
                if (requestVersion != currentRequestVersion()) return
                onPendingCallChanged(null)
                onAdjustingChanged(false)
                // A null body is treated like a failure: the fallback detail is restored and the
                // default message is shown.
                if (reply == null) {
                    onReject(fallbackDetail, null)
                    return
                }
                onDetailLoaded(reply)
            }

            // On a server error, the day count rolls back to the fallback detail and the server
            // message, if any, is shown.
            override fun onFailed(code: Int, message: String?) {
                if (!binding.root.isAttachedToWindow) return
                if (requestVersion != currentRequestVersion()) return
                onPendingCallChanged(null)
                onAdjustingChanged(false)
                onReject(fallbackDetail, message)
            }
        })
    }

    /**
     * 设置兑换确认按钮状态。
     *
     * @param binding 兑换弹层绑定对象。
     * @param enabled 按钮是否可点击。
     */
    private fun setConfirmButtonsEnabled(
        binding: DialogDiyDollExchangeConfirmBinding,
        enabled: Boolean
    ) {
        binding.btnConfirm.isEnabled = enabled
        binding.btnConfirmAndWear.isEnabled = enabled
    }

    /**
     * 设置天数调节按钮公共状态。
     *
     * @param binding 兑换弹层绑定对象。
     * @param enabled 按钮是否可点击。
     */
    private fun setAdjustButtonsEnabled(
        binding: DialogDiyDollExchangeConfirmBinding,
        enabled: Boolean
    ) {
        // Alpha is dimmed only when disabling. Enabling leaves the alpha unchanged, and
        // updateStepperButtons restores full opacity.
        binding.btnMinus.isEnabled = enabled
        binding.btnPlus.isEnabled = enabled
        if (!enabled) {
            binding.btnMinus.alpha = 0.4f
            binding.btnPlus.alpha = 0.4f
        }
    }

    /**
     * 更新天数调节按钮状态。
     *
     * @param binding 兑换弹层绑定对象。
     * @param detail 当前兑换详情。
     */
    private fun updateStepperButtons(
        binding: DialogDiyDollExchangeConfirmBinding,
        detail: UserDollFragmentExchangeDetailResp
    ) {
        // With step 30, minimum 60 and 60 days, minus is disabled at 0.4 alpha. With 90 days it is
        // enabled, and plus is always enabled at full alpha.
        val step = detail.exchangeDaysStep ?: 30
        val minDays = detail.minExchangeDays ?: step
        val currentDays = detail.exchangeDays ?: minDays
        val minusEnabled = currentDays > minDays
        binding.btnMinus.isEnabled = minusEnabled
        binding.btnMinus.alpha = if (minusEnabled) 1f else 0.4f
        binding.btnPlus.isEnabled = true
        binding.btnPlus.alpha = 1f
    }
}
