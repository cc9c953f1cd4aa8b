/*
 * Reads single values from payment parameter strings given either as a JSON object or as a query
 * string, and uses that lookup to start the egg-smash hammer purchase after a login check.
 * launchEggSmash depends on getParam for activityCode and reports every outcome through its
 * callbacks instead of a return value.
 */
package com.prinorex.fansjcc.activitypay

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.prinorex.fansjcc.eggsmash.HammerPurchaseLauncher
import com.prinorex.fansjcc.session.LoginManager
import java.net.URLDecoder

/**
 * 支付参数解析 + 砸蛋发起购锤逻辑。异步结果通过 lambda 回调。
 */
class PayParamsBridge(private val gson: Gson) {

    /** 从支付参数中取 key 对应的值；params 支持 JSON（activityCode 等）或 query 串 */
    fun getParam(params: String?, key: String): String? {
        if (params.isNullOrBlank() || key.isBlank()) return null
        val trimmed = params.trim()
        // JSON is tried only when the text starts with '{'. A present, non-null key returns at
        // once, with blank values as null; a parse error, a missing key or a JSON null falls
        // through to the query scan.
        if (trimmed.startsWith("{")) {
            try {
                val obj = gson.fromJson(trimmed, JsonObject::class.java)
                obj?.get(key)?.let { el ->
                    if (!el.isJsonNull) return el.asString?.trim()?.takeIf { it.isNotBlank() }
                }
            } catch (_: Exception) { }
        }
        trimmed.split("&").forEach { pair ->
            if (pair.isNotBlank()) {
                val eq = pair.indexOf('=')
                // The range check needs a non-empty key and value, so "a=" and "=b" are skipped.
                // The first pair whose decoded key equals key and whose trimmed value is non-empty
                // wins.
                if (eq in 1 until pair.length - 1) {
                    val k = pair.substring(0, eq).decodeUrl()
                    val v = pair.substring(eq + 1).decodeUrl()
                    if (k == key) v.trim().takeIf { it.isNotEmpty() }?.let { return it }
                }
            }
        }
        return null
    }

    private fun String.decodeUrl(): String = try {
        URLDecoder.decode(this, "UTF-8")
    } catch (_: Exception) {
        this
    }

    private companion object

    /**
     * 发起砸蛋购锤流程（登录检查 → HammerPurchaseLauncher.show）。
     * body: {"activityCode":"..."}；成功时 onSuccess 带购锤数据。
     */
    fun launchEggSmash(
        activity: Activity,
        params: String?,
        onSuccess: (Map<String, Any>, String) -> Unit,
        onFail: (String) -> Unit,
    ) {
        val fragActivity = activity as? FragmentActivity
            ?: run { onFail("no activity"); return }
        val activityCode = getParam(params, "activityCode") ?: run { onFail("activityCode required"); return }
        if (activityCode.isBlank()) { onFail("activityCode required"); return }
        // When requireLogin returns true, the flow stops here and neither callback is called.
        if (LoginManager.getInstance().requireLogin(fragActivity)) return

        // Set on success so that a later dismiss does not report twice; a dismiss without a result
        // still calls onSuccess, with an empty map.
        var resultReceived = false
        HammerPurchaseLauncher.show(
            activity = fragActivity,
            activityCode = activityCode,
            onSuccess = { data ->
                resultReceived = true
                onSuccess(data, "ok")
            },
            onDismiss = {
                if (!resultReceived) onSuccess(emptyMap(), "ok")
            },
        )
    }
}
