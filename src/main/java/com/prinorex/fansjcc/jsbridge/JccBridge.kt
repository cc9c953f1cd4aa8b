/*
 * Links a WebView's H5 page with native code in both directions. H5 calls the @JavascriptInterface
 * methods with a JSON params string and a callback id. Each method posts its work to the main
 * looper, acts on the WebView, the current activity, the login session or the host, and answers
 * through replyOk or replyFail, which send window.jcc_h5_callback(id, {code, data, msg}) with code
 * 200 or 500. Native code pushes start-up data as window.jcc_h5_init through sendInitToH5 or
 * scheduleSendInit. The two share calls keep the last checked payload in pendingOpenPayload;
 * resendPendingOpen shows it again without a reply, and jcc_h5_on_close_share clears it.
 */
package com.prinorex.fansjcc.jsbridge

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.dataeye.design.utils.SDActivityUtils
import com.dataeye.design.utils.SDDisplayHelper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.prinorex.fansjcc.activity.login.LoginActivity
import com.prinorex.fansjcc.activity.main.MainActivity
import com.prinorex.fansjcc.activitypay.PayParamsBridge
import com.prinorex.fansjcc.deeplink.JumpParamParser
import com.prinorex.fansjcc.deeplink.SendStarHelper
import com.prinorex.fansjcc.jump.WrapIntent
import com.prinorex.fansjcc.listener.AppLifecycleCallbacks
import com.prinorex.fansjcc.prefs.PreferenceStore
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.session.UrlQueryUtils
import com.prinorex.fansjcc.session.UrlRouter
import com.prinorex.fansjcc.session.UserSpManager
import com.prinorex.fansjcc.toast.LogUtils2

/**
 * H5 JS Bridge - implements inbound methods called from H5, and pushes outbound
 * messages to H5 via window.jcc_h5_init / window.jcc_h5_callback.
 *
 * All inbound: @JavascriptInterface, params is a JSON string, last arg callbackId.
 * Blank and __noop__ callbackIds get no reply.
 */
class JccBridge(
    private val webView: WebView,
    private val host: JccBridgeHost?
) {

    /**
     * One Gson instance parses every inbound params string, serializes every outbound payload and
     * is handed to the route handlers declared further down.
     */
    private val gson = Gson()
    /**
     * Bound to the main looper so WebView calls and activity starts run on the UI thread, whatever
     * thread the bridge method was invoked on.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // Last share payload from the H5 share calls
    private var pendingOpenPayload: JsonObject? = null

    // ===== Outbound: Native -> H5 =====

    /**
     * 构造初始数据并调 window.jcc_h5_init(json)
     */
    fun sendInitToH5() {
        try {
            // 未登录跳登录，不下发 init
            if (!LoginManager.getInstance().isLoggedIn) {
                // When no user is logged in, the login page opens and H5 never receives
                // jcc_h5_init from this call.
                Navigator.openLogin(AppLifecycleCallbacks.currentActivity)
                return
            }
            val data = HashMap<String, Any?>()
            data["platform"] = "android"
            data["version"] = "2.15.0"
            data["deviceId"] = PreferenceStore.getDeviceId(UserSpManager.getInstance().getDeviceIdSource())
            data["inviteCode"] = ""
            if (LoginManager.getInstance().isLoggedIn) {
                val user = LoginManager.getInstance().currentUser
                data["token"] = user?.accessToken
                data["uid"] = user?.userId
            }
            // When the WebView has no activity, buildSystemInfo returns null and the systemInfo
            // key is left out of the init payload entirely.
            buildSystemInfo()?.let { data["systemInfo"] = it }

            val json = gson.toJson(data)
            // The JSON is inlined as an object literal. The try/catch keeps a page without
            // jcc_h5_init from raising an uncaught script error; such errors are only logged to
            // the page console.
            evaluateJs("try{window.jcc_h5_init($json);}catch(e){console&&console.log&&console.log('jcc_h5_init',e);}")
            LogUtils2.debug(TAG, "jcc_h5_init sent")
        } catch (e: Exception) {
            LogUtils2.error(TAG, "sendInitToH5 fail: ${e.message}")
        }
    }

    /**
     * Returns statusBarHeight, titleBarHeight and a safeAreaInsets map. The insets come from the
     * decor view's system bars when the root insets are available, and otherwise from the fallback
     * below.
     */
    private fun buildSystemInfo(): Map<String, Any>? {
        val activity = SDActivityUtils.getActivity(webView) ?: return null
        val statusBarH = SDDisplayHelper.getStatusBarHeight(activity)
        // Use host's title bar height if there is a host, otherwise 44dp
        val titleBarH = host?.getTitleBarHeight() ?: SDDisplayHelper.dpToPx(44)

        // System bar insets of the decor view, if available
        val safeArea: MutableMap<String, Any> = HashMap()
        val window = activity.window
        if (window != null) {
            val rootView: View? = window.decorView
            if (rootView != null) {
                // Root insets are null while the decor view has no insets to report, so safeArea
                // stays empty and the fallback applies.
                val insets = ViewCompat.getRootWindowInsets(rootView)
                if (insets != null) {
                    val sys = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    safeArea["top"] = sys.top
                    safeArea["bottom"] = sys.bottom
                    safeArea["left"] = sys.left
                    safeArea["right"] = sys.right
                }
            }
        }
        // Fallback: status bar height on top, zero elsewhere
        if (safeArea.isEmpty()) {
            // Example: with statusBarH = 72 and no insets, H5 gets safeAreaInsets {top: 72,
            // bottom: 0, left: 0, right: 0}.
            safeArea["top"] = statusBarH
            safeArea["bottom"] = 0
            safeArea["left"] = 0
            safeArea["right"] = 0
        }

        return hashMapOf(
            "statusBarHeight" to statusBarH,
            "titleBarHeight" to titleBarH,
            "safeAreaInsets" to safeArea
        )
    }

    /**
     * 异步回调通用入口
     */
    fun postCallback(callbackId: String, code: Int, data: Map<String, Any?>?, msg: String?) {
        // Always posts, even from the main thread, so the reply runs after the current handler
        // step finishes. The callbackId is JSON-encoded so it arrives as a quoted JS string. For
        // example, id "cb1" with code 200 and msg "ok" becomes window.jcc_h5_callback("cb1",
        // {"code":200,"data":{},"msg":"ok"}), with key order following the HashMap.
        mainHandler.post {
            try {
                val wrap = HashMap<String, Any?>()
                wrap["code"] = code
                wrap["data"] = data
                wrap["msg"] = msg
                val json = gson.toJson(wrap)
                evaluateJs("try{window.jcc_h5_callback(${gson.toJson(callbackId)}, $json);}catch(e){}")
                LogUtils2.debug(TAG, "jcc_h5_callback id=$callbackId code=$code")
            } catch (e: Exception) {
                LogUtils2.error(TAG, "sendCallback fail: ${e.message}")
            }
        }
    }

    fun replyOk(callbackId: String, data: Map<String, Any?>, msg: String) {
        // Ids that are null, blank or "__noop__" get no reply at all; postCallback itself does not
        // filter them.
        if (isBlankCallback(callbackId)) return
        postCallback(callbackId, 200, data, msg)
    }

    fun replyFail(callbackId: String, msg: String) {
        if (isBlankCallback(callbackId)) return
        // Failures carry an empty map, so H5 sees data as {} rather than missing.
        postCallback(callbackId, 500, HashMap(), msg)
    }

    private fun evaluateJs(js: String) {
        webView.evaluateJavascript(js, null)
    }

    /**
     * For example, "", "  " and "__noop__" all count as blank.
     */
    private fun isBlankCallback(id: String?) = id.isNullOrBlank() || id == "__noop__"

    // ===== Inbound: JS -> Native =====

    @JavascriptInterface
    fun jcc_h5_close(params: String, callbackId: String) {
        LogUtils2.debug(TAG, "jcc_h5_close: id=$callbackId")
        mainHandler.post {
            try {
                // Steps back through WebView history first; the activity is finished only when
                // there is no history left.
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    val act = SDActivityUtils.getActivity(webView)
                    (act as? Activity)?.finish()
                }
                replyOk(callbackId, HashMap(), "ok")
            } catch (e: Exception) {
                replyFail(callbackId, "close fail")
            }
        }
    }

    @JavascriptInterface
    fun jcc_h5_on_open_share_web_page(params: String, callbackId: String) {
        LogUtils2.debug(TAG, "jcc_h5_on_open_share_web_page: $params, id=$callbackId")
        mainHandler.post {
            try {
                // validatePathParams has already sent the failure reply when it returns null.
                // Malformed JSON throws instead and ends in "share fail".
                val payload = validatePathParams(params, callbackId) ?: return@post
                // Stored before showing so resendPendingOpen can show the same payload again
                // later.
                pendingOpenPayload = payload
                showSharePage(payload, callbackId)
            } catch (e: Exception) {
                LogUtils2.error(TAG, "jcc_h5_on_open_share_web_page: ${e.message}")
                replyFail(callbackId, "share fail")
            }
        }
    }

    @JavascriptInterface
    fun jcc_h5_on_close_share(params: String, callbackId: String) {
        LogUtils2.debug(TAG, "jcc_h5_on_close_share: id=$callbackId")
        mainHandler.post {
            // Clearing the payload makes later resendPendingOpen calls do nothing until a new
            // share call stores one.
            pendingOpenPayload = null
            host?.setShareVisible(false)
            replyOk(callbackId, HashMap(), "ok")
        }
    }

    @JavascriptInterface
    fun jcc_h5_on_enable_immersive_mode(params: String, callbackId: String) {
        LogUtils2.debug(TAG, "jcc_h5_on_enable_immersive_mode: id=$callbackId")
        mainHandler.post {
            try {
                host?.enableImmersive()
                replyOk(callbackId, HashMap(), "ok")
            } catch (e: Exception) {
                replyFail(callbackId, "immersive fail")
            }
        }
    }

    @JavascriptInterface
    fun jcc_h5_on_share_web_page(params: String, callbackId: String) {
        LogUtils2.debug(TAG, "jcc_h5_on_share_web_page: $params, id=$callbackId")
        mainHandler.post {
            try {
                val payload = validatePathParams(params, callbackId) ?: return@post
                pendingOpenPayload = payload
                // Unlike jcc_h5_on_open_share_web_page, this only registers the payload and makes
                // the host's share entry visible; no share sheet is opened here.
                host?.setShareVisible(true)
                replyOk(callbackId, mapOf("status" to "registered"), "ok")
            } catch (e: Exception) {
                LogUtils2.error(TAG, "jcc_h5_on_share_web_page: ${e.message}")
                replyFail(callbackId, "share fail")
            }
        }
    }

    @JavascriptInterface
    fun jcc_h5_on_token_invalid(params: String, callbackId: String) {
        LogUtils2.warn(TAG, "jcc_h5_on_token_invalid (no callback per spec)")
        mainHandler.post {
            try {
                LoginManager.getInstance().logout()
                postCallback(callbackId, 200, HashMap(), "ok")
            } catch (e: Exception) {
                LogUtils2.error(TAG, e.message)
            }
        }
    }

    @JavascriptInterface
    fun jcc_h5_push_native_page(params: String, callbackId: String) {
        LogUtils2.debug(TAG, "jcc_h5_push_native_page: $params, id=$callbackId")
        mainHandler.post {
            try {
                val json = gson.fromJson(params, JsonObject::class.java)
                if (json == null) {
                    replyFail(callbackId, "bad json")
                    return@post
                }
                // A missing url becomes an empty string and is rejected below, after the activity
                // check.
                val url = json.get("url")?.asString?.trim() ?: ""
                val paramObj = json.get("params")
                val urlParams = JsonObject()
                // 兼容两种格式：
                // 1) {url, params: {key: val}} —— params 为 JsonObject，直接合并
                // 2) {url, params: "{\"key\":\"val\"}"} —— params 为 JSON 字符串
                if (paramObj != null && !paramObj.isJsonNull) {
                    if (paramObj.isJsonObject) {
                        // Entries of an object params are copied as they are.
                        for ((k, v) in paramObj.asJsonObject.entrySet()) {
                            urlParams.add(k, v)
                        }
                    } else if (paramObj.isJsonPrimitive && paramObj.asJsonPrimitive.isString) {
                        val paramsText = paramObj.asString.trim()
                        // A string params is parsed only when it looks like a JSON object. Other
                        // text, and text that fails to parse, is ignored without an error reply.
                        if (paramsText.startsWith("{")) {
                            try {
                                val inner = gson.fromJson(paramsText, JsonObject::class.java)
                                if (inner != null) {
                                    for ((k, v) in inner.entrySet()) {
                                        urlParams.add(k, v)
                                    }
                                }
                            } catch (ignored: Exception) {
                            }
                        }
                    }
                }
                // 兼容：params 未带上的字段从顶层合入
                for ((k, v) in json.entrySet()) {
                    // Top-level keys fill only gaps, so params values win. Example:
                    // {"url":"u","params":{"id":"1"},"id":"2","tab":3} gives {"id":"1","tab":3}.
                    if (k != "url" && k != "params" && !urlParams.has(k)) {
                        urlParams.add(k, v)
                    }
                }
                // An empty merge yields null instead of "{}".
                val paramsStr = if (urlParams.size() == 0) null else urlParams.toString()
                val activity = SDActivityUtils.getActivity(webView)
                if (activity == null) {
                    replyFail(callbackId, "no activity")
                    return@post
                }

                if (url.isEmpty()) {
                    replyFail(callbackId, "missing url")
                    return@post
                }
                // baseUrl selects the route below. query goes to the half-screen and purchase
                // handlers, while the generic router receives the full url together with the
                // merged params.
                val urlAndQuery = UrlQueryUtils.splitUrlAndQuery(url, paramsStr)
                // star_user_profile: params are rewritten before routing
                val finalParamsStr = if (
                    urlAndQuery.baseUrl == "star_user_profile" ||
                    urlAndQuery.baseUrl == "star_user_profile_fans_tab"
                ) {
                    // The rewritten params reach only the generic router at the end; the special
                    // routes below use urlAndQuery.query.
                    JumpParamParser.renameUserIdToCelebrityId(paramsStr)
                } else {
                    paramsStr
                }
                // Half-screen and purchase routes reply through their own callbacks
                if (urlAndQuery.baseUrl == "send_star_half_screen") {
                    // No reply here: HalfScreenCallback forwards the helper's result or error to
                    // replyOk or replyFail for this callbackId.
                    starHalfScreen.jump(activity, urlAndQuery.query, HalfScreenCallback(this, callbackId))
                    return@post
                }
                if (urlAndQuery.baseUrl == "vip_half_screen") {
                    // A null success message is turned into an empty string before replying.
                    vipRouter.routeToVip(activity, urlAndQuery.query,
                        { data, msg -> onVipSuccess(callbackId, data, msg.orEmpty()) },
                        { msg -> onVipFail(callbackId, msg) })
                    return@post
                }
                if (urlAndQuery.baseUrl == "hammer_purchase") {
                    hammerPurchase.launchEggSmash(activity, urlAndQuery.query,
                        { data, msg -> onHammerSuccess(callbackId, data, msg) },
                        { msg -> onHammerFail(callbackId, msg) })
                    return@post
                }
                if (urlAndQuery.baseUrl == "activity_purchase_center") {
                    purchaseCenter.purchaseActivity(activity, urlAndQuery.query,
                        { data, msg -> onCenterSuccess(callbackId, data, msg) },
                        { msg -> onCenterFail(callbackId, msg) })
                    return@post
                }
                // Everything else goes through the generic router
                val ok = UrlRouter.getInstance().route(activity, url, finalParamsStr)
                // The router's boolean decides between a 200 reply and a "jump fail" reply.
                if (ok) replyOk(callbackId, HashMap(), "ok")
                else replyFail(callbackId, "jump fail")
            } catch (e: Exception) {
                LogUtils2.error(TAG, "jcc_h5_push_native_page: ${e.message}")
                replyFail(callbackId, "jump fail")
            }
        }
    }

    /**
     * Logs the VIP result, then replies in the same way as the other success handlers.
     */
    private fun onVipSuccess(cb: String, data: Map<String, Any?>, msg: String) {
        LogUtils.dTag("VipHalfScreenRouteHandler", "callbackId = $cb msg = $msg")
        LogUtils.dTag("VipHalfScreenRouteHandler", "data = $data")
        replyOk(cb, data, msg)
    }
    private fun onVipFail(cb: String, msg: String) { replyFail(cb, msg) }
    private fun onHammerSuccess(cb: String, data: Map<String, Any?>, msg: String) { replyOk(cb, data, msg) }
    private fun onHammerFail(cb: String, msg: String) { replyFail(cb, msg) }
    private fun onCenterSuccess(cb: String, data: Map<String, Any?>, msg: String) { replyOk(cb, data, msg) }
    private fun onCenterFail(cb: String, msg: String) { replyFail(cb, msg) }

    @JavascriptInterface
    fun jcc_h5_refresh_token(params: String, callbackId: String) {
        LogUtils2.debug(TAG, "jcc_h5_refresh_token")
        mainHandler.post {
            // No token is refreshed here. The session is logged out, the login page is shown, and
            // H5 receives a failure reply.
            LoginManager.getInstance().logout()
            LoginManager.getInstance().showLoginPage()
            replyFail(callbackId, "refresh fail")
        }
    }

    @JavascriptInterface
    fun jcc_h5_relaunch_to_tab(params: String, callbackId: String) {
        LogUtils2.debug(TAG, "jcc_h5_relaunch_to_tab: $params")
        mainHandler.post {
            try {
                // The params are read as a string map; only the "url" entry is used, and it serves
                // as the route key.
                val json: Map<String, String>? = gson.fromJson(params, StringMapTypeToken().type)
                val url = json?.get("url")?.trim() ?: ""
                val act = SDActivityUtils.getActivity(webView) as? Activity
                if (act == null) { replyFail(callbackId, "no activity"); return@post }
                // Example: "fans_my" gives 3, which is sent as the target_tab extra.
                // "fans_auth_login" gives -2 and opens LoginActivity instead.
                val targetTab = getTabForRoute(url)
                when (targetTab) {
                    -2 -> {
                        val intent = Intent(act, LoginActivity::class.java)
                        act.startActivity(intent)
                        replyOk(callbackId, HashMap(), "ok")
                    }
                    null -> replyFail(callbackId, "unknown route: $url")
                    else -> {
                        // Bring MainActivity to front and select the tab via target_tab
                        val intent = WrapIntent.create(act, MainActivity::class.java)
                        // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task has
                        // the activities above it cleared and receives the intent through
                        // onNewIntent rather than being recreated.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.putExtra("target_tab", targetTab)
                        act.startActivity(intent)
                        replyOk(callbackId, HashMap(), "ok")
                    }
                }
            } catch (e: Exception) {
                LogUtils2.error(TAG, "jcc_h5_relaunch_to_tab: ${e.message}")
                replyFail(callbackId, "fail")
            }
        }
    }

    private fun showSharePage(payload: JsonObject, callbackId: String) {
        // The share UI needs a FragmentActivity. A plain Activity, or one that is finishing, leads
        // to a "no activity" failure.
        val activity = SDActivityUtils.getActivity(webView) as? FragmentActivity
        if (activity == null || activity.isFinishing) {
            if (!isBlankCallback(callbackId)) replyFail(callbackId, "no activity")
            return
        }

        // The share result reaches H5 only through onOpenResult; showSharePage sends no reply
        // itself.
        ShareHelper.showShare(activity, payload) { success, target, msg ->
            onOpenResult(callbackId, success, target, msg.orEmpty())
        }
    }

    private fun onOpenResult(callbackId: String, success: Boolean, shareTarget: String?, error: String) {
        if (isBlankCallback(callbackId)) return
        if (success) {
            // On success, the third callback value is passed as the reply message.
            replyOk(callbackId, mapOf("status" to "success"), error)
        } else {
            replyFail(callbackId, error)
        }
    }

    // ===== helpers =====

    /** Parses params and checks for a non-blank path; replies failure and returns null otherwise. */
    private fun validatePathParams(params: String, callbackId: String): JsonObject? {
        // Malformed JSON throws here rather than returning null; each caller catches it and
        // replies "share fail".
        val json = gson.fromJson(params, JsonObject::class.java)
        if (json == null) {
            replyFail(callbackId, "bad json")
            return null
        }
        // A null or JSON-null path, or one that is blank after trimming, counts as missing. For
        // example, {"path":"  "} gets the "missing path" reply.
        val path = json.get("path")?.takeIf { !it.isJsonNull }?.asString?.trim().orEmpty()
        if (path.isEmpty()) {
            replyFail(callbackId, "missing path")
            return null
        }
        return json
    }

    fun resendPendingOpen() {
        // Uses the "__noop__" id, so neither a failure to show nor the share result is reported
        // back to H5.
        pendingOpenPayload?.let { showSharePage(it, "__noop__") }
    }

    // ===== Route handlers =====
    private val vipRouter = VipPayRouteHandler(gson)
    /**
     * These initializers receive gson, which is declared above them, so it is already set when
     * they run during construction.
     */
    private val hammerPurchase = PayParamsBridge(gson)
    private val purchaseCenter = ActivityPurchaseBridge(gson)
    private val starHalfScreen = SendStarHelper()

    /**
     * Posts sendInitToH5 to the main thread
     */
    fun scheduleSendInit() {
        // Lets callers on any thread trigger the init push, because sendInitToH5 touches the
        // WebView.
        mainHandler.post { sendInitToH5() }
    }

    companion object {
        private const val TAG = "JccBridge"

        /** H5 路由 key → tab index; -2 opens login instead of a tab */
        fun getTabForRoute(routeKey: String): Int? {
            // Unknown keys return null, which the caller reports as "unknown route".
            return when (routeKey) {
                "fans_home" -> 1
                "fans_my" -> 3
                "fans_auth_login" -> -2
                else -> null
            }
        }
    }
}
