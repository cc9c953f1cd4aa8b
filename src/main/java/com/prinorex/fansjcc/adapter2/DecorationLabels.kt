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
        var label = if (decorationName != null) decorationName.trim() else ""
        val celebrityName = vo.celebrityName
        val celebrity = if (celebrityName != null) celebrityName.trim() else ""
        // Only badge type 2 joins the names, and an empty side gives way to the other: "Crown" and
        // "Ann" give "Crown-Ann", two blanks give "".
        if (vo.badgeType == 2) {
            label = if (label.isEmpty()) {
                celebrity
            } else if (celebrity.isEmpty()) {
                label
            } else {
                "$label-$celebrity"
            }
        }
        return label
    }
}
