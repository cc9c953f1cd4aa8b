/*
 * Opens the VIP payment flow for a web request and, once payment is done, reports a card entry
 * action and returns a result map through the caller's success callback. routeToVip reads actorId
 * and activityCode from a JSON or query-string payload, checks login, and opens the payment sheet
 * with a PayResultHandler. When payment returns an order number, the handler stores a
 * PendingVipPay, subscribes to the activity's "pay_success" event and sends the card entry
 * request. The success callback runs only after both the event has set paySucceeded and the
 * network reply has filled callbackData, whichever comes first, and reset then clears all state.
 */
package com.prinorex.fansjcc.jsbridge

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.request.GeneralActivityCardEntryActionReq
import com.prinorex.fansjcc.data.response.CardActivityEntryResponse
import com.prinorex.fansjcc.eventbus.ActivityEventBus
import com.prinorex.fansjcc.eventbus.EventPayload
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.vip.PayCallback
import com.prinorex.fansjcc.vip.PaymentManager
import java.net.URLDecoder

/**
 * One instance tracks one payment at a time; starting a new route discards whatever the previous
 * one left pending.
 */
class VipPayRouteHandler(private val gson: Gson) {

    /**
     * The orderNo here lets replies that belong to an earlier order be recognised and dropped.
     */
    data class PendingVipPay(
        val activityCode: String,
        val actorId: String,
        val orderNo: String,
        val payChannel: String?
    )

    private var activity: Activity? = null
    private var pendingPaySuccessListener: ActivityEventBus.Subscriber<Any?>? = null
    private var pendingPay: PendingVipPay? = null
    /**
     * paySucceeded and callbackData are the two halves of the completion gate checked in
     * invokeCallback; they are filled by different sources in no fixed order.
     */
    private var paySucceeded: Boolean = false
    private var callbackData: Map<String, Any?>? = null

    /**
     * The listener is removed before the fields are cleared, so no subscription is left on the
     * activity after a reset.
     */
    fun reset() {
        clearPaySuccessListener()
        pendingPay = null
        paySucceeded = false
        callbackData = null
    }

    fun routeToVip(
        activity: Activity,
        payload: String?,
        onSuccess: (Map<String, Any?>, String?) -> Unit,
        onFail: (String) -> Unit,
    ) {
        // Resetting first means a listener or reply from an earlier flow cannot complete this one.
        reset()
        val fragmentActivity = activity as? FragmentActivity ?: return

        val actorId = extractParam(payload, "actorId")
        val activityCode = extractParam(payload, "activityCode")

        if (actorId.isNullOrBlank() || activityCode.isNullOrBlank()) {
            return
        }

        // When requireLogin returns true the route ends here and nothing in this class resumes it
        // afterwards.
        if (LoginManager.getInstance().requireLogin(fragmentActivity)) {
            return
        }

        PaymentManager.getInstance().openWithCallback(fragmentActivity, null, PayResultHandler(
            activityCode, actorId, this, fragmentActivity, onSuccess = onSuccess
        ))
    }

    private class PayResultHandler(
        private val activityCode: String,
        private val actorId: String,
        private val owner: VipPayRouteHandler,
        private val activity: FragmentActivity,
        private val onSuccess: (Map<String, Any?>, String?) -> Unit
    ) : PayCallback {

        override fun onSuccess(orderNo: String?, payChannel: String?) {
            // A blank order number stores nothing and registers no listener, so no success
            // callback follows.
            if (orderNo.isNullOrBlank()) {
                return
            }

            val pendingPay = PendingVipPay(
                activityCode = activityCode,
                actorId = actorId,
                orderNo = orderNo,
                payChannel = payChannel
            )

            // pendingPay must be set before the listener and the request, because both check it
            // before acting.
            owner.setPendingPay(pendingPay)
            owner.registerPaySuccess(activity, onSuccess)
            owner.reportCardEntry(pendingPay, onSuccess)
        }

        override fun onFail(code: Int, msg: String) {
        }
    }

    private fun setPendingPay(pending: PendingVipPay) {
        pendingPay = pending
        paySucceeded = false
        callbackData = null
    }

    private fun registerPaySuccess(
        activity: Activity,
        onSuccess: (Map<String, Any?>, String?) -> Unit
    ) {
        // Any older subscription is removed so only one "pay_success" listener is registered at a
        // time.
        clearPaySuccessListener()
        val listener = object : ActivityEventBus.Subscriber<Any?> {
            override fun onEvent(eventName: String?, payload: EventPayload<Any?>?) {
                // Events that arrive with no payment pending are ignored.
                if (pendingPay == null) return
                paySucceeded = true
                clearPaySuccessListener()

                // If the network reply has already arrived this completes the flow; otherwise
                // invokeCallback stops at the null callbackData and the reply's handler completes
                // it later.
                this@VipPayRouteHandler.invokeCallback(onSuccess)
            }
        }
        pendingPaySuccessListener = listener
        this.activity = activity

        LogUtils.dTag("VipHalfScreenRouteHandler", "registerPaySuccessListener")
        ActivityEventBus.getInstance()
            .addSubscriber(activity, "pay_success", listener)
    }

    private fun reportCardEntry(
        pendingVipPay: PendingVipPay,
        onSuccess: (Map<String, Any?>, String?) -> Unit
    ) {
        val req = GeneralActivityCardEntryActionReq(
            activityCode = pendingVipPay.activityCode,
            actorId = pendingVipPay.actorId,
            sourceType = "VIP_PAY",
            orderNo = pendingVipPay.orderNo,
        )
        LogUtils.dTag("VipHalfScreenRouteHandler", "reportVipCardEntryAction  $req")

        ApiServices.getUserService().performCardEntryAction(req).enqueue(
            object : BaseCallBack<CardActivityEntryResponse>() {
                override fun onSuccess3(response: CardActivityEntryResponse?) {
                    val pending = pendingPay
                    // If setPendingPay has since stored a newer order, a reply for the older order
                    // is dropped here.
                    if (pending == null || pending.orderNo != pendingVipPay.orderNo) return
                    callbackData =
                        buildParams(response, pending.activityCode, pending.actorId, pending.orderNo, pending.payChannel)
                    invokeCallback(onSuccess)
                }

                override fun onFailed(code: Int, msg: String?) {
                    val pending = pendingPay ?: return
                    if (pending.orderNo != pendingVipPay.orderNo) return
                    // A failed request still completes the flow, using a fallback map built only
                    // from the pending values, so the caller receives "ok" without server fields.
                    val fallback =
                        buildParams(null, pending.activityCode, pending.actorId, pending.orderNo, pending.payChannel)
                    callbackData = fallback
                    LogUtils.dTag(
                        "VipHalfScreenRouteHandler",
                        "reportVipCardEntryAction fail code=$code msg=$msg"
                    )
                    invokeCallback(onSuccess)
                }
            }
        )
    }

    /**
     * Example: the event arrives first, so paySucceeded is true but callbackData is null and this
     * returns; when the reply lands both are set, onSuccess(data, "ok") runs and reset ends the
     * flow.
     */
    private fun invokeCallback(onSuccess: (Map<String, Any?>, String?) -> Unit) {
        if (pendingPay == null) return
        if (!paySucceeded) return
        val data = callbackData ?: return
        LogUtils.dTag("VipHalfScreenRouteHandler", "callbackData = $data")
        onSuccess(data, "ok")
        reset()
    }

    /**
     * Removal uses the activity stored at registration, since the subscription was added under
     * that activity.
     */
    private fun clearPaySuccessListener() {
        val activity = this.activity
        val listener = pendingPaySuccessListener
        if (activity != null && listener != null) {
            ActivityEventBus.getInstance()
                .removeSubscriber(activity, "pay_success", listener)
        }
        this.activity = null
        pendingPaySuccessListener = null
    }

    /**
     * Each server value overrides its default one field at a time; with a null response only the
     * five request keys are set. Example: a response with orderNo null and changed true yields the
     * pending orderNo plus changed = true.
     */
    private fun buildParams(
        response: CardActivityEntryResponse?,
        defaultActivityCode: String?,
        defaultActorId: String?,
        defaultOrderNo: String?,
        defaultPayChannel: String?,
    ): MutableMap<String, Any?> {
        val params = HashMap<String, Any?>()

        if (response == null) {
            params["activityCode"] = defaultActivityCode
            params["actorId"] = defaultActorId
            params["sourceType"] = "VIP_PAY"
            params["orderNo"] = defaultOrderNo
            params["payChannel"] = defaultPayChannel
            return params
        }

        params["activityCode"] = response.activityCode ?: defaultActivityCode
        params["actorId"] = response.actorId ?: defaultActorId
        params["sourceType"] = response.sourceType ?: "VIP_PAY"
        params["orderNo"] = response.orderNo ?: defaultOrderNo
        params["payChannel"] = response.payChannel ?: defaultPayChannel
        params["changed"] = response.changed
        params["bound"] = response.bound
        params["success"] = response.success
        params["failReason"] = response.failReason
        params["chanceResult"] = response.chanceResult

        return params
    }

    /**
     * JSON is tried first and the query string second; a blank value counts as absent and gives
     * null.
     */
    private fun extractParam(source: String?, key: String): String? {
        if (source.isNullOrBlank() || key.isBlank()) return null
        val payload = source.trim()

        // The payload is either a JSON object or a URL query string.
        if (payload.startsWith("{")) {
            try {
                val obj = gson.fromJson(payload, JsonObject::class.java)
                val value = obj?.get(key)
                if (value != null && !value.isJsonNull) {
                    // asString throws for objects and arrays, and that exception falls through to
                    // the query-string parsing below.
                    val text = value.asString?.trim()
                    return if (!text.isNullOrBlank()) text else null
                }
            } catch (e: Exception) {
                // Not valid JSON; fall back to query-string parsing.
            }
        }

        payload.split("&").forEach { part ->
            if (part.isNullOrBlank()) return@forEach
            val separatorIndex = part.indexOf('=')
            // Parts with no name or no value, such as "=x" or "actorId=", are skipped. Example:
            // "actorId=42&activityCode=A%201" gives "A 1" for activityCode.
            if (separatorIndex <= 0 || separatorIndex >= part.length - 1) return@forEach
            val name = decodeUrl(part.substring(0, separatorIndex))
            if (name != key) return@forEach
            val value = decodeUrl(part.substring(separatorIndex + 1)).trim()
            // The first non-empty match wins, so a repeated key returns its earliest value.
            if (value.isNotEmpty()) return value
        }

        return null
    }

    /**
     * If decoding throws on malformed percent escapes, the raw text is returned unchanged.
     */
    private fun decodeUrl(value: String): String {
        return try {
            URLDecoder.decode(value, "UTF-8")
        } catch (e: Exception) {
            value
        }
    }
}
