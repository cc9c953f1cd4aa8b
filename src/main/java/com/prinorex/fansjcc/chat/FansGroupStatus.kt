/*
 * Two checks that FansGroupHelper uses to choose between opening group detail and other handling.
 */
package com.prinorex.fansjcc.chat

object FansGroupStatus {

    @JvmStatic
    fun isApplyStatusPending(applyStatus: Int?, myRole: Int?): Boolean {
        // applyStatus 2 is enough on its own; otherwise any non-null role counts.
        return if (applyStatus == 2) true else myRole != null
    }

    @JvmStatic
    fun containsJoinNotice(msg: String?): Boolean {
        val m = msg?.trim().orEmpty()
        if (m.isEmpty()) return false
        return m.contains("已加入该粉丝团") || m.contains("请勿重复申请")
    }
}
