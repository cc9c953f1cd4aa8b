/*
 * Runs an Alipay purchase in three stages: fetch a signed pre-order string, hand it to
 * AlipayPayer, then poll the order status until it is paid, fails or runs out of retries. Every
 * network or payer callback returns early once the activity is finishing, so late results are
 * dropped. The order number comes from the pre-order response, or is parsed from the order string
 * by a chain of regex, JSON and URL-decoding attempts. Retries are scheduled on one main-looper
 * handler, and pending and failed queries share a single retry counter.
 */
package com.prinorex.fansjcc.activitypay2

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activitypay.PayErrorHandler
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.ActivityPayAlipayPreOrderResp
import com.prinorex.fansjcc.data.response.ActivityPayOrderResp
import com.prinorex.fansjcc.pay.AlipayPayer
import com.prinorex.fansjcc.pay.PayCallback
import com.prinorex.fansjcc.helper.ToastHelper
import java.net.URLDecoder
import java.util.regex.Pattern

object PurchaseService {

    /**
     * Delayed retries are posted here, so every follow-up status query starts on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val gson = Gson()
    /**
     * Matches a quoted JSON pair for any of the four key spellings and captures the string value.
     */
    private val orderNoJsonPattern = Pattern.compile(
        "\"(?:out_trade_no|outTradeNo|orderNo|order_no)\"\\s*:\\s*\"([^\"]+)\""
    )
    /**
     * Matches key=value form; the value stops at &, a quote, a comma, whitespace or }, so
     * "out_trade_no=123&x=1" yields "123".
     */
    private val orderNoParamPattern = Pattern.compile(
        "(?:out_trade_no|outTradeNo|orderNo|order_no)\\s*=\\s*([^&\",\\s}]+)"
    )
    /**
     * retryCount runs 0, 1, 2, so a purchase makes at most three status queries spaced 1000 ms
     * apart.
     */
    private const val maxRetries = 2

    fun createPreOrder(
        activity: Activity,
        activityCode: String,
        productCode: String,
        actorId: String?,
        onSuccess: (String) -> Unit,
        onFailed: (String) -> Unit
    ) {
        // A blank or whitespace-only actorId is sent as null rather than as an empty value.
        ApiServices.getUserService().getActivityAlipayPreOrder(activityCode, productCode, actorId?.trim()?.ifEmpty { null })
            .enqueue(object : BaseCallBack<ActivityPayAlipayPreOrderResp>() {
                override fun onSuccess3(d: ActivityPayAlipayPreOrderResp?) {
                    if (activity.isFinishing) return
                    val orderStr = d?.resolveAlipayOrderStr()
                    // Without an order string there is nothing to pay, so the flow stops before
                    // launching Alipay.
                    if (orderStr.isNullOrBlank()) {
                        onFailed(activity.getString(R.string.w7))
                        return
                    }
                    val knownOrderNo = resolveOrderNo(d, orderStr)
                    payWithAlipay(activity, activityCode, orderStr, knownOrderNo, onSuccess, onFailed)
                }

                override fun onFailed(code: Int, msg: String?) {
                    if (activity.isFinishing) return
                    // Code 601 shows the cooling-period tip, using the server message when
                    // non-blank; other codes go to PayErrorHandler. In both cases the message is
                    // shown here before onFailed runs.
                    if (code == 601) {
                        ToastHelper.showCoolingPeriodTip(activity, msg?.takeIf { it.isNotBlank() } ?: activity.getString(R.string.w7))
                        onFailed("")
                    } else {
                        PayErrorHandler.handleError(activity, code, msg)
                        onFailed("")
                    }
                }
            })
    }

    private fun parseOrderNoFromJson(text: String): String? {
        return try {
            // Keys are checked in the listed order, and the first non-null, non-empty value wins.
            // Text that is not a JSON object throws, and the catch turns that into null.
            val obj = gson.fromJson(text, JsonObject::class.java) ?: return null
            for (key in listOf("out_trade_no", "outTradeNo", "orderNo", "order_no")) {
                if (obj.has(key) && !obj.get(key).isJsonNull) {
                    val value = obj.get(key).asString?.trim().orEmpty()
                    if (value.isNotEmpty()) return value
                }
            }
            null
        } catch (e: Exception) {
            null
        }
    }

    private fun parseOrderNoFromRegex(text: String): String? {
        // Only the first match of each pattern is used, and the quoted JSON form is tried before
        // the key=value form.
        orderNoJsonPattern.matcher(text).let {
            if (it.find()) {
                val co = it.group(1)?.trim().orEmpty()
                if (co.isNotEmpty()) return co
            }
        }
        orderNoParamPattern.matcher(text).let {
            if (it.find()) {
                val co = it.group(1)?.trim().orEmpty()
                if (co.isNotEmpty()) return co
            }
        }
        return null
    }

    // Searches the raw order string, its biz_content, then the URL-decoded form of both.
    private fun findOrderNo(orderStr: String): String? {
        if (orderStr.isBlank()) return null
        parseOrderNoFromRegex(orderStr)?.let { return it }

        // extractQueryParam already URL-decodes biz_content, so the JSON parse sees plain text.
        val bizContent = extractQueryParam(orderStr, "biz_content")
        if (bizContent != null) {
            parseOrderNoFromJson(bizContent)?.let { return it }
            parseOrderNoFromRegex(bizContent)?.let { return it }
        }

        val decoded = urlDecode(orderStr)
        // The decoded pass runs only when decoding changed the text, which avoids repeating
        // identical searches.
        if (decoded != orderStr) {
            parseOrderNoFromRegex(decoded)?.let { return it }
            val decodedBiz = extractQueryParam(decoded, "biz_content")
            if (decodedBiz != null) {
                parseOrderNoFromJson(decodedBiz)?.let { return it }
                parseOrderNoFromRegex(decodedBiz)?.let { return it }
            }
        }
        return null
    }

    private fun extractQueryParam(text: String, name: String): String? {
        // The parameter must open the text or follow ? or &. For example, "a=1&biz_content=%7B%7D"
        // captures "%7B%7D", which decodes to "{}".
        val m = Pattern.compile("(?:^|[?&])$name=([^&]*)").matcher(text)
        if (m.find()) return urlDecode(m.group(1).orEmpty())
        return null
    }

    private fun urlDecode(value: String): String {
        return try {
            // URLDecoder also turns + into a space; a malformed % escape throws, and the raw value
            // is returned instead.
            URLDecoder.decode(value, "UTF-8")
        } catch (e: Exception) {
            value
        }
    }

    private fun resolveOrderNo(resp: ActivityPayAlipayPreOrderResp?, orderStr: String): String? {
        // An order number supplied by the API takes precedence over any parsed from the order
        // string.
        val fromApi = resp?.orderNo?.trim().orEmpty()
        if (fromApi.isNotEmpty()) return fromApi
        return findOrderNo(orderStr)
    }

    private fun payWithAlipay(
        activity: Activity,
        activityCode: String,
        orderStr: String,
        orderNo: String?,
        onSuccess: (String) -> Unit,
        onFail: (String) -> Unit
    ) {
        val payer = AlipayPayer()
        payer.pay(activity, orderStr, object : PayCallback {
            override fun onSuccess(result: String) {
                if (activity.isFinishing) return
                // When no number was passed in, it falls back to parsing the order string, because
                // the status query needs one.
                val trackOrderNo = if (orderNo.isNullOrBlank()) findOrderNo(orderStr) else orderNo
                if (!trackOrderNo.isNullOrBlank()) {
                    requestOrderQuery(activity, activityCode, trackOrderNo, 0, onSuccess, onFail)
                    return
                }
                // Without an order number the payment cannot be verified, so the flow reports the
                // generic failure.
                onFail(activity.getString(R.string.u7))
            }

            override fun onError(code: String?, msg: String?) {
                if (activity.isFinishing) return
                // The payer's error code and message are not shown; the user sees the same generic
                // message as for any unverified payment.
                onFail(activity.getString(R.string.u7))
            }
        })
    }

    private fun requestOrderQuery(
        activity: Activity,
        activityCode: String,
        orderNo: String,
        retryCount: Int,
        onSuccess: (String) -> Unit,
        onFail: (String) -> Unit
    ) {
        ApiServices.getUserService().getActivityPayOrderStatus(orderNo, activityCode)
            .enqueue(object : BaseCallBack<ActivityPayOrderResp>() {
                override fun onSuccess3(d: ActivityPayOrderResp?) {
                    if (activity.isFinishing) return
                    when {
                        d?.isPurchaseSuccess() == true -> onSuccess(orderNo)
                        // A pending result retries after 1000 ms until retryCount reaches
                        // maxRetries; any other result, including a null body, fails with the
                        // generic message.
                        d?.shouldRetryQuery() == true && retryCount < maxRetries -> {
                            handler.postDelayed({
                                retryQueryOrderOnPending(activity, activityCode, orderNo, retryCount, onSuccess, onFail)
                            }, 1000)
                        }
                        else -> onFail(activity.getString(R.string.u7))
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    if (activity.isFinishing) return
                    // A failed request retries on the same schedule; the final failure shows the
                    // server message when it is non-blank.
                    if (retryCount < maxRetries) {
                        handler.postDelayed({
                            retryQueryOrderOnFailure(activity, activityCode, orderNo, retryCount, onSuccess, onFail)
                        }, 1000)
                    } else {
                        onFail(msg?.takeIf { it.isNotBlank() } ?: activity.getString(R.string.u7))
                    }
                }
            })
    }

    /**
     * Increments the shared counter, so failure retries and pending retries together are capped by
     * maxRetries.
     */
    private fun retryQueryOrderOnFailure(
        activity: Activity,
        activityCode: String,
        orderNo: String,
        retryCount: Int,
        onSuccess: (String) -> Unit,
        onFail: (String) -> Unit
    ) {
        requestOrderQuery(activity, activityCode, orderNo, retryCount + 1, onSuccess, onFail)
    }

    /**
     * Behaves the same as the failure retry, and draws on the same counter.
     */
    private fun retryQueryOrderOnPending(
        activity: Activity,
        activityCode: String,
        orderNo: String,
        retryCount: Int,
        onSuccess: (String) -> Unit,
        onFail: (String) -> Unit
    ) {
        requestOrderQuery(activity, activityCode, orderNo, retryCount + 1, onSuccess, onFail)
    }
}
