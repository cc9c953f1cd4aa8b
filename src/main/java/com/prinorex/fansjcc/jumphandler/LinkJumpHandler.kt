/*
 * Takes the actor id from value through JumpParamParser and opens that celebrity's home page
 * through CottonDollDisplay.
 */
package com.prinorex.fansjcc.jumphandler

import android.content.Context
import android.text.TextUtils
import com.prinorex.fansjcc.deeplink.JumpAction
import com.prinorex.fansjcc.deeplink.JumpParamParser
import com.prinorex.fansjcc.cottondoll.CottonDollDisplay

/**
 * 取出 value 中的参数，去除首尾空白后交给 CottonDollDisplay 打开；为空时返回 false。
 */
class LinkJumpHandler : JumpAction<Any?> {
    override fun handle(context: Context, value: Any?): Boolean {
        val trimmed = JumpParamParser.getActorId(value)?.trim().orEmpty()
        // The id was trimmed first, so a whitespace-only id counts as empty and the caller is told
        // nothing was handled.
        if (TextUtils.isEmpty(trimmed)) return false
        CottonDollDisplay.openCelebrityHomePage(context, trimmed)
        return true
    }
}
