/*
 * Helpers for the doll adoption page: open it, gate actions on login, and recognise links that
 * point at it. When ensureLoggedIn returns false it has already opened login, so callers should
 * simply stop.
 */
package com.prinorex.fansjcc.Aa

import android.content.Context
import com.prinorex.fansjcc.diydoll.adopt.DiyDollAdoptActivity
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.Navigator

/**
 * 棉花娃娃领养页相关的工具方法：页面导航、登录校验与链接判断。
 */
object DiyDollAdoptUtils {
    /** 跳转到领养娃娃页面 */
    @JvmStatic
    fun openAdoptPage(context: Context, source: String) {
        DiyDollAdoptActivity.start(context, source)
    }

    /**
     * 确保已登录：未登录时跳登录页。
     * @return true 表示已登录可继续，false 表示未登录已处理。
     */
    @JvmStatic
    fun ensureLoggedIn(context: Context): Boolean {
        if (LoginManager.instance.isLoggedIn()) return true
        Navigator.openLogin(context)
        return false
    }

    /** 判断 link 是否指向领养页 */
    @JvmStatic
    fun isAdoptLink(link: String?): Boolean {
        val normalized = link?.trim().orEmpty()
        if (normalized.isEmpty()) return false
        // Only the text before the first '?' and then '&' is compared, so
        // "diy_doll_adopt?from=home" matches but "x/diy_doll_adopt" does not.
        val value = normalized.substringBefore('?').substringBefore('&')
        return value == "diy_doll_adopt" || value == "adopt_plush_doll"
    }
}
