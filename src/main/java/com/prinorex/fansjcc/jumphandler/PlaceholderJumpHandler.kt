/*
 * Treats every jump alike: it opens the adopt page with "jump", ignores value and always returns
 * true.
 */
package com.prinorex.fansjcc.jumphandler

import android.content.Context
import com.prinorex.fansjcc.deeplink.JumpAction
import com.prinorex.fansjcc.Aa.DiyDollAdoptUtils

class PlaceholderJumpHandler : JumpAction<Any?> {
    override fun handle(context: Context, value: Any?): Boolean {
        DiyDollAdoptUtils.openAdoptPage(context, "jump")
        return true
    }
}
