/*
 * Opens the guard-actor selection page whatever value holds, and always reports the jump as
 * handled.
 */
package com.prinorex.fansjcc.jumphandler

import android.content.Context
import com.prinorex.fansjcc.deeplink.JumpAction
import com.prinorex.fansjcc.diydoll.guard.DiyDollSelectGuardActorActivity

/**
 * 跳转「选择守护演员」页（DiyDollSelectGuardActorActivity）
 */
class GuardActorJumpHandler : JumpAction<Any?> {
    override fun handle(context: Context, value: Any?): Boolean {
        DiyDollSelectGuardActorActivity.start(context)
        return true
    }
}
