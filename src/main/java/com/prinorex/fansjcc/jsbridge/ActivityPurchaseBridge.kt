/*
 * Turns a web page's purchase request into a native activity purchase dialog, with results sent
 * back through two callbacks. `extractParam` reads each value from the raw parameters, which may
 * be a JSON object or a URL-encoded query string. `purchaseActivity` first checks that the host is
 * a `FragmentActivity` and that `activityCode` is present, then asks `LoginManager` to gate on
 * login, and only then opens the dialog. A result from the dialog is passed on as success with its
 * data. A dismissal with no result is also reported as success, with an empty map.
 */
package com.prinorex.fansjcc.jsbridge

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.prinorex.fansjcc.activitypurchase.ActivityPurchaseEntry
import com.prinorex.fansjcc.activitypurchase.ActivityPurchaseLauncher
import com.prinorex.fansjcc.session.LoginManager
import java.net.URLDecoder

class ActivityPurchaseBridge(
        private val gson: Gson
) {

    /**
     * Missing host or blank `activityCode` end in `onFail`, but when `requireLogin` returns true
     * the method returns without calling either callback.
     */
    fun purchaseActivity(
            activity: Activity,
            paramsJson: String?,
            onSuccess: (Map<String, Any?>, String) -> Unit,
            onFail: (String) -> Unit
    ) {
        val fragmentActivity =
                activity as? FragmentActivity
                        ?: run {
                            onFail("no activity")
                            return
                        }

        val activityCode = extractParam(paramsJson, "activityCode")
        if (activityCode.isNullOrBlank()) {
            onFail("activityCode required")
            return
        }

        val actorId = extractParam(paramsJson, "actorId")
        if (LoginManager.getInstance().requireLogin(fragmentActivity)) return

        // `onResult` sets this flag so that a later `onDismiss` does not call `onSuccess` a second
        // time.
        var callbackInvoked = false
        ActivityPurchaseLauncher
                .showPurchaseDialog(
                        activity = fragmentActivity,
                        activityCode = activityCode,
                        entry = ActivityPurchaseEntry.GENERAL,
                        source = actorId,
                        onResult = { data ->
                            callbackInvoked = true
                            onSuccess(data, "ok")
                        },
                        onDismiss = {
                            // Closing without a result still reports success, with no data
                            if (!callbackInvoked) {
                                onSuccess(emptyMap(), "ok")
                            }
                        }
                )
    }

    /**
     * JSON is tried first, and only when the text starts with "{". If the key is present there,
     * its trimmed value is returned, or null if it is blank, with no fallback to query parsing. A
     * parse error, or `asString` on a nested object or array, is caught and parsing falls through
     * to query form. Example: "activityCode=A%201&actorId=7" with key "activityCode" gives "A 1".
     */
    private fun extractParam(paramsJson: String?, key: String): String? {
        val raw = paramsJson ?: return null
        if (raw.isBlank() || key.isBlank()) return null
        val trimmed = raw.trim()
        if (trimmed.startsWith("{")) {
            try {
                val obj = gson.fromJson(trimmed, JsonObject::class.java)
                val value = obj?.get(key)
                if (value != null && !value.isJsonNull) {
                    return value.asString?.trim()?.takeIf { it.isNotBlank() }
                }
            } catch (_: Exception) {
                // ignore parse errors
            }
        }
        val segments = trimmed.split("&")
        for (segment in segments) {
            if (segment.isBlank()) continue
            val index = segment.indexOf("=")
            // Skips segments with no name or no value, such as "=x", "a=" or "abc".
            if (index <= 0 || index >= segment.length - 1) continue
            val name = urlDecode(segment.substring(0, index))
            if (name != key) continue
            val value = urlDecode(segment.substring(index + 1)).trim()
            if (value.isNotEmpty()) return value
        }
        return null
    }

    /**
     * If decoding throws, for example on a malformed percent escape, the undecoded text is
     * returned instead.
     */
    private fun urlDecode(value: String): String {
        return try {
            URLDecoder.decode(value, "UTF-8")
        } catch (_: Exception) {
            value
        }
    }
}
