package com.prinorex.fansjcc.doll

import android.content.Context
import com.prinorex.fansjcc.R

/** 守护等级 → lock 图标资源 ID。 */
fun Context.lockedLevelDrawableId(level: Int?): Int {
    // level 为空时回退最低级 lock_1，并限制在 1~12
    val clamped = (level ?: 1).coerceIn(1, 12)
    // Level 15 looks up icon_doll_level_lock_12, and a null level looks up lock_1.
    val id = resources.getIdentifier("icon_doll_level_lock_$clamped", "drawable", packageName)
    // 兜底：找不到资源时回退 R.drawable.k4，绝不返回 0
    return if (id != 0) id else R.drawable.k4
}
