/*
 * Gets an Alipay order string from the pre-order endpoint, passes it to AlipayPayer, and once the
 * payer reports success polls the activity order-status endpoint until it reports a purchase, asks
 * for no more retries, or the retry limit is reached. The order number comes from the pre-order
 * response when it has one; otherwise it is pulled out of the order string by regex and JSON
 * matching, first on the raw text, then on its decoded biz_content parameter, then on the
 * URL-decoded whole string. Every callback returns early once the activity is finishing, so
 * neither onSuccess nor onFail fires after that.
 */
package com.prinorex.fansjcc.activitypay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.ActivityPayAlipayPreOrderResp
import com.prinorex.fansjcc.data.response.ActivityPayOrderResp
import com.prinorex.fansjcc.pay.AlipayPayer
import com.prinorex.fansjcc.pay.PayCallback
import com.prinorex.fansjcc.helper.ToastHelper
import java.net.URLDecoder
import java.util.regex.Pattern

/** 活动支付：统一处理支付宝拉起与订单状态轮询 */
object PayOrderHelper {
    /**
     * Runs the delayed status re-queries on the main looper; the isFinishing check at the top of
     * each callback is what keeps a late retry from reporting.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val gson = Gson()

    /**
     * Uses the response's trimmed orderNo; a null, empty or whitespace-only value falls back to
     * parsing orderStr, which can also return null.
     */
    fun orderNoFromResponse(resp: ActivityPayAlipayPreOrderResp?, orderStr: String): String? =
        resp?.orderNo?.trim()?.takeIf { it.isNotEmpty() } ?: extractOrderNo(orderStr)

    /**
     * 调用预下单接口获取支付宝订单信息后，再拉起支付宝支付，支付完成后自动查询订单状态。
     * onSuccess：支付成功（查询到订单已完成/已履约）时回调，回调中传入 orderNo
     * onFail：拿不到预下单返回或支付失败或订单查询失败时回调
     */
    fun startPreOrder(
        activity: Activity, activityCode: String, productCode: String,
        onSuccess: (orderNo: String) -> Unit, onFailed: (message: String) -> Unit
    ) {
        ApiServices.getUserService().getActivityAlipayPreOrder(activityCode, productCode, null)
            .enqueue(object : BaseCallBack<ActivityPayAlipayPreOrderResp>() {
                override fun onFailed(code: Int, msg: String?) {
                    if (activity.isFinishing) return
                    // Code 601 shows the server message, or the pre-order-failed text when it is
                    // blank, through showCoolingPeriodTip instead of PayErrorHandler; both paths
                    // call onFailed with an empty message after the error has been shown.
                    if (code == 601) {
                        val hint = msg.orEmpty().ifBlank { activity.getString(R.string.activity_pay_pre_order_failed) }
                        ToastHelper.showCoolingPeriodTip(activity, hint)
                        onFailed("")
                        return
                    }
                    PayErrorHandler.handleError(activity, code, msg)
                    onFailed("")
                }

                override fun onSuccess3(resp: ActivityPayAlipayPreOrderResp?) {
                    if (activity.isFinishing) return
                    // A null response or a blank order string fails with the pre-order-failed
                    // text, and Alipay is not launched.
                    val orderStr = resp?.resolveAlipayOrderStr()
                    if (orderStr.isNullOrBlank()) {
                        onFailed(activity.getString(R.string.activity_pay_pre_order_failed))
                        return
                    }
                    val orderNo = orderNoFromResponse(resp, orderStr)
                    // orderNo may still be null here; in that case launchPayment tries extraction
                    // again after payment and fails if that finds nothing too.
                    launchPayment(activity, activityCode, orderStr, orderNo, onSuccess, onFailed)
                }
            })
    }

    /** 拉起支付宝支付 */
    fun launchPayment(
        activity: Activity, activityCode: String, orderStr: String, orderNo: String?,
        onSuccess: (orderNo: String) -> Unit, onFail: (message: String) -> Unit
    ) {
        AlipayPayer().pay(activity, orderStr, object : PayCallback {
            override fun onSuccess(result: String) {
                if (activity.isFinishing) return
                // Without an order number the status cannot be queried, so even a successful
                // payment ends in onFail with the generic failure text.
                val resolvedOrderNo = orderNo.takeUnless { it.isNullOrBlank() }
                    ?: extractOrderNo(orderStr)
                if (resolvedOrderNo.isNullOrBlank()) {
                    onFail(activity.getString(R.string.activity_pay_failed))
                    return
                }
                // Polling starts at retryCount 0.
                queryOrderStatus(activity, activityCode, resolvedOrderNo, 0, onSuccess, onFail)
            }

            // The payer's code and message are not passed on; the caller always gets the generic
            // failure text.
            override fun onError(code: String?, message: String?) {
                if (activity.isFinishing) return
                onFail(activity.getString(R.string.activity_pay_failed))
            }
        })
    }

    /** 调用活动支付订单查询接口，查询失败或需重试时延迟 1 秒重试，最多重试两次，仍无结果视为支付失败 */
    private fun queryOrderStatus(
        activity: Activity, activityCode: String, orderNo: String, retryCount: Int,
        onSuccess: (orderNo: String) -> Unit, onFail: (message: String) -> Unit
    ) {
        ApiServices.getUserService().getActivityPayOrderStatus(orderNo, activityCode)
            .enqueue(object : BaseCallBack<ActivityPayOrderResp>() {
                override fun onFailed(code: Int, msg: String?) {
                    if (activity.isFinishing) return
                    // 查询失败时，延迟1秒重试
                    if (retryCount < 2) {
                        // retryCount starts at 0, so at most three queries are made: failures at 0
                        // and 1 reschedule after 1000 ms, and a failure at 2 gives up.
                        mainHandler.postDelayed({
                            queryOrderStatus(activity, activityCode, orderNo, retryCount + 1, onSuccess, onFail)
                        }, 1000)
                        return
                    }
                    // After the last failed query, the server message is passed on if it is not
                    // blank; otherwise the generic failure text is used.
                    val hint = if (msg.isNullOrBlank()) activity.getString(R.string.activity_pay_failed) else msg
                    onFail(hint)
                }

                override fun onSuccess3(resp: ActivityPayOrderResp?) {
                    if (activity.isFinishing) return
                    when {
                        // A purchase reported at any attempt ends polling and returns the queried
                        // order number.
                        resp?.isPurchaseSuccess() == true -> onSuccess(orderNo)
                        // A retry request reschedules only while retryCount < 2; a third such
                        // answer, a null response or any other status goes to onFail.
                        resp?.shouldRetryQuery() == true && retryCount < 2 -> {
                            // 需要重试查询时，延迟1秒重试
                            mainHandler.postDelayed({
                                queryOrderStatus(activity, activityCode, orderNo, retryCount + 1, onSuccess, onFail)
                            }, 1000)
                        }
                        else -> onFail(activity.getString(R.string.activity_pay_failed))
                    }
                }
            })
    }

    /** 从支付宝订单串中匹配商户订单号 */
    private val orderNoJsonPattern = Pattern.compile(
        "\"(?:out_trade_no|outTradeNo|orderNo|order_no)\"\\s*:\\s*\"([^\"]+)\""
    )
    /**
     * The JSON pattern matches a quoted key and quoted value, e.g. "out_trade_no":"A1" gives A1;
     * this one matches key=value up to &, a quote, comma, whitespace or }, e.g.
     * out_trade_no=A1&x=2 gives A1.
     */
    private val orderNoQueryPattern = Pattern.compile(
        "(?:out_trade_no|outTradeNo|orderNo|order_no)\\s*=\\s*([^&\",\\s}]+)"
    )

    /**
     * Returns the first non-empty match in this order: raw string, decoded biz_content as JSON
     * then as text, then the same steps on the URL-decoded string.
     */
    private fun extractOrderNo(orderStr: String): String? {
        if (orderStr.isBlank()) return null
        extractOrderNoFromQuery(orderStr)?.let { return it }

        // extractQueryParam has already URL-decoded biz_content, so it can be parsed as JSON
        // directly.
        extractQueryParam(orderStr, "biz_content")?.let { bizContent ->
            extractOrderNoFromJson(bizContent)?.let { return it }
            extractOrderNoFromQuery(bizContent)?.let { return it }
        }

        // If decoding changes nothing, the second pass would repeat the first, so it is skipped.
        val decoded = urlDecode(orderStr)
        if (decoded != orderStr) {
            extractOrderNoFromQuery(decoded)?.let { return it }
            extractQueryParam(decoded, "biz_content")?.let { bizContent ->
                extractOrderNoFromJson(bizContent)?.let { return it }
                extractOrderNoFromQuery(bizContent)?.let { return it }
            }
        }
        return null
    }

    private fun extractQueryParam(orderStr: String, name: String): String? {
        // The name must be at the start or follow ? or &, so xbiz_content= does not match; the
        // value runs to the next & or the end.
        val m = Pattern.compile("(?:^|[?&])${name}=([^&]*)").matcher(orderStr)
        return if (m.find()) urlDecode(m.group(1).orEmpty()) else null
    }

    /**
     * Malformed percent escapes make URLDecoder throw, and the input is then returned unchanged;
     * note that '+' decodes to a space.
     */
    private fun urlDecode(value: String): String = try {
        URLDecoder.decode(value, "UTF-8")
    } catch (_: Exception) {
        value
    }

    private fun extractOrderNoFromQuery(orderStr: String): String? {
        val matcher = orderNoJsonPattern.matcher(orderStr)
        // Only the first match of each pattern is checked; a blank capture counts as no match and
        // moves on to the key=value pattern.
        if (matcher.find()) matcher.group(1)?.trim()?.takeIf { it.isNotEmpty() }?.let { return it }
        val queryMatcher = orderNoQueryPattern.matcher(orderStr)
        return if (queryMatcher.find()) queryMatcher.group(1)?.trim()?.takeIf { it.isNotEmpty() } else null
    }

    private fun extractOrderNoFromJson(orderStr: String): String? {
        return try {
            // fromJson returns null for empty input. Malformed or non-object JSON, or a key
            // holding a nested object (asString throws), ends the whole lookup with null. Keys are
            // checked in the listed order.
            val json = gson.fromJson(orderStr, JsonObject::class.java) ?: return null
            listOf("out_trade_no", "outTradeNo", "orderNo", "order_no")
                .firstNotNullOfOrNull { key ->
                    if (json.has(key) && !json[key].isJsonNull) json[key].asString?.trim()?.takeIf { it.isNotEmpty() } else null
                }
        } catch (_: Exception) {
            null
        }
    }
}
