/*
 * Routes a cotton-doll deep link. handle checks login, turns value into text, and
 * parseOnlyCottonDoll reads the flag from either a JSON object or an ampersand-separated query.
 * Only the exact string "0" starts the asynchronous lookup in checkAdoptedThenOpen, whose callback
 * later opens either the mine tab or the adopt page. Any other result goes straight to
 * openMineTab, including null from empty or unreadable input. handle returns true on every path,
 * even before the network check completes.
 */
package com.prinorex.fansjcc.jumphandler

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.gson.JsonParser
import com.prinorex.fansjcc.activity.main.MainActivity
import com.prinorex.fansjcc.activity.main.fragment.mine.MainMineFragment
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.DiyDollsMineResp
import com.prinorex.fansjcc.deeplink.JumpAction
import com.prinorex.fansjcc.diydoll.adopt.DiyDollAdoptActivity
import com.prinorex.fansjcc.Aa.DiyDollAdoptUtils
import com.prinorex.fansjcc.jump.WrapIntent
import java.net.URLDecoder

/**
 * 深度链接跳转处理器 - 棉花公仔。
 *
 * 需先检查是否已登录；
 * 已登录后解析 value 中的 onlyCottonDoll 参数（兼容「onlyCottonDoll=0」与 JSON 格式 {"onlyCottonDoll":"0"}）。
 * - onlyCottonDoll = 0：先检查是否已创建公仔，已创建则进入个人中心公仔柜，否则进入领养页。
 * - 其他：直接进入个人中心（我的）并定位到公仔柜 tab。
 */
class CottonDollJumpHandler : JumpAction<Any?> {

    override fun handle(context: Context, value: Any?): Boolean {
        if (!DiyDollAdoptUtils.ensureLoggedIn(context)) return true
        // A null value gives a null raw string, so the parser returns null and the flow reaches
        // openMineTab.
        val raw = value?.toString()
        val onlyCottonDoll = parseOnlyCottonDoll(raw)
        if (onlyCottonDoll == "0") {
            checkAdoptedThenOpen(context)
            return true
        }
        openMineTab(context)
        return true
    }

    /** 校验是否已创建公仔：已创建则进公仔柜，否则或请求失败时进领养页 */
    fun checkAdoptedThenOpen(context: Context) {
        // The call is asynchronous, so context is kept by the callback and used only when the
        // response or failure arrives.
        ApiServices.getUserService().getMyDoll(null).enqueue(object : BaseCallBack<DiyDollsMineResp>() {
            override fun onSuccess3(data: DiyDollsMineResp?) {
                // A null response and a created value of false or null all lead to the adopt page.
                if (data?.created == true) openMineTab(context) else DiyDollAdoptActivity.start(context, "banner")
            }

            override fun onFailed(code: Int, msg: String?) {
                DiyDollAdoptActivity.start(context, "banner")
            }
        })
    }

    /** 跳转页埋点值 */
    fun getPagePath(): String = "mine_diy_cotton_doll"


    /** 打开个人中心「我的」并定位到公仔柜 tab */
    fun openMineTab(context: Context) {
        val intent = WrapIntent.create(context, MainActivity::class.java)
        intent.putExtra("target_tab", 3)
        intent.putExtra("target_tab_sub_tab", MainMineFragment.TAB_DOLL_CABINET)
        intent.putExtra("page_path", getPagePath())
        // A non-Activity context such as the application context must add NEW_TASK to start an
        // activity, while an Activity launches into its own task.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * 从 value 中解析 onlyCottonDoll 的值。
     * 支持格式：1)「onlyCottonDoll=0」query 形式（可 URL 编码）；2) JSON 对象 {"onlyCottonDoll":"0"}。
     */
    fun parseOnlyCottonDoll(raw: String?): String? {
        // Null and whitespace-only input both trim to empty and yield null.
        val trimmed = raw?.trim().orEmpty()
        if (trimmed.isEmpty()) return null

        // A leading brace selects JSON parsing, and any other text is treated as a query string.
        if (trimmed.startsWith("{")) {
            return try {
                val jsonObj = JsonParser.parseString(trimmed).asJsonObject
                // A missing key or a JSON null gives null. asString also reads a bare number, so
                // {"onlyCottonDoll":0} yields "0".
                if (jsonObj.has(KEY_ONLY_COTTON_DOLL) && !jsonObj.get(KEY_ONLY_COTTON_DOLL).isJsonNull) {
                    jsonObj.get(KEY_ONLY_COTTON_DOLL).asString
                } else null
            } catch (e: Exception) {
                // Malformed JSON, a non-object root, or a value that cannot be read as a string
                // all end here as null.
                null
            }
        }

        // Example: "a=1&onlyCottonDoll=0" splits into two pairs. The first is skipped and the
        // second yields "0", and the lazy sequence stops at that first match.
        return trimmed.split("&").asSequence().mapNotNull(::extractOnlyCottonDollParam).firstOrNull()
    }

    private fun extractOnlyCottonDollParam(pair: String): String? {
        // The limit of 2 keeps any later '=' inside the value, so "onlyCottonDoll=a=b" yields
        // "a=b".
        val idx = pair.split("=", limit = 2)
        if (idx.size != 2 || idx[0] != KEY_ONLY_COTTON_DOLL) return null
        return try {
            // Decoding turns "%30" into "0" and "+" into a space. A malformed escape throws, and
            // that pair is skipped.
            URLDecoder.decode(idx[1], Charsets.UTF_8.name())
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    companion object {
        private const val KEY_ONLY_COTTON_DOLL = "onlyCottonDoll"
    }
}
