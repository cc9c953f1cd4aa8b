/*
 * Handles the doll-cabinet jump. Once the login check passes, it opens MainActivity on tab 3 with
 * the doll-cabinet sub-tab selected and adds a page path extra.
 */
package com.prinorex.fansjcc.jumphandler

import android.content.Context
import com.prinorex.fansjcc.activity.main.MainActivity
import com.prinorex.fansjcc.activity.main.fragment.mine.MainMineFragment
import com.prinorex.fansjcc.deeplink.JumpAction
import com.prinorex.fansjcc.Aa.DiyDollAdoptUtils
import com.prinorex.fansjcc.jump.WrapIntent

/**
 * 公仔柜跳转处理器。
 */
class CabinetJumpHandler : JumpAction<Any?> {//公仔柜/打开个人中心的公仔柜tab
    override fun handle(context: Context, value: Any?): Boolean {
        // If the login check fails, no page opens, but the jump still counts as handled and
        // returns true.
        if (!DiyDollAdoptUtils.ensureLoggedIn(context)) return true
        val intent = WrapIntent.create(context, MainActivity::class.java)
        intent.putExtra("target_tab", 3)
        intent.putExtra("target_tab_sub_tab", MainMineFragment.TAB_DOLL_CABINET)
        intent.putExtra("page_path", getPagePath())
        context.startActivity(intent)
        return true
    }

    fun getPagePath(): String = "diy_doll_mine_cabinet"
}
