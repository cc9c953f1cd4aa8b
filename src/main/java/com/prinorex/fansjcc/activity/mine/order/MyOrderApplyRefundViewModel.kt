/*
 * Backs the refund-application screen by loading an order's details, tracking how long the typed
 * reason is, and running a two-step refund: applyRefund fetches a preview that becomes dialog
 * content, then confirmRefund submits the request. Every result, error and loading flag is exposed
 * as LiveData for the screen to observe. Each callback first clears its loading flag. On success
 * it clears the matching error before posting the result; on failure it posts the message instead.
 * Both refund steps share one loading flag, so only one of them can be in flight at a time.
 */
package com.prinorex.fansjcc.activity.mine.order

import com.dataeye.base.ui.BaseViewModel
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.PersonalOrderDetail
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.refund.MyOrderRefundDialogContent
import com.prinorex.fansjcc.repository.PersonalOrderRepository

class MyOrderApplyRefundViewModel : BaseViewModel() {
    companion object {
        /**
         * updateReasonCount turns submit on at this length or more: 9 characters gives false, 10
         * gives true.
         */
        const val MIN_REASON_LENGTH = 10
        const val MAX_REASON_LENGTH = 200
    }

    /**
     * Created on first use, by the first load or refund call.
     */
    private val repository by lazy { PersonalOrderRepository() }

    /**
     * A failed load only posts an error and leaves this value untouched, so any earlier detail
     * stays visible.
     */
    val orderDetailLiveData = MutableLiveData<PersonalOrderDetail?>()
    val orderDetailErrorLiveData = MutableLiveData<String?>()
    val orderDetailLoadingLiveData = MutableLiveData(false)

    val reasonCountLiveData = MutableLiveData(0)
    val submitEnabledLiveData = MutableLiveData(false)

    /**
     * Shared by applyRefund and confirmRefund: while either request is pending, a call to either
     * one returns at once.
     */
    val refundSubmitLoadingLiveData = MutableLiveData(false)
    val refundSubmitErrorLiveData = MutableLiveData<String?>()
    /**
     * Filled by applyRefund's preview, whereas confirmSuccessLiveData is filled by confirmRefund's
     * result.
     */
    val refundPreviewLiveData = MutableLiveData<MyOrderRefundDialogContent?>()
    val confirmSuccessLiveData = MutableLiveData<MyOrderRefundDialogContent?>()

    /**
     * Tries the keys in order and skips missing keys, non-primitive values and values that are
     * blank after trimming; for {"title":"  ","dialogTitle":"Refund"} with keys title, dialogTitle
     * it returns "Refund", and it returns null if no key matches.
     */
    private fun JsonObject.firstNonBlank(vararg keys: String): String? {
        return keys
            .asSequence()
            .mapNotNull { key -> get(key)?.takeIf { it.isJsonPrimitive }?.asString?.trim() }
            .firstOrNull { !it.isNullOrBlank() }
    }

    /**
     * Removes every brace character, so "Refund {12.00} now" becomes "Refund 12.00 now".
     */
    private fun removeBackendHighlightMarks(text: String): String {
        return text.replace("{", "").replace("}", "")
    }

    /**
     * A null or JSON null gives empty content, a primitive gives its string, an array gives its
     * JSON text, and an object gives a title and a brace-stripped content taken from the first
     * non-blank listed key; either of these may be null.
     */
    private fun JsonElement?.toDialogContent(): MyOrderRefundDialogContent {
        if (this == null || isJsonNull) return MyOrderRefundDialogContent()
        if (isJsonPrimitive) return MyOrderRefundDialogContent(content = asString.orEmpty())
        if (!isJsonObject) return MyOrderRefundDialogContent(content = toString())

        val jsonObject = asJsonObject
        val title = jsonObject.firstNonBlank("title", "dialogTitle")
        val content = jsonObject.firstNonBlank(
            "copyWrite",
            "confirmDesc",
            "content",
            "message",
            "desc",
            "text",
            "tips",
            "tip"
        )?.let { removeBackendHighlightMarks(it) }
        return MyOrderRefundDialogContent(title = title, content = content)
    }

    /**
     * A null string becomes empty content.
     */
    private fun String?.toDialogContent(): MyOrderRefundDialogContent {
        return MyOrderRefundDialogContent(content = this.orEmpty())
    }

    fun loadOrderDetail(orderId: Long, orderType: Int) {
        // A second call while a fetch is pending is dropped, not queued.
        if (orderDetailLoadingLiveData.value == true) return

        orderDetailLoadingLiveData.value = true
        repository.fetchOrderDetail(
            orderId,
            orderType,
            object : BaseCallBack<PersonalOrderDetail>() {
                override fun onFailed(code: Int, message: String?) {
                    orderDetailLoadingLiveData.value = false
                    orderDetailErrorLiveData.value = message
                }

                // A null response is still posted, as a null detail.
                override fun onSuccess3(response: PersonalOrderDetail?) {
                    orderDetailLoadingLiveData.value = false
                    orderDetailErrorLiveData.value = null
                    orderDetailLiveData.value = response
                }
            }
        )
    }

    /**
     * First refund step: asks the repository for a preview, which lands in refundPreviewLiveData
     * as dialog content.
     */
    fun applyRefund(orderId: Long, orderType: Int, reason: String) {
        if (refundSubmitLoadingLiveData.value == true) return

        refundSubmitLoadingLiveData.value = true
        repository.refund(
            orderId = orderId,
            refundOrderType = orderType,
            reason = reason,
            callback = object : BaseCallBack<JsonElement>() {
                override fun onFailed(code: Int, message: String?) {
                    refundSubmitLoadingLiveData.value = false
                    refundSubmitErrorLiveData.value = message
                }

                override fun onSuccess3(response: JsonElement?) {
                    refundSubmitLoadingLiveData.value = false
                    refundSubmitErrorLiveData.value = null
                    // A null response still posts an empty dialog content, so observers see that
                    // the preview arrived.
                    refundPreviewLiveData.value = response?.toDialogContent() ?: MyOrderRefundDialogContent()
                }
            }
        )
    }

    /**
     * Second refund step, sent through requestOrderRefund; its string reply becomes the
     * confirmation dialog's content.
     */
    fun confirmRefund(orderId: Long, orderType: Int, reason: String) {
        if (refundSubmitLoadingLiveData.value == true) return

        refundSubmitLoadingLiveData.value = true
        repository.requestOrderRefund(
            orderId = orderId,
            refundOrderType = orderType,
            reason = reason,
            callback = object : BaseCallBack<String>() {
                override fun onFailed(code: Int, message: String?) {
                    refundSubmitLoadingLiveData.value = false
                    refundSubmitErrorLiveData.value = message
                }

                override fun onSuccess3(response: String?) {
                    refundSubmitLoadingLiveData.value = false
                    refundSubmitErrorLiveData.value = null
                    confirmSuccessLiveData.value = response.toDialogContent()
                }
            }
        )
    }

    fun updateReasonCount(sequence: CharSequence?) {
        // Counts raw characters, spaces included; a null sequence counts as 0 and so disables
        // submit.
        val length = sequence?.length ?: 0
        reasonCountLiveData.value = length
        submitEnabledLiveData.value = length >= MIN_REASON_LENGTH
    }
}
