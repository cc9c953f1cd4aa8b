package com.prinorex.fansjcc.adapter2

import com.prinorex.fansjcc.data.response.UserDecorateVo

/**
 * Decoration display label from [UserDecorateVo].
 * For badge type 2 the celebrity name is joined to the decoration name with a dash.
 */
object DecorationLabels {

    @JvmStatic
    fun label(vo: UserDecorateVo): String = buildLabel(vo)

    @JvmStatic
    fun buildLabel(vo: UserDecorateVo): String {
        val decorationName = vo.decorationName
        var n = if (decorationName != null) decorationName.trim() else ""
        val celebrityName = vo.celebrityName
        val c = if (celebrityName != null) celebrityName.trim() else ""
        // Only badge type 2 joins the names, and an empty side gives way to the other: "Crown" and
        // "Ann" give "Crown-Ann", two blanks give "".
        if (vo.badgeType == 2) {
            n = if (n.isEmpty()) {
                c
            } else if (c.isEmpty()) {
                n
            } else {
                "$n-$c"
            }
        }
        return n
    }
}
